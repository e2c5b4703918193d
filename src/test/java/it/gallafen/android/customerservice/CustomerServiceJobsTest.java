/*
 * Tests the customer-service form. launch starts the app with or without stored credentials, and
 * tap and type drive views by id. form waits until the store spinner has an adapter. send fills
 * the message, ticks privacy, taps send, and returns the single request the stub stored under
 * contacts. The form is reached three ways: from the dashboard tile, from the bottom navigation
 * menu, and from a shortcut intent. The tests then check prefilled fields, validation errors, the
 * sent request, or the dial intent.
 */
package it.gallafen.android.customerservice;

import static it.gallafen.android.scanner.ScannerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.fragments.CustomerServiceFragment;
import it.gallafen.android.fragments.DashboardFragment;
import it.gallafen.android.stub.BackendStub;

public class CustomerServiceJobsTest extends AppTestCase {

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    public static void tap(BaseActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text directly without a click, so the form's text listeners run as they would for
     * typed input, which is how the validation errors below appear.
     */
    static void type(BaseActivity home, int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
    }

    /** The app's start, logged in or not; the user closes the new tutorials the dashboard shows. */
    public static BaseActivity launch(boolean loggedIn) {
        // Credentials must be stored before launchHome so the app starts logged in as USER; with
        // loggedIn false nothing is stored.
        if (loggedIn) {
            storeCredentials(USER, PASSWORD);
        }
        return AppRun.launchHome();
    }

    /** The form, once the stores have filled its spinner. */
    public static Spinner form(BaseActivity home) {
        assertTrue(AppRun.shownFragment(home) instanceof CustomerServiceFragment);
        Spinner stores = home.findViewById(R.id.stores_spinner);
        // The spinner's adapter is set once the stores have loaded, so a non-null adapter marks
        // the form as ready.
        waitFor(() -> stores.getAdapter() != null);
        return stores;
    }

    static JsonArray contacts() {
        // The stub's list of received contact requests; the size checks rely on it starting empty
        // in each test.
        return BackendStub.state().getAsJsonArray("contacts");
    }

    /** Sends the shown form with the message and the privacy box ticked; the request the stub kept. */
    public static JsonObject send(BaseActivity home, String message) {
        type(home, R.id.message_body, message);
        ((CheckBox) home.findViewById(R.id.privacy_check)).setChecked(true);
        tap(home, R.id.send_button);
        // Exactly one stored request means the send reached the stub; its first entry is returned
        // for the field checks.
        waitFor(() -> contacts().size() == 1);
        return contacts().get(0).getAsJsonObject();
    }

    @Test
    public void sendsTheRequestPrefilledFromTheProfile() {
        BaseActivity home = launch(true);
        tap(home, R.id.customer_service_container);
        Spinner stores = form(home);
        // Logged in, each contact field is prefilled from USER's profile and the card field is
        // locked.
        assertEquals("Mario", text(home, R.id.input_name));
        assertEquals("Rossi", text(home, R.id.input_last_name));
        assertEquals(USER, text(home, R.id.input_email));
        assertEquals("3331234567", text(home, R.id.input_number));
        assertEquals("2900000012349", text(home, R.id.input_fidelity));
        assertFalse(home.findViewById(R.id.input_fidelity).isEnabled());
        assertEquals("Milano Centro", stores.getSelectedItem());

        JsonObject sent = send(home, "La consegna non è arrivata");
        assertEquals("La consegna non è arrivata", sent.get("message").getAsString());
        // The selected store name is sent as the title, together with the profile's card code and
        // profile id.
        assertEquals("Milano Centro", sent.get("title").getAsString());
        assertEquals("2900000012349", sent.get("cardCode").getAsString());
        assertEquals("P1", sent.get("profileId").getAsString());
        // After sending, the app returns to the dashboard and shows the success title as a toast.
        waitFor(() -> AppRun.shownFragment(home) instanceof DashboardFragment);
        assertEquals(context().getString(R.string.customer_service_request_success_title), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesMissingFieldsAndAnUntickedPrivacyBox() {
        // Logged out, the form is reached through the menu tab of the bottom navigation.
        BaseActivity home = launch(false);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        idle();
        tap(home, R.id.customer_service_entry);
        Spinner stores = form(home);
        assertEquals("Milano Centro", stores.getSelectedItem());
        // The empty form starts with send disabled.
        assertFalse(home.findViewById(R.id.send_button).isEnabled());

        // Typing a name and then clearing it puts the mandatory-field error on the name's layout.
        type(home, R.id.input_name, "Anna");
        type(home, R.id.input_name, "");
        String mandatory = context().getString(R.string.validator_mandatory_field);
        assertEquals(mandatory, ((TextInputLayout) home.findViewById(R.id.input_name_layout)).getError());
        type(home, R.id.input_name, "Anna");
        type(home, R.id.input_last_name, "Bianchi");
        // An incomplete address gets the invalid-form error and keeps send disabled; a complete
        // one enables send once every required field is filled.
        type(home, R.id.input_email, "anna@");
        type(home, R.id.message_body, "Orari di Natale?");
        assertEquals(context().getString(R.string.invalid_form_error), ((TextInputLayout) home.findViewById(R.id.input_email_layout)).getError());
        assertFalse(home.findViewById(R.id.send_button).isEnabled());
        type(home, R.id.input_email, "anna@example.com");
        assertTrue(home.findViewById(R.id.send_button).isEnabled());

        // Send is enabled but privacy is unticked, so the checkbox gets the mandatory error and a
        // dialog shows the invalid-form message.
        tap(home, R.id.send_button);
        assertEquals(mandatory, ((CheckBox) home.findViewById(R.id.privacy_check)).getError());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.invalid_form_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After pause() and idle(), the stub still holds no contact request, so nothing was sent.
        pause();
        idle();
        assertEquals(0, contacts().size());
    }

    @Test
    public void shortcutOpensTheFormAndTheGreenNumberDials() {
        // The shortcut's action, aimed at BaseActivity, opens the form directly.
        Intent shortcut = new Intent("it.gallafen.CustomerService.Shortcut").setClassName(context(), BaseActivity.class.getName());
        BaseActivity home = (BaseActivity) AppRun.start(shortcut);
        form(home);
        // The green-number view starts a dial intent carrying the number as a tel: URI.
        tap(home, R.id.green_number);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800123456", dial.getDataString());
    }
}
