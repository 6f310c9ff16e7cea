/*
 * Holds the observable image resource, title and text that a page layout binds to; setData sets
 * all three in one call.
 */
package de.brivoza.app.ui.onboarding.view

import androidx.databinding.ObservableField
import android.view.View

import de.brivoza.app.mvvm.BaseCustomViewModel

class OnboardingPageViewModel(view: View) : BaseCustomViewModel<View>(view) {
    val img = ObservableField<Int>()
    val title = ObservableField<String>()
    val text = ObservableField<String>()

    fun setData(imgRes: Int, title: String, text: String) {
        this.img.set(imgRes)
        this.title.set(title)
        this.text.set(text)
    }
}
