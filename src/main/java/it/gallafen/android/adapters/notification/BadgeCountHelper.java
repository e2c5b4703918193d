/*
 * Declares a single callback that asks the implementer to refresh a badge count.
 */
package it.gallafen.android.adapters.notification;

public interface BadgeCountHelper {
    void refreshBadgeCount();
}
