package it.gallafen.android.helpers;

import android.location.Location;

import it.gallafen.android.models.Store;

import java.util.Collections;
import java.util.List;

/**
 * Sorts store lists in place. Stores without a name, or without a distance, go last in either
 * order.
 */
public class StoresHelper {

    /**
     * Alphabetical by name, ignoring case.
     */
    public static void sortStores(List<Store> stores, boolean desc) {
        if (stores == null) {
            return;
        }
        Collections.sort(stores, (a, b) -> compareNames(a, b, desc));
    }

    /**
     * Sets each store's distance in metres from the location (when there is one and the store has
     * an address), then sorts by distance, nearest first unless desc; ties go by name.
     */
    public static void sortStoresWithLocation(List<Store> stores, Location location, boolean desc) {
        if (stores == null) {
            return;
        }
        if (location != null) {
            float[] results = new float[1];
            for (Store store : stores) {
                if (store.address != null) {
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            store.address.latitude, store.address.longitude, results);
                    store.distance = (double) results[0];
                }
            }
        }
        Collections.sort(stores, (a, b) -> {
            if (a.distance == null || b.distance == null) {
                if (a.distance == null && b.distance == null) {
                    return compareNames(a, b, false);
                }
                return a.distance == null ? 1 : -1;
            }
            int result = desc ? b.distance.compareTo(a.distance) : a.distance.compareTo(b.distance);
            return result != 0 ? result : compareNames(a, b, false);
        });
    }

    private static int compareNames(Store a, Store b, boolean desc) {
        if (a.name == null || b.name == null) {
            return a.name == null ? (b.name == null ? 0 : 1) : -1;
        }
        return desc ? b.name.compareToIgnoreCase(a.name) : a.name.compareToIgnoreCase(b.name);
    }
}
