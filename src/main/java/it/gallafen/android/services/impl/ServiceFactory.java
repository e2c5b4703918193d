/*
 * The single access point through which the app obtains its network-backed services, so callers
 * depend on interfaces rather than concrete classes. Besides the service getters, it exposes the
 * ClearableCookieJar, so code can clear cookies or copy them into WebView.
 */
package it.gallafen.android.services.impl;

import it.gallafen.android.services.analytics.FirebaseAnalyticsService;
import it.gallafen.android.services.cms.CmsService;
import it.gallafen.android.services.configuration.ConfigurationService;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.coupon.CouponService;
import it.gallafen.android.services.notifications.NotificationService;
import it.gallafen.android.services.onlus.OnlusService;
import it.gallafen.android.services.profile.ProfileService;
import it.gallafen.android.services.push.PushNotificationsService;
import it.gallafen.android.services.selfscanning.SelfScanningService;
import it.gallafen.android.services.smartlists.SmartListsService;
import it.gallafen.android.services.stores.StoresService;

public interface ServiceFactory {

    /**
     * Returns the factory's cookie jar, which supports clearing and WebView syncing.
     */
    ClearableCookieJar getCookieJar();

    StoresService getStoresService();

    ProfileService getProfileService();

    CmsService getCmsService();

    CouponService getCouponService();

    PushNotificationsService getPushNotificationsService();

    SmartListsService getSmartListsSevice();

    NotificationService getNotificationService();

    FirebaseAnalyticsService getFirebaseAnalyticsService();

    ConfigurationService getConfigurationService();

    OnlusService getOnlusService();

    SelfScanningService getSelfScanningService();
}
