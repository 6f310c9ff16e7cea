/*
 * Passes validation whenever the bound field holds a non-null value and fails otherwise, whatever
 * the text view contains; the error text is given directly or resolved from a string resource.
 */
package de.brivoza.app.util.validator

import androidx.databinding.ObservableField
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import de.brivoza.app.util.bindString

class NonNullValidator<T>(val observable: ObservableField<T>, val err: String) : BaseValidator() {

    constructor(observable: ObservableField<T>, @StringRes err: Int) : this(observable, bindString(err))

    /**
     * Only observable.get() decides the outcome, and silent is passed on to the base helpers.
     */
    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean)
            = if (observable.get() == null) setInputError(textInputLayout, err, silent) else setInputSuccess(textInputLayout, silent)

}
