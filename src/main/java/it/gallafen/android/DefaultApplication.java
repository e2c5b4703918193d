package it.gallafen.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import it.gallafen.android.db.ObjectBoxHelper;
import it.gallafen.android.services.impl.DefaultServiceFactory;

import timber.log.Timber;

public class DefaultApplication extends Application implements LifecycleObserver {

    private BroadcastReceiver internetStatusBroadcastReceiver = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run first: every init call below reaches its service through
        // Manager.getServiceFactory(), which returns null until this is set.
        Manager.setServiceFactory(new DefaultServiceFactory(getApplicationContext()));

        //Istanzio lib per ricezione push
        Manager.getServiceFactory().getPushNotificationsService().init();

        //Effettuo registrazione device (dev.id)
        Manager.getServiceFactory().getPushNotificationsService().registerDevice();

        //Istanzio lib di analytics
        Manager.getServiceFactory().getFirebaseAnalyticsService().init(this);

        //Istanzio lib di debug logging
        Timber.plant(new Timber.DebugTree());

        //Istanzio database
        ObjectBoxHelper.init(this);

        //Lifecycle observer (foreground/background)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        //init broadcast receiver
        internetStatusBroadcastReceiver = new InternetStatusBroadcastReceiver();

    }

    /**
     * Paired with onAppBackgrounded so the receiver listens only while the app is in the
     * foreground; it must already exist when the first ON_START arrives.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        // App in foreground

        //abilitazione broadcast receiver per cambiamento stato internet

        registerReceiver(internetStatusBroadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        Timber.d("onAppForegrounded");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        // App in background
        Timber.d("onAppBackgrounded");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on each ON_STOP following an ON_START.
        unregisterReceiver(internetStatusBroadcastReceiver);
    }

}
