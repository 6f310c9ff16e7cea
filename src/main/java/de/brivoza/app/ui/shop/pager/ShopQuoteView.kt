/*
 * Inflates view_buy_quote into this FrameLayout and shows one quote through data binding. text has
 * no default, so Kotlin callers that skip attrs and defStyle must pass it by name.
 */
package de.brivoza.app.ui.shop.pager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import app.databinding.TextItemBinding
import de.brivoza.app.R

class ShopQuoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val text: String) : FrameLayout(context, attrs, defStyle) {
    val binding = DataBindingUtil.inflate<TextItemBinding>(LayoutInflater.from(context), R.layout.view_buy_quote, this, true)

    init {
        binding.text = text
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flushes the text set in init once the view is attached to a window.
        binding.executePendingBindings()
    }
}
