/*
 * Checks trimmed input in two steps: empty input shows the empty-email error, and input that fails
 * Android's Patterns.EMAIL_ADDRESS shows the format error. Otherwise the error is cleared.
 * initialValidation is not used.
 */
package de.brivoza.app.util.validator

import com.google.android.material.textfield.TextInputLayout
import android.text.TextUtils
import android.util.Patterns
import android.widget.TextView
import de.brivoza.app.R

class EmailValidator : BaseValidator() {

    override fun validate(textInputLayout: TextInputLayout,
                          editText: TextView,
                          initialValidation: Boolean,
                          silent: Boolean): Boolean {
        val input = getInput(editText)
        return when {
            TextUtils.isEmpty(input) -> {
                setInputError(textInputLayout,
                        R.string.common_error_email_empty,
                        silent)
            }
            // matches() requires the whole trimmed string to fit the pattern, not just a part of
            // it.
            !Patterns.EMAIL_ADDRESS.matcher(input).matches() -> {
                setInputError(textInputLayout,
                        R.string.common_error_email_format,
                        silent)
            }
            else -> setInputSuccess(textInputLayout, silent)
        }
    }

}
