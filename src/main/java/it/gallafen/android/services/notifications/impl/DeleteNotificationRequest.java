/*
 * Body sent by delete, carrying the id of the notification to remove.
 */
package it.gallafen.android.services.notifications.impl;

import java.io.Serializable;

public class DeleteNotificationRequest implements Serializable {
    public String id;
}
