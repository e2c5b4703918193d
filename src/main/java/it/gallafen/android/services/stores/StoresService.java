/*
 * Contract for store lookup and the saved favourite store. The two lookups report through a
 * ServiceListener instead of returning a value, while the favourite-store methods are plain
 * synchronous set, get and clear.
 */
package it.gallafen.android.services.stores;

import android.location.Location;

import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.Store;
import it.gallafen.android.services.ServiceListener;

public interface StoresService {
    void findStores(Location location, String query,
                    ServiceListener<PaginatedList<Store>> listener);

    void fetchStore(String id, Location location,
                    ServiceListener<Store> listener);

    void setFavoriteStore(Store shop);

    Store getFavoriteStore();

    void resetFavoriteStore();
}
