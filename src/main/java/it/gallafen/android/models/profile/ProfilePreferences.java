/*
 * Serializable notification switches for email, push and Sms plus a storeId; the Boolean fields
 * are null until set.
 */
package it.gallafen.android.models.profile;

import java.io.Serializable;

public class ProfilePreferences implements Serializable {

    public String id;
    public Boolean enabledNotificationEmail;
    public Boolean enabledNotificationPush;
    public Boolean enabledNotificationSms;
    public String storeId;
}
