/*
 * Two-way binding of a SwitchCompat's checked state under the state attribute: setState writes it,
 * getState reads it, and a checked-change listener calls the InverseBindingListener so the binding
 * reads getState after every toggle.
 */
package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import androidx.appcompat.widget.SwitchCompat
import android.widget.CompoundButton

@InverseBindingMethods(InverseBindingMethod(type = SwitchCompat::class, attribute = "state"))
class SwitchCompatBindingAdapter {
    companion object {

        @BindingAdapter("state")
        @JvmStatic
        fun setState(view: SwitchCompat, isChecked: Boolean) {

            // Skipping an equal value avoids firing the checked-change listener, and with it a
            // read-back, for a state the switch already has.
            if (view.isChecked != isChecked) {
                view.isChecked = isChecked
            }
        }

        @InverseBindingAdapter(attribute = "state")
        @JvmStatic
        fun getState(view: SwitchCompat): Boolean {
            return view.isChecked
        }

        @JvmStatic
        @BindingAdapter("stateAttrChanged")
        fun onStateChanged(view: SwitchCompat, listener: InverseBindingListener) {
            // Replaces any other checked-change listener, such as one set through
            // app:checkListener, so only the last one set stays.
            view.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                    if (p0 != null) listener.onChange()
                }
            })
        }
    }
}
