/*
 * Reports the device's current connection as one of three strings, "noInternet", "wifi" or
 * "mobile", read from the active network's state and type.
 */
package it.gallafen.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    /**
     * Describes the current connection; "noInternet" when there is none.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager counts as having no active network, so the method returns
        // "noInternet" instead of throwing.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return "noInternet";
        }
        // Every connected type other than TYPE_WIFI is reported as "mobile".
        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
