/*
 * Cluster renderer for Store items that keeps DefaultClusterRenderer's drawing of clusters and
 * single markers and only sets each single store marker's title to the store's name, the title a
 * marker's info window reads.
 */
package it.gallafen.android.widgets.maps;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import it.gallafen.android.models.Store;

/**
 * Draws stores with the default cluster look; a single store's marker is titled with its name.
 */
public class StoreRenderer extends DefaultClusterRenderer<Store> {

    public StoreRenderer(Context context, GoogleMap map, ClusterManager<Store> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(Store store, MarkerOptions markerOptions) {
        // The default marker options are applied first and the name is set after them, so the name
        // is the title the marker ends with.
        super.onBeforeClusterItemRendered(store, markerOptions);
        markerOptions.title(store.name);
    }
}
