package ui.validation;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import app.util.ResourceUtils;

/**
 * Valid when the trimmed text has at least minLength characters. Empty text gets its own message;
 * the length message is a template filled with minLength.
 */
public class MinLengthValidator extends FieldValidator {
    public final int minLength;
    public final int emptyMessage;
    public final int lengthTemplate;

    public MinLengthValidator(int minLength, int emptyMessage, int lengthTemplate) {
        this.minLength = minLength;
        this.emptyMessage = emptyMessage;
        this.lengthTemplate = lengthTemplate;
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        String textOf = textOf(textView);
        // Empty is checked first, so blank input never gets the length message.
        if (TextUtils.isEmpty(textOf)) {
            return showError(textInputLayout, ResourceUtils.getString(this.emptyMessage), z2);
        }
        if (textOf.length() < this.minLength) {
            return showError(textInputLayout, String.format(Locale.US, ResourceUtils.getString(this.lengthTemplate), this.minLength), z2);
        }
        return clearError(textInputLayout, z2);
    }
}
