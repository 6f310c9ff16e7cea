/*
 * Checks a text field against an inclusive length range and sets or clears the field's error
 * through FieldValidator's showError and clearError, passing z2 through to both. The length comes
 * from the supplied lengthOf function rather than from the text's own length, so a caller decides
 * what is counted.
 */
package ui.validation;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;

// Valid when the measured length lies within [min, max]. The messages receive (text, length, bound).
public class BoundedValidator extends FieldValidator {
    public int min;
    public int max;
    public Function3<? super String, ? super Integer, ? super Integer, Integer> lengthOf;
    public Function3<? super String, ? super Integer, ? super Integer, String> onTooShort;
    public Function3<? super String, ? super Integer, ? super Integer, String> onTooLong;

    public BoundedValidator(int i, int i2, Function3<? super String, ? super Integer, ? super Integer, Integer> function3, Function3<? super String, ? super Integer, ? super Integer, String> function32, Function3<? super String, ? super Integer, ? super Integer, String> function33) {
        this.min = i;
        this.max = i2;
        this.lengthOf = function3;
        this.onTooShort = function32;
        this.onTooLong = function33;
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        String textOf = textOf(textView);
        // lengthOf receives the two bounds, not a length, as its second and third arguments.
        int length = this.lengthOf.invoke(textOf, Integer.valueOf(this.min), Integer.valueOf(this.max)).intValue();
        if (length < this.min) {
            // The lower bound is tested first, so if min exceeds max a short text still gets
            // onTooShort; with min 2, max 5 and length 1 this calls onTooShort(text, 1, 2).
            return showError(textInputLayout, this.onTooShort.invoke(textOf, Integer.valueOf(length), Integer.valueOf(this.min)), z2);
        }
        if (length > this.max) {
            return showError(textInputLayout, this.onTooLong.invoke(textOf, Integer.valueOf(length), Integer.valueOf(this.max)), z2);
        }
        return clearError(textInputLayout, z2);
    }
}
