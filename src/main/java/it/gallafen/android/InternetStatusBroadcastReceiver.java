/*
 * Reacts to each received broadcast, such as the connectivity changes it is registered for, by
 * querying Utils for the connectivity status.
 */
package it.gallafen.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InternetStatusBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.getConnectivityStatusString(context);
    }
}
