/*
 * Forwards the bound statusState integer to MessageStatusView.setState on every binding pass.
 */
@file:JvmName("MessageStatusViewBindingAdapterKt")

package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import de.brivoza.app.util.view.MessageStatusView

@BindingAdapter("statusState")
fun setSeekBarMax(v: MessageStatusView, state: Int) {
    v.setState(state)
}
