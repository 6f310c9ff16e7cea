/*
 * Two-way binding of progress on AppCompatSeekBar: setProgress writes the bound value, the view's
 * own progress getter serves as the inverse, and the progressAttrChanged adapter tells the binding
 * when to read it.
 */
package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import androidx.appcompat.widget.AppCompatSeekBar
import android.widget.SeekBar

@InverseBindingMethods(
    InverseBindingMethod(type = AppCompatSeekBar::class, attribute = "progress"))
class SeekBarCompatBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter("progress")
        fun setProgress(view: AppCompatSeekBar, progress: Int) {
            if (progress != view.progress) {
                view.progress = progress
            }
        }

        @JvmStatic
        @BindingAdapter("progressAttrChanged")
        fun onProgressChanged(v: AppCompatSeekBar, listener: InverseBindingListener) {
            // A SeekBar holds one change listener, so this replaces any listener set before; every
            // progress change, from the user or from code, triggers a read-back.
            v.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    if (p0 != null) listener.onChange()
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}
            })
        }
    }
}
