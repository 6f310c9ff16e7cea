/*
 * Binds a feedback screen to a FeedbackViewModel through Android data binding; the screen sends a
 * gift, a contact message or a complaint. onFieldChange only sets bits in dirtyFlags when the view
 * model or one of its observable fields changes. executeBindings later takes and clears those bits
 * and writes only the affected values into the views. Text edits and seek bar moves flow back into
 * the view model through the two InverseBindingListener fields. Both buttons send their clicks
 * through PositionClickListener into onItemClick, which builds and runs the request for the
 * current mode.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.appcompat.content.res.AppCompatResources
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter
import app.util.ResourceUtils
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.feedback.BlockConfirmAction
import app.feedback.ComplaintDoneAction
import app.feedback.ComplaintResultAction
import app.feedback.FeedbackViewModel
import app.feedback.GiftSentAction
import app.feedback.RetryLoadAction
import app.feedback.ShopErrorAction
import app.api.ApiException
import de.brivoza.app.ui.feedback.FeedbackActivity
import app.support.AppUtils
import app.ui.listeners.PositionClickListener
import app.util.CharLimit
import app.state.ObservableFlag
import de.brivoza.app.R
import de.brivoza.app.model.api.feedback.PostComplainRequest
import de.brivoza.app.model.api.feedback.PostComplaintResult
import de.brivoza.app.model.api.feedback.PostGiftRequest
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText
import feedback.requests.PostComplainTask
import feedback.requests.PostGiftTask

/**
 * The base constructor gets 5 as the number of observed fields, matching local ids 0 to 4 in
 * onFieldChange. It also gets views from fixed slots of the mapped array; slot 8 is the view with
 * R.id.main_container, registered in viewsWithIds.
 */
class FeedbackBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    RangeFilterBinding(bindingComponent, view, 5, bindings[6] as Button?, bindings[0] as FrameLayout?, bindings[8] as FrameLayout?, bindings[5] as RangeSeekBarWithText?, bindings[1] as Toolbar?),
    PositionClickListener.ClickCallback {

    // The views are looked up before the base constructor receives them
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, bindings(bindingComponent, view))

    /**
     * Two-way path from the message box: each text change copies the current text into the view
     * model's message field, and nothing happens while no view model is set. That field change
     * then marks bit 0x8, and the next pass writes the text back through
     * TextViewBindingAdapter.setText, which leaves the view alone when the contents are equal.
     */
    @JvmField
    var messageCallback: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val messageText = TextViewBindingAdapter.getTextString(messageInput)
            val feedbackViewModel: FeedbackViewModel? = viewModel
            if (feedbackViewModel != null) {
                val message: ObservableField<String>? = feedbackViewModel.message
                if (message != null) {
                    message.set(messageText)
                }
            }
        }
    }

    /**
     * Copies the seek bar's raw progress into giftAmount, not a coin count. The coin count is
     * progress plus FeedbackViewModel.MIN_GIFT_COINS, added where the label and the gift request
     * are built.
     */
    @JvmField
    var amountCallback: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val giftAmount: Int = rangeSeekBar.getProgress()
            val feedbackViewModel: FeedbackViewModel? = viewModel
            if (feedbackViewModel != null) {
                val amount: ObservableInt? = feedbackViewModel.giftAmount
                if (amount != null) {
                    amount.set(giftAmount)
                }
            }
        }
    }

    /**
     * Pending updates as bits: 0x1 view model, 0x2 applyButtonHidden, 0x4 giftAmount, 0x8 message,
     * 0x10 progressFlag, 0x20 full rebind. Higher bits are only set and read inside
     * executeBindings. Every access to this field holds the lock on this. The -1 start value is
     * replaced with 0x20 by invalidateAll in the init block.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val giftIcon: ImageView

    @JvmField
    val messageInput: EditText

    @JvmField
    val infoText: TextView

    @JvmField
    val submitButton: Button

    @JvmField
    val submitListener: View.OnClickListener

    @JvmField
    val applyButtonListener: View.OnClickListener

    /**
     * localFieldId is the slot passed to updateRegistration, so these ids must match those calls:
     * 0 from setViewModel, 1 to 4 from executeBindings. Returning true asks for a rebind; an
     * unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(observable as FeedbackViewModel?, fieldId)
            1 -> return onChangeApplyButtonHidden(observable as ObservableBoolean?, fieldId)
            2 -> return onChangeGiftAmount(observable as ObservableInt?, fieldId)
            3 -> return onChangeMessage(observable as ObservableField<*>?, fieldId)
            4 -> return onChangeProgressFlag(observable as ObservableFlag?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the bit and returns true; a notification with any other property id is
     * ignored and returns false.
     */
    private fun onChangeViewModel(feedbackViewModel: FeedbackViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Same rule as onChangeViewModel; bit 0x2 later drives the apply button's visibility.
     */
    private fun onChangeApplyButtonHidden(applyButtonHidden: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 later refreshes the seek progress and the coins label.
     */
    private fun onChangeGiftAmount(amount: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 later rewrites the message box text.
     */
    private fun onChangeMessage(message: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 later rebinds the progress animation on the filter container.
     */
    private fun onChangeProgressFlag(progressFlag: ObservableFlag?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            return true
        }
        return false
    }

    /**
     * sourceId is the number given to PositionClickListener in the init block: 1 for the apply
     * button and 2 for the submit button. Any other id does nothing.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val complainViewModel = viewModel
                complainViewModel?.withContext(BlockConfirmAction.INSTANCE as (FeedbackActivity) -> Unit)
            }
            2 -> {
                val feedbackViewModel = viewModel
                if (feedbackViewModel != null) {
                    // Every mode shares these loading and error actions; only the request and the
                    // success action differ.
                    val loadingAction = RetryLoadAction(feedbackViewModel) as () -> Unit
                    val errorAction = ShopErrorAction(feedbackViewModel) as (ApiException) -> Unit
                    val text: String? = feedbackViewModel.message.get()
                    // Null text becomes an empty string, and whitespace at both ends is removed
                    // before anything is sent.
                    val message: String = text?.trim() ?: ""
                    // Mode 0 sends a gift, 2 a contact message, 1, 3 and 4 a complaint
                    val mode = feedbackViewModel.mode
                    if (mode != 0) {
                        val task: PostComplainTask
                        val successAction: (PostComplaintResult) -> Unit
                        // Example: mode 2 with "  " trims to empty, shows
                        // feedback_error_empty_message and returns without a request. Mode 3 with
                        // "spam" posts a complaint against targetId. A mode outside 0 to 4 returns
                        // silently.
                        when (mode) {
                            2 -> {
                                if (message.isBlank()) {
                                    feedbackViewModel.messages.show(R.string.feedback_error_empty_message)
                                    return
                                }
                                // A contact message carries no target id, only the trimmed text.
                                task = PostComplainTask(PostComplainRequest("contactUs", "", message))
                                successAction = ComplaintDoneAction(feedbackViewModel) as (PostComplaintResult) -> Unit
                            }
                            1, 3, 4 -> {
                                if (message.isBlank()) {
                                    feedbackViewModel.messages.show(R.string.feedback_error_empty_complaint)
                                    return
                                }
                                // Complaints name targetId, which reads the view model's userId.
                                task = PostComplainTask(PostComplainRequest(complaintRefId = feedbackViewModel.targetId, desc = message))
                                successAction = ComplaintResultAction(feedbackViewModel) as (PostComplaintResult) -> Unit
                            }
                            else -> return
                        }
                        task.run(loadingAction, successAction, errorAction)
                    } else {
                        // Gifts skip the blank check, so an empty message is still sent. The
                        // amount is seek progress plus MIN_GIFT_COINS, so progress 0 sends exactly
                        // MIN_GIFT_COINS coins.
                        val request = PostGiftRequest(
                            feedbackViewModel.targetId,
                            text = message,
                            amount = feedbackViewModel.giftAmount.get() + FeedbackViewModel.MIN_GIFT_COINS
                        )
                        // GiftSentAction also receives the request it reports on.
                        PostGiftTask(request).execute(loadingAction, GiftSentAction(feedbackViewModel, request) as (Any?) -> Unit, errorAction)
                    }
                }
            }
        }
    }

    /**
     * The bits are copied and cleared under the lock. A change that arrives while the views are
     * being updated then sets bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val feedbackViewModel: FeedbackViewModel? = viewModel
        var applyButtonVisibility = 0
        var isGift = false
        var amountVisibility = 0
        var isContact = false
        var hint: String? = null
        var messages: CharLimit? = null
        var icon: Drawable? = null
        var progressFlag: ObservableFlag? = null
        var iconVisibility = 0
        var coinsText: String? = null
        var toolbarTheme = 0
        var giftAmount = 0
        var messageText: String? = null
        // All view model reads happen inside this block, and the setters below run only for dirty
        // bits. The defaults above (0, false, null) are what an absent view model yields.
        if (dirtyFlags and 0x3fL != 0L) {
            iconVisibility = 8
            // 0x23 matches a new view model, a change of applyButtonHidden, or a full rebind.
            val applyButtonDirty = dirtyFlags and 0x23L
            if (applyButtonDirty != 0L) {
                var applyButtonHidden: ObservableBoolean? = null
                if (feedbackViewModel != null) {
                    applyButtonHidden = feedbackViewModel.applyButtonHidden
                }
                // Re-registers slot 1 on the current field, or detaches it when that is null, so
                // later flag changes reach onChangeApplyButtonHidden.
                updateRegistration(1, applyButtonHidden)
                val hidden: Boolean = applyButtonHidden?.get() ?: false
                if (applyButtonDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (hidden) 131072L else 65536L)
                }
                // Hidden maps to View.GONE (8), otherwise to VISIBLE (0). A missing flag counts as
                // not hidden.
                applyButtonVisibility = if (hidden) 8 else 0
            }
            // Mode-derived values refresh only when the view model changed or on a full rebind.
            val modeDirty = dirtyFlags and 0x21L
            if (modeDirty != 0L) {
                if (feedbackViewModel != null) {
                    val mode = feedbackViewModel.mode
                    isGift = mode == 0
                    amountVisibility = feedbackViewModel.amountVisibility
                    isContact = mode == 2
                    hint = feedbackViewModel.hint
                    messages = feedbackViewModel.messages
                }
                if (modeDirty != 0L) {
                    // Of the bits chosen here, only 0x1000 (not a gift) is read again below, where
                    // it picks the message box's line count.
                    dirtyFlags = if (isGift) {
                        dirtyFlags or 0x800L or 0x2000L or 32768L
                    } else {
                        dirtyFlags or 0x400L or 0x1000L or 16384L
                    }
                }
                if (dirtyFlags and 0x1000L != 0L) {
                    dirtyFlags = dirtyFlags or (if (isContact) 128L else 64L)
                }
                if (dirtyFlags and 0x21L != 0L) {
                    dirtyFlags = dirtyFlags or (if (isContact) 512L else 256L)
                }
                // Gift mode uses the smaller toolbar title style and the gift icon; every other
                // mode uses the complaint icon.
                toolbarTheme = if (isGift) R.style.ToolbarSmallTextTheme else R.style.ToolbarTextTheme
                icon = AppCompatResources.getDrawable(giftIcon.getContext(), if (isGift) R.drawable.ic_gift else R.drawable.ic_complaint)
                // The icon shows except in contact mode (mode 2), where it stays GONE.
                if (!isContact) {
                    iconVisibility = 0
                }
            } else {
                // This 0 is never applied, because the icon setters below need the same 0x21 bits.
                iconVisibility = 0
            }
            // 0x25 matches a new view model, a giftAmount change or a full rebind.
            if (dirtyFlags and 0x25L != 0L) {
                var amount: ObservableInt? = null
                if (feedbackViewModel != null) {
                    amount = feedbackViewModel.giftAmount
                }
                updateRegistration(2, amount)
                giftAmount = amount?.get() ?: 0
                if (feedbackViewModel != null) {
                    // The label counts coins, not progress: progress 3 gives the plural string for
                    // 3 + MIN_GIFT_COINS. Without a view model the label stays null.
                    coinsText = ResourceUtils.getQuantityString(R.plurals.profile_coins, feedbackViewModel.giftAmount.get() + FeedbackViewModel.MIN_GIFT_COINS)
                }
            }
            if (dirtyFlags and 0x29L != 0L) {
                var message: ObservableField<String>? = null
                if (feedbackViewModel != null) {
                    message = feedbackViewModel.message
                }
                updateRegistration(3, message)
                messageText = message?.get()
            }
            // progressFlag stays null without a view model, which skips the animator binding
            // below.
            if (dirtyFlags and 0x31L != 0L) {
                if (feedbackViewModel != null) {
                    progressFlag = feedbackViewModel.progressFlag
                }
                updateRegistration(4, progressFlag)
            }
        }
        // Message box lines: modes 1, 3 and 4 set 0x1000 and are not contact, so 10 lines. Mode 2
        // sets 0x1000 and is contact, so 15. Mode 0 leaves 0x1000 clear, so 0, then becomes 5
        // below.
        var lines = if (dirtyFlags and 0x1000L != 0L) (if (isContact) 15 else 10) else 0
        val viewModelDirty = dirtyFlags and 0x21L
        if (viewModelDirty != 0L) {
            if (isGift) {
                lines = 5
            }
        } else {
            lines = 0
        }
        // One-time wiring, only on a full rebind: listeners, the message text watcher, the seek
        // bar's range and its progress callback. The maximum is max_gift_coins minus
        // min_gift_coins, so the progress counts coins above the minimum.
        if (dirtyFlags and 0x20L != 0L) {
            applyButton.setOnClickListener(applyButtonListener)
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, messageCallback)
            submitButton.setOnClickListener(submitListener)
            val bar: SeekBar = rangeSeekBar
            AppUtils.setSeekMax(
                bar,
                bar.getResources().getInteger(R.integer.max_gift_coins)
                    - rangeSeekBar.getResources().getInteger(R.integer.min_gift_coins)
            )
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(rangeSeekBar, amountCallback)
        }
        if (dirtyFlags and 0x23L != 0L) {
            applyButton.setVisibility(applyButtonVisibility)
        }
        // A missing progress flag leaves the animator views untouched.
        if (dirtyFlags and 0x31L != 0L && progressFlag != null) {
            AppUtils.bindAnimatorViews(filterContainer, progressFlag)
        }
        // All mode-dependent view state is applied together from the values computed in the 0x21
        // branch. Without a view model, the snackbar binding is skipped while the hint, icon and
        // toolbar style get their default values.
        if (viewModelDirty != 0L) {
            messages?.let { AppUtils.setSnackbarView(filterContainer, it) }
            giftIcon.setImageDrawable(icon)
            giftIcon.setVisibility(iconVisibility)
            messageInput.setHint(hint)
            messageInput.setLines(lines)
            infoText.setVisibility(amountVisibility)
            rangeSeekBar.setVisibility(amountVisibility)
            toolbar.setTitleTextAppearance(toolbar.getContext(), toolbarTheme)
        }
        // Runs for a new view model, a message change or a full rebind.
        if (dirtyFlags and 0x29L != 0L) {
            TextViewBindingAdapter.setText(messageInput, messageText)
        }
        if (dirtyFlags and 0x25L != 0L) {
            SeekBarCompatBindingAdapter.setProgress(rangeSeekBar, giftAmount)
            RangeSeekBarWithTextBindingAdapter.setSeekText(rangeSeekBar, coinsText)
        }
    }

    /**
     * True while any bit is set, including bits a running pass has not yet consumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Replaces every bit with 0x20 rather than adding to them. Every mask in executeBindings
     * includes 0x20, so all branches still run.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x20L }
        requestRebind()
    }

    /**
     * Slot 0 is registered first, so later view model notifications reach onChangeViewModel. Views
     * update only in a later executeBindings, not during this call.
     */
    override fun setViewModel(viewModel: FeedbackViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(37)
        requestRebind()
    }

    /**
     * viewsWithIds tells mapBindings which views to find by id instead of by tag; only
     * main_container is listed, going to slot 8.
     */
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        private fun bindings(bindingComponent: DataBindingComponent?, view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds)
        }

        init {
            viewsWithIds.put(R.id.main_container, 8)
        }
    }

    /**
     * Clears the tags that mapBindings used to find the views and stores this binding on the root
     * under R.id.dataBinding. It also builds the click listeners, whose numbers become
     * onItemClick's source ids. invalidateAll comes last, after every field it depends on is
     * assigned, so the first pass runs all one-time wiring.
     */
    init {
        applyButton.setTag(null)
        filterContainer.setTag(null)
        giftIcon = bindings[2] as ImageView
        giftIcon.setTag(null)
        messageInput = bindings[3] as EditText
        messageInput.setTag(null)
        infoText = bindings[4] as TextView
        infoText.setTag(null)
        submitButton = bindings[7] as Button
        submitButton.setTag(null)
        rangeSeekBar.setTag(null)
        toolbar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        submitListener = PositionClickListener(this, 2)
        applyButtonListener = PositionClickListener(this, 1)
        invalidateAll()
    }
}

/*
 * The view model's members under the names this binding reads them by.
 */

private val FeedbackViewModel.message: ObservableField<String>
    get() = text

/**
 * giftCoins holds the seek progress, meaning coins above the minimum, not the total.
 */
private val FeedbackViewModel.giftAmount: ObservableInt
    get() = giftCoins

/**
 * The apply button is hidden while loading is true.
 */
private val FeedbackViewModel.applyButtonHidden: ObservableBoolean
    get() = loading

/**
 * One visibility value governs both the info text and the seek bar.
 */
private val FeedbackViewModel.amountVisibility: Int
    get() = visibility

/**
 * notifier shows the empty-message errors and is bound as the snackbar target.
 */
private val FeedbackViewModel.messages: CharLimit
    get() = notifier

private val FeedbackViewModel.progressFlag: ObservableFlag
    get() = loader

/**
 * userId is the receiver of gifts and the reference of complaints.
 */
private val FeedbackViewModel.targetId: String
    get() = userId
