package it.gallafen.android.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import it.gallafen.android.AppRun;
import it.gallafen.android.AppTestCase;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.LoginActivity;
import it.gallafen.android.stub.BackendStub;

/** What the account and profile tests do as a user: type, click, answer dialogs. */
final class Ui {

    private Ui() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTestCase.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The alert dialog shown last and still showing, or null. */
    static AlertDialog alert() {
        AlertDialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) shown = (AlertDialog) d;
        }
        return shown;
    }

    /** The message of the alert dialog shown last, once one is showing. */
    static String dialogMessage() {
        AppTestCase.waitFor(() -> alert() != null);
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    static void dialogButton(int which) {
        alert().getButton(which).performClick();
        AppTestCase.idle();
    }

    static void dialogOk() {
        dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the date in the date picker that the click on the field opened. */
    static void pickDate(Activity activity, int fieldId, int year, int month, int day) {
        click(activity, fieldId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestCase.idle();
    }

    /** Types the credentials on the login screen and sends them. */
    static void logIn(LoginActivity login, String user, String password) {
        type(login, R.id.input_email, user);
        type(login, R.id.input_password, password);
        click(login, R.id.login_button);
    }

    /**
     * Hands a finished activity's result back to the activity (or fragment) that asked for it,
     * which was paused meanwhile and resumes after the result, as on Android.
     */
    static void returnResult(Activity caller, Activity finished) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(caller);
        AppTestCase.waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
        AppTestCase.idle();
    }

    /** From the app's start, logged out: the profile tab's login, done with these credentials. */
    static BaseActivity logInFromProfileTab(String user, String password) {
        BaseActivity home = AppRun.launchHome();
        LoginActivity login = loginScreen(home);
        logIn(login, user, password);
        returnResult(home, login);
        return home;
    }

    /** The login screen the profile tab opens for a logged-out user. */
    static LoginActivity loginScreen(BaseActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        return AppRun.follow(home, LoginActivity.class);
    }

    static String profileTitle(BaseActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.navigation_profile).getTitle().toString();
    }

    static JsonObject stubProfile(String email) {
        for (JsonElement e : BackendStub.state().getAsJsonArray("profiles")) {
            if (email.equalsIgnoreCase(e.getAsJsonObject().get("email").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
