package it.gallafen.android.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable store record that also serves as a ClusterItem for map marker clustering in the
 * Google Maps Android utility library. Location comes from the nested Address, and both title and
 * snippet show the store name, so clustered markers carry the same label twice. Many flags and
 * counters are boxed and stay null when absent.
 */
public class Store implements Serializable, ClusterItem {
    public String id;
    public String name;
    public String imageUrl;
    public String logoImage;
    public String webUrl;
    public String phone;
    public String email;
    public Address address;
    public List<String> timetables;
    public List<String> openings;
    public Date created;
    public Date updated;
    public StoreInfo info;
    public String category;
    public String areaId;
    public String notes;
    public Boolean enabled;
    public List<String> imageServices;
    public List<String> departments;
    public Boolean enabledPay;
    public Integer productStock;
    public Double distance;
    public Boolean enabledCoupon;
    public Boolean enabledMss;
    public Boolean enabledBlist;
    public String imageThumbnailUrl;

    /**
     * Stores with no address are placed at 0,0 instead of failing, so they still show up on the
     * map at that point.
     */
    @Override
    public LatLng getPosition() {
        if (address != null) {
            return new LatLng(address.latitude, address.longitude);
        } else {
            return new LatLng(0.0, 0.0);
        }
    }

    /**
     * Returns name as is, so a store without a name yields a null title.
     */
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return name;
    }
}
