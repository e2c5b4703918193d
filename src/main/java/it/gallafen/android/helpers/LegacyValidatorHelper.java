package it.gallafen.android.helpers;

import android.text.TextUtils;
import android.widget.TextView;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

import java.util.regex.Pattern;

/**
 * One-shot field checks that set or clear the field's own error.
 */
public class LegacyValidatorHelper {

    /**
     * Italian fiscal code: six letters, two digits, a month letter, two digits, a letter and three
     * digits for the place, and a check letter.
     */
    private static final Pattern SSN_CODE_PATTERN = Pattern.compile("[a-zA-Z]{6}[0-9]{2}[abcdehlmprstABCDEHLMPRST][0-9]{2}[a-zA-Z][0-9]{3}[a-zA-Z]");

    /**
     * Valid when the text is not blank.
     */
    public static boolean validateSimpleText(TextView textView) {
        if (TextUtils.getTrimmedLength(textView.getText()) == 0) {
            textView.setError(textView.getContext().getString(R.string.validator_mandatory_field));
            return false;
        }
        textView.setError(null);
        return true;
    }

    /**
     * Valid when the text is a fiscal code in form; its check letter is not verified.
     */
    public static boolean validateSsnCode(CustomEditText editText) {
        if (!validateSimpleText(editText)) {
            return false;
        }
        if (!SSN_CODE_PATTERN.matcher(editText.getText().toString().trim()).matches()) {
            editText.setError(editText.getContext().getString(R.string.invalid_form_error));
            return false;
        }
        return true;
    }
}
