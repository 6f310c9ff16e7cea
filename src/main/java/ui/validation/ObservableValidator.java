package ui.validation;

import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;

import app.util.ResourceUtils;

/**
 * Valid once the observed field holds a value (a picked city, country or birth date); the text of
 * the view only shows that value.
 */
public final class ObservableValidator<T> extends FieldValidator {
    public final ObservableField<T> field;
    public final String errorText;

    public ObservableValidator(ObservableField<T> field, int errorText) {
        this.field = field;
        this.errorText = ResourceUtils.getString(errorText);
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        if (this.field.get() == null) {
            return showError(textInputLayout, this.errorText, z2);
        }
        return clearError(textInputLayout, z2);
    }
}
