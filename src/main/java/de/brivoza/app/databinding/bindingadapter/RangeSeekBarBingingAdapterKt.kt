/*
 * Sets a SeekBar's max from android:max through data binding and logs a debug line on each call.
 */
@file:JvmName("RangeSeekBarBingingAdapterKt")

package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import android.util.Log
import android.widget.SeekBar

@BindingAdapter("android:max")
fun setSeekBarMax(v: SeekBar, max: Int) {
    Log.d("__SEEK_BAR", "set max");
    v.max = max
}
