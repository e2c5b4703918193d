/*
 * Robolectric tests of account flows against the stub backend, with screen steps done through the
 * Ui helpers. They cover login from the profile tab or a dashboard tile gate, refused logins and
 * login form checks. They also cover registration, password recovery, legacy signup with a card,
 * and logout from the menu or through a login link. Each test checks both the screen and the state
 * beside it: saved preferences, the services' profile and favourite store, OneSignal tags, and the
 * stub's profiles and outbox.
 */
package it.gallafen.android.profile;

import static it.gallafen.android.profile.Ui.click;
import static it.gallafen.android.profile.Ui.dialogMessage;
import static it.gallafen.android.profile.Ui.stubProfile;
import static it.gallafen.android.profile.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.activities.RecoverPasswordActivity;
import it.gallafen.android.activities.RegistrationActivity;
import it.gallafen.android.activities.SignupActivity;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.stub.BackendStub;

public class AccountJobsTest extends AppTestCase {

    @Before
    public void clearPushTags() {
        // Clears the OneSignal tag map before each test, so tags left by an earlier test cannot
        // pass or fail the checks here, such as the null profileId after logout.
        OneSignal.getTags().clear();
    }

    /**
     * Tries to log in from a fresh home and returns the message of the dialog that follows. A
     * refusal must keep LoginActivity open and save no PROFILE preference.
     */
    private static String loginRefusal(String user, String password) {
        LoginActivity login = Ui.loginScreen(AppRun.launchHome());
        Ui.logIn(login, user, password);
        String message = dialogMessage();
        assertFalse(login.isFinishing());
        assertNull(new PreferencesHelper(context()).getString("PROFILE"));
        return message;
    }

    @Test
    public void logInFromProfileTabShowsLoggedInState() {
        // Only the home address: its residence tags are still sent.
        stubProfile(USER).getAsJsonArray("addresses").remove(1);
        BaseActivity home = Ui.logInFromProfileTab(USER, PASSWORD);
        assertEquals("Profilo", Ui.profileTitle(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.notifications_bubble).getVisibility());
        assertEquals(USER, new PreferencesHelper(context()).getString("USERNAME"));
        assertEquals("P1", Manager.getServiceFactory().getProfileService().getProfile().id);
        assertEquals("S001", Manager.getServiceFactory().getStoresService().getFavoriteStore().id);
        assertEquals("P1", OneSignal.getTags().get("profileId"));
        assertEquals("20121", OneSignal.getTags().get("ANA_RES_CAP"));
        // The badge count of 2 comes from the stub's notifications for this profile.
        assertEquals(Integer.valueOf(2), Manager.getServiceFactory().getNotificationService().getBadgeCounter());
        // The stub stamps lastLogin only on a successful login; the wrong-password test checks
        // that it stays unset.
        assertNotNull(stubProfile(USER).get("lastLogin"));
    }

    @Test
    public void logInFromDashboardTileGateShowsLoggedInState() {
        BaseActivity home = AppRun.launchHome();
        // card_container is a tile that needs a login, so tapping it logged out opens
        // LoginActivity. returnResult hands the login result back to home.
        click(home, R.id.card_container);
        LoginActivity login = AppRun.follow(home, LoginActivity.class);
        Ui.logIn(login, USER, PASSWORD);
        Ui.returnResult(home, login);
        assertEquals("Profilo", Ui.profileTitle(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.notifications_bubble).getVisibility());
        assertNotNull(stubProfile(USER).get("lastLogin"));
    }

    @Test
    public void logInWithUnknownEmailIsRefused() {
        assertEquals(context().getString(R.string.login_verify_profile_not_found), loginRefusal("nobody@example.com", PASSWORD));
    }

    @Test
    public void logInWithUnverifiedEmailIsRefused() {
        assertEquals(context().getString(R.string.login_verify_email_not_verified), loginRefusal("luca.verdi@example.com", "Password3"));
    }

    @Test
    public void logInWithWrongPasswordIsRefused() {
        assertEquals(context().getString(R.string.login_error), loginRefusal(USER, "wrong"));
        // A refused password must not stamp lastLogin on the profile either.
        assertNull(stubProfile(USER).get("lastLogin"));
    }

    @Test
    public void emptyOrMalformedFieldKeepsLoginButtonDisabled() {
        LoginActivity login = Ui.loginScreen(AppRun.launchHome());
        // An address with nothing after the domain name is treated as malformed: the button stays
        // disabled and the layout shows invalid_form_error.
        type(login, R.id.input_email, "mario.rossi@example");
        type(login, R.id.input_password, PASSWORD);
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        assertEquals(context().getString(R.string.invalid_form_error),
                ((TextInputLayout) login.findViewById(R.id.input_email_layout)).getError().toString());
        type(login, R.id.input_email, USER);
        // An empty password alone also keeps the button disabled, even with a valid email.
        type(login, R.id.input_password, "");
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        type(login, R.id.input_password, PASSWORD);
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
    }

    /**
     * Reaches the registration form from the login screen's signup link, fills every field and
     * returns the dialog message. The register button must be enabled only after the policy box is
     * checked too.
     */
    private static String register(String email) {
        LoginActivity login = Ui.loginScreen(AppRun.launchHome());
        click(login, R.id.signup_hyper);
        RegistrationActivity form = AppRun.follow(login, RegistrationActivity.class);
        type(form, R.id.name_et, "Sara");
        type(form, R.id.surname_et, "Galli");
        // The month passed to pickDate is zero-based: 1995, 4, 20 is stored as 1995-05-20.
        Ui.pickDate(form, R.id.date_et, 1995, 4, 20);
        type(form, R.id.email_et, email);
        type(form, R.id.password_et, "Segreta9");
        type(form, R.id.cpassword_et, "Segreta9");
        click(form, R.id.policy_accept_check);
        assertTrue(form.findViewById(R.id.register_btn).isEnabled());
        click(form, R.id.register_btn);
        return dialogMessage();
    }

    @Test
    public void registerCreatesProfileToConfirm() {
        assertTrue(register("sara.galli@example.com").contains("controlla la posta"));
        JsonObject created = stubProfile("sara.galli@example.com");
        assertEquals("Galli", created.get("lastName").getAsString());
        assertTrue(created.get("birthDate").getAsString().startsWith("1995-05-20"));
        // A new profile is created unverified, so its owner has to confirm it by mail first.
        assertFalse(created.get("verified").getAsBoolean());
        assertEquals("Segreta9", created.get("_password").getAsString());
    }

    @Test
    public void registerWithKnownEmailIsRefused() {
        int before = BackendStub.state().getAsJsonArray("profiles").size();
        assertEquals("Utente già registrato", register(USER));
        // A known email leaves the stub's profile count as it was before.
        assertEquals(before, BackendStub.state().getAsJsonArray("profiles").size());
    }

    /**
     * Opens password recovery from the login screen, submits the email and returns the dialog
     * message.
     */
    private static String recoverPassword(String email) {
        LoginActivity login = Ui.loginScreen(AppRun.launchHome());
        click(login, R.id.password_recovery);
        RecoverPasswordActivity recover = AppRun.follow(login, RecoverPasswordActivity.class);
        type(recover, R.id.email_et, email);
        click(recover, R.id.accept_btn);
        return dialogMessage();
    }

    @Test
    public void recoverPasswordMailsTheProfile() {
        assertTrue(recoverPassword(USER).contains("nuova password"));
        JsonObject mail = BackendStub.state().getAsJsonArray("outbox").get(0).getAsJsonObject();
        assertEquals(USER, mail.get("to").getAsString());
        assertTrue(mail.get("subject").getAsString().startsWith("Recupero password"));
    }

    @Test
    public void recoverPasswordOfUnknownEmailIsRefused() {
        assertEquals("Nessun profilo con questo indirizzo e-mail", recoverPassword("nobody@example.com"));
        // An unknown email sends no mail, so the outbox stays empty.
        assertEquals(0, BackendStub.state().getAsJsonArray("outbox").size());
    }

    @Test
    public void legacySignupWithCardCreatesProfile() {
        SignupActivity form = (SignupActivity) AppRun.start(new Intent(context(), SignupActivity.class));
        type(form, R.id.input_name, "Paolo");
        type(form, R.id.input_last_name, "Conti");
        click(form, R.id.gender_male_radio);
        // Month 2 is March: the date picked is 1970-03-03.
        Ui.pickDate(form, R.id.input_birthday, 1970, 2, 3);
        // Each confirmation field gets the same value as its pair, for both email and password.
        for (int id : new int[]{R.id.input_email, R.id.input_email_confirm}) type(form, id, "paolo.conti@example.com");
        for (int id : new int[]{R.id.input_password, R.id.input_password_confirm}) type(form, id, "Segreta9");
        type(form, R.id.input_fidelity, "2900000034563");
        for (int id : new int[]{R.id.policy_accept_check, R.id.privacy_accept_check, R.id.optional1_accept_check}) click(form, id);
        click(form, R.id.signup_confirmation_button);
        assertEquals(context().getString(R.string.signup_successful), dialogMessage());
        JsonObject created = stubProfile("paolo.conti@example.com");
        assertEquals("2900000034563", created.get("principalCard").getAsString());
        assertEquals("MALE", created.get("gender").getAsString());
        // The optional1 checkbox is stored as accept3 on the created profile.
        assertTrue(created.get("accept3").getAsBoolean());
        // The form finishes only after the success dialog is dismissed.
        Ui.dialogOk();
        assertTrue(form.isFinishing());
    }

    /**
     * Checks that the password and profile are gone from preferences and the OneSignal profileId
     * tag is removed, and that the logout toast was shown.
     */
    private static void assertLoggedOut() {
        PreferencesHelper preferences = new PreferencesHelper(context());
        assertNull(preferences.getString("PASSWORD"));
        assertNull(preferences.getString("PROFILE"));
        assertNull(OneSignal.getTags().get("profileId"));
        assertEquals(context().getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutFromMenu() {
        storeCredentials(USER, PASSWORD);
        BaseActivity home = AppRun.launchHome();
        // With stored credentials, launch logs in by itself and tags profileId, so the logout has
        // a state to clear.
        assertEquals("P1", OneSignal.getTags().get("profileId"));
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        idle();
        click(home, R.id.log_out_entry);
        assertLoggedOut();
        assertEquals("Accedi", Ui.profileTitle(home));
        assertTrue(AppRun.shownFragment(home) instanceof DashboardFragment);
        assertEquals(View.GONE, home.findViewById(R.id.notifications_bubble).getVisibility());
        // Logout is local only: the profile still exists in the stub backend.
        assertNotNull(stubProfile(USER));
    }

    @Test
    public void launchWithDataLogsOutAndOpensLogin() {
        storeCredentials(USER, PASSWORD);
        AppRun.launchHome();
        // A VIEW intent with a login link sent to BaseActivity logs the current user out and opens
        // LoginActivity with the last email already filled in.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/app/login"), context(), BaseActivity.class);
        LoginActivity login = AppRun.follow(AppRun.start(link), LoginActivity.class);
        assertLoggedOut();
        assertEquals(USER, Ui.text(login, R.id.input_email));
        assertNotNull(stubProfile(USER));
    }
}
