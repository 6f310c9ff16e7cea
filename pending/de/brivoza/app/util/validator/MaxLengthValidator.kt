/*
 * Checks that the input, measured by the caller's getLength function, is no longer than maxLength,
 * and sets an error from onMaxLengthInvalid or marks success.
 */
package de.brivoza.app.util.validator

import androidx.annotation.IntRange
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView

open class MaxLengthValidator(@IntRange(from = 0) var maxLength: Int,
                              var getLength: (String, Int) -> Int,
                              var onMaxLengthInvalid: (input: String, length: Int, maxLength: Int) -> String?): BaseValidator() {

    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean): Boolean {
        // Any exception thrown while reading, measuring or building the message is caught and
        // reported as a failed validation.
        return try {
            val input = getInput(editText)
            // The maximum is passed in so the caller can count length its own way. Exactly
            // maxLength passes.
            val length = getLength(input, maxLength)

            return if (length > maxLength) {
                // The message callback receives the measured length along with the limit.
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
