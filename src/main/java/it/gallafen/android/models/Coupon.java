/*
 * Serializable coupon record with display text, images, a barcode, validity dates, a type, a
 * status and usage counters, plus the two enums those fields use.
 */
package it.gallafen.android.models;

import java.io.Serializable;
import java.util.Date;

public class Coupon implements Serializable {
    public String id;
    public String title;
    public String description;
    public String descr2;
    public String detail;
    public String image;
    public String value;
    public Date validFrom;
    public Date validTo;
    public String imageThumbnailUrl;
    public String brand;
    public String barcode;
    public String logoImage;
    public CouponType couponType;
    public CouponStatus status;
    /**
     * Primitive ints, so both counters read 0 when never set.
     */
    public int usedQuantity;
    public int maxQuantity;

    public enum CouponStatus {
        AVAILABLE, SELECTED, RESERVED
    }

    public enum CouponType {
        STANDARD, ONLINE
    }
}
