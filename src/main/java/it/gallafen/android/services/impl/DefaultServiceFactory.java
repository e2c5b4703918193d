/*
 * Creates each service lazily on first request and keeps it in a static field, so every factory
 * instance in the process hands out the same service objects. Each factory builds its own
 * DefaultCookieJar over a SetCookieCache, and every service except analytics receives that jar
 * when it is constructed. A service keeps the jar and Context of whichever factory created it
 * first. getCookieJar returns this instance's jar, which matches the one the services use only
 * when this factory created them.
 */
package it.gallafen.android.services.impl;

import android.content.Context;

import it.gallafen.android.services.analytics.FirebaseAnalyticsService;
import it.gallafen.android.services.analytics.FirebaseAnalyticsServiceImpl;
import it.gallafen.android.services.cms.CmsService;
import it.gallafen.android.services.cms.DefaultCmsService;
import it.gallafen.android.services.configuration.ConfigurationService;
import it.gallafen.android.services.configuration.DefaultConfigurationServiceImpl;
import it.gallafen.android.services.cookies.DefaultCookieJar;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.cookies.cache.SetCookieCache;
import it.gallafen.android.services.coupon.CouponService;
import it.gallafen.android.services.coupon.impl.DefaultCouponService;
import it.gallafen.android.services.notifications.NotificationService;
import it.gallafen.android.services.notifications.impl.DefaultNotificationService;
import it.gallafen.android.services.onlus.DefaultOnlusServiceImpl;
import it.gallafen.android.services.onlus.OnlusService;
import it.gallafen.android.services.profile.ProfileService;
import it.gallafen.android.services.profile.impl.DefaultProfileService;
import it.gallafen.android.services.push.PushNotificationsService;
import it.gallafen.android.services.push.onesignal.OneSignalPushNotificationsService;
import it.gallafen.android.services.selfscanning.SelfScanningService;
import it.gallafen.android.services.selfscanning.impl.DefaultSelfScanningServiceImpl;
import it.gallafen.android.services.smartlists.SmartListsService;
import it.gallafen.android.services.smartlists.impl.DefaultSmartListsService;
import it.gallafen.android.services.stores.StoresService;
import it.gallafen.android.services.stores.impl.DefaultStoresService;

public class DefaultServiceFactory implements ServiceFactory {

  /**
   * Passed to every service this factory creates, and each service keeps it for its lifetime.
   */
  protected final Context context;
  /**
   * Each factory has one jar, shared by all the services it creates, so a cookie saved from one
   * service's response is sent by the others.
   */
  private final ClearableCookieJar cookieJar;
  /**
   * These fields are static, so the cached services outlive the factory and are shared by all
   * instances; each starts null and is filled on first use.
   */
  private static StoresService storesService = null;
  private static ProfileService profileService = null;
  private static CmsService cmsService = null;
  private static CouponService couponService = null;
  private static PushNotificationsService pushNotificationsService = null;
  private static SmartListsService smartListsService = null;
  private static NotificationService notificationService = null;
  private static FirebaseAnalyticsService firebaseAnalyticsService = null;
  private static ConfigurationService configurationService = null;
  private static OnlusService onlusService = null;
  private static SelfScanningService selfScanningService = null;

  public DefaultServiceFactory(Context context) {
    this.context = context;
    // The jar starts empty, and cookies collected from responses live in its cache.
    cookieJar = new DefaultCookieJar(new SetCookieCache());
  }

  @Override
  public ClearableCookieJar getCookieJar(){ return cookieJar; }

  @Override
  public synchronized StoresService getStoresService() {
    if (storesService == null) {
      storesService = new DefaultStoresService(context, cookieJar);
    }

    return storesService;
  }

  @Override
  public synchronized ProfileService getProfileService() {
    // Same lazy, synchronized pattern as getStoresService, keyed on the static profileService
    // field.
    if (profileService == null) {
      profileService = new DefaultProfileService(context, cookieJar);
    }

    return profileService;
  }

  @Override
  public CmsService getCmsService() {
    if (cmsService == null) {
      cmsService = new DefaultCmsService(context, cookieJar);
    }

    return cmsService;
  }

  @Override
  public CouponService getCouponService() {
    if (couponService == null) {
      couponService = new DefaultCouponService(context, cookieJar);
    }

    return couponService;
  }

  @Override
  public PushNotificationsService getPushNotificationsService() {
    if (pushNotificationsService == null) {
      // Push notifications use the OneSignal-backed implementation, which also receives the cookie
      // jar.
      pushNotificationsService = new OneSignalPushNotificationsService(context, cookieJar);
    }

    return pushNotificationsService;
  }

  @Override
  public SmartListsService getSmartListsSevice() {
    if (smartListsService == null) {
      smartListsService = new DefaultSmartListsService(context, cookieJar);
    }

    return smartListsService;
  }

  @Override
  public NotificationService getNotificationService() {
    if (notificationService == null) {
      notificationService = new DefaultNotificationService(context, cookieJar);
    }

    return notificationService;
  }

  @Override
  public FirebaseAnalyticsService getFirebaseAnalyticsService() {
    if (firebaseAnalyticsService == null) {
      // The analytics service is built from the Context alone, without the cookie jar.
      firebaseAnalyticsService = new FirebaseAnalyticsServiceImpl(context);
    }

    return firebaseAnalyticsService;
  }

    @Override
    public ConfigurationService getConfigurationService() {
        if (configurationService == null) {
            configurationService = new DefaultConfigurationServiceImpl(context, cookieJar);
        }
        return configurationService;
    }

    @Override
    public OnlusService getOnlusService() {
        if (onlusService == null) {
            onlusService = new DefaultOnlusServiceImpl(context, cookieJar);
        }
        return onlusService;
    }

    @Override
    public SelfScanningService getSelfScanningService() {
        if (selfScanningService == null) {
            selfScanningService = new DefaultSelfScanningServiceImpl(context, cookieJar);
        }
        return selfScanningService;
    }
}
