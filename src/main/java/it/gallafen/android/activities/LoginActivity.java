/*
 * Runs an email-and-password login as a chain of asynchronous service calls, in which each
 * listener starts the next. A login click hides the content, stores the credentials and asks the
 * profile service to verify the email. If verification succeeds, login runs; its listener
 * registers the profile for push, fetches and saves the preferred store when there is one, and
 * then fetches notifications. Only after that fetch, whether it succeeds or fails, does
 * loginSuccessful set the result and finish. Every failure branch shows the content again and
 * opens a dialog, and form validation on both fields is tied to the login button.
 */
package it.gallafen.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.helpers.DialogHelper;
import it.gallafen.android.helpers.ValidatorHelper;
import it.gallafen.android.models.NotificationModel;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.Store;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.analytics.FirebaseAnalyticsService;
import it.gallafen.android.services.notifications.NotificationService;
import it.gallafen.android.services.profile.LoginServiceListener;
import it.gallafen.android.services.profile.LoginVerifyServiceListener;
import it.gallafen.android.services.profile.ProfileService;
import it.gallafen.android.services.push.PushNotificationsService;
import it.gallafen.android.services.stores.StoresService;
import it.gallafen.android.widgets.CustomEditText;

/**
 * The login screen where a user can perform a
 * login action. The user can also access the Sign Up
 * activity, by the means of a hyperlink of the "Sign Up".
 * The user can also access the activity responsible for the
 * password recovery action, by the means of a hyperlink of the
 * "Recover".
 *
 * The user logs in by providing the email and password.
 **/
public class LoginActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate assigns the BindView fields, so they stay null until that call.
     */
    @BindView(R.id.contentMain)
    CoordinatorLayout contentMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.login_button)
    MaterialButton loginButton;
    @BindView(R.id.input_password)
    CustomEditText inputPassword;
    @BindView(R.id.input_email)
    CustomEditText inputEmail;
    @BindView(R.id.input_password_layout)
    TextInputLayout inputPasswordLayout;
    @BindView(R.id.input_email_layout)
    TextInputLayout inputEmailLayout;

    // Services
    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();
    /**
     * Field initializers run when the activity instance is built, before onCreate, so Manager's
     * service factory must already be available at that point.
     */
    private final StoresService storesService = Manager.getServiceFactory().getStoresService();
    private final PushNotificationsService pushNotificationsService = Manager.getServiceFactory().getPushNotificationsService();
    private final FirebaseAnalyticsService firebaseAnalyticsService = Manager.getServiceFactory().getFirebaseAnalyticsService();
    private final NotificationService notificationService = Manager.getServiceFactory().getNotificationService();

    // Form Validator Helper
    private ValidatorHelper validatorHelper = new ValidatorHelper();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        // bind must follow setContentView because it resolves the annotated fields from the
        // inflated layout, and every field use below depends on it.
        ButterKnife.bind(this);
        firebaseAnalyticsService.sendEvent("login_screen_click_event", new Bundle());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow_w, null));
        setSupportActionBar(toolbar);
        // getSupportActionBar is dereferenced without a check; it is non-null here only because
        // setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        inputEmail.setInputType(ValidatorHelper.InputValidatorType.EMAIL);
        validatorHelper.addFormValidatorListener(inputEmailLayout, inputEmail);
        validatorHelper.addFormValidatorListener(inputPasswordLayout, inputPassword);
        validatorHelper.setFormValidatorListeners(loginButton);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Pre-fill the email field with the last logged email address if exists.
        if (profileService.getProfileEmail() != null) inputEmail.setText(profileService.getProfileEmail());
    }

    @OnClick(R.id.login_button)
    void onLoginButtonClicked() {
        // Content stays hidden while verification and login are in flight, and every response
        // handled by verifyListener or listener shows it again.
        hideContent();
        // Credentials are stored on the profile service before verifying because the later login
        // call takes only a listener, with no email or password.
        profileService.setCredentials(inputEmail.getText().toString(), inputPassword.getText().toString());
        profileService.verify(inputEmail.getText().toString(), verifyListener);
    }

    @OnClick(R.id.signup_hyper)
    void onSignUpHyperClicked() {
        firebaseAnalyticsService.sendEvent("login_signup_click_event", new Bundle());
        startActivity(new Intent(this, RegistrationActivity.class));

    }

    @OnClick(R.id.password_recovery)
    void onPasswordRecoveryClicked() {
        // Open new activity.
        Intent intentRecovery = new Intent(this, RecoverPasswordActivity.class);
        firebaseAnalyticsService.sendEvent("login_forgot_password_click_event", new Bundle());
        startActivity(intentRecovery);

    }


    /**
     * Handles the result of profileService.login. On success it registers the profile for push,
     * then chooses the next step by whether the profile has a preferred store id. Authentication
     * errors and other errors show different dialogs.
     */
    final LoginServiceListener<Profile> listener = new LoginServiceListener<Profile>() {
        @Override
        public void onSuccess(Profile profile) {
            showContent();

            pushNotificationsService.registerProfile(profile);
            // Both preferences and storeId are null-checked. For example, a profile with
            // preferences but no storeId skips the store fetch and goes straight to notifications.
            if (profile.preferences != null && profile.preferences.storeId != null) {
                storesService.fetchStore(profile.preferences.storeId, null, storeListener);
            } else {
                notificationService.getAll(notificationsListener);
            }
        }

        @Override
        public void onAuthenticationError() {
            showContent();
            DialogHelper.showDialog(LoginActivity.this, getString(R.string.login_error_title), getString(R.string.login_error), null);
        }

        @Override
        public void onError(String errorMessage) {
            showContent();
            DialogHelper.showDialog(LoginActivity.this, getString(R.string.network_error), null);

        }
    };


    /**
     * Notifications are fetched next whether the store fetch succeeds or fails. A failure only
     * skips saving the favorite store, so login still completes.
     */
    final ServiceListener<Store> storeListener = new ServiceListener<Store>() {
        @Override
        public void onSuccess(Store store) {
            storesService.setFavoriteStore(store);
            notificationService.getAll(notificationsListener);
        }

        @Override
        public void onError(String errorMessage) {
            notificationService.getAll(notificationsListener);
        }
    };


    /**
     * Both branches call loginSuccessful, so a notifications failure never blocks completion, and
     * the returned list is not used here.
     */
    final ServiceListener<PaginatedList<NotificationModel>> notificationsListener = new ServiceListener<PaginatedList<NotificationModel>>() {
        @Override
        public void onSuccess(PaginatedList<NotificationModel> notificationModelPaginatedList) {
            loginSuccessful();
        }

        @Override
        public void onError(String errorMessage) {
            loginSuccessful();
        }
    };


    /**
     * Result of the email check that precedes login. Only onSuccess continues to
     * profileService.login; each of the three failure cases shows its own dialog.
     */
    final LoginVerifyServiceListener verifyListener = new LoginVerifyServiceListener() {
        @Override
        public void onSuccess() {
            // showContent followed at once by hideContent leaves the content hidden while login
            // runs.
            showContent();

            hideContent();
            profileService.login(listener);

        }

        @Override
        public void onProfileNotFound() {
            showContent();
            DialogHelper.showDialog(LoginActivity.this, getString(R.string.login_verify_profile_not_found), null);
        }

        @Override
        public void onEmailNotVerified() {
            showContent();
            DialogHelper.showDialog(LoginActivity.this, getString(R.string.login_verify_email_not_verified), null);
        }

        @Override
        public void onFailed() {
            showContent();
            DialogHelper.showDialog(LoginActivity.this, getString(R.string.network_error), null);
        }
    };

    /**
     * Ends the flow: it shows a toast, sets the result code, logs the completion event and closes
     * the activity, which returns the result to the caller.
     */
    private void loginSuccessful() {
        Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_LONG).show();
        // LOGIN_SUCCESS (1) is Activity.RESULT_FIRST_USER, not RESULT_OK. Callers must compare
        // against LOGIN_SUCCESS.
        setResult(BaseActivity.LOGIN_SUCCESS);

        Bundle bundle = new Bundle();
        firebaseAnalyticsService.sendEvent("login_completed_event", bundle);

        finish();
    }


    /**
     * Serves as the loading state: the layout holding the form is removed from view while requests
     * run.
     */
    void hideContent() {
        contentMain.setVisibility(View.GONE);
    }

    void showContent() {
        contentMain.setVisibility(View.VISIBLE);
    }
}
