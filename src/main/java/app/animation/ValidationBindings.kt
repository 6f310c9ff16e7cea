package app.animation

import android.text.Editable
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import de.brivoza.app.R
import de.brivoza.app.databinding.bindingadapter.addedPaintFlags
import de.brivoza.app.util.SimpleTextWatcher

import java.lang.ref.WeakReference

import ui.validation.FieldValidator

/**
 * Binds the validator to the layout and validates on every text change. A null validator leaves
 * any watcher from an earlier binding attached.
 */
fun bindValidator(layout: TextInputLayout, validator: FieldValidator?) {
    if (validator == null) return
    val editText = layout.editText
    validator.layoutRef = WeakReference(layout)
    val newValue = object : SimpleTextWatcher() {
        override fun afterTextChanged(e: Editable?) {
            // skipValidation skips one pass, so a text restored with its error shown does not
            // validate again; after the first pass every change validates.
            if (validator.skipValidation) {
                validator.skipValidation = false
            } else {
                validator.validate(layout, false)
                validator.autoValidate = true
            }
        }
    }
    // The view tag keeps one watcher per layout: the previous one is removed before the new one is
    // added, so rebinding never stacks validations.
    val oldValue = layout.getTag(R.id.validation_listener) as SimpleTextWatcher?
    layout.setTag(R.id.validation_listener, newValue)
    if (oldValue != null && editText != null) {
        editText.removeTextChangedListener(oldValue)
    }
    editText?.addTextChangedListener(newValue)
}

fun setValidator(layout: TextInputLayout, validator: FieldValidator?) = bindValidator(layout, validator)

fun bindValidation(layout: TextInputLayout, validator: FieldValidator?) = bindValidator(layout, validator)

/**
 * The same bindings for Kotlin callers.
 */
object ValidationBindings {

    @JvmStatic
    fun bindValidator(layout: TextInputLayout, validator: FieldValidator?) = app.animation.bindValidator(layout, validator)

    /**
     * OR only adds flags; the ones already set stay.
     */
    @JvmStatic
    fun addPaintFlags(view: TextView, flags: Int) = view.addedPaintFlags(flags)
}
