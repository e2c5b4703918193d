/*
 * Serializable notification with text, a category, an optional link and timestamps; displayed is
 * primitive and starts false.
 */
package it.gallafen.android.models;

import java.io.Serializable;
import java.util.Date;

public class NotificationModel implements Serializable {
    public String id;
    public String title;
    public String subTitle;
    public String profileId;
    public NotificationType category;
    public String linkUrl;
    public Date created;
    public Date updated;
    public String body;
    public boolean displayed;

    public enum NotificationType {
        MESSAGE, COUPON, LEAFLET, LINK, STORE, CARTAMICA
    }
}
