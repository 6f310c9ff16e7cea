/*
 * Checks that a length, measured by a function the caller supplies, lies between an inclusive
 * minimum and maximum. The bound that fails picks which callback builds the error message.
 */
package de.brivoza.app.util.validator

import androidx.annotation.IntRange
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView

open class MinMaxLengthValidator(@IntRange(from = 0) var minLength: Int,
                                 @IntRange(from = 0) var maxLength: Int,
                                 var getLength: (String, Int, Int) -> Int,
                                 var onMinLengthInvalid: (input: String, length: Int, minLength: Int) -> String?,
                                 var onMaxLengthInvalid: (input: String, length: Int, maxLength: Int) -> String?): BaseValidator() {

    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean): Boolean {
        return try {
            val input = getInput(editText)
            // getLength decides what counts as length and also receives both bounds. With bounds 2
            // and 5, a result of 6 calls onMaxLengthInvalid(input, 6, 5).
            val length = getLength(input, minLength, maxLength)
            return if (length < minLength) {
                setInputError(textInputLayout, onMinLengthInvalid(input, length, minLength), silent)
            } else if (length > maxLength) {
                setInputError(textInputLayout, onMaxLengthInvalid(input, length, maxLength), silent)
            } else {
                setInputSuccess(textInputLayout, silent)
            }
        }
        catch (ignored: Exception) {
            false
        }
    }
}
