/*
 * Accepts a field only when a caller-supplied length measure of its trimmed text equals one of the
 * listed valid lengths. Otherwise it shows a message built from the text, the whole list and the
 * measured length.
 */
package ui.validation;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class LengthListValidator extends FieldValidator {
    public Function3<? super String, ? super List<Integer>, ? super Integer, String> invalidMessage;
    public Function1<? super String, Integer> lengthOf;
    public List<Integer> validLengths;

    public LengthListValidator(List<Integer> list, Function1<? super String, Integer> function1, Function3<? super String, ? super List<Integer>, ? super Integer, String> function3) {
        this.validLengths = list;
        this.lengthOf = function1;
        this.invalidMessage = function3;
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        try {
            String textOf = textOf(textView);
            int intValue = ((Number) this.lengthOf.invoke(textOf)).intValue();
            Iterable<Integer> iterable = this.validLengths;
            List<Integer> arrayList = new ArrayList<>();
            // Keeps every listed value equal to the measured length, so duplicates and order do
            // not matter, and an empty list never matches.
            for (Integer num : iterable) {
                if (num.intValue() == intValue) {
                    arrayList.add(num);
                }
            }
            // Returns on the first kept entry, so this loop only tests whether any entry matched.
            for (Integer num3 : arrayList) {
                return clearError(textInputLayout, z2);
            }
            return showError(textInputLayout, (String) this.invalidMessage.invoke(textOf, this.validLengths, Integer.valueOf(intValue)), z2);
        } catch (Exception unused) {
            return false;
        }
    }
}
