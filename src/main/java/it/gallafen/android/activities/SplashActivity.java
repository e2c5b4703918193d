/*
 * Decides the first real screen at startup. Without connectivity it goes to OfflineActivity;
 * otherwise, it logs in with stored credentials if there are any, then loads the favourite store
 * and notifications before opening BaseActivity. The calls chain through three listeners: login,
 * then store, then notifications. Every success and error path ends in exactly one
 * startBaseActivity, and login failures first log the user out.
 */
package it.gallafen.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.Utils;
import it.gallafen.android.helpers.ActivityHelper;
import it.gallafen.android.models.NotificationModel;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.Store;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.notifications.NotificationService;
import it.gallafen.android.services.profile.LoginServiceListener;
import it.gallafen.android.services.profile.ProfileService;
import it.gallafen.android.services.push.PushNotificationsService;
import it.gallafen.android.services.stores.StoresService;

public class SplashActivity extends AppCompatActivity {

    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();
    private final StoresService storesService = Manager.getServiceFactory().getStoresService();
    private final NotificationService notificationService = Manager.getServiceFactory().getNotificationService();
    private final PushNotificationsService pushNotificationsService = Manager.getServiceFactory().getPushNotificationsService();
    long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // Forces light mode before any other screen is started.
        ActivityHelper.INSTANCE.setDarkMode(SplashActivity.this, AppCompatDelegate.MODE_NIGHT_NO);

        startTime = SystemClock.uptimeMillis();

        String onLineValue = Utils.getConnectivityStatusString(SplashActivity.this);

        // Only the exact string "noInternet" routes to the offline screen; null or any other
        // status continues to login, and the toast shows the raw status string.
        if (onLineValue != null && onLineValue.equals("noInternet")) {
            Toast.makeText(this, onLineValue, Toast.LENGTH_LONG).show();

           startActivity(new Intent(this, OfflineActivity.class));
           finish();

        } else {

           loginUser();
        }
    }

    /**
     * finish removes the splash from the back stack, so Back from BaseActivity does not return
     * here.
     */
    void startBaseActivity() {
        startActivity(new Intent(this, BaseActivity.class));
        finish();
    }

    void loginUser() {
	    // Se le credenziali sono presenti provvedere al Login
		if (profileService.areCredentialsPresent()) {
			profileService.login(listener);
		} else {
		    //procedi
			startBaseActivity();
		}
	}

    /**
     * On login, the profile is registered for push. A stored store preference is fetched next;
     * without one, the store step is skipped and notifications load directly.
     */
    final LoginServiceListener<Profile> listener = new LoginServiceListener<Profile>() {
        @Override
        public void onSuccess(Profile profile) {
            pushNotificationsService.registerProfile(profile);
            if (profile.preferences != null && profile.preferences.storeId != null) {
                storesService.fetchStore(profile.preferences.storeId, null, storeListener);
            } else {
                notificationService.getAll(notificationsListener);
            }
        }

        // Both failure kinds clear the session via logout before moving on, so a rejected login is
        // not retried on the next start.
        @Override
        public void onAuthenticationError() {
            profileService.logout();
            startBaseActivity();
        }

        @Override
        public void onError(String errorMessage) {
            profileService.logout();
            startBaseActivity();
        }
    };

    final ServiceListener<Store> storeListener = new ServiceListener<Store>() {
        @Override
        public void onSuccess(Store store) {
            storesService.setFavoriteStore(store);
            // Il negozio è stato recuperato con successo
            notificationService.getAll(notificationsListener);
        }

        // On failure the favourite store is left unset and the notifications fetch is skipped.
        @Override
        public void onError(String errorMessage) {
            startBaseActivity();
        }
    };

    final ServiceListener<PaginatedList<NotificationModel>> notificationsListener = new ServiceListener<PaginatedList<NotificationModel>>() {
        @Override
        public void onSuccess(PaginatedList<NotificationModel> notificationPaginatedList) {
            startBaseActivity();
        }

        @Override
        public void onError(String errorMessage) {
            // Ignorabile
            startBaseActivity();
        }
    };
}
