/*
 * Requires non-blank input and shows one fixed message when the input is blank.
 */
package de.brivoza.app.util.validator

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import de.brivoza.app.util.bindString

open class EmptyValidator(val err: String) : BaseValidator() {

    /**
     * The resource string is resolved once, at construction, through bindString.
     */
    constructor(@StringRes err: Int) : this(bindString(err))

    override fun validate(textInputLayout: TextInputLayout,
                          editText: TextView,
                          initialValidation: Boolean,
                          silent: Boolean)
            = validateNotEmpty(textInputLayout, editText, err, silent)

}
