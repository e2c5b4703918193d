/*
 * Reports the device's last known location to one optional listener, using the fused location
 * client from Google Play services. start checks that GPS or network location is enabled and, if
 * so, asks once for the last location; the listener gets it only if it is non-null and still set
 * when the async result arrives. stop just clears the listener, so any pending result is dropped.
 * Permission checks are suppressed here and left to the caller.
 */
package it.gallafen.android.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationHelper {
  private static final Logger LOGGER = LoggerFactory.getLogger(LocationHelper.class);

  private final Context context;

  private final LocationManager manager;

  private SimpleLocationListener listener;

  private FusedLocationProviderClient mFusedLocationClient;

  /**
   * One asynchronous request, not continuous tracking; failures add no listener, so nothing is
   * reported.
   */
  @SuppressLint("MissingPermission")
  private void getLastLocation() {
    mFusedLocationClient.getLastLocation()
        .addOnSuccessListener(location -> {
          // Got last known location. In some rare situations this can be null.
          if (location != null) {
            // Reads the field once so the null check and the call use the same reference even if
            // stop runs in between.
            SimpleLocationListener currentListener = listener;
            if (currentListener != null) {
              currentListener.onLocationChanged(location);
            }
          }
        });
  }

  public void setListener(SimpleLocationListener listener) {
    this.listener = listener;
  }

  public LocationHelper(Context context) {
    this.context = context;
    this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
  }


  /**
   * True if either the GPS or network provider is on.
   */
  public boolean isLocationEnabled() {
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  @SuppressLint("MissingPermission")
  public void start() {
    LOGGER.debug("Start tracking location");
    final boolean isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    final boolean isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    // With both providers off, only a warning is logged and the listener is never called.
    if (!isGPSEnabled && !isNetworkEnabled) {
      LOGGER.warn("No location providers are enabled.");
    } else {
      getLastLocation();
    }
  }

  /**
   * Does not cancel an in-flight request; its result is discarded because the listener is gone.
   */
  public void stop() {
    LOGGER.debug("Stop tracking location.");
    listener = null;
  }

  public interface SimpleLocationListener {
    void onLocationChanged(Location location);
  }
}
