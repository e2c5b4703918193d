/*
 * Contract for the account side of the app. It covers registration, signup, login and logout,
 * reading and updating the profile, stored credentials and game values, games, surveys, rewards,
 * receipts, gift cards and address lookups. Methods that take a listener return void and deliver
 * their result only through that listener, while the getters and boolean checks answer directly.
 * Many listeners are raw ServiceListener types, so the result type of those calls is not fixed by
 * this contract. The address lookups chain together: the street lookup needs city and county ids,
 * and the city lookups need a county id (plus a nation id for the Gallafen variant), such as ids
 * taken from earlier county or nation results.
 */
package it.gallafen.android.services.profile;

import it.gallafen.android.models.AssistanceRequest;
import it.gallafen.android.models.PasswordResetRequest;
import it.gallafen.android.models.Receipt;
import it.gallafen.android.models.RegistrationRequest;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.SimpleServiceListener;

import java.util.List;

public interface ProfileService {

    void register(RegistrationRequest registrationRequest, ServiceListener listener);

    /**
     * Takes no credentials, unlike signup and setCredentials. The result arrives as a Profile, or
     * as onAuthenticationError, which is kept apart from onError.
     */
    void login(LoginServiceListener<Profile> listener);

    void logout();

    void update(Profile profile, ServiceListener listener);

    void updateAgreements(Profile profile, ServiceListener listener);

    Profile getProfile();

    String getProfileEmail();

    String getProfileUsername();

    String getProfilePassword();

    String getPrefsMemoryQuizId();

    String getPrefsGameUrl();

    String getPrefsWinningAnswerId();

    String getPrefsLosingAnswerId();

    String getPrefsMemoryQuestionId();

    String getPrefsMemoryGamePoints();

    void getMemoryQuestion(String memoryQuizId, ServiceListener listener);

    /**
     * Needs the quiz id, the question id and the chosen answer id together, for example ids taken
     * from getMemoryQuestion and the stored prefs getters.
     */
    void setMemoryGameAnswer(String memoryQuizId, String questionId, String userAnswerId, ServiceListener listener);

    boolean areCredentialsPresent();

    void openSurvey(String surveyId, ServiceListener listener);

    void playTicketGame(String ticketId, ServiceListener listener);

    void setDigitalReceiptStatus(ServiceListener listener);

    void getDigitalReceiptStatus(ServiceListener listener);

    void rewards(ServiceListener listener);

    void rewardsNext(ServiceListener listener);

    void redeem(ServiceListener listener);

    void sendAssistanceRequest(final AssistanceRequest request, final SimpleServiceListener listener);

    boolean isLogged();
 
    void getProfileCounties(ServiceListener listener);
 
    /**
     * countyId selects the county whose cities are returned, for example an id from
     * getProfileCounties.
     */
    void getProfileCitiesByCounty(String countyId, ServiceListener listener);

    void getProfileNations(ServiceListener listener);

    void getGallafenCounties(ServiceListener listener);

    /**
     * Both the county id and the nation id are required, for example ids from getGallafenCounties
     * and getProfileNations.
     */
    void getGallafenCities(String countyId, String nationId, ServiceListener listener);

    void getGallafenStreets(String cityId, String countyId, ServiceListener listener);

    /**
     * Unlike most calls here, the listener is typed, so the result arrives as a Boolean.
     */
    void checkBirthday(ServiceListener<Boolean> listener);

    /**
     * Sends the personal fields in SsnCodeGenerationRequest and receives the code as a String.
     */
    void fetchGeneratedSsnCode(SsnCodeGenerationRequest request, ServiceListener<String> listener);

    void fetchProfileReceipts(ServiceListener<List<Receipt>> listener);

    void getCakeLink(String card, ServiceListener listener);

    /**
     * The result is never a data value. It arrives as one of four LoginVerifyServiceListener
     * callbacks.
     */
    void verify(String email, LoginVerifyServiceListener listener);

    void unsubscribe(ServiceListener listener);

    /**
     * Save credentials for logged in account.
     */
    void setCredentials(String username, String password);

    /**
     * Retrieves game dashboard data.
     */
    void getGameDashboard(ServiceListener listener);

    void activateGame(ServiceListener listener);

    void getTicketListData(String cardCode, ServiceListener listener);

    void getGiftCardListData(ServiceListener listener);

    /**
     * The email and phone are passed separately from the Profile they accompany.
     */
    void signup(String email, String phone, Profile profile, ServiceListener listener);

    void password(PasswordResetRequest request, ServiceListener listener);

    void memoryGameRemove();
}
