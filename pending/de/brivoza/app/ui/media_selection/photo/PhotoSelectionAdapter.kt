/*
 * Shows a list of photo path strings in PhotoViewHolder rows and tracks which of them are
 * selected. Each bind hands the holder the item, the listener, the provider flag, whether the item
 * is selected and the edit-mode flag. onPhotoClicked only changes the selection; nothing in this
 * class refreshes rows afterwards.
 */
package de.brivoza.app.ui.media_selection.photo

import android.view.LayoutInflater
import android.view.ViewGroup

import de.brivoza.app.databinding.ItemPhotoBinding
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.adapter.BindingListAdapter

class PhotoSelectionAdapter : BindingListAdapter<String, PhotoViewHolder>() {

    var onEditMode: Boolean = false
    /**
     * Read once when the adapter is built, so a later change in UserPrefs does not reach rows
     * bound afterwards.
     */
    val isProvider = UserPrefs.isProvider
    val selectedItems = arrayListOf<String>()

    override fun onBindViewHolder(holder: PhotoViewHolder?, position: Int) {
        val item = this.items[position]
        holder?.init(item, listener, isProvider, selectedItems.contains(item), onEditMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(ItemPhotoBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
    }

    /**
     * Toggles the path in or out of the selection; the contains check keeps a path from being
     * stored twice.
     */
    fun onPhotoClicked(clickedImage: String) {
        if (selectedItems.contains(clickedImage)) {
            selectedItems.remove(clickedImage)
        } else {
            selectedItems.add(clickedImage)
        }
    }

    fun clearSelected() {
        selectedItems.clear()
    }

    fun getSelectedCount(): Int = selectedItems.size
}
