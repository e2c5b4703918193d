/*
 * Collects a new user's name, surname, email, password with confirmation, birth date and policy
 * acceptance, validates each field as it changes, and submits a registration request through the
 * profile service. Every text watcher and the policy checkbox call checkRequiredFields, which
 * keeps the register button disabled until all rules hold. Pressing the button copies the fields
 * into the shared RegistrationRequest, hides the form and calls register. signupListener then
 * shows the form again and opens either a confirmation dialog that closes the activity or an error
 * dialog.
 */
package it.gallafen.android.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.databinding.ActivityRegistrationBinding;
import it.gallafen.android.helpers.DialogHelper;
import it.gallafen.android.models.RegistrationRequest;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.profile.ProfileService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Obtained once per activity instance, at field initialization, from Manager's service
     * factory.
     */
    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();
    private ActivityRegistrationBinding binding;
    /**
     * Holds the last picked date. It starts at the current date when onCreate runs, so the picker
     * opens on today the first time and on the previous choice afterwards.
     */
    private Calendar myCalendar;
    /**
     * Created once in onCreate and reused, since each register click overwrites its fields before
     * sending it.
     */
    private RegistrationRequest registrationRequest;

    /**
     * Callback passed to profileService.register. Both branches call showContent to undo the
     * hideContent done just before the request.
     */
    final ServiceListener signupListener = new ServiceListener() {
        @Override
        public void onSuccess(Object reg) {
            showContent();
            // The dialog's button finishes the activity, so a successful registration leaves this
            // screen.
            showConfirmRegistrationDialog();
        }

        @Override
        public void onError(String message) {
            showContent();
            Timber.d(message);
            // The service's message is shown unchanged under the dialog title.
            DialogHelper.showDialog(RegistrationActivity.this, "Errore", message, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Replaces the up arrow with a close icon; the up button itself is enabled just below.
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_close_w, null));
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        registrationRequest = new RegistrationRequest();

        // Makes the links inside the acceptance text clickable.
        binding.acceptTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Each field watcher calls checkRequiredFields on every change. afterTextChanged also sets
        // or clears the field's inline error, and whitespace-only text counts as empty, so "   "
        // shows the empty-field error.
        binding.nameEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRequiredFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    binding.nameTil.setError("il campo non può essere vuoto");
                } else {
                    binding.nameTil.setError(null);
                    checkRequiredFields();
                }
            }
        });
        binding.surnameEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRequiredFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    binding.surnameTil.setError("il campo non può essere vuoto");
                } else {
                    binding.surnameTil.setError(null);
                    checkRequiredFields();
                }
            }
        });
        binding.emailEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRequiredFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    binding.emailTil.setError("il campo non può essere vuoto");
                } else if (!s.toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                    binding.emailTil.setError("inserire un indirizzo email valido");
                } else {
                    binding.emailTil.setError(null);
                    checkRequiredFields();
                }
            }
        });
        binding.passwordEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRequiredFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    binding.passwordTil.setError("il campo non può essere vuoto");
                } else if (!s.toString().matches(".{6,}")) {
                    binding.passwordTil.setError("la password deve essere lunga almeno 6 caratteri");
                } else {
                    binding.passwordTil.setError(null);
                    checkRequiredFields();
                }
            }
        });
        binding.cpasswordEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRequiredFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The mismatch check comes first, so an empty confirmation next to a non-empty
                // password reports a mismatch rather than an empty field. This watcher runs only
                // when the confirmation changes, so editing the password does not update this
                // error, although checkRequiredFields still compares the two.
                if (!s.toString().equals(binding.passwordEt.getText().toString())) {
                    binding.cpasswordTil.setError("la password inserita per conferma non corrisponde alla password impostata");
                } else if (s.toString().trim().equals("")) {
                    binding.cpasswordTil.setError("il campo non può essere vuoto");
                } else if (!s.toString().matches(".{6,}")) {
                    binding.cpasswordTil.setError("la password deve essere lunga almeno 6 caratteri");
                } else {
                    binding.cpasswordTil.setError(null);
                    checkRequiredFields();
                }
            }
        });
        // The date field has no inline error. It is filled by updateLabel, and that setText fires
        // this watcher.
        binding.dateEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRequiredFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                checkRequiredFields();
            }
        });
        binding.policyAcceptCheck.setOnCheckedChangeListener((button, isChecked) -> checkRequiredFields());

        myCalendar = Calendar.getInstance();
        // DatePickerDialog and Calendar both count months from 0, so month is stored unchanged.
        final DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        };
        // Opens the picker preset to the date held in myCalendar.
        binding.dateEt.setOnClickListener(v -> new DatePickerDialog(RegistrationActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        // Only the five request fields are sent, not the confirmation. The birth date text, for
        // example "05/03/1990", is converted to "1990-03-05" by dateFormatter.
        binding.registerBtn.setOnClickListener(v -> {
            registrationRequest.firstName = binding.nameEt.getText().toString();
            registrationRequest.lastName = binding.surnameEt.getText().toString();
            registrationRequest.birthDate = dateFormatter(binding.dateEt.getText().toString());
            registrationRequest.email = binding.emailEt.getText().toString();
            registrationRequest.password = binding.passwordEt.getText().toString();
            Timber.d(registrationRequest.toString());
            // Hides the form while the request is in progress; signupListener shows it again.
            hideContent();
            profileService.register(registrationRequest, signupListener);
        });
    }

    /**
     * Parses text in the dd/MM/yyyy form written by updateLabel, then reuses the same formatter
     * with the yyyy-MM-dd pattern to format the parsed Date.
     */
    private String dateFormatter(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date parsedDate = null;
        try {
            parsedDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        formatter.applyPattern("yyyy-MM-dd");
        return formatter.format(parsedDate);
    }

    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        // The pattern is purely numeric, so the Italian locale does not change the output. It must
        // stay in step with the pattern that dateFormatter parses.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ITALIAN);
        binding.dateEt.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Repeats the rules of the field watchers and also requires a checked policy box and a
     * non-empty date. Any failing rule disables the button and paints it sf_footer_color;
     * otherwise it is enabled and painted accent_color.
     */
    private void checkRequiredFields() {
        if (binding.nameEt.getText().toString().trim().equals("")
                || binding.surnameEt.getText().toString().trim().equals("")
                || binding.emailEt.getText().toString().trim().equals("")
                || !binding.emailEt.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
                || binding.passwordEt.getText().toString().trim().equals("")
                || !binding.passwordEt.getText().toString().matches(".{6,}")
                || !binding.cpasswordEt.getText().toString().equals(binding.passwordEt.getText().toString())
                || binding.cpasswordEt.getText().toString().trim().equals("")
                || !binding.cpasswordEt.getText().toString().matches(".{6,}")
                || !binding.policyAcceptCheck.isChecked()
                || binding.dateEt.getText().toString().trim().equals("")) {
            binding.registerBtn.setEnabled(false);
            binding.registerBtn.setBackgroundColor(getResources().getColor(R.color.sf_footer_color));
        } else {
            binding.registerBtn.setEnabled(true);
            binding.registerBtn.setBackgroundColor(getResources().getColor(R.color.accent_color));
        }
    }

    /**
     * Show confirm registration dialog
     */
    private void showConfirmRegistrationDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle("CONFERMA REGISTRAZIONE")
                .setMessage("Per confermare la tua registrazione, controlla la posta in arrivo! " +
                        "Ti abbiamo inviato una mail con il link di conferma.\n\n" +
                        "Non hai ricevuto la mail?\n" +
                        "Verifica che il messaggio non sia finito nella posta indesiderata.")
                .setPositiveButton("CONTINUA", (dialog, which) -> finish())
                .show();
    }

    /**
     * GONE, unlike INVISIBLE, also frees the form's layout space while the request runs.
     */
    void hideContent() {
        binding.contentMain.setVisibility(View.GONE);
    }

    void showContent() {
        binding.contentMain.setVisibility(View.VISIBLE);
    }
}
