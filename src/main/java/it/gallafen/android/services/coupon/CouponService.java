/*
 * Asynchronous coupon operations: fetching the paginated coupon list and selecting or deselecting
 * one coupon. Each reports its outcome through a ServiceListener instead of a return value.
 */
package it.gallafen.android.services.coupon;

import it.gallafen.android.models.Coupon;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.coupon.impl.CouponUpdateStatusResponse;

public interface CouponService {

    void getCouponList(ServiceListener<PaginatedList<Coupon>> listener);

    void updateCouponStatus(String couponId, boolean selected,
                            ServiceListener<SmartBipResponse<CouponUpdateStatusResponse>> listener);
}
