/*
 * Robolectric tests of the logged-in profile tab, driven through the shared Ui helpers against the
 * backend stub. Each test checks both the screen and the profile the stub stored. Every test
 * stores credentials first and reaches the tab through profileTab. That helper waits until the
 * profile screen is shown and its store spinner holds four entries, so field reads never see a
 * half-loaded form. Saved data is read back from the stub with stubProfile and, where it matters,
 * by relaunching and reading the form again. The default time zone is Europe/Rome during each test
 * and is restored afterwards.
 */
package it.gallafen.android.profile;

import static it.gallafen.android.profile.Ui.click;
import static it.gallafen.android.profile.Ui.stubProfile;
import static it.gallafen.android.profile.Ui.text;
import static it.gallafen.android.profile.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimeZone;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.activities.ScannerActivity;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.fragments.profile.ProfileScreen;
import it.gallafen.android.models.Barcode;

public class ProfileJobsTest extends AppTestCase {

    /**
     * Captured when JUnit builds the instance for a test, before italianPhone runs, so restoreZone
     * puts back the zone that was in force beforehand.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The stub's dates are Italian; so is the phone. */
    @Before
    public void italianPhone() {
        // Birthdays are shown as dd/MM/yyyy, so a zone other than the stub's could shift a stored
        // date by one day and break the date assertions.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The profile tab of a logged-in app, once the stub's counties, nations and stores arrived. */
    private static BaseActivity profileTab(BaseActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        // Selecting the tab alone is not enough; reads must wait until the stub's answers have
        // filled the form.
        return loaded(home);
    }

    private static BaseActivity loaded(BaseActivity home) {
        // Four spinner entries is the sign that the stores list from the stub has arrived; the
        // profile fields are read only after this condition holds.
        waitFor(() -> AppRun.shownFragment(home) instanceof ProfileScreen
                && ((Spinner) home.findViewById(R.id.stores_spinner)).getCount() == 4);
        return home;
    }

    /** Types into an autocomplete field and picks the suggestion the stub's answer put in its drop-down. */
    private static void choose(Activity activity, int id, String typed, String suggestion) {
        AutoCompleteTextView field = activity.findViewById(id);
        field.setText(typed);
        // Waits until the adapter's first suggestion equals the expected text, because suggestions
        // come from the stub asynchronously and an older list may still be showing.
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0
                && field.getAdapter().getItem(0).toString().equals(suggestion));
        field.showDropDown();
        idle();
        // The drop-down popup is a private field of the widget, read by reflection, so the test
        // can click a row the way a user would.
        ListPopupWindow dropDown = ReflectionHelpers.getField(field, "mPopup");
        ListView list = dropDown.getListView();
        // Clicking row 0 goes through the item-click path, which is what fills dependent fields
        // such as the ZIP code after a city or street is chosen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    private static String spinnerStore(Activity activity) {
        return ((Spinner) activity.findViewById(R.id.stores_spinner)).getSelectedItem().toString();
    }

    @Test
    public void viewAndEditProfileIsKeptAndReadBack() {
        // The default user's stored profile supplies every value the first assertions expect.
        storeCredentials(USER, PASSWORD);
        BaseActivity home = profileTab(AppRun.launchHome());
        assertEquals("Rossi", text(home, R.id.input_last_name));
        assertEquals("01/01/1980", text(home, R.id.input_birthday));
        assertEquals("RSSMRA80A01H501U", text(home, R.id.input_ssnCode));
        assertEquals("Roma", text(home, R.id.autocomplete_origin_city));
        assertEquals("Via Roma", text(home, R.id.autocomplete_home_street));
        assertEquals("2900000012349", text(home, R.id.input_fidelity));
        // The spinner starts on the store saved in the profile's preferences.
        assertEquals("Milano Centro", spinnerStore(home));

        Ui.pickDate(home, R.id.input_birthday, 1980, 0, 2);
        // Moving the birthday from 01/01 to 02/01 makes the screen recompute the code; the test
        // waits for it to change before reading it.
        waitFor(() -> !text(home, R.id.input_ssnCode).equals("RSSMRA80A01H501U"));
        String ssn = text(home, R.id.input_ssnCode);
        // Only the prefix is checked: the day part goes from 01 to 02, and the last character is
        // left unchecked.
        assertTrue(ssn, ssn.startsWith("RSSMRA80A02H501"));
        // The county, city and street are chosen in that order, because each suggestion list
        // depends on the previous choice.
        choose(home, R.id.autocomplete_home_county, "MB", "MB");
        choose(home, R.id.autocomplete_home_city, "Mon", "Monza");
        choose(home, R.id.autocomplete_home_street, "Ital", "Via Italia");
        // No ZIP is typed; it is filled by choosing the street.
        assertEquals("20900", text(home, R.id.input_home_zip));
        type(home, R.id.input_home_civic_number, "7");
        type(home, R.id.input_phone_number, "3339999999");
        ((Spinner) home.findViewById(R.id.stores_spinner)).setSelection(3);
        click(home, R.id.optional1_accept_check);
        // With every field valid the save button is enabled; invalidFieldsBlockSaving covers the
        // opposite case.
        assertTrue(home.findViewById(R.id.save_button).isEnabled());
        click(home, R.id.save_button);
        // The success toast marks the point when the stub has the update, so the stub reads below
        // see the new data.
        waitFor(() -> context().getString(R.string.profile_update_success).equals(ShadowToast.getTextOfLatestToast()));

        JsonObject kept = stubProfile(USER);
        JsonObject address = kept.getAsJsonArray("addresses").get(0).getAsJsonObject();
        // Joins the five stored address parts with spaces so that one assertion covers all of
        // them.
        assertEquals("Via Italia 7 20900 Monza MB", address.get("address").getAsString() + " " + address.get("civicNumber").getAsString()
                + " " + address.get("zip").getAsString() + " " + address.get("city").getAsString() + " " + address.get("county").getAsString());
        // The stored city id must be the stub's id for the chosen city, which shows the pick was
        // kept as an id and not only as text.
        assertEquals(108033, kept.get("homeAddressCityId").getAsInt());
        assertEquals(ssn, kept.get("ssnCode").getAsString());
        assertEquals("3339999999", kept.get("mobilePhone").getAsString());
        assertEquals("S003", kept.getAsJsonObject("preferences").get("storeId").getAsString());
        assertTrue(kept.get("accept4").getAsBoolean());

        // A fresh launch reads the profile back from the stub, so these checks prove the data was
        // stored, not just left in the old form.
        BaseActivity again = profileTab(AppRun.launch(BaseActivity.class));
        assertEquals("Via Italia", text(again, R.id.autocomplete_home_street));
        assertEquals("02/01/1980", text(again, R.id.input_birthday));
        assertEquals(ssn, text(again, R.id.input_ssnCode));
        // Index 3 from before comes back as this store's name.
        assertEquals("Roma Corso", spinnerStore(again));
    }

    @Test
    public void invalidFieldsBlockSaving() {
        storeCredentials(USER, PASSWORD);
        BaseActivity home = profileTab(AppRun.launchHome());
        // Saving starts enabled, so each later disabled state is caused by the field just edited.
        assertTrue(home.findViewById(R.id.save_button).isEnabled());
        type(home, R.id.input_ssnCode, "RSSMRA80A01H50");
        // A code one character short disables saving and puts this error text on the field.
        assertFalse(home.findViewById(R.id.save_button).isEnabled());
        assertEquals("non valido", ((TextView) home.findViewById(R.id.input_ssnCode)).getError().toString());
        type(home, R.id.input_ssnCode, "RSSMRA80A01H501U");
        assertTrue(home.findViewById(R.id.save_button).isEnabled());
        // An empty civic number is enough on its own to block saving.
        type(home, R.id.input_home_civic_number, "");
        assertFalse(home.findViewById(R.id.save_button).isEnabled());
        // Choosing a foreign nation hides the county field and shows the ZIP field.
        choose(home, R.id.autocomplete_origin_nations, "Fra", "Francia");
        assertEquals(View.GONE, home.findViewById(R.id.autocomplete_origin_county_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.input_origin_zip_layout).getVisibility());
        // the Italian address fields follow the nation typed in any case
        type(home, R.id.autocomplete_origin_nations, "italia");
        assertEquals(View.VISIBLE, home.findViewById(R.id.autocomplete_origin_county_layout).getVisibility());
        type(home, R.id.autocomplete_home_nation, "ITALIA");
        assertEquals(View.VISIBLE, home.findViewById(R.id.autocomplete_home_county_layout).getVisibility());
        // Nothing was saved along the way: the stub still holds the original civic number.
        assertEquals("1", stubProfile(USER).getAsJsonArray("addresses").get(0).getAsJsonObject().get("civicNumber").getAsString());
    }

    @Test
    public void newCredentialsLogOutAndOnlyTheyLogIn() {
        // A separate stub user, so changing its credentials leaves the default user intact for the
        // other tests.
        storeCredentials("giulia.neri.monza@example.com", "Password4");
        BaseActivity home = profileTab(AppRun.launchHome());
        // The form shows the stored password in clear, taken from the credentials stored on the
        // device.
        assertEquals("Password4", text(home, R.id.password_et));
        for (int id : new int[]{R.id.email_et, R.id.confirm_email_et}) type(home, id, "giulia.n@example.com");
        for (int id : new int[]{R.id.password_et, R.id.confirm_password_et}) type(home, id, "Nuova1234");
        // Answering no on the fidelity card keeps an empty card field from blocking the save.
        click(home, R.id.fidelity_card_radio_btn_no);
        click(home, R.id.save_button);
        // Changing credentials asks for confirmation, and the message mentions them.
        assertTrue(Ui.dialogMessage().contains("credenziali"));
        Ui.dialogOk();
        // After confirmation the app logs out and opens the login screen, and the cached profile
        // is gone.
        LoginActivity login = AppRun.follow(home, LoginActivity.class);
        assertNull(Manager.getServiceFactory().getProfileService().getProfile());
        // The stub keeps the new password under its internal field for the new email.
        assertEquals("Nuova1234", stubProfile("giulia.n@example.com").get("_password").getAsString());

        // The old email no longer finds a profile.
        Ui.logIn(login, "giulia.neri.monza@example.com", "Password4");
        assertEquals(context().getString(R.string.login_verify_profile_not_found), Ui.dialogMessage());
        Ui.dialogOk();
        // The new email with the old password gets the generic login error.
        Ui.logIn(login, "giulia.n@example.com", "Password4");
        assertEquals(context().getString(R.string.login_error), Ui.dialogMessage());
        Ui.dialogOk();
        // Only the new pair logs in; the login screen finishes and the cached profile is the same
        // stub profile, P4.
        Ui.logIn(login, "giulia.n@example.com", "Nuova1234");
        waitFor(login::isFinishing);
        assertEquals("P4", Manager.getServiceFactory().getProfileService().getProfile().id);
    }

    @Test
    public void unsubscribeRemovesProfileAndLogsOut() {
        storeCredentials(USER, PASSWORD);
        BaseActivity home = profileTab(AppRun.launchHome());
        // The unsubscribe button asks first; the positive button confirms.
        click(home, R.id.cancel_profile_btn);
        Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> AppRun.shownFragment(home) instanceof DashboardFragment);
        // The stub drops the profile and the app forgets it, then returns to the dashboard with
        // the tab titled for login.
        assertNull(stubProfile(USER));
        assertNull(Manager.getServiceFactory().getProfileService().getProfile());
        assertEquals("Accedi", Ui.profileTitle(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
    }

    @Test
    public void scannedCardGoesIntoProfile() {
        storeCredentials("giulia.neri.monza@example.com", "Password4");
        // Granting the camera permission up front keeps a permission dialog from blocking the
        // scanner start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BaseActivity home = profileTab(AppRun.launchHome());
        click(home, R.id.fidelity_card_radio_btn_yes);
        click(home, R.id.barcode_button2);
        // Robolectric only records the scanner request; the result is handed back below by hand.
        IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The extra tells the scanner the code is a fidelity card.
        assertTrue(scan.intent.getBooleanExtra(ScannerActivity.EXTRA_SCAN_FOR_FIDELITY, false));
        Intent result = new Intent().putExtra(ScannerActivity.EXTRA_BARCODE, new Barcode(Barcode.Format.EAN_13, "2900000077775"));
        // The result carries the app's own Barcode model, as ScannerActivity returns it.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals("2900000077775", text(home, R.id.input_fidelity2));
        click(home, R.id.save_button);
        // The stub sets an updated flag on a saved profile, so the test waits for it before
        // reading the card.
        waitFor(() -> stubProfile("giulia.neri.monza@example.com").has("updated"));
        assertEquals("2900000077775", stubProfile("giulia.neri.monza@example.com").get("principalCard").getAsString());
    }
}
