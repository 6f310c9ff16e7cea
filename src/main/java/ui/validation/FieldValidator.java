/*
 * Base for text-field validators: subclasses supply checkText, and the shared helpers read trimmed
 * text and set or clear a TextInputLayout's error. validate finds the layout's EditText and passes
 * autoValidate and a silent flag to checkText. When the flag is true, showError and clearError
 * leave the layout alone but still return false and true, so a silent call only reports validity.
 */
package ui.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;

public abstract class FieldValidator {
    public boolean autoValidate;
    public boolean skipValidation;
    /**
     * Starts empty, so validateLayout returns false until something stores a layout here.
     */
    public WeakReference<TextInputLayout> layoutRef = new WeakReference<>(null);

    // Trimmed text of the view, or "" when it has none.
    public final String textOf(TextView textView) {
        CharSequence text = textView.getText();
        if (text != null) {
            String obj = text.toString();
            if (obj != null) {
                obj = StringsKt.trim((CharSequence) obj).toString();
                if (obj != null) {
                    return obj;
                }
            }
        }
        return "";
    }

    /**
     * Always returns false so a failing checkText can return its result directly.
     */
    public final boolean showError(TextInputLayout textInputLayout, String str, boolean z) {
        if (!z) {
            // String.valueOf turns a missing error into the text "null"; comparing first avoids
            // resetting an identical message.
            if (!TextUtils.equals(String.valueOf(textInputLayout.getError()), str)) {
                textInputLayout.setError(str);
            }
            if (!textInputLayout.isErrorEnabled()) {
                textInputLayout.setErrorEnabled(true);
            }
        }
        return false;
    }

    public final boolean clearError(TextInputLayout textInputLayout, boolean z) {
        // Clears only when the check is not silent and the error is enabled.
        if (!(z || !textInputLayout.isErrorEnabled())) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Returns false without showing any error when the layout has no EditText.
     */
    public boolean validate(TextInputLayout textInputLayout, boolean z) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            return false;
        }
        return checkText(textInputLayout, editText, this.autoValidate, z);
    }

    // Default-argument form of validate: bit 2 of the mask means z was omitted.
    public static boolean validate$default(FieldValidator fieldValidator, TextInputLayout textInputLayout, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return fieldValidator.validate(textInputLayout, z);
    }

    public final boolean validateLayout() {
        TextInputLayout textInputLayout = this.layoutRef.get();
        // Passes true, so this check is silent and never changes the shown error.
        return textInputLayout == null ? false : validate(textInputLayout, true);
    }

    public abstract boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2);
}
