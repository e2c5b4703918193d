/*
 * Body sent by markAsRead. DefaultNotificationService always sets displayed to true.
 */
package it.gallafen.android.services.notifications.impl;

import java.io.Serializable;

public class MarkNotificationAsReadRequest implements Serializable {
    public boolean displayed;
}
