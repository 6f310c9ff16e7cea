/*
 * Two-way data binding for the seekText attribute of RangeSeekBarWithText: setSeekText pushes a
 * bound string into the view, and getSeekText reads it back. onProgressChanged installs a seek-bar
 * listener, and each progress event calls the InverseBindingListener so the binding reads the
 * current seekText.
 */
package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import android.text.TextUtils
import android.widget.SeekBar

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText

@InverseBindingMethods(
    InverseBindingMethod(
        attribute = "seekText",
        type = RangeSeekBarWithText::class
    )
)
class RangeSeekBarWithTextBindingAdapter {
    companion object {
        @JvmStatic
        @InverseBindingAdapter(attribute = "seekText")
        fun getSeekText(v: RangeSeekBarWithText) : String {
            return v.seekText
        }

        @JvmStatic
        @BindingAdapter("seekText")
        fun setSeekText(v: RangeSeekBarWithText, seekText: String?){
            // TextUtils.equals counts two nulls as equal, so an unchanged value, null included, is
            // not pushed again; this stops a value read back from the view from being re-applied
            // in a loop.
            if(!TextUtils.equals(v.seekText, seekText)){
                v.setSeekText(seekText)
            }
        }

        @JvmStatic
        @BindingAdapter("progressAttrChanged")
        fun onProgressChanged(v: RangeSeekBarWithText, listener: InverseBindingListener){
            v.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    if(p0 != null) listener.onChange()
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}
            })
        }
    }

}
