/*
 * Reports offline only when the connectivity status string equals "noInternet"; any other status
 * counts as online.
 */
package it.gallafen.android.helpers;

import android.content.Context;

import it.gallafen.android.Utils;

public class NetworkHelper {

    public static boolean isOffline(Context context) {
        return "noInternet".equals(Utils.getConnectivityStatusString(context));
    }
}
