/*
 * Serializable leaflet record with a PDF reference, a digital leaflet, a cover image, validity
 * dates and audit dates.
 */
package it.gallafen.android.models;

import java.io.Serializable;
import java.util.Date;

public class Leaflet implements Serializable {
    public String id;
    public String categoryId;
    public String title;
    public Boolean enabled;
    public String pdf;
    public Date validFrom;
    public Date validTo;
    public String digitalLeaflet;
    public String coverImage;
    public String code;
    public Date created;
    public Date updated;
}
