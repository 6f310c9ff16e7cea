/*
 * Supports two-way data binding of the range attribute on RangeSeekBarLayout. setRange pushes a
 * bound Range into the view. onRangeChanged registers a progress listener that tells binding the
 * value changed, and binding then reads the current Range back through getRange.
 */
package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout

/**
 * Adapter for seek bar range binding and listening
 * Sets attribute from observable variable to value and listens changes
 */
@InverseBindingMethods(
  InverseBindingMethod(
    attribute = "range",
    type = RangeSeekBarLayout::class
  )
)
class RangeSeekBarBingingAdapter {
  companion object {
    @InverseBindingAdapter(attribute = "range")
    @JvmStatic fun getRange(v: RangeSeekBarLayout): RangeSeekBarLayout.Range {
      return v.getRange()
    }

    @BindingAdapter("range")
    @JvmStatic fun setRange(v: RangeSeekBarLayout, range: RangeSeekBarLayout.Range) {
      // An equal range is skipped so that a change read back from the view through getRange is not
      // pushed into the view again.
      if (v.range.from != range.from || v.range.to != range.to) {
        // Equal bounds use the single-value setProgress, so a bound Range of 5 to 5 calls
        // setProgress(5), while 2 to 8 calls setProgress(2, 8).
        if (range.from == range.to) v.setProgress(range.from) else v.setProgress(range.from, range.to)
      }
    }

    /**
     * This replaces any progress listener already set on the view, and every progress change
     * triggers a read through getRange.
     */
    @BindingAdapter("rangeAttrChanged")
    @JvmStatic fun onRangeChanged(v: RangeSeekBarLayout, listener: InverseBindingListener) {
      v.setOnProgressChangedListener(object: RangeSeekBarLayout.OnProgressChangedListener {
        override fun onProgressChanged(leftValue: Int, rightValue: Int, oldLeft: Int, oldRight: Int) {
          listener.onChange()
        }
      })
    }

    /**
     * The text range is forwarded without a comparison, so each binding pass calls setTextRange.
     */
    @BindingAdapter("seekTextRange")
    @JvmStatic fun setSeekTextRange(v: RangeSeekBarLayout, range: RangeSeekBarLayout.TextRange) {
      v.setTextRange(range)
    }
  }
}
