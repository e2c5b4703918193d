/*
 * Serializable gift record with a validity window from validFrom to validTo plus display fields;
 * DefaultCmsService.fetchProfileCardGifts delivers lists of it.
 */
package it.gallafen.android.models.profile;

import java.io.Serializable;
import java.util.Date;

public class ProfileFidelityGift implements Serializable {

    public String id;
    public Date validFrom;
    public Date validTo;
    public String title;
    public String value;
    public String description;
    public String image;
    public String detail;
    public String brand;
    public String barcode;
}
