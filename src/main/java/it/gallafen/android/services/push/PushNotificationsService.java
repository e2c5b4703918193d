/*
 * Contract for setting up push messaging, registering or unregistering the device and a profile,
 * and clearing notifications.
 */
package it.gallafen.android.services.push;

import it.gallafen.android.models.profile.Profile;

public interface PushNotificationsService {

	void init();

	void registerDevice();

	void unregisterDevice();

	void registerProfile(Profile profile);

	void unregisterProfile();

	void clearNotifications();

}
