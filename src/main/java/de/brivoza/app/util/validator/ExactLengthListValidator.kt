/*
 * Succeeds when the length that getLength computes from the trimmed input is one of
 * validLengthList. Otherwise the error text comes from onLengthInvalid(text, list, length).
 */
package de.brivoza.app.util.validator

import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView

open class ExactLengthListValidator(var validLengthList: List<Int>,
                                    var getLength: (String) -> Int,
                                    var onLengthInvalid: (String, List<Int>, Int) -> String)
    : BaseValidator() {

    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean): Boolean {
        // If either lambda throws, the result is false and the layout is left unchanged.
        return try {
            val text = getInput(editText)
            val length = getLength(text)
            // This tests whether the list contains the length, so an empty list always fails; for
            // example, with [4, 6], an input of length 5 fails.
            if (validLengthList.filter { it == length }.iterator().hasNext()) setInputSuccess(textInputLayout, silent)
            else setInputError(textInputLayout, onLengthInvalid(text, validLengthList, length), silent)
        }
        catch (ex: Exception) { false }
    }

}
