/*
 * A custom page view that inflates its layout attached to itself and binds it to its own
 * OnboardingPageViewModel; setData writes into that model's observable fields.
 */
package de.brivoza.app.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.brivoza.app.databinding.ViewOnboardingPageBinding

class OnboardingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val viewModel = OnboardingPageViewModel(this)

    val binding: ViewOnboardingPageBinding

    init {
        this.binding = ViewOnboardingPageBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding.setData(viewModel)
    }

    fun setData(image: Int, title: String, text: String) {
        viewModel.img.set(image)
        viewModel.title.set(title)
        viewModel.text.set(text)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flushes pending bindings so values set before attachment, as the pager adapter does,
        // show without waiting for the next frame.
        binding.executePendingBindings()
    }
}
