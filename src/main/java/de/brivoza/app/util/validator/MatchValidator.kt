/*
 * Checks that a field's text equals the current value of an observable string, such as a repeated
 * password. The layout from the first validate call is kept in a weak reference. Each change to
 * the observed value calls valid, which revalidates against that stored layout.
 */
package de.brivoza.app.util.validator

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import android.text.TextUtils
import android.widget.TextView

import de.brivoza.app.ui.CCApp

import java.lang.ref.WeakReference

class MatchValidator(val matched: ObservableField<String?>, val err: String) : BaseValidator() {

    /**
     * The resource id is turned into a fixed string once, at construction, through the application
     * context.
     */
    constructor(password: ObservableField<String?>, @StringRes err: Int) : this(password, CCApp.app.getString(err))

    /**
     * Set only on the first validate. Before that, or once the layout has been collected, valid
     * returns false without touching any layout.
     */
    var layoutRef: WeakReference<TextInputLayout?>? = null

    init {
        // revalidate when the "matched" string changes
        matched.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                valid()
            }
        })
    }

    override fun validate(textInputLayout: TextInputLayout, editText: TextView, initialValidation: Boolean, silent: Boolean): Boolean {
        if (layoutRef == null) {
             layoutRef = WeakReference(textInputLayout)
        }

        return if (!TextUtils.equals(matched.get(), editText.text)) setInputError(textInputLayout, err, silent)
        else setInputSuccess(textInputLayout, silent)
    }

    override fun valid(silent: Boolean): Boolean {
        val layout = layoutRef?.get() ?: return false
        // A layout without an edit text also yields false. Revalidation always passes
        // initialValidation as false.
        return validate(layout, layout.editText ?: return false, false, silent)
    }
}
