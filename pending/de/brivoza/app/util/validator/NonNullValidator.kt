package de.brivoza.app.util.validator

import android.databinding.ObservableField
import android.support.annotation.StringRes
import android.support.design.widget.TextInputLayout
import android.widget.TextView
import de.brivoza.app.util.bindString

class NonNullValidator<T>(val observable: ObservableField<T>, val err: String) : BaseValidator() {

    constructor(observable: ObservableField<T>, @StringRes err: Int) : this(observable, bindString(err))

    /**
     * Only a null value fails, so an empty string or zero still passes. The edit text itself is
     * never read.
     */
    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean)
            = if (observable.get() == null) setInputError(textInputLayout, err, silent) else setInputSuccess(textInputLayout, silent)

}
