/*
 * Requires a field to hold at least a given number of characters, with separate messages for empty
 * input and for input that is too short. The two secondary constructors turn fixed strings, or
 * string resource ids passed through bindString, into the callbacks that validate uses.
 */
package de.brivoza.app.util.validator

import androidx.annotation.IntRange
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import android.text.TextUtils
import android.widget.TextView

import de.brivoza.app.util.bindString

open class MinLengthValidator(@IntRange(from = 0) val length: Int,
                              var onEmpty: (input: String) -> String?,
                              var onLengthInvalid: (input: String, length: Int, minLength: Int) -> String?) : BaseValidator() {

    /**
     * The fixed messages ignore the callback arguments. Here the length message comes before the
     * empty message, while the primary constructor takes the empty callback first.
     */
    constructor(@IntRange(from = 0) length: Int, lenErr: String, emptyErr: String) :
            this(length, { emptyErr }, { _,_,_ -> lenErr })

    constructor(@IntRange(from = 0) length: Int, @StringRes err: Int, @StringRes errEmpty: Int) :
            this(length, bindString(err), bindString(errEmpty))

    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean): Boolean {
        val pw = getInput(editText)

        return if (TextUtils.isEmpty(pw)) {
            setInputError(textInputLayout, onEmpty(pw), silent)
            // Empty input yields false whatever setInputError returns.
            false
        } else {
            try {
                val len = pw.length
                if (len < length) {
                    // The callback receives the input, its actual length and the required minimum,
                    // so "abc" checked against 6 passes 3 and 6.
                    setInputError(textInputLayout, onLengthInvalid(pw, len, length), silent)
                } else {
                    setInputSuccess(textInputLayout, silent)
                }
            } catch (ignored: Exception) { false }
        }
    }
}
