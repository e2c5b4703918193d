package it.gallafen.android.models;

import java.io.Serializable;

/**
 * Serializable extra details for a store, such as images, information text and gallery; created
 * and updated are strings here, not dates.
 */
public class StoreInfo implements Serializable {
    public String id;
    public String imageThumbnailUrl;
    public String information;
    public String image;
    public String logoImage;
    public String storyId;
    public String galleryUrl;
    /**
     * Boxed doubles that stay null when absent.
     */
    public Double latitude;
    public Double longitude;
    public String imageUrl;
    public Boolean hasWebcam;
    public String created;
    public String updated;
}
