/*
 * Accepts a field holding a non-negative whole number between min and max inclusive. It picks one
 * of three message functions for text that is not a number, a value below min, or a value above
 * max. Each function receives the offending text or value plus min and max.
 */
package ui.validation;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;

public class IntRangeValidator extends FieldValidator {
    public int min;
    public int max;
    public Function3<? super String, ? super Integer, ? super Integer, String> onNotNumber;
    public Function3<? super Integer, ? super Integer, ? super Integer, String> onRangeEndInvalid;
    public Function3<? super Integer, ? super Integer, ? super Integer, String> onRangeStartInvalid;

    public IntRangeValidator(int i, int i2, Function3<? super String, ? super Integer, ? super Integer, String> function3, Function3<? super Integer, ? super Integer, ? super Integer, String> function32, Function3<? super Integer, ? super Integer, ? super Integer, String> function33) {
        this.onNotNumber = function3;
        this.onRangeStartInvalid = function32;
        this.onRangeEndInvalid = function33;
        // Sorting the bounds lets callers give them in either order: (10, 5) yields min 5 and max
        // 10.
        this.min = Math.min(i, i2);
        this.max = Math.max(i, i2);
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        String textOf = textOf(textView);
        Integer number;
        try {
            // isDigitsOnly rejects signs and decimal points, so "-3" and "1.5" become null; empty
            // text passes it but parseInt throws, as it does for anything above Integer.MAX_VALUE,
            // and the catch maps both to null.
            number = TextUtils.isDigitsOnly(textOf) ? Integer.valueOf(Integer.parseInt(textOf)) : null;
        } catch (Exception unused) {
            number = null;
        }
        Object message;
        if (number == null) {
            message = this.onNotNumber.invoke(textOf, Integer.valueOf(this.min), Integer.valueOf(this.max));
        } else {
            if (number.intValue() < this.min) {
                message = this.onRangeStartInvalid.invoke(number, Integer.valueOf(this.min), Integer.valueOf(this.max));
            } else if (number.intValue() > this.max) {
                message = this.onRangeEndInvalid.invoke(number, Integer.valueOf(this.min), Integer.valueOf(this.max));
            } else {
                return clearError(textInputLayout, z2);
            }
        }
        return showError(textInputLayout, (String) message, z2);
    }
}
