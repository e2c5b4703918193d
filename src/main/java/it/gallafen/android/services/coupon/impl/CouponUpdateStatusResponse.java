/*
 * Payload returned after a coupon select, with the coupon id and its resulting status.
 */
package it.gallafen.android.services.coupon.impl;

import it.gallafen.android.models.Coupon;

import java.io.Serializable;

public class CouponUpdateStatusResponse implements Serializable {

    public String id;

    public Coupon.CouponStatus status;
}
