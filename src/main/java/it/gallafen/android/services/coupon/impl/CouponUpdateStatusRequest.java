/*
 * Body of the coupon select request; selected defaults to true.
 */
package it.gallafen.android.services.coupon.impl;

import java.io.Serializable;

public class CouponUpdateStatusRequest implements Serializable {

    public Boolean selected = true;
}
