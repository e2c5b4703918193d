/*
 * Text input field that also carries a validator type, set and read by callers; the field itself
 * applies no validation.
 */
package it.gallafen.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import it.gallafen.android.helpers.ValidatorHelper;

public class CustomEditText extends TextInputEditText {
    private ValidatorHelper.InputValidatorType inputType;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads TextView's int-based setInputType; this one only records the validator type and
     * leaves the keyboard input type unchanged.
     */
    public void setInputType(ValidatorHelper.InputValidatorType inputType) {
        this.inputType = inputType;
    }

    /**
     * Named differently because TextView already has a no-argument getInputType returning int, and
     * Java cannot overload on return type alone. Returns null until a type is set.
     */
    public ValidatorHelper.InputValidatorType getCustomInputType() {
        return inputType;
    }
}
