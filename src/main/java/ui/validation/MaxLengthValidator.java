/*
 * Fails a field whose measured length exceeds maxLength, using a length function and a message
 * function supplied by the caller. The measure receives the trimmed text and maxLength.
 */
package ui.validation;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class MaxLengthValidator extends FieldValidator {
    public Function2<? super String, ? super Integer, Integer> lengthOf;
    public int maxLength;
    public Function3<? super String, ? super Integer, ? super Integer, String> onTooLong;

    public MaxLengthValidator(int i, Function2<? super String, ? super Integer, Integer> function2, Function3<? super String, ? super Integer, ? super Integer, String> function3) {
        this.maxLength = i;
        this.lengthOf = function2;
        this.onTooLong = function3;
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        try {
            String textOf = textOf(textView);
            int intValue = ((Number) this.lengthOf.invoke(textOf, Integer.valueOf(this.maxLength))).intValue();
            // Only strictly longer text fails: with maxLength 500, a length of 500 passes and 501
            // gets the message built from the text, 501 and 500.
            if (intValue > this.maxLength) {
                return showError(textInputLayout, (String) this.onTooLong.invoke(textOf, Integer.valueOf(intValue), Integer.valueOf(this.maxLength)), z2);
            }
            return clearError(textInputLayout, z2);
        } catch (Exception unused) {
            // An exception from either function gives false without changing the shown error.
            return false;
        }
    }
}
