/*
 * Serializable content item with public fields for text, images, a body, enabled and promoted
 * flags, and validity and audit dates.
 */
package it.gallafen.android.models;

import java.io.Serializable;
import java.util.Date;

public class Content implements Serializable {
    public String id;
    public String code;
    public String title;
    public String subtitle;
    /**
     * Boxed Booleans, so a missing value stays null and is not treated as false.
     */
    public Boolean enabled;
    public Boolean promoted;
    public String image;
    public Date validFrom;
    public Date validTo;
    public String bannerUrl;
    public String imageUrl;
    public Date created;
    public Date updated;
    public String body;
}
