/*
 * Shows one photo tile in a selection grid. init copies the URL, the provider flag, edit mode and
 * the selection state into the data binding, and installs a click handler. In edit mode a click
 * animates the image between full size and the selected scale, then flips the observable selected
 * flag that the layout reads. After that the outer listener, if any, gets the holder's adapter
 * position and URL.
 */
package de.brivoza.app.ui.media_selection.photo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import de.brivoza.app.databinding.ItemPhotoBinding
import de.brivoza.app.util.extension.scale

class PhotoViewHolder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
    private val selectedScale = 0.85f

    private val selected = ObservableBoolean(false)

    fun init(url: String, clickListener: ((Int, String) -> Unit)?, isProvider: Boolean, isSelected: Boolean, isEditMode: Boolean) {
        binding.url = url
        binding.isProvider = isProvider
        selected.set(isSelected)
        binding.clickListener = {
            if (isEditMode) {
                // The start scale comes from the live flag rather than the init argument, so
                // repeated clicks alternate: selected animates 0.85 to 1, unselected animates 1 to
                // 0.85.
                val fromScale = if (selected.get()) selectedScale else 1f
                val toScale = if (fromScale == 1f) selectedScale else 1f

                val scaleDown = AnimatorSet()
                scaleDown.playTogether(
                        ObjectAnimator.ofFloat(binding.holderImg, "scaleX", fromScale, toScale),
                        ObjectAnimator.ofFloat(binding.holderImg, "scaleY", fromScale, toScale))

                scaleDown.duration = 350
                scaleDown.start()
                selected.set(!selected.get())
            }

            clickListener?.invoke(adapterPosition, binding.url)
        }
        binding.isEditMode = isEditMode
        binding.isSelected = selected
        // Sets the starting scale without animation so the tile shows its bound state at once.
        binding.holderImg.scale(if (isSelected) selectedScale else 1f)
        binding.executePendingBindings()
    }

}
