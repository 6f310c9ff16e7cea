/*
 * Shows a fixed message, read from a string resource at construction, when the field does not
 * match the observed value. The constructor registers a ValidatorChangedCallback, but source
 * changes recheck the field only after the first checkText call has stored its layout.
 */
package ui.validation;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;

import de.brivoza.app.ui.CCApp;

import java.lang.ref.WeakReference;

// Valid when the field's text equals the current value of the observed source.
public final class ObservableFieldValidator extends FieldValidator {
    public final String errorText;
    public WeakReference<TextInputLayout> layoutRef2;
    public final ObservableField<String> source;

    public ObservableFieldValidator(ObservableField<String> observableField, int i) {
        super();
        String string = CCApp.getInstance().getString(i);
        this.source = observableField;
        this.errorText = string;
        observableField.addOnPropertyChangedCallback(new ValidatorChangedCallback(this));
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        if (this.layoutRef2 == null) {
            // Held weakly so the layout can still be freed; only the first layout seen is
            // remembered.
            this.layoutRef2 = new WeakReference<>(textInputLayout);
        }
        // The raw, untrimmed text is compared, so trailing spaces cause a mismatch, and a null
        // source value never equals the field's text.
        if (TextUtils.equals((CharSequence) this.source.get(), textView.getText())) {
            return clearError(textInputLayout, z2);
        }
        return showError(textInputLayout, this.errorText, z2);
    }
}
