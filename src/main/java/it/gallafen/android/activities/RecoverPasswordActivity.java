/*
 * Screen that sends a password reset request for an e-mail address. onCreate fills in the stored
 * profile e-mail, checks each edit against EMAIL_PATTERN and wires the accept button. The button
 * builds a PasswordResetRequest and passes it to ProfileService with passwordListener. hideContent
 * and showContent bracket the call. The listener first restores the button through showContent,
 * then shows either a confirmation dialog whose button closes the screen or an error dialog.
 */
package it.gallafen.android.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.databinding.ActivityRecoverPasswordBinding;
import it.gallafen.android.helpers.DialogHelper;
import it.gallafen.android.helpers.PreferencesHelper;
import it.gallafen.android.models.PasswordResetRequest;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.profile.ProfileService;

import timber.log.Timber;

/**
 * Asks for a password reset mail for the given e-mail address.
 */
public class RecoverPasswordActivity extends AppCompatActivity {

    private static final String EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";

    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();
    private ActivityRecoverPasswordBinding binding;

    final ServiceListener passwordListener = new ServiceListener() {
        @Override
        public void onSuccess(Object request) {
            // Restores the button before the dialog appears; the dialog's only button finishes the
            // activity.
            showContent();
            new MaterialAlertDialogBuilder(RecoverPasswordActivity.this)
                    .setTitle("RECUPERO PASSWORD")
                    .setMessage("Ti abbiamo inviato una mail con le istruzioni per impostare una nuova password.")
                    .setPositiveButton("CONTINUA", (dialog, which) -> finish())
                    .show();
        }

        @Override
        public void onError(String message) {
            // Button state is recomputed from the current input, so the user can retry after
            // closing the error dialog.
            showContent();
            Timber.d(message);
            DialogHelper.showDialog(RecoverPasswordActivity.this, "Errore", message, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecoverPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow_w, null));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.progressBar.setVisibility(View.GONE);

        if (profileService.getProfileEmail() != null) binding.emailEt.setText(profileService.getProfileEmail());
        // Needed here because the TextWatcher is attached below, so the setText above does not
        // trigger it; without this call the button would not reflect the prefilled address.
        checkRequiredFields();

        binding.emailEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The error text tells an empty field apart from a malformed one.
                // checkRequiredFields applies only the pattern test, so both cases leave the
                // button off.
                if (s.toString().trim().equals("")) {
                    binding.emailTil.setError("il campo non può essere vuoto");
                } else if (!s.toString().trim().matches(EMAIL_PATTERN)) {
                    binding.emailTil.setError("inserire un indirizzo email valido");
                } else {
                    binding.emailTil.setError(null);
                }
                checkRequiredFields();
            }
        });

        binding.acceptBtn.setOnClickListener(v -> {
            PasswordResetRequest request = new PasswordResetRequest();
            // Trimmed the same way validation trims, so the spaces the check ignored are not sent
            // either.
            request.email = binding.emailEt.getText().toString().trim();
            // The terminal id the self-scanning screens store for this installation, if any.
            request.tid = new PreferencesHelper(this).getString("APP_ID");
            // Disables the button before the call starts, so a second tap cannot send another
            // request while this one runs.
            hideContent();
            profileService.password(request, passwordListener);
        });
    }

    private void checkRequiredFields() {
        // A null Editable counts as invalid.
        boolean valid = binding.emailEt.getText() != null
                && binding.emailEt.getText().toString().trim().matches(EMAIL_PATTERN);
        binding.acceptBtn.setEnabled(valid);
        // The background colour follows the same flag: accent_color when enabled, sf_footer_color
        // when disabled.
        binding.acceptBtn.setBackgroundColor(getResources().getColor(valid ? R.color.accent_color : R.color.sf_footer_color));
    }

    /**
     * While the request runs the progress bar shows and the button is off, so it is not sent twice.
     */
    void hideContent() {
        binding.acceptBtn.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    void showContent() {
        binding.progressBar.setVisibility(View.GONE);
        // Recomputes instead of simply enabling the button, because the field stays editable while
        // the request runs and its text may have changed.
        checkRequiredFields();
    }
}
