/*
 * Binds a media price settings layout to a MediaPriceViewModel, with an info button, add and
 * remove buttons, a coin price slider with a converted-price label, a media list and a reveal
 * view. Seven observable view model fields are registered under local ids 0 to 6. A change to one
 * of them sets a bit in dirtyFlags and schedules a rebind. executeBindings then takes those bits
 * under a lock, clears them and pushes only the affected values into the views. Button taps come
 * back through PositionClickListener ids into onItemClick, which opens a dialog or dispatches
 * actions. Slider moves write back through the inverse listener.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewUtils
import app.base.MoneyFormat
import androidx.databinding.adapters.TextViewBindingAdapter
import app.dialogs.AlertDialogs
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter
import app.rates.ExchangeRates
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter
import app.support.AppUtils
import session.BrowsingSession
import app.util.CharLimit
import app.bindings.bindItems
import app.bindings.setItemClickListener
import app.state.ObservableFlag
import app.util.ResourceUtils
import app.ui.listeners.PositionClickListener
import de.brivoza.app.R
import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText
import gallery.selection.MediaPriceViewModel
import gallery.selection.NoOpBooleanAction
import gallery.selection.OpenSelectionAction
import gallery.selection.ReturnPhotosAction

/**
 * The 7 passed to the base is the number of observable local field ids, matching ids 0 to 6 in
 * onFieldChange. The other arguments are views picked out of the mapped bindings array by index.
 */
open class PriceSettingsBinding private constructor(
    bc: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseBinding2(
    bc,
    root,
    7,
    bindings[0] as FrameLayout,
    bindings[3] as LinearLayout,
    bindings[10] as LinearLayout,
    bindings[6] as RangeSeekBarWithText,
    bindings[2] as RecyclerView
), PositionClickListener.ClickCallback {

    /**
     * mapBindings walks root and fills an 11-slot array, and sViewsWithIds supplies slot 10. The
     * private constructor then casts the slots by position, so the layout and these indices must
     * agree.
     */
    constructor(bc: DataBindingComponent?, root: View) : this(
        bc,
        root,
        ViewDataBinding.mapBindings(bc, root, 11, null, sViewsWithIds)
    )

    // Writes the slider position back into the view model's price
    @JvmField
    var rangeSliderProgressListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // The raw progress is stored as the price. If there is no view model or no price
            // field, the slider value is dropped.
            val progressValue: Int = rangeSlider.progress
            val viewModel: MediaPriceViewModel? = filter
            if (viewModel != null) {
                val price = viewModel.price
                if (price != null) {
                    price.set(progressValue)
                }
            }
        }
    }

    /**
     * Starts with every bit set until init calls invalidateAll. Bits 0x1 to 0x40 follow local
     * fields 0 to 6, and 0x80 and 0x100 follow view model properties 23 and 44. 0x200 means a full
     * bind. Higher bits are only ORed into the local copy inside executeBindings.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val revealView: View

    @JvmField
    val infoContainer: LinearLayout

    @JvmField
    val infoButton: ImageView

    @JvmField
    val priceLabel: TextView

    @JvmField
    val addButton: Button

    @JvmField
    val removeButton: Button

    /**
     * Each listener carries a fixed id, 2, 1 or 3, that onItemClick receives as fieldId.
     */
    @JvmField
    val addClickListener: View.OnClickListener

    @JvmField
    val infoClickListener: View.OnClickListener

    @JvmField
    val removeClickListener: View.OnClickListener

    /**
     * Tags left on the views for mapping are cleared. The root is tagged with this binding so it
     * can be found from the root view.
     */
    init {
        container.setTag(null)
        chipContainer.setTag(null)
        revealView = bindings[1] as View
        revealView.setTag(null)
        infoContainer = bindings[4] as LinearLayout
        infoContainer.setTag(null)
        infoButton = bindings[5] as ImageView
        infoButton.setTag(null)
        priceLabel = bindings[7] as TextView
        priceLabel.setTag(null)
        addButton = bindings[8] as Button
        addButton.setTag(null)
        removeButton = bindings[9] as Button
        removeButton.setTag(null)
        rangeSlider.setTag(null)
        list.setTag(null)
        root.setTag(R.id.dataBinding, this)
        addClickListener = PositionClickListener(this, 2)
        infoClickListener = PositionClickListener(this, 1)
        removeClickListener = PositionClickListener(this, 3)
        // Sets bit 0x200 and schedules the first full bind.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Bindings count as pending while any dirty bit is set.
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The field is assigned rather than ORed. 0x200 is part of every mask tested in
            // executeBindings, so every view is rebound anyway.
            dirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index given to updateRegistration. Returning true asks the framework for
     * a rebind, and unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(fieldId)
            1 -> return onChangeAddButtonAlpha(fieldId)
            2 -> return onChangeSelectedMedia(fieldId)
            3 -> return onChangeRevealHelper(fieldId)
            4 -> return onChangePrice(fieldId)
            5 -> return onChangeOverlayState(fieldId)
            6 -> return onChangeBottomMargin(fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the whole object changed. Property 23 only marks the coin text (mask 0x281),
     * and property 44 only marks the converted price label (mask 0x301).
     */
    private fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        } else if (fieldId == 23) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            return true
        } else if (fieldId == 44) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
            return true
        }
        return false
    }

    /**
     * Like the handlers below, this reacts only to a whole-field change (fieldId 0) and sets the
     * bit for its own local field.
     */
    private fun onChangeAddButtonAlpha(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeSelectedMedia(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeRevealHelper(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun onChangePrice(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            return true
        }
        return false
    }

    private fun onChangeOverlayState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            return true
        }
        return false
    }

    private fun onChangeBottomMargin(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            return true
        }
        return false
    }

    override fun setFilterModel(filterModel: MediaPriceViewModel?) {
        // Registering under local id 0 routes the view model's own notifications to
        // onChangeViewModel.
        updateRegistration(0, filterModel)
        this.filter = filterModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        // Bit 0x1 is set so the next bind refreshes every view model-driven view. Property 37 is
        // announced to this binding's own observers before the rebind is requested.
        notifyPropertyChanged(37)
        requestRebind()
    }

    /**
     * @param fieldId The id identifying which view was clicked.
     * @param sender  View that sent the event.
     */
    final override fun onItemClick(fieldId: Int, sender: View?) {
        // These ids match the PositionClickListener ids built in init: 1 info, 2 add, 3 send.
        if (fieldId == 1) {
            val viewModel: MediaPriceViewModel? = filter
            if (viewModel != null) {
                val context: Context = root.context
                // The dialog is shown only when a view model is set, though it uses none of its
                // data. The result callback does nothing.
                AlertDialogs.companion.showDialogWithDefaults(
                    context,
                    R.string.info_dialog_image_or_video_price_title,
                    R.string.info_dialog_image_or_video_price_text,
                    R.string.common_ok, R.string.common_cancel,
                    NoOpBooleanAction.INSTANCE as Function1<Boolean, Unit>, 1
                )
            }
        } else if (fieldId == 2) {
            val viewModel: MediaPriceViewModel? = filter
            // Selection opens only below the limit. For example, with maxMediaCount 5 and 5 items
            // selected, the tap is ignored.
            if (viewModel != null && viewModel.selectedMedia.size < viewModel.maxMediaCount) {
                viewModel.dispatch(OpenSelectionAction(viewModel))
            }
        } else if (fieldId == 3) {
            val viewModel: MediaPriceViewModel? = filter
            // Sending is refused when nothing is selected.
            if (viewModel != null && !viewModel.selectedMedia.isEmpty()) {
                viewModel.dispatch(ReturnPhotosAction(viewModel))
            }
        }
    }

    public override fun executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: MediaPriceViewModel? = filter
        var addButtonAlpha = 0.0f
        var convertedPrice: String? = null
        var onItemClick: ((Int, String) -> Unit)? = null
        var priceEnabled = false
        var containerHandler: CharLimit? = null
        var selectedMedia: BrowsingSession<String>? = null
        var revealHelper: CircularRevealHelper? = null
        var price = 0
        var overlayState: ObservableFlag? = null
        var priceText: String? = null
        var bottomMargin = 0
        // 0x3FF covers every bit a field change or invalidateAll can set.
        if ((dirtyFlags and 0x3FFL) != 0L) {
            // The label shows coins times the EUR rate. Missing rates fall back to an empty
            // ExchangeRates, and a missing EUR rate to 0.0. For example, 10 coins at 0.05 gives
            // 0.5, which is formatted and put into the template after the plural coin text.
            if ((dirtyFlags and 0x301L) != 0L && viewModel != null) {
                val template = ResourceUtils.getString(R.string.gallery_template_converted_price)
                val coinsText = ResourceUtils.getQuantityString(R.plurals.profile_coins, viewModel.price.get())
                val coinCount = viewModel.price.get()
                val rates = viewModel.exchangeRate.get() ?: ExchangeRates()
                convertedPrice = String.format(
                    template,
                    coinsText,
                    MoneyFormat.format(rates.getRateOrDefault("EUR", 0.0) * coinCount.toDouble())
                )
            }
            if ((dirtyFlags and 0x203L) != 0L) {
                val alphaField = viewModel?.addButtonAlpha
                // Re-registering local id 1 moves observation to the current alpha field. A null
                // view model clears it, and the alpha stays 0.
                updateRegistration(1, alphaField)
                if (alphaField != null) {
                    addButtonAlpha = alphaField.get()
                }
            }
            val viewModelFlags = dirtyFlags and 0x201L
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    onItemClick = viewModel.onItemClick
                    priceEnabled = viewModel.priceEnabled
                    containerHandler = viewModel.containerHandler
                }
                if (viewModelFlags != 0L) {
                    // This choice is only recorded in the local flags. 8192 is bit 0x2000, which
                    // makes the isSmall check below run.
                    dirtyFlags = dirtyFlags or if (priceEnabled) 8192L else 4096L
                }
            }
            if ((dirtyFlags and 0x205L) != 0L) {
                selectedMedia = viewModel?.selectedMedia
                // The same collection is observed under id 2 and later fed to the list.
                updateRegistration(2, selectedMedia)
            }
            if ((dirtyFlags and 0x209L) != 0L) {
                val revealField = viewModel?.revealHelper
                updateRegistration(3, revealField)
                // The helper value is read once here. Later changes to it arrive through local id
                // 3.
                revealHelper = revealField?.get()
            }
            if ((dirtyFlags and 0x211L) != 0L) {
                val priceField = viewModel?.price
                updateRegistration(4, priceField)
                if (priceField != null) {
                    price = priceField.get()
                }
            }
            if ((dirtyFlags and 0x221L) != 0L) {
                overlayState = viewModel?.overlayState
                updateRegistration(5, overlayState)
            }
            // For example, 0 coins shows the common free string and 3 coins the plural coin text
            // for 3. The price is read directly, not through the id 4 registration.
            if ((dirtyFlags and 0x281L) != 0L && viewModel != null) {
                val coinCount = viewModel.price.get()
                priceText = if (coinCount == 0) {
                    ResourceUtils.getString(R.string.common_free)
                } else {
                    ResourceUtils.getQuantityString(R.plurals.profile_coins, coinCount)
                }
            }
            if ((dirtyFlags and 0x241L) != 0L) {
                val marginField = viewModel?.bottomMargin
                updateRegistration(6, marginField)
                if (marginField != null) {
                    bottomMargin = marginField.get()
                }
            }
        }
        var showPrice = false
        if ((dirtyFlags and 0x2000L) != 0L) {
            // A null view model counts as not small.
            showPrice = !(viewModel?.isSmall ?: false)
        }
        // The price controls are only shown when pricing is enabled and the layout is not small
        val visibilityFlags = dirtyFlags and 0x201L
        var priceVisibility = View.VISIBLE
        // With no view model, priceEnabled stays false, so the controls are hidden. When 0x201 is
        // clear, priceVisibility is not applied, because the block below needs the same mask.
        if (visibilityFlags != 0L) {
            if (!priceEnabled) {
                showPrice = false
            }
            if (visibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showPrice) 2048L else 1024L
            }
            priceVisibility = if (showPrice) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x201L) != 0L) {
            AppUtils.setSnackbarView(container, containerHandler)
            infoContainer.visibility = priceVisibility
            priceLabel.visibility = priceVisibility
            rangeSlider.visibility = priceVisibility
            setItemClickListener(list, onItemClick)
        }
        if ((dirtyFlags and 0x221L) != 0L) {
            AppUtils.bindAnimatorViews(container, overlayState)
        }
        if ((dirtyFlags and 0x241L) != 0L) {
            val view: View = chipContainer
            // This assumes the chip container's parent gives it MarginLayoutParams. Assigning them
            // back makes the new margin take effect.
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = bottomMargin
            view.layoutParams = marginLayoutParams
        }
        if ((dirtyFlags and 0x209L) != 0L) {
            ViewUtils.applyCircularReveal(revealView, revealHelper)
        }
        // One-time setup, run only after invalidateAll. The slider range is the max minus the min
        // coin resource; for example, 100 and 10 would give 0 to 90.
        if ((dirtyFlags and 0x200L) != 0L) {
            infoButton.setOnClickListener(infoClickListener)
            addButton.setOnClickListener(addClickListener)
            removeButton.setOnClickListener(removeClickListener)
            val bar: SeekBar = rangeSlider
            AppUtils.setSeekMax(
                bar,
                bar.resources.getInteger(R.integer.max_media_coins) -
                    rangeSlider.resources.getInteger(R.integer.min_media_coins)
            )
            // Hooks the inverse listener so user moves flow back into the price.
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(rangeSlider, rangeSliderProgressListener)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            TextViewBindingAdapter.setText(priceLabel, convertedPrice)
        }
        if ((dirtyFlags and 0x203L) != 0L) {
            val view: View = addButton
            view.alpha = addButtonAlpha
        }
        if ((dirtyFlags and 0x211L) != 0L) {
            // The price is written as the slider progress unchanged, the same scale that onChange
            // writes back.
            SeekBarCompatBindingAdapter.setProgress(rangeSlider, price)
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            RangeSeekBarWithTextBindingAdapter.setSeekText(rangeSlider, priceText)
        }
        if ((dirtyFlags and 0x205L) != 0L) {
            // The list gets null when there is no view model.
            bindItems(list, selectedMedia)
        }
    }

    /**
     * Maps main_container to slot 10, the one view in the array that is not found through layout
     * binding tags.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.main_container, 10)
        }
    }
}
