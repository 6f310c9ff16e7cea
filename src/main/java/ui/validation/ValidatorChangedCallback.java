/*
 * Callback registered by the ObservableFieldValidator constructor; it ignores which property
 * changed and reads the validator's weak layout reference afresh on each call.
 */
package ui.validation;

import androidx.databinding.Observable;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

// Revalidates the bound layout whenever the observed source value changes.
public final class ValidatorChangedCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableFieldValidator this$0;

    @Override
    public void onPropertyChanged(Observable sender, int i) {
        TextInputLayout textInputLayout;
        ObservableFieldValidator observableFieldValidator = this.this$0;
        WeakReference<TextInputLayout> layoutRef = observableFieldValidator.layoutRef2;
        if (layoutRef != null) {
            textInputLayout = layoutRef.get();
        } else {
            textInputLayout = null;
        }
        // Does nothing before the first checkText stores a layout, or after that layout has been
        // garbage-collected.
        if (textInputLayout != null) {
            // Mask 2 marks the silent flag as omitted, so it becomes false and the shown error
            // really updates.
            FieldValidator.validate$default(observableFieldValidator, textInputLayout, false, 2, null);
        }
    }

    public ValidatorChangedCallback(ObservableFieldValidator observableFieldValidator) {
        this.this$0 = observableFieldValidator;
    }
}
