package it.gallafen.android.helpers;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Validates the registered form fields as they are edited and keeps the send button enabled only
 * while all of them are valid. Every field is mandatory; a field whose CustomEditText input type
 * is EMAIL must also hold an e-mail address. The error of a field is shown, on its
 * TextInputLayout when it has one, only once that field has been edited.
 */
public class ValidatorHelper {

    public enum InputValidatorType {
        EMAIL
    }

    private static final Pattern EMAIL_PATTERN = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    private final List<CustomEditText> fields = new ArrayList<>();

    private Button sendButton;

    public void addFormValidatorListener(TextInputLayout layout, CustomEditText editText) {
        addField(editText, layout::setError);
    }

    public void addFormValidatorListener(CustomEditText editText) {
        addField(editText, editText::setError);
    }

    /**
     * Call after the fields are registered: the button's state is set at once from their current
     * contents, and follows them from then on.
     */
    public void setFormValidatorListeners(Button button) {
        sendButton = button;
        updateSendButton();
    }

    public void disableSendButton(Button button) {
        button.setEnabled(false);
        button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.sf_footer_color));
    }

    public void enableButton(Button button) {
        button.setEnabled(true);
        button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.accent_color));
    }

    private void updateSendButton() {
        if (sendButton == null) {
            return;
        }
        for (CustomEditText field : fields) {
            if (getError(field) != null) {
                disableSendButton(sendButton);
                return;
            }
        }
        enableButton(sendButton);
    }

    /**
     * @return the error message for the field's content, or null when it is valid.
     */
    private static String getError(CustomEditText field) {
        Context context = field.getContext();
        CharSequence text = field.getText();
        if (text == null || TextUtils.getTrimmedLength(text) == 0) {
            return context.getString(R.string.validator_mandatory_field);
        }
        if (field.getCustomInputType() == InputValidatorType.EMAIL
                && !EMAIL_PATTERN.matcher(text.toString().trim()).matches()) {
            return context.getString(R.string.invalid_form_error);
        }
        return null;
    }

    private void addField(CustomEditText field, ErrorDisplay errorDisplay) {
        fields.add(field);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                errorDisplay.showError(getError(field));
                updateSendButton();
            }
        });
    }

    private interface ErrorDisplay {
        void showError(String error);
    }
}
