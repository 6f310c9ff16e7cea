/*
 * Checks that a text field holds a whole number within an inclusive range and reports the outcome
 * through BaseValidator's error and success helpers. The input is parsed by a private extension.
 * It is then compared with the lower bound first and the upper bound second, and the matching
 * callback builds the message from the value and both bounds.
 */
package de.brivoza.app.util.validator

import com.google.android.material.textfield.TextInputLayout
import android.text.TextUtils
import android.widget.TextView

import kotlin.math.max
import kotlin.math.min

open class IntRangeValidator(rangeStart: Int,
                             rangeEnd: Int,
                             var onNumberFormatInvalid: (input: String, min: Int, max: Int) -> String?,
                             var onRangeStartInvalid: (input: Int, min: Int, max: Int) -> String?,
                             var onRangeEndInvalid: (input: Int, min: Int, max: Int) -> String?) : BaseValidator() {

    var rangeStart: Int
    var rangeEnd: Int

    /**
     * Bounds given in either order are stored sorted, so (10, 1) becomes rangeStart 1 and rangeEnd
     * 10.
     */
    init {
        this.rangeStart = min(rangeStart, rangeEnd)
        this.rangeEnd = max(rangeStart, rangeEnd)
    }

    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean): Boolean {
        val input = getInput(editText)
        val n = input.int

        return if (n == null) {
            setInputError(textInputLayout, onNumberFormatInvalid(input, rangeStart, rangeEnd), silent)
        } else {
            if (n < rangeStart) {
                setInputError(textInputLayout, onRangeStartInvalid(n, rangeStart, rangeEnd), silent)
            }
            else if (n > rangeEnd) {
                setInputError(textInputLayout, onRangeEndInvalid(n, rangeStart, rangeEnd), silent)
            }
            else {
                setInputSuccess(textInputLayout, silent)
            }
        }
    }

    /**
     * Only plain digits parse, so "-3" or "+3" give null and the number format message. An empty
     * string or "99999999999" passes the digit check, but toInt throws, which is caught and also
     * gives null.
     */
    private val String.int: Int?
        get() {
            return try {
                if (TextUtils.isDigitsOnly(this)) toInt() else null
            } catch (e: Exception) {
                null
            }
        }
}
