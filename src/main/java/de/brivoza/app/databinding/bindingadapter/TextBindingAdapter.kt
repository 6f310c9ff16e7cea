/*
 * Extensions for TextInputLayout and TextView: one attaches a BaseValidator that rechecks the
 * input after each edit, and the other adds paint flags to a text view.
 */
package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import com.google.android.material.textfield.TextInputLayout
import android.text.Editable
import android.widget.TextView

import de.brivoza.app.R
import de.brivoza.app.util.SimpleTextWatcher
import de.brivoza.app.util.validator.BaseValidator

@BindingAdapter(value = ["validator"], requireAll = false)
fun TextInputLayout.validator(validator: BaseValidator?) {
    if (validator != null) {
        val editText = editText
        val input = this
        validator.bind(input)
        val newValue = object : SimpleTextWatcher() {
            override fun afterTextChanged(e: Editable?) {
                validator.validateIfNeeded(input)
            }
        }
        // trackListener stores the new watcher under R.id.validation_listener and returns the
        // previous one, so rebinding swaps watchers instead of stacking duplicate validations.
        val oldValue = ListenerUtil.trackListener(input, newValue, R.id.validation_listener)
        if (oldValue != null && editText != null) {
            editText.removeTextChangedListener(oldValue)
        }
        if (editText != null) {
            editText.addTextChangedListener(newValue)
        }
    }
}

@BindingAdapter("android:addedPaintFlags")
fun TextView.addedPaintFlags(plaintFlags: Int) {
    // Flags are only added, so binding 0 later leaves earlier flags set.
    paintFlags = paintFlags or plaintFlags
}
