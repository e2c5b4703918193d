/*
 * Declares a callback that receives the adapter position of a swiped row.
 */
package it.gallafen.android.adapters.notification;

public interface SwipeDeleteCallback {
    void onSwipe(int position);
}
