/*
 * Implements the profile service against a REST backend through Retrofit, and keeps session data
 * in the preferences helper inherited from the base service: the credentials, the current profile
 * and the memory-game state. Each remote method calls buildRestAdapter(), creates a proxy of the
 * nested ProfileApi interface and enqueues an asynchronous call. The outcome goes to a listener
 * held only through a WeakReference. A non-2xx HTTP response is passed into the same callback's
 * onFailure as a RetrofitHttpException, so HTTP errors and transport errors share one path. A 2xx
 * body is then mostly judged by its responseCode, where 0 means success. Login, update, agreement
 * update and game activation store the returned profile, which getProfile and isLogged read;
 * logout removes it.
 */
package it.gallafen.android.services.profile.impl;

import android.content.Context;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.addresses.CitiesRequest;
import it.gallafen.android.addresses.City;
import it.gallafen.android.addresses.County;
import it.gallafen.android.addresses.Street;
import it.gallafen.android.models.AssistanceRequest;
import it.gallafen.android.models.DigitalReceiptResponse;
import it.gallafen.android.models.GiftCardList;
import it.gallafen.android.models.PasswordResetRequest;
import it.gallafen.android.models.Receipt;
import it.gallafen.android.models.RegistrationRequest;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.models.game.GameDashboardResponse;
import it.gallafen.android.models.game.GameRewards;
import it.gallafen.android.models.game.GameSurvey;
import it.gallafen.android.models.game.MemoryGameQuestion;
import it.gallafen.android.models.game.NextReward;
import it.gallafen.android.models.game.QuizAnswer;
import it.gallafen.android.models.game.RedeemResponse;
import it.gallafen.android.models.game.TicketGameResult;
import it.gallafen.android.models.game.TicketListResponse;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.services.RetrofitHttpException;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.SimpleServiceListener;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.impl.BaseService;
import it.gallafen.android.services.profile.LoginServiceListener;
import it.gallafen.android.services.profile.LoginVerifyRequest;
import it.gallafen.android.services.profile.LoginVerifyServiceListener;
import it.gallafen.android.services.profile.ProfileService;
import it.gallafen.android.services.profile.SignupRequest;
import it.gallafen.android.services.profile.SsnCodeGenerationRequest;
import it.gallafen.android.services.push.PushNotificationsService;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Relies on three members that BaseService supplies, since none is declared here: context (for
 * string resources), cookieJar (cleared on login and logout) and preferencesHelper (all local
 * persistence). Every remote method follows one shape. It wraps the listener in a WeakReference,
 * enqueues the ProfileApi call, and sends non-2xx responses through onFailure. Before each
 * notification it checks whether the listener still exists. If the caller keeps no strong
 * reference of its own, the listener may be collected and the result is dropped without any
 * notice.
 */
public class DefaultProfileService extends BaseService implements ProfileService {

    /**
     * Preferences key for the serialized current Profile. setProfile writes it and getProfile
     * reads it. logout removes it, and that alone is what makes isLogged return false.
     */
    private static final String PREFS_PROFILE = "PROFILE";

    /**
     * Preferences key for the stored username. It is written by setCredentials and read by
     * getProfileEmail, getProfileUsername and areCredentialsPresent. logout deliberately leaves it
     * in place.
     */
    private static final String PREFS_USERNAME = "USERNAME";

    /**
     * Preferences key for the stored password. It is written by setCredentials and removed by
     * logout, so after a logout areCredentialsPresent reports false even though the username
     * remains.
     */
    private static final String PREFS_PASSWORD = "PASSWORD";

    /**
     * The six PREFS_MEMORY/GAME/ANSWER keys from here on are filled together by getMemoryQuestion
     * and cleared together by memoryGameRemove. Each has a plain getter further down.
     */
    private static final String PREFS_MEMORY_QUIZ_ID = "memoryQuizId";

    private static final String PREFS_MEMORY_QUESTION_ID = "memoryQuestionId";

    private static final String PREFS_GAME_URL = "gameURL";

    private static final String PREFS_WINNING_ANSWER_ID = "winningAnswerId";

    private static final String PREFS_LOSING_ANSWER_ID = "losingAnswerId";

    /**
     * The key string differs from the constant's name: points are stored under the key
     * "totalPoints", matching the response field they are copied from.
     */
    private static final String PREFS_MEMORY_GAME_POINTS = "totalPoints";

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultProfileService.class);

    /**
     * Obtained once in the constructor from the global service factory. logout uses it to
     * unregister the profile from push notifications before any local data is removed.
     */
    private PushNotificationsService pushNotificationsService;

    /**
     * The context and cookie jar go to BaseService, which owns them. This class only reads context
     * for string resources and clears cookieJar during login and logout. The push service is
     * looked up from Manager's factory, so that factory must already be able to build it when this
     * service is constructed.
     */
    public DefaultProfileService(Context context, ClearableCookieJar cookieJar) {
        super(context, cookieJar);
        this.pushNotificationsService = Manager.getServiceFactory().getPushNotificationsService();
    }

    /**
     * Overwrites both stored values with no validation. Passing null or "" is allowed, but
     * areCredentialsPresent will then report false. Nothing is sent to the server here, and login
     * takes no arguments, so the stored values are what the session relies on afterwards.
     */
    @Override
    public void setCredentials(final String username, final String password) {
        preferencesHelper.putString(PREFS_USERNAME, username);
        preferencesHelper.putString(PREFS_PASSWORD, password);
    }

    /**
     * True only when both the username and the password are non-empty, because StringUtils.isEmpty
     * treats null and "" alike. For example, username "user1" with a stored password gives true.
     * The same username after logout gives false, since logout removes only the password.
     */
    @Override
    public boolean areCredentialsPresent() {
        return !StringUtils.isEmpty(preferencesHelper.getString(PREFS_USERNAME))
                && !StringUtils.isEmpty(preferencesHelper.getString(PREFS_PASSWORD));
    }

    /**
     * Sends the given email in a LoginVerifyRequest body and maps the outcome to one of four
     * listener calls. responseCode 0 calls onSuccess, 41 calls onEmailNotVerified, 21 calls
     * onProfileNotFound, and any other code, an empty body, a non-2xx status or a transport error
     * calls onFailed. Unlike the other methods, onFailed carries no message, so error details
     * reach only the debug log.
     */
    @Override
    public void verify(final String email, final LoginVerifyServiceListener listener) {

        LOGGER.debug("Verify customer with email: " + preferencesHelper.getString(PREFS_USERNAME));

        // Holding the listener weakly keeps the pending call from keeping a screen-level listener
        // alive. Each branch therefore has to check get() for null before notifying.
        final WeakReference<LoginVerifyServiceListener> listenerRef = new WeakReference<>(listener);
        final LoginVerifyRequest loginVerifyRequest = new LoginVerifyRequest();
        loginVerifyRequest.email = email;

        buildRestAdapter().create(ProfileApi.class)
                .verify(loginVerifyRequest)
                .enqueue(new retrofit2.Callback<SmartBipResponse>() {

                    @Override
                    public void onResponse(final Call<SmartBipResponse> call, final Response<SmartBipResponse> response) {
                        // A 2xx status does not guarantee a parsed body, so the result can still
                        // be null inside this branch. That case is handled in the final else
                        // below.
                        if (response.isSuccessful()) {
                            final SmartBipResponse result = response.body();

                            // The non-zero codes are checked first. The else branch then covers
                            // both a real code 0 and a missing body, which is why it tests result
                            // again before calling onSuccess. Example: a body with responseCode 41
                            // lands here and calls onEmailNotVerified. A null body skips this
                            // block and reaches onFailed below.
                            if (result != null && result.responseCode != 0) {
                                if (result.responseCode == 41) {
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onEmailNotVerified();
                                    }
                                } else if (result.responseCode == 21) {
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onProfileNotFound();
                                    }
                                } else {
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onFailed();
                                    }
                                }
                            } else {
                                // Only a present body with code 0 counts as verified. A null body
                                // (for example an empty 2xx reply) falls to onFailed.
                                if (result != null && result.responseCode == 0) {
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onSuccess();
                                    }
                                } else {
                                    if (listenerRef.get() != null) {
                                        listenerRef.get().onFailed();
                                    }
                                }
                            }
                        } else {
                            // HTTP errors are routed through this callback's own onFailure, so a
                            // 500 status and a network timeout both end in the same onFailed call.
                            onFailure(call, new RetrofitHttpException(response));
                        }
                    }

                    // Called by Retrofit for transport failures and called directly above for
                    // non-2xx statuses. The throwable goes only to the log, because this
                    // listener's failure method takes no arguments.
                    @Override
                    public void onFailure(final Call<SmartBipResponse> call, final Throwable throwable) {
                        LOGGER.debug("Could not verify the customer: " + throwable);

                        if (listenerRef.get() != null) {
                            listenerRef.get().onFailed();
                        }
                    }
                });
    }

    /**
     * Performs a login request with no body or parameters and, on success, stores the returned
     * profile before notifying the listener, so getProfile and isLogged are already updated when
     * onSuccess runs. A 401 status calls onAuthenticationError. Every other non-success case calls
     * onError with the throwable's message.
     */
    @Override
    public void login(final LoginServiceListener<Profile> listener) {

        LOGGER.debug("Login for customer with username: " + preferencesHelper.getString(PREFS_USERNAME));

        final WeakReference<LoginServiceListener<Profile>> listenerRef = new WeakReference<>(listener);

        // Cookies from any earlier session are cleared before the request is built. The login call
        // therefore starts without stale session cookies, and whatever cookies the server returns
        // with this response fill the jar afresh.
        cookieJar.clear();

        buildRestAdapter().create(ProfileApi.class).login().enqueue(new retrofit2.Callback<SmartBipResponse<Profile>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Profile>> call, final Response<SmartBipResponse<Profile>> response) {
                // Success needs all three conditions: a 2xx status, a parsed body and responseCode
                // 0. Example: a 200 reply whose body has responseCode 5 fails here. Its status is
                // not 401, so it goes to onFailure with a RetrofitHttpException and the listener
                // receives onError rather than onAuthenticationError.
                if (response.isSuccessful() && (response.body() != null) && response.body().responseCode == 0) {
                    final SmartBipResponse<Profile> result = response.body();
                    setProfile(result.data);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onSuccess(result.data);
                    }
                } else if (response.code() == 401) {
                    LOGGER.debug("Error on customer login: invalid credentials");
                    if (listenerRef.get() != null) {
                        listenerRef.get().onAuthenticationError();
                    }
                } else {
                    // Covers non-2xx statuses other than 401, an empty 2xx body and a 2xx body
                    // with a non-zero responseCode. All of them become a single onError(message)
                    // through onFailure.
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            // Unlike verify, the listener receives the throwable's message. For HTTP errors this
            // is whatever message RetrofitHttpException builds from the response.
            @Override
            public void onFailure(final Call<SmartBipResponse<Profile>> call, final Throwable throwable) {
                LOGGER.debug("Could not login the customer: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Tears down the local session in a fixed order. It unregisters push notifications first,
     * while the profile is still stored, then removes the password, the profile and the
     * favourite-store entry, and finally clears cookies. The username is kept, so a later login
     * screen can prefill it. No request is sent to the server here.
     */
    @Override
    public void logout() {
        // Called before the profile is removed from preferences. Any profile data the push service
        // might read is therefore still present at this point.
        pushNotificationsService.unregisterProfile();
        preferencesHelper.remove(PREFS_PASSWORD);
        preferencesHelper.remove(PREFS_PROFILE);
        // This key is not one of the constants above. It is cleared here so that a favourite store
        // saved under this literal name does not carry over to the next user.
        preferencesHelper.remove("FAVOURITE_STORE");
        // The cookie jar comes from the constructor argument held by BaseService and may be null.
        // login calls clear() without this check.
        if (cookieJar != null) {
            cookieJar.clear();
        }
    }

    /**
     * Clears exactly the six keys that getMemoryQuestion writes, so the memory-game getters stop
     * returning the values of a finished or abandoned game. It does not touch the profile or the
     * credentials.
     */
    @Override
    public void memoryGameRemove() {
        preferencesHelper.remove(PREFS_MEMORY_QUIZ_ID);
        preferencesHelper.remove(PREFS_MEMORY_QUESTION_ID);
        preferencesHelper.remove(PREFS_GAME_URL);
        preferencesHelper.remove(PREFS_WINNING_ANSWER_ID);
        preferencesHelper.remove(PREFS_LOSING_ANSWER_ID);
        preferencesHelper.remove(PREFS_MEMORY_GAME_POINTS);
    }


    /**
     * Creates an account from a username, a password and a profile. The password is masked in the
     * debug log, but the profile is logged through its toString. On responseCode 0 the listener
     * receives the profile object that was passed in, not result.data, and nothing is stored
     * locally, so the caller still has to log in afterwards.
     */
    @Override
    public void signup(final String username, final String password, final Profile profile, final ServiceListener listener) {

        LOGGER.debug("Signup customer with username: " + username + ", password: ***, profile: " + profile);

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        // The request object is a plain field container; the three values are copied in unchanged
        // and sent as the request body.
        final SignupRequest signupRequest = new SignupRequest();
        signupRequest.username = username;
        signupRequest.password = password;
        signupRequest.profile = profile;

        buildRestAdapter().create(ProfileApi.class).signup(signupRequest).enqueue(new retrofit2.Callback<SmartBipResponse<Profile>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Profile>> call, final Response<SmartBipResponse<Profile>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Profile> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Sign up error: " + result.errorMessage + " (" + result.responseCode + ")");
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.errorMessage);
                        }
                    } else {
                        if (listenerRef.get() != null) {
                            // The caller's own profile instance is echoed back. Any server-side
                            // changes in result.data are ignored here.
                            listenerRef.get().onSuccess(profile);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Profile>> call, final Throwable throwable) {
                LOGGER.debug("Could not sign up the customer: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Registration variant that posts a RegistrationRequest. On success it echoes that request
     * back to the listener and, like signup, stores nothing locally. Two server codes get fixed
     * Italian messages instead of the server's text; every other non-zero code forwards
     * result.errorMessage as given.
     */
    @Override
    public void register(final RegistrationRequest registrationRequest, final ServiceListener listener) {

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).register(registrationRequest).enqueue(new retrofit2.Callback<SmartBipResponse<Profile>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Profile>> call, final Response<SmartBipResponse<Profile>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Profile> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Sign up error: " + result.errorMessage + " (" + result.responseCode + ")");

                        // responseCode 28 and 39 are mapped to fixed user-facing messages. Any
                        // other non-zero code uses the server's errorMessage, which can be null if
                        // the server sent none.
                        if (result.responseCode == 28) {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError("La data di nascita insertia non è valida");
                            }
                        } else if (result.responseCode == 39) {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError("Utente già registrato");
                            }
                        } else {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError(result.errorMessage);
                            }
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(registrationRequest);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Profile>> call, final Throwable throwable) {
                LOGGER.debug("Could not sign up the customer: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Sends a password reset request. The raw response envelope carries no data, so success simply
     * echoes the request back to the listener. Non-zero codes forward the server's errorMessage,
     * and transport or HTTP failures forward the throwable's message. Nothing is logged on
     * failure, unlike in the other methods.
     */
    @Override
    public void password(final PasswordResetRequest passwordResetRequest, final ServiceListener listener) {

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).password(passwordResetRequest).enqueue(new retrofit2.Callback<SmartBipResponse>() {

            @Override
            public void onResponse(final Call<SmartBipResponse> call, final Response<SmartBipResponse> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse result = response.body();

                    if (result.responseCode != 0) {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.errorMessage);
                        }
                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(passwordResetRequest);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse> call, final Throwable throwable) {
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Sends the whole Profile with PUT. On responseCode 0 the server returns the complete updated
     * profile, which replaces the stored one before the listener sees it. Error codes 11, 35, 40
     * and 100000 are turned into localized string resources. Any other code uses the server's
     * errorMessage, or the generic network error text when that message is null or empty.
     */
    @Override
    public void update(final Profile customer, final ServiceListener listener) {

        LOGGER.debug("Update customer with profile: " + customer);

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).update(customer).enqueue(new retrofit2.Callback<SmartBipResponse<Profile>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Profile>> call, final Response<SmartBipResponse<Profile>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Profile> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Update error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            // The get() check is made once for the whole code mapping. Example:
                            // responseCode 35 produces the localized fidelity-card message, while
                            // responseCode 7 with an empty errorMessage produces network_error.
                            if (result.responseCode == 11) {
                                listenerRef.get().onError(context.getString(R.string.profile_update_maintenance_error));
                            } else if (result.responseCode == 35) {
                                listenerRef.get().onError(context.getString(R.string.validator_fidelity_card_not_valid));
                            } else if (result.responseCode == 40) {
                                listenerRef.get().onError(context.getString(R.string.invalid_form_error));
                            } else if (result.responseCode == 100000) {
                                listenerRef.get().onError(context.getString(R.string.profile_update_generic_error));
                            } else {
                                // Falls back to the generic network-error text, so the listener
                                // never receives a null or empty message from this branch.
                                listenerRef.get().onError(StringUtils.isEmpty(result.errorMessage) ? context.getString(R.string.network_error) : result.errorMessage);
                            }
                        }

                    } else {
                        /*
                             NB: se l'aggiornamento avviene con successo ritorna il profilo dell'utente completo
                             con applicato l'aggiornamento!
                         */
                        final Profile updatedProfile = result.data;
                        // Stored before the listener is notified, so a listener that calls
                        // getProfile during onSuccess already sees the updated data.
                        setProfile(updatedProfile);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(updatedProfile);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Profile>> call, final Throwable throwable) {
                LOGGER.debug("Could not rename the customer profile: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as update, but it PUTs the profile to the agreements endpoint and maps the same
     * four error codes to the same string resources. On success the full updated profile from the
     * server replaces the stored one before onSuccess is called.
     */
    @Override
    public void updateAgreements(final Profile customer, final ServiceListener listener) {

        LOGGER.debug("Update customer with profile: " + customer);

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).updateAgreements(customer).enqueue(new retrofit2.Callback<SmartBipResponse<Profile>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Profile>> call, final Response<SmartBipResponse<Profile>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Profile> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Update error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            if (result.responseCode == 11) {
                                listenerRef.get().onError(context.getString(R.string.profile_update_maintenance_error));
                            } else if (result.responseCode == 35) {
                                listenerRef.get().onError(context.getString(R.string.validator_fidelity_card_not_valid));
                            } else if (result.responseCode == 40) {
                                listenerRef.get().onError(context.getString(R.string.invalid_form_error));
                            } else if (result.responseCode == 100000) {
                                listenerRef.get().onError(context.getString(R.string.profile_update_generic_error));
                            } else {
                                listenerRef.get().onError(context.getString(R.string.network_error));
                                listenerRef.get().onError(result.errorMessage);
                            }
                        }

                    } else {

                        /*
                            NB: se l'aggiornamento avviene con successo ritorna il profilo dell'utente completo
                            con applicato l'aggiornamento!
                        */
                        final Profile updatedProfile = result.data;
                        // As in update, the stored profile is replaced before the listener runs,
                        // so isLogged and getProfile stay consistent with what the listener
                        // receives.
                        setProfile(updatedProfile);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(updatedProfile);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Profile>> call, final Throwable throwable) {
                LOGGER.debug("Could not rename the customer profile: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Posts an assistance request whose envelope carries no data. The SimpleServiceListener gets a
     * no-argument onSuccess on code 0, and on any other code it gets the server's errorMessage,
     * which may be null. Transport and HTTP failures forward the throwable's message.
     */
    @Override
    public void sendAssistanceRequest(final AssistanceRequest assistanceRequest, final SimpleServiceListener listener) {

        LOGGER.debug("Sending a new assistance request");

        final WeakReference<SimpleServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).sendAssistanceRequest(assistanceRequest).enqueue(new retrofit2.Callback<SmartBipResponse>() {

            @Override
            public void onResponse(final Call<SmartBipResponse> call, final Response<SmartBipResponse> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Assistance request error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.errorMessage);
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess();
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse> call, final Throwable throwable) {
                LOGGER.trace("Could not fetch the frozen cart: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server to compute a code from the details in the request and hands the returned
     * string to the listener. Any non-zero responseCode is reported as the generic network-error
     * text, so the server's errorMessage only reaches the debug log.
     */
    @Override
    public void fetchGeneratedSsnCode(SsnCodeGenerationRequest ssnCodeGenerationRequest, ServiceListener<String> listener) {
        LOGGER.debug("Requesting generated SSN Code for current profile");
        final WeakReference<ServiceListener<String>> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).fetchGeneratedSsnCode(ssnCodeGenerationRequest).enqueue(new retrofit2.Callback<SmartBipResponse<String>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<String>> call, final Response<SmartBipResponse<String>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<String> result = response.body();
                    // The specific server reason is replaced by the localized network_error
                    // string, so every server-side rejection looks the same to the user.
                    if (result.responseCode != 0) {
                        LOGGER.debug("Update error: " + result.errorMessage + " (" + result.responseCode + ")");
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        //response code == 0
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<String>> call, final Throwable throwable) {
                LOGGER.debug("Could not get generated ssn code: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Fetches a Boolean for the current profile. On code 0, result.data is passed to onSuccess
     * unchanged, and it can be null if the server omits it. Any non-zero code becomes the generic
     * network-error text.
     */
    @Override
    public void checkBirthday(ServiceListener<Boolean> listener) {
        LOGGER.debug("Checking BirthDay for current profile!");
        final WeakReference<ServiceListener<Boolean>> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).checkBirthday().enqueue(new retrofit2.Callback<SmartBipResponse<Boolean>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Boolean>> call, final Response<SmartBipResponse<Boolean>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Boolean> result = response.body();
                    if (result.responseCode != 0) {
                        LOGGER.debug("Birthday check error: " + result.errorMessage + " (" + result.responseCode + ")");
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        //response code == 0
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Boolean>> call, final Throwable throwable) {
                LOGGER.debug("Could not check birtday: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the profile's receipts. This is one of the few methods that does not look at
     * responseCode: any 2xx reply with a body passes result.data straight to onSuccess, even when
     * data is null or the code is non-zero.
     */
    @Override
    public void fetchProfileReceipts(ServiceListener<List<Receipt>> listener) {
        LOGGER.debug("Fetching available receipts for current profile");
        final WeakReference<ServiceListener<List<Receipt>>> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).fetchProfileReceipts().enqueue(new retrofit2.Callback<SmartBipResponse<List<Receipt>>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<List<Receipt>>> call, final Response<SmartBipResponse<List<Receipt>>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<List<Receipt>> result = response.body();
                    if (listenerRef.get() != null) {
                        listenerRef.get().onSuccess(result.data);
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<List<Receipt>>> call, final Throwable throwable) {
                LOGGER.debug("Could not fetch available receipts: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the nation list. Unlike the earlier methods, a 2xx reply with a null body is treated
     * as a server error and yields network_error, instead of being routed to onFailure. The raw
     * ServiceListener type lets the list go to onSuccess without a generic check.
     */
    @Override
    public void getProfileNations(ServiceListener listener) {
        LOGGER.debug("Fetching available Nations..");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getProfileNations()
            .enqueue(new retrofit2.Callback<SmartBipResponse<List<ProfileNationsResponse>>>() {

                @Override
                public void onResponse(final Call<SmartBipResponse<List<ProfileNationsResponse>>> call,
                final Response<SmartBipResponse<List<ProfileNationsResponse>>> response) {

                    // Only the HTTP status is tested here. A missing body is handled below by the
                    // null check, together with non-zero codes.
                    if (response.isSuccessful()) {
                        final SmartBipResponse<List<ProfileNationsResponse>> result = response.body();
                        // Returns early once the listener has been collected. The checks after
                        // this point can then use get() directly without repeating the null test.
                        if (listenerRef.get() == null) {
                            return;
                        }
                        // Example: a body with responseCode 0 and an empty list calls onSuccess
                        // with the empty list. A body with code 3, or no body, calls onError with
                        // the localized network_error.
                        if (result != null && result.responseCode == 0) {
                            listenerRef.get().onSuccess(result.data);
                        } else {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<List<ProfileNationsResponse>>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get list of nations: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Fetches the county names as plain strings. The flow matches getProfileNations: a missing
     * body and non-zero codes both become network_error, and HTTP and transport failures pass the
     * throwable's message.
     */
    @Override
    public void getProfileCounties(ServiceListener listener) {
        LOGGER.debug("Fetching available Counties..");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getProfileCounties()
            .enqueue(new retrofit2.Callback<SmartBipResponse<List<String>>>() {

                @Override
                public void onResponse(final Call<SmartBipResponse<List<String>>> call,
                    final Response<SmartBipResponse<List<String>>> response) {
                    if (response.isSuccessful()) {
                        final SmartBipResponse<List<String>> result = response.body();
                        if (listenerRef.get() == null) {
                            return;
                        }
                        if (result != null && result.responseCode == 0) {
                            listenerRef.get().onSuccess(result.data);
                        } else {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<List<String>>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get list of counties: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Fetches city names for one county. The value is placed in the {county} path segment, which
     * Retrofit URL-encodes by default, so names with spaces still form a valid path. The result
     * handling matches the other list lookups.
     */
    @Override
    public void getProfileCitiesByCounty(String county, ServiceListener listener) {
        LOGGER.debug("Fetching available cities by county {}", county);
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getProfileCitiesByCounty(county)
            .enqueue(new retrofit2.Callback<SmartBipResponse<List<String>>>() {

                @Override
                public void onResponse(final Call<SmartBipResponse<List<String>>> call,
                final Response<SmartBipResponse<List<String>>> response) {
                    if (response.isSuccessful()) {
                        final SmartBipResponse<List<String>> result = response.body();
                        if (listenerRef.get() == null) {
                            return;
                        }
                        if (result != null && result.responseCode == 0) {
                            listenerRef.get().onSuccess(result.data);
                        } else {
                            listenerRef.get().onError(context.getString(R.string.network_error));

                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<List<String>>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get list of cities: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Street lookup for a county and city pair, guarded on the client side. When the guard fails,
     * no request is sent and the listener is never called, so callers must not wait for a response
     * for short or empty input.
     */
    @Override
    public void getGallafenStreets(String county, String city, ServiceListener listener) {
        LOGGER.debug("Fetching streets (Gallafen)");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        // Both values must be non-null and non-empty, and the city needs at least two characters;
        // given the length test, the separate "" check on city adds nothing. Example: county "RM"
        // with city "R" sends nothing, and county "RM" with city "Ro" sends the request.
        if (county != null && city != null && !county.equals("") && !city.equals("") && city.length() > 1) {
            // The county and city are sent together in one CitiesRequest body rather than as path
            // or query parameters.
            CitiesRequest cities = new CitiesRequest(county, city);
            buildRestAdapter().create(ProfileApi.class).getGallafenStreets(cities)
                .enqueue(new retrofit2.Callback<SmartBipResponse<List<Street>>>() {

                    @Override
                    public void onResponse(final Call<SmartBipResponse<List<Street>>> call,
                    final Response<SmartBipResponse<List<Street>>> response) {
                        if (response.isSuccessful()) {
                            final SmartBipResponse<List<Street>> result = response.body();
                            if (listenerRef.get() == null) {
                                return;
                            }
                            if (result != null && result.responseCode == 0) {
                                listenerRef.get().onSuccess(result.data);
                            } else {
                                listenerRef.get().onError(context.getString(R.string.network_error));

                            }
                        } else {
                            onFailure(call, new RetrofitHttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(final Call<SmartBipResponse<List<Street>>> call,
                    final Throwable throwable) {
                        LOGGER.debug("Could not get counties: " + throwable);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(throwable.getMessage());
                        }
                    }
                });
        }
    }

    /**
     * City lookup matched against partial input. Only city is validated, so a null or empty county
     * goes into the request body as it is, and the server decides how to treat it.
     */
    @Override
    public void getGallafenCities(String county, String city, ServiceListener listener) {
        LOGGER.debug("Fetching cities (Gallafen)");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        // Requires at least two characters of city text before querying, which keeps requests from
        // firing on a single keystroke. With a shorter value no request is made and the listener
        // gets no callback.
        if (!city.equals("") && city.length() > 1) {
            CitiesRequest cities = new CitiesRequest(county, city);
            buildRestAdapter().create(ProfileApi.class).getGallafenCities(cities)
                .enqueue(new retrofit2.Callback<SmartBipResponse<List<City>>>() {

                    @Override
                    public void onResponse(final Call<SmartBipResponse<List<City>>> call,
                    final Response<SmartBipResponse<List<City>>> response) {
                        if (response.isSuccessful()) {
                            final SmartBipResponse<List<City>> result = response.body();
                            if (listenerRef.get() == null) {
                                return;
                            }
                            if (result != null && result.responseCode == 0) {
                                listenerRef.get().onSuccess(result.data);
                            } else {
                                listenerRef.get().onError(context.getString(R.string.network_error));
                            }
                        } else {
                            onFailure(call, new RetrofitHttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(final Call<SmartBipResponse<List<City>>> call,
                    final Throwable throwable) {
                        LOGGER.debug("Could not get counties: " + throwable);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(throwable.getMessage());
                        }
                    }
                });
        }
    }

    /**
     * Fetches the county objects for the address forms. It is declared as POST with no body, and
     * the result handling is the same as in the other list lookups.
     */
    @Override
    public void getGallafenCounties(ServiceListener listener) {
        LOGGER.debug("Fetching counties (Gallafen)");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getGallafenCounties()
            .enqueue(new retrofit2.Callback<SmartBipResponse<List<County>>>() {

                @Override
                public void onResponse(final Call<SmartBipResponse<List<County>>> call,
                final Response<SmartBipResponse<List<County>>> response) {
                    if (response.isSuccessful()) {
                        final SmartBipResponse<List<County>> result = response.body();
                        if (listenerRef.get() == null) {
                            return;
                        }
                        if (result != null && result.responseCode == 0) {
                            listenerRef.get().onSuccess(result.data);
                        } else {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<List<County>>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get counties: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }



    /**
     * The only writer of the stored profile in this class. login, update, updateAgreements and
     * activateGame all go through it, so the stored profile is always the server's latest copy,
     * never a local edit.
     */
    private void setProfile(final Profile profile) {
        preferencesHelper.putObject(PREFS_PROFILE, profile);
    }

    /**
     * Deserializes the stored profile on each call, so every caller gets whatever
     * preferencesHelper.getObject builds from the stored data rather than a cached instance.
     * isLogged depends on this returning null when nothing is stored.
     */
    @Override
    public Profile getProfile() {
        return preferencesHelper.getObject(PREFS_PROFILE, Profile.class);
    }

    /**
     * Reads the username key, so this returns the same value as getProfileUsername. Because logout
     * keeps that key, the value survives a logout.
     */
    @Override
    public String getProfileEmail() {
        return preferencesHelper.getString(PREFS_USERNAME);
    }

    /**
     * This and the four string getters after it return the values the last getMemoryQuestion
     * response wrote, until memoryGameRemove clears them.
     */
    @Override
    public String getPrefsMemoryQuizId() {
        return preferencesHelper.getString(PREFS_MEMORY_QUIZ_ID);
    }

    @Override
    public String getPrefsMemoryQuestionId() {
        return preferencesHelper.getString(PREFS_MEMORY_QUESTION_ID);
    }

    @Override
    public String getPrefsGameUrl() {
        return preferencesHelper.getString(PREFS_GAME_URL);
    }

    @Override
    public String getPrefsWinningAnswerId() {
        return preferencesHelper.getString(PREFS_WINNING_ANSWER_ID);
    }

    @Override
    public String getPrefsLosingAnswerId() {
        return preferencesHelper.getString(PREFS_LOSING_ANSWER_ID);
    }

    /**
     * Points are stored as text via toString(). Callers that need a number must parse this string,
     * and when the last response had no points the key was removed.
     */
    @Override
    public String getPrefsMemoryGamePoints() {
        return preferencesHelper.getString(PREFS_MEMORY_GAME_POINTS);
    }

    @Override
    public String getProfileUsername() {
        return preferencesHelper.getString(PREFS_USERNAME);
    }

    /**
     * Returns the stored password. logout removes this key, so after a logout this returns
     * whatever preferencesHelper gives for a missing key.
     */
    @Override
    public String getProfilePassword() {
        return preferencesHelper.getString(PREFS_PASSWORD);
    }

    /**
     * Login state depends only on a stored profile, not on the credentials or cookies. A
     * successful update or activateGame therefore also counts as logged in, and logout ends it by
     * removing the profile.
     */
    @Override
    public boolean isLogged() {
        return getProfile() != null;
    }

    /**
     * Reads the digital-receipt setting. The flow matches the list lookups: it returns early if
     * the listener is gone, and a missing body or non-zero code yields network_error.
     */
    @Override
    public void getDigitalReceiptStatus(ServiceListener listener) {
        LOGGER.debug("Getting digital receipt status");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getDigitalReceiptStatus()
            .enqueue(new retrofit2.Callback<SmartBipResponse<DigitalReceiptResponse>>() {
                @Override
                public void onResponse(final Call<SmartBipResponse<DigitalReceiptResponse>> call, final Response<SmartBipResponse<DigitalReceiptResponse>> response) {
                    if (response.isSuccessful()) {
                        final SmartBipResponse<DigitalReceiptResponse> result = response.body();
                        if (listenerRef.get() == null) {
                            return;
                        }
                        if (result != null && result.responseCode == 0) {
                            //response code == 0
                            listenerRef.get().onSuccess(result.data);
                        } else {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<DigitalReceiptResponse>> call, final Throwable throwable) {
                    LOGGER.debug("Could not get digital receipt status: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Sends a POST to the same path that getDigitalReceiptStatus reads, with no body. The request
     * therefore carries no chosen value, and the new status is whatever the server returns in
     * result.data.
     */
    @Override
    public void setDigitalReceiptStatus(ServiceListener listener) {
        LOGGER.debug("Setting digital receipt status");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).setDigitalReceiptStatus()
            .enqueue(new retrofit2.Callback<SmartBipResponse<DigitalReceiptResponse>>() {
                @Override
                public void onResponse(final Call<SmartBipResponse<DigitalReceiptResponse>> call, final Response<SmartBipResponse<DigitalReceiptResponse>> response) {
                    if (response.isSuccessful()) {
                        final SmartBipResponse<DigitalReceiptResponse> result = response.body();
                        if (listenerRef.get() == null) {
                            return;
                        }
                        if (result != null && result.responseCode == 0) {
                            //response code == 0
                            listenerRef.get().onSuccess(result.data);
                        } else {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<DigitalReceiptResponse>> call, final Throwable throwable) {
                    LOGGER.debug("Could not set digital receipt status: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Enables the games module for the current user. On success the server returns the full
     * profile, which replaces the stored one, as in update. Code 99013 gets a fixed English
     * message. Other codes use errorMessage, or network_error when that message is empty.
     */
    @Override
    public void activateGame(ServiceListener listener) {
        LOGGER.debug("Activate Games:");

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).activateGame().enqueue(new retrofit2.Callback<SmartBipResponse<Profile>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Profile>> call, final Response<SmartBipResponse<Profile>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Profile> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Activate Game error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            // Example: responseCode 99013 sends the fixed text "User is already
                            // active for games module", while responseCode 1 with a null
                            // errorMessage sends the localized network_error.
                            if (result.responseCode == 99013) {
                                listenerRef.get().onError("User is already active for games module");
                            } else {
                                listenerRef.get().onError(StringUtils.isEmpty(result.errorMessage) ? context.getString(R.string.network_error) : result.errorMessage);
                            }
                        }

                    } else {

                        /*
                             NB: se l'aggiornamento avviene con successo ritorna il profilo dell'utente completo
                             con applicato l'aggiornamento!
                         */
                        final Profile updatedProfile = result.data;
                        // Stores the activated profile so that later getProfile calls reflect the
                        // new games state without another login.
                        setProfile(updatedProfile);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(updatedProfile);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Profile>> call, final Throwable throwable) {
                LOGGER.debug("Could not activate the game: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Loads the games dashboard. Code 0 passes result.data to onSuccess. A non-zero code forwards
     * the server's errorMessage unchanged, which may be null, because no fallback text is applied
     * here.
     */
    @Override
    public void getGameDashboard(ServiceListener listener) {
        LOGGER.debug("Getting Games Dashboard:");

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).getGamesDashboard().enqueue(new retrofit2.Callback<SmartBipResponse<GameDashboardResponse>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<GameDashboardResponse>> call, final Response<SmartBipResponse<GameDashboardResponse>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<GameDashboardResponse> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Activate Game error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.errorMessage);
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<GameDashboardResponse>> call, final Throwable throwable) {
                LOGGER.debug("Could not get the game dashboard: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Opens one survey by id. The id goes into the URL path, and the flow otherwise matches
     * getGameDashboard: data on code 0, the server's errorMessage otherwise.
     */
    @Override
    public void openSurvey(String surveyId, ServiceListener listener) {
        LOGGER.debug("Open Survey");

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).openSurvey(surveyId).enqueue(new retrofit2.Callback<SmartBipResponse<GameSurvey>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<GameSurvey>> call, final Response<SmartBipResponse<GameSurvey>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<GameSurvey> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Activate Game error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.errorMessage);
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<GameSurvey>> call, final Throwable throwable) {
                LOGGER.debug("Could not open survey: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the next reward. Two responseCodes count as success. Code 0 delivers result.data.
     * Code 2 calls the two-argument onSuccess(null, 2), so the listener can tell this state apart
     * from a normal result. Other codes call the onError overload that takes the numeric code
     * rather than a message.
     */
    @Override
    public void rewardsNext(ServiceListener listener) {
        LOGGER.debug("Getting Next Reward:");

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).rewardsNext().enqueue(new retrofit2.Callback<SmartBipResponse<NextReward>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<NextReward>> call, final Response<SmartBipResponse<NextReward>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<NextReward> result = response.body();

                    // Example: responseCode 2 passes this test because it is excluded from the
                    // error case, and it reaches onSuccess(null, 2) below. responseCode 5 calls
                    // onError(5).
                    if (result.responseCode != 0 && result.responseCode != 2) {
                        LOGGER.debug("Reward response error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.responseCode);
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            // With code 2 any data in the body is ignored and null is passed
                            // explicitly, so listeners must not expect a reward object in this
                            // case.
                            if (result.responseCode == 2) {
                                listenerRef.get().onSuccess(null, result.responseCode);
                            } else {
                                listenerRef.get().onSuccess(result.data);
                            }
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<NextReward>> call, final Throwable throwable) {
                LOGGER.debug("Could not get the next Reward: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the reward list. A non-zero responseCode goes to the listener as the integer code
     * through the numeric onError overload, while transport and HTTP failures use the String
     * overload with the throwable's message.
     */
    @Override
    public void rewards(ServiceListener listener) {
        LOGGER.debug("Getting Game Reward:");

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).rewards().enqueue(new retrofit2.Callback<SmartBipResponse<GameRewards>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<GameRewards>> call, final Response<SmartBipResponse<GameRewards>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<GameRewards> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Reward response error: " + result.errorMessage + " (" + result.responseCode + ")");

                        if (listenerRef.get() != null) {
                            // The numeric overload lets callers branch on the raw server code.
                            // errorMessage only reaches the log.
                            listenerRef.get().onError(result.responseCode);
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<GameRewards>> call, final Throwable throwable) {
                LOGGER.debug("Could not get the next Reward: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Redeems points. A successful reply passes result.data on. Code 99012 is mapped to the fixed
     * token "no_points", which callers can compare against. Every other non-zero code forwards the
     * server's errorMessage.
     */
    @Override
    public void redeem(ServiceListener listener) {
        LOGGER.debug("Getting Redeem:");

        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);

        buildRestAdapter().create(ProfileApi.class).redeem().enqueue(new retrofit2.Callback<SmartBipResponse<RedeemResponse>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<RedeemResponse>> call, final Response<SmartBipResponse<RedeemResponse>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<RedeemResponse> result = response.body();

                    if (result.responseCode != 0) {
                        LOGGER.debug("Redeem response error: " + result.errorMessage + " (" + result.responseCode + ")");

                        // The listener gets a fixed identifier here rather than display text, so
                        // code that handles this case must match the exact string "no_points".
                        if (result.responseCode == 99012) {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError("no_points");
                            }
                        } else {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError(result.errorMessage);
                            }
                        }

                    } else {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<RedeemResponse>> call, final Throwable throwable) {
                LOGGER.debug("Could not get redeem: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Lists contest tickets for a card. The card code is sent as the whole request body. Any
     * non-zero responseCode becomes the generic network-error text, and code 0 passes the list in
     * result.data.
     */
    @Override
    public void getTicketListData(String cardCode, ServiceListener listener) {
        LOGGER.debug("Get TicketList:");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        // The body is a bare String rather than a wrapper object, so how it appears on the wire
        // depends on the converter set up by buildRestAdapter.
        buildRestAdapter().create(ProfileApi.class).getTicketList(cardCode)
            .enqueue(new Callback<SmartBipResponse<List<TicketListResponse>>>() {
                @Override
                public void onResponse(final Call<SmartBipResponse<List<TicketListResponse>>> call,
                final Response<SmartBipResponse<List<TicketListResponse>>> response) {
                    if (response.isSuccessful() && (response.body() != null)) {
                        final SmartBipResponse<List<TicketListResponse>> result = response.body();
                        if (result.responseCode != 0) {
                            LOGGER.debug("TicketList response error: " + result.errorMessage + " (" + result.responseCode + ")");
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError(context.getString(R.string.network_error));
                            }
                        } else {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onSuccess(result.data);
                            }
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<List<TicketListResponse>>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get ticketList: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Plays one ticket, sending its id as the whole request body. The result object is passed on
     * for code 0, and any other code becomes network_error.
     */
    @Override
    public void playTicketGame(String ticketId, ServiceListener listener) {
        LOGGER.debug("ticketResult:");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).ticketPlay(ticketId)
            .enqueue(new Callback<SmartBipResponse<TicketGameResult>>() {
                @Override
                public void onResponse(final Call<SmartBipResponse<TicketGameResult>> call,
                final Response<SmartBipResponse<TicketGameResult>> response) {
                    if (response.isSuccessful() && (response.body() != null)) {
                        final SmartBipResponse<TicketGameResult> result = response.body();
                        if (result.responseCode != 0) {
                            LOGGER.debug("Ticket Game response error: " + result.errorMessage + " (" + result.responseCode + ")");
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError(context.getString(R.string.network_error));
                            }
                        } else {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onSuccess(result.data);
                            }
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<TicketGameResult>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get ticketResult: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Loads the gift card list with a GET request that has no parameters. Code 0 passes
     * result.data, and any other code yields network_error.
     */
    @Override
    public void getGiftCardListData(ServiceListener listener) {
        LOGGER.debug("Get GiftCardList:");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getGiftCardList()
            .enqueue(new Callback<SmartBipResponse<List<GiftCardList>>>() {
                @Override
                public void onResponse(final Call<SmartBipResponse<List<GiftCardList>>> call,
                final Response<SmartBipResponse<List<GiftCardList>>> response) {
                    if (response.isSuccessful() && (response.body() != null)) {
                        final SmartBipResponse<List<GiftCardList>> result = response.body();
                        if (result.responseCode != 0) {
                            LOGGER.debug("GiftCard response error: " + result.errorMessage + " (" + result.responseCode + ")");
                            if (listenerRef.get() != null) {
                                listenerRef.get().onError(context.getString(R.string.network_error));
                            }
                        } else {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onSuccess(result.data);
                            }
                        }
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<List<GiftCardList>>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not get giftCard: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Requests a link string for a card. The card value is sent as the query parameter "card", and
     * result.data goes to onSuccess on code 0. Any other code becomes network_error.
     */
    @Override
    public void getCakeLink(String card, ServiceListener listener) {
        LOGGER.debug("Requesting url(cake) using card for current profile");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        // Query values are URL-encoded by Retrofit, so a card value with special characters is
        // still sent as one parameter.
        buildRestAdapter().create(ProfileApi.class).getCakeLink(card).enqueue(new retrofit2.Callback<SmartBipResponse<String>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<String>> call, final Response<SmartBipResponse<String>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<String> result = response.body();
                    if (result.responseCode != 0) {
                        LOGGER.debug("Error: " + result.errorMessage + " (" + result.responseCode + ")");
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(context.getString(R.string.network_error));
                        }
                    } else {
                        //response code == 0
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<String>> call, final Throwable throwable) {
                LOGGER.debug("Could not get cake link: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Unsubscribes the current user and passes the server's Boolean to onSuccess on code 0.
     * Non-zero codes forward errorMessage. No local data is removed here; clearing the session is
     * left to logout.
     */
    @Override
    public void unsubscribe(ServiceListener listener) {
        LOGGER.debug("unsubscribing!");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).unsubscribe().enqueue(new retrofit2.Callback<SmartBipResponse<Boolean>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<Boolean>> call, final Response<SmartBipResponse<Boolean>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<Boolean> result = response.body();
                    if (result.responseCode != 0) {
                        LOGGER.debug("unsubscribeResponse: " + result.errorMessage + " (" + result.responseCode + ")");
                        if (listenerRef.get() != null) {
                            listenerRef.get().onError(result.errorMessage);
                        }
                    } else {
                        //response code == 0
                        if (listenerRef.get() != null) {
                            listenerRef.get().onSuccess(result.data);
                        }
                    }
                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<Boolean>> call, final Throwable throwable) {
                LOGGER.debug("Could not unsubscribe the customer: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }


    /**
     * Fetches a memory-game question for the given quiz and saves its fields to preferences. The
     * values are read from top-level fields of the response envelope, not from result.data. Any
     * 2xx reply with a body is stored without checking responseCode.
     */
    @Override
    public void getMemoryQuestion(String memoryQuizId, ServiceListener listener) {
        LOGGER.debug("getMemoryQuestion!");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        buildRestAdapter().create(ProfileApi.class).getMemoryQuestion(memoryQuizId).enqueue(new retrofit2.Callback<SmartBipResponse<MemoryGameQuestion>>() {

            @Override
            public void onResponse(final Call<SmartBipResponse<MemoryGameQuestion>> call, final Response<SmartBipResponse<MemoryGameQuestion>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    final SmartBipResponse<MemoryGameQuestion> result = response.body();
                    // Each putString overwrites the value from the previous question, so the
                    // getters always describe the most recent response.
                    preferencesHelper.putString(PREFS_MEMORY_QUIZ_ID, result.memoryQuizId);
                    preferencesHelper.putString(PREFS_MEMORY_QUESTION_ID, result.memoryQuestionId);
                    preferencesHelper.putString(PREFS_GAME_URL, result.gameURL);
                    preferencesHelper.putString(PREFS_WINNING_ANSWER_ID, result.winningAnswerId);
                    preferencesHelper.putString(PREFS_LOSING_ANSWER_ID, result.losingAnswerId);
                    // Points are optional. When they are absent the old value is removed rather
                    // than kept, so getPrefsMemoryGamePoints cannot report points from an earlier
                    // question.
                    if (result.totalPoints != null) {
                        preferencesHelper.putString(PREFS_MEMORY_GAME_POINTS, result.totalPoints.toString());
                    } else {
                        preferencesHelper.remove(PREFS_MEMORY_GAME_POINTS);
                    }

                } else {
                    onFailure(call, new RetrofitHttpException(response));
                }
            }

            @Override
            public void onFailure(final Call<SmartBipResponse<MemoryGameQuestion>> call, final Throwable throwable) {
                LOGGER.debug("Could not getMemoryQuestion the customer: " + throwable);
                if (listenerRef.get() != null) {
                    listenerRef.get().onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Sends the user's chosen answer for one question. The quiz id goes into the path, and the
     * question and answer ids go in as query parameters of a GET request. On a 2xx reply with a
     * body, the correct flag from the envelope is written to the debug log.
     */
    @Override
    public void setMemoryGameAnswer(String memoryQuizId, String questionId, String userAnswerId,
        ServiceListener listener) {
        LOGGER.debug("setMemoryGameAnswer!");
        final WeakReference<ServiceListener> listenerRef = new WeakReference<>(listener);
        // All three ids are passed as given. Retrofit rejects a null @Path value when it builds
        // the request, so memoryQuizId must be set.
        buildRestAdapter().create(ProfileApi.class).setMemoryGameAnswer(memoryQuizId, questionId, userAnswerId)
            .enqueue(new Callback<SmartBipResponse<QuizAnswer>>() {
                @Override
                public void onResponse(final Call<SmartBipResponse<QuizAnswer>> call,
                final Response<SmartBipResponse<QuizAnswer>> response) {
                    if (response.isSuccessful() && (response.body() != null)) {
                        final SmartBipResponse<QuizAnswer> result = response.body();
                        LOGGER.debug("setMemoryGameAnswer: " + result.correct);
                    } else {
                        onFailure(call, new RetrofitHttpException(response));
                    }
                }

                @Override
                public void onFailure(final Call<SmartBipResponse<QuizAnswer>> call,
                    final Throwable throwable) {
                    LOGGER.debug("Could not setMemoryGameAnswer the customer: " + throwable);
                    if (listenerRef.get() != null) {
                        listenerRef.get().onError(throwable.getMessage());
                    }
                }
            });
    }

    /**
     * Retrofit interface that maps each remote call to a method. The paths have no leading slash,
     * so Retrofit resolves them relative to the base URL set in buildRestAdapter. The return types
     * declare the JSON envelope and payload the converter should build, and the raw envelope type
     * marks calls whose payload is not read.
     */
    interface ProfileApi {

        // PROFILE

        @POST("cli/profiles/address/getfiscalcode")
        Call<SmartBipResponse<String>> fetchGeneratedSsnCode(@Body final SsnCodeGenerationRequest ssnCodeGenerationRequest);

        /**
         * GET with no parameters, so the server identifies the profile from the session cookies or
         * headers that the adapter sends.
         */
        @GET("cli/profiles/birthday")
        Call<SmartBipResponse<Boolean>> checkBirthday();

        @POST("cli/profiles/verify")
        Call<SmartBipResponse> verify(@Body final LoginVerifyRequest loginVerifyRequest);

        /**
         * Login is a GET with no parameters. This method passes no credentials to it, so
         * authentication comes from how the adapter built by buildRestAdapter prepares the
         * request.
         */
        @GET("cli/profiles/login")
        Call<SmartBipResponse<Profile>> login();

        @POST("cli/profiles/signup")
        Call<SmartBipResponse<Profile>> signup(@Body final SignupRequest signupRequest);

        @POST("cli/profiles/signup/gallafen")
        Call<SmartBipResponse<Profile>> register(@Body final RegistrationRequest registrationRequest);

        @POST("cli/profiles/password")
        Call<SmartBipResponse> password(@Body final PasswordResetRequest passwordResetRequest);

        /**
         * The trailing slash is part of the relative path. Removing it would change the URL
         * Retrofit resolves.
         */
        @PUT("cli/profiles/")
        Call<SmartBipResponse<Profile>> update(@Body final Profile profile);

        @PUT("cli/profiles/update/agreements")
        Call<SmartBipResponse<Profile>> updateAgreements(@Body final Profile profile);

        @GET("cli/profiles/nations")
        Call<SmartBipResponse<List<ProfileNationsResponse>>> getProfileNations();

        @GET("cli/profiles/counties")
        Call<SmartBipResponse<List<String>>> getProfileCounties();

        @GET("cli/profiles/cities/{county}")
        Call<SmartBipResponse<List<String>>> getProfileCitiesByCounty(@Path("county") String city);

        @POST("cli/gallafen/address/streets")
        Call<SmartBipResponse<List<Street>>> getGallafenStreets(@Body final CitiesRequest citiesRequest);

        @POST("cli/gallafen/address/cities")
        Call<SmartBipResponse<List<City>>> getGallafenCities(@Body final CitiesRequest citiesRequest);

        @POST("cli/gallafen/address/counties")
        Call<SmartBipResponse<List<County>>> getGallafenCounties();

        // RECEIPTS

        @GET("cli/gallafen/receipts")
        Call<SmartBipResponse<List<Receipt>>> fetchProfileReceipts();

        /**
         * GET and POST share this path: the GET reads the digital-receipt state and the POST
         * declared next sets it.
         */
        @GET("cli/gallafen/receipt/digital")
        Call<SmartBipResponse<DigitalReceiptResponse>> getDigitalReceiptStatus();

        @POST("cli/gallafen/receipt/digital")
        Call<SmartBipResponse<DigitalReceiptResponse>> setDigitalReceiptStatus();

        // CUSTOMER SERVICE

        @POST("cli/gallafen/contact")
        Call<SmartBipResponse> sendAssistanceRequest(@Body final AssistanceRequest assistanceRequest);

        //GAME

        @POST("cli/games/activate")
        Call<SmartBipResponse<Profile>> activateGame();

        /**
         * The dashboard uses a versioned "v2" path, unlike the other game endpoints.
         */
        @GET("cli/games/v2/dashboard")
        Call<SmartBipResponse<GameDashboardResponse>> getGamesDashboard();

        /**
         * The survey id is placed into the path and URL-encoded, and the survey is opened with a
         * GET request.
         */
        @GET("cli/games/survey/{surveyId}/open")
        Call<SmartBipResponse<GameSurvey>> openSurvey(@Path("surveyId") String surveyId);

        @GET("cli/games/rewards/next")
        Call<SmartBipResponse<NextReward>> rewardsNext();

        @GET("cli/games/rewards")
        Call<SmartBipResponse<GameRewards>> rewards();

        /**
         * POST with no body: the server picks what to redeem from the session, and no amount or
         * item is sent.
         */
        @POST("cli/games/redeem")
        Call<SmartBipResponse<RedeemResponse>> redeem();

        // CONTEST TICKET

        @POST("cli/contests/tickets/list")
        Call<SmartBipResponse<List<TicketListResponse>>> getTicketList(@Body String cardCode);

        /**
         * The ticket id is the entire request body, as in getTicketList, so its wire format
         * depends on the configured converter.
         */
        @POST("cli/contests/tickets/play")
        Call<SmartBipResponse<TicketGameResult>> ticketPlay(@Body String ticketId);

        // GIFT CARD
        @GET("cli/giftcards/list")
        Call<SmartBipResponse<List<GiftCardList>>> getGiftCardList();

        //CAKE LINK
        @GET("cli/profiles/cakelink")
        Call<SmartBipResponse<String>> getCakeLink(@Query("card") String card);

        //UNSUBSCRIBE
        @GET("cli/profiles/unsubscribe")
        Call<SmartBipResponse<Boolean>> unsubscribe();

        //GET MEMORY GAME QUESTION

        @GET("cli/quizzes/{id}/memory")
        Call<SmartBipResponse<MemoryGameQuestion>> getMemoryQuestion(@Path("id") String memoryQuizId);

        //SET MEMORY GAME ANSWER

        @GET("cli/quizzes/{id}/answer")
        Call<SmartBipResponse<QuizAnswer>> setMemoryGameAnswer(@Path("id") String memoryQuizId,
            @Query("questionId") String questionId, @Query("answerId") String userAnswerId);
    }

}
