/*
 * Runs a chat screen: it takes a chat and browsed user from saved state or from fragment
 * arguments, hands them to ChatViewModel, and shows the messages in a RecyclerView that is filled
 * from the bottom through ChatAdapter. Taps on messages come back through the adapter's action
 * listener and are routed by action code and message type to dialogs, view model calls or other
 * activities. The camera, media selection and feedback screens are chained with
 * startActivityForResult using request codes 8, 9 and 13, and onActivityResult turns their results
 * into view model calls. The view model and toolbar model are bound in onCreateView and unbound in
 * onDestroyView, and public methods for scrolling, the keyboard and navigation are exposed to
 * other code.
 */
package de.brivoza.app.ui.chat.fragment

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.databinding.Observable
import android.os.Bundle
import android.os.Handler
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentChatBinding
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.mvvm.FragmentCoinToolbarViewModel
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity
import de.brivoza.app.ui.camera.media.CameraActivity
import de.brivoza.app.ui.camera.media.fragment.CameraFragment
import de.brivoza.app.ui.chat.ChatViewModel
import de.brivoza.app.ui.chat.adapter.ChatAdapter
import de.brivoza.app.ui.chat.adapter.MessageActionPerformer
import de.brivoza.app.ui.chat.decorator.ChatDateDecorator
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder
import de.brivoza.app.ui.feedback.FeedbackActivity
import de.brivoza.app.ui.gallery.GalleryActivity
import de.brivoza.app.ui.media_selection.MediaSelectionActivity
import de.brivoza.app.ui.media_selection.photo.fragment.PhotoSelectionFragment
import de.brivoza.app.ui.media_selection.video.fragment.VideoSelectionFragment
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.ui.video_player.VideoPlayerActivity
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.isCameraAvailable
import de.brivoza.app.util.OnBindListener
import de.brivoza.app.util.animator.SessionTimeLeftAnimator
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.dialogs.MessageActionDialog
import de.brivoza.app.util.extension.compatActivity
import kotlinx.android.synthetic.main.chat_message_panel.*
import kotlinx.android.synthetic.main.fragment_chat.*

class ChatFragment : Fragment() {

    // Bundle keys shared by the fragment arguments and the saved instance state; EXTRA_CHAT and
    // EXTRA_BROWSED_USER appear in both, while EXTRA_CHAT_ID, EXTRA_EXPANDED and
    // EXTRA_LAST_OFFER_ID are written and read only through saved state.
    companion object {
        const val TAG = "ChatFragment"

        const val EXTRA_CHAT_ID = "EXTRA_CHAT_ID"
        const val EXTRA_BROWSED_USER = "EXTRA_BROWSED_USER"
        const val EXTRA_GIFT_MESSAGE_ID = "EXTRA_GIFT_MESSAGE_ID"
        const val EXTRA_OPEN_KEYBOARD_ON_START = "EXTRA_OPEN_KEYBOARD_ON_START"
        const val EXTRA_CHAT = "EXTRA_CHAT"
        const val EXTRA_EXPANDED = "EXTRA_IS_EXPANDED"
        const val EXTRA_LAST_OFFER_ID = "EXTRA_LAST_OFFER_ID"

        /**
         * Request code passed with the storage and camera permission request in
         * startCameraActivity.
         */
        const val REQUEST_WRITE_PERMISSION = 1

        /**
         * Every parameter is optional; null values are still stored under their keys, and the
         * bundle is read in onActivityCreated only when there is no saved state.
         */
        fun newInstance(chat: Chat? = null,
                        browsedUser: BrowsedUser? = null,
                        giftMessageId: String? = null,
                        openKeyboardOnStart: Boolean = false) =
            ChatFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BROWSED_USER, browsedUser)
                    putParcelable(EXTRA_CHAT, chat)
                    putString(EXTRA_GIFT_MESSAGE_ID, giftMessageId)
                    putBoolean(EXTRA_OPEN_KEYBOARD_ON_START, openKeyboardOnStart)
                }
            }
    }

    lateinit var binding: FragmentChatBinding
    // Created with the fragment itself when the fragment object is constructed, before any view
    // exists; it is bound to the view lifecycle in onCreateView.
    val viewModel: ChatViewModel = ChatViewModel(this)
    // Toolbar model starts with the common_empty string resource as its text.
    var toolbarModel = FragmentCoinToolbarViewModel(this, R.string.common_empty)
    lateinit var sessionTimeLeftAnimator: SessionTimeLeftAnimator
    lateinit var adapter: ChatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance rather than per view, so the same
        // adapter is attached to each new RecyclerView in onActivityCreated.
        context?.let { adapter = ChatAdapter(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both models are bound before the layout is inflated, and they are unbound again in
        // onDestroyView.
        viewModel.bind(this)
        toolbarModel.bind(this)
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the camera, gallery or feedback screens,
        // so the view model can show a pending offer dialog at that point.
        viewModel.showOfferAcceptDialogIfNeeded()
        // Paired with activityPaused in onPause, so CCApp is told each time this screen enters and
        // leaves the resumed state.
        CCApp.activityResumed()
    }

    override fun onPause() {
        super.onPause()
        CCApp.activityPaused()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        // Filling from the end keeps a short conversation pinned above the input panel, with the
        // newest message at the bottom.
        layoutManager.stackFromEnd = true
        recycler.adapter = this.adapter
        recycler.layoutManager = layoutManager
        recycler.addItemDecoration(ChatDateDecorator())
        // Every message the adapter binds is reported by id to the view model.
        adapter.bindListener = object : OnBindListener {
            override fun onBind(messageId: String) {
                viewModel.bindMessage(messageId)
            }
        }

        // Action codes are handled as follows: 1 opens the action sheet, but only if the message
        // has non-zero actionFlags; 6 and 7 ask to confirm a purchase; 8 likes the message; 0
        // opens the content for the message type. Other codes do nothing, and nothing happens at
        // all when the fragment has no context.
        adapter.onActionPerformedListener = MessageActionPerformer { actionType: Long, position: Int, holder: MessageViewHolder, message: Message, actionExtras ->
            context?.let {
                if (actionType == 1L && message.actionFlags != 0L) {
                    showMessageActionDialog(message, message.actionFlags)
                } else if (actionType == 7L || actionType == 6L) {
                    // The coin price is converted with toInt before pluralising, so an amount of
                    // 25 selects the profile_coins plural for 25.
                    val price_str = bindPlural(R.plurals.profile_coins, message.extras.amount.toInt())
                    // Code 7 uses the video template with only the price; code 6 uses the image
                    // template with the photo count first, e.g. 3 imageUrls and 25 coins fill the
                    // photo plural for 3, then the coin plural for 25.
                    val msg = if (actionType == 7L)
                        String.format(bindString(R.string.media_purchase_confirm_dialog_video_template), price_str)
                    else
                        String.format(bindString(R.string.media_purchase_confirm_dialog_image_template),
                                bindPlural(R.plurals.media_purchase_confirm_dialog_photos, message.extras.imageUrls.size),
                                price_str)

                    AlertInfoDialog.show(it,
                            R.string.media_purchase_confirm_dialog_title,
                            msg,
                            R.string.common_open,
                            R.string.common_cancel, { accepted ->
                        if (accepted) {
                            // The purchase request is sent only when the user accepts; cancelling
                            // leaves the message unchanged.
                            viewModel.buyMediaMessage(message)
                        }
                    })
                } else if (actionType == 8L) {
                    viewModel.likeMessage(message)
                } else if (actionType == 0L) {
                    if (message.type == 5L) {
                        // Message type 5 plays extras.videoUrl in VideoPlayerActivity.
                        startActivity(VideoPlayerActivity.getIntent(compatActivity, message.extras.videoUrl))
                    } else if (message.type == 6L) {
                        // Message type 6 opens the offer creation dialog through the view model.
                        viewModel.showOfferCreateDialog(it, null, true)
                    } else if (message.type == 2L) {

                        // Message type 2 opens the gallery on all of the message's imageUrls,
                        // starting at the index of the tapped image taken from actionExtras.
                        val galleryIntent = GalleryActivity.getIntent(it,
                                message.extras.imageUrls,
                                actionExtras.postion,
                                false)

                        startActivity(galleryIntent)
                    }


                }
            }
        }

        viewModel.inputMode.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            }
        })

        // Order matters: the send icon goes first and the photo icon second when the list is
        // handed to the message panel below.
        var drawableList: ArrayList<Int> = arrayListOf()
        drawableList.add(R.drawable.ic_send)
        drawableList.add(R.drawable.ic_photo)
        // Saved state takes precedence over arguments; the restore path rebuilds the chat from its
        // saved id and skips the notification cancel and the initial scroll.
        if (savedInstanceState != null) {
            val chatId = savedInstanceState.getString(EXTRA_CHAT_ID)
            val browsedUser = savedInstanceState.getParcelable<BrowsedUser>(EXTRA_BROWSED_USER)
            val isExpanded = savedInstanceState.getBoolean(EXTRA_EXPANDED)
            val lastOfferId = savedInstanceState.getString(EXTRA_LAST_OFFER_ID, null)
            // The time-left animator resumes in its saved expanded state, while a fresh start
            // below always begins collapsed.
            sessionTimeLeftAnimator = SessionTimeLeftAnimator(main_container, time_left, expand_arrow, isExpanded)
            viewModel.restore(chatId, browsedUser, isExpanded, lastOfferId)

        } else {
            // With neither saved state nor arguments the method returns here, so the binding
            // models further down are not assigned.
            val arguments = this.arguments ?: return
            val chat = arguments.getParcelable<Chat>(EXTRA_CHAT)
            val browsedUser = arguments.getParcelable<BrowsedUser>(EXTRA_BROWSED_USER)
            val giftMessageId = arguments.getString(EXTRA_GIFT_MESSAGE_ID, null)
            val openKeyboardOnStart = arguments.getBoolean(EXTRA_OPEN_KEYBOARD_ON_START, false)
            Log.d("__KB", "openKeyboardOnStart: $openKeyboardOnStart")
            sessionTimeLeftAnimator = SessionTimeLeftAnimator(main_container, time_left, expand_arrow, false)
            viewModel.init(chat, browsedUser, giftMessageId, openKeyboardOnStart)

            // This runs after init so that viewModel.chatId is set; the notification whose id is
            // the chat id's hashCode is cancelled, or id 0 when there is no chat id.
            val nm = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(viewModel.chatId?.hashCode() ?: 0)
            // Posting defers the scroll until after the first layout pass; the null check covers
            // the view having been destroyed before the post runs.
            recycler.post {
                if (recycler != null && viewModel.list.isNotEmpty()) {
                    recycler.scrollToPosition(viewModel.list.size - 1)
                }
            }

        }
        // Models are attached only after init or restore, and executePendingBindings applies them
        // at once rather than on the next frame.
        binding.model = viewModel

        binding.chatMessagePanel.model = viewModel

        binding.toolbar.model = toolbarModel

        binding.chatMessagePanel.setInputModeDrawables(drawableList)

        binding.executePendingBindings()

    }

    override fun onDestroyView() {
        // The models are released before the view hierarchy is torn down by super.
        viewModel.unbind()
        toolbarModel.unbind()

        super.onDestroyView()
    }

    // Writes the values that the restore branch of onActivityCreated reads back: the chat id,
    // browsed user, expanded flag and last offer id.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CHAT_ID, viewModel.chatId)
        outState.putParcelable(EXTRA_CHAT, viewModel.chat)
        outState.putParcelable(EXTRA_BROWSED_USER, viewModel.browsedUser)
        outState.putBoolean(EXTRA_EXPANDED, viewModel.getExpanded().get())
        outState.putString(EXTRA_LAST_OFFER_ID, viewModel.getOfferAcceptRejectHelper().getLastOfferId())
    }

    // Results chain as follows: camera (8) leads to media selection (9), which sends a photo or
    // video message, and feedback (13) reports a sent gift. Any result other than RESULT_OK is
    // ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        context?.let { context ->
            if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
                val cameraResult = CameraFragment.parseResult(data)
                cameraResult?.let {
                    val (id, path, isVideo, isFlashOn) = cameraResult
                    // Without a chat the admin flag passed to media selection is false.
                    startActivityForResult(MediaSelectionActivity.getIntent(context, path, id, isVideo, isFlashOn, viewModel.chat?.isAdmin() ?: false), 9)
                }
            } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
                // Both results are parsed, but a photo result wins; the video result is used only
                // when the photo result is null.
                val photoSelectionResult = PhotoSelectionFragment.parseResult(data)
                val videoSelectionResult = VideoSelectionFragment.parseResult(data)

                photoSelectionResult?.let {
                    val (price, photos) = photoSelectionResult
                    viewModel.sendImageMessage(photos, price)
                } ?: let {
                    videoSelectionResult?.let {
                        val (video, thumb, price) = videoSelectionResult
                        viewModel.sendVideoMessage(video, price, thumb)

                    }
                }
            } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
                val result = FeedbackActivity.parseResult(data)
                result?.let {
                    // A feedback result without a gift message id leaves onActivityResult here.
                    val giftMessageId = it.giftMessageId ?: return

                    // setExpanded is called only while the expanded flag is true, just before the
                    // gift is reported.
                    if (viewModel.getExpanded().get()) {
                        viewModel.setExpanded()
                    }

                    viewModel.onGiftSent(giftMessageId)
                }
            }
        }

    }

    // The bounds check runs inside the post against the list at that moment; with 10 items only
    // positions 0 to 9 scroll, and other values are ignored.
    fun scrollToPosition(position: Int, animate: Boolean = false) {
        recycler.post {
            if (position >= 0 && viewModel.list.size > position) {
                if (!animate) {
                    recycler.scrollToPosition(position)
                } else {
                    recycler.smoothScrollToPosition(position)
                }
            }
        }
    }

    // The bottom is index size − 1; an empty list does nothing.
    fun scrollToBottom(animate: Boolean = false) {
        recycler.post {
            if (viewModel.list.isNotEmpty()) {
                if (!animate) {
                    recycler.scrollToPosition(viewModel.list.size - 1)
                } else {
                    recycler.smoothScrollToPosition(viewModel.list.size - 1)
                }
            }
        }
    }

    // Sheet item 0 asks for delete confirmation, item 1 resends and item 2 likes. For delete, the
    // sheet closes at once while the confirmation alert stays open; any other item type leaves the
    // sheet open.
    fun showMessageActionDialog(message: Message, flags: Long) {
        context?.let {
            MessageActionDialog.show(it, flags) { dialog: BottomSheetDialog, itemType: Int ->
                when (itemType) {
                    0 -> {
                        AlertInfoDialog.show(it,
                                R.string.message_action_delete_hint,
                                R.string.message_action_delete_message,
                                R.string.common_yes,
                                R.string.common_no, { isAccepted ->
                            if (isAccepted) {
                                viewModel.deleteMessage(message)
                            }
                        })

                        dialog.dismiss()
                    }

                    1 -> {
                        viewModel.resendMessage(message)
                        dialog.dismiss()
                    }

                    2 -> {
                        viewModel.likeMessage(message)
                        dialog.dismiss()
                    }
                }
            }
        }

    }

    fun showChatBlockedDialog(inputText: String, showGiftButton: Boolean, withUserId: String) {

        // The value passed to AlertInfoDialog is 2 when the gift button should be hidden,
        // otherwise 0.
        val interactions = if (!showGiftButton) 2 else 0

        context?.let {
            AlertInfoDialog.show(it, R.string.chat_blocked_dialog_title, R.string.chat_blocked_dialog_message,
                    R.string.chat_blocked_dialog_positive_button,
                    R.string.chat_blocked_dialog_negative_button,
                    { isPositiveButtonHit ->
                        if (isPositiveButtonHit) {
                            // The input field is cleared, but the typed text still reaches the
                            // feedback screen through inputText; its result returns under request
                            // code 13.
                            viewModel.messageText.set("")
                            val intent = FeedbackActivity.getIntent(it, 0L, withUserId, inputText, -1L)
                            startActivityForResult(intent, 13)
                        }
                    },
                    interactions)

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Granted means results were delivered and no entry was denied.
        val permissionsGranted = grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)
        context?.let {
            if (permissionsGranted) {
                // Once permissions are granted the camera opens with the same arguments and
                // request code 8 as in startCameraActivity.
                startActivityForResult(CameraActivity.getIntent(it, -1L, true, false), 8)
            } else {
                viewModel.showPermissionsDeniedSnackbar()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, once per fragment instance, so the view model's data is
        // saved even when only the fragment is removed.
        viewModel.saveData()
    }

    // True only when the fragment has a context and no listed permission is missing; an empty
    // array with a context gives true, and no context gives false.
    fun hasPermissions(permissions: Array<String>): Boolean =
            context?.let { context ->
                permissions.filter { ActivityCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            }?.isEmpty() ?: false

    // Returns -1 when there is no layout manager or no item is visible.
    fun getFirstVisibleMessage(): Int {
        val llm = recycler.layoutManager as LinearLayoutManager?
        return llm?.findFirstVisibleItemPosition() ?: -1
    }

    // Returns -1 when there is no layout manager or no item is visible.
    fun getLastVisibleMessage(): Int {
        val llm = recycler.layoutManager as LinearLayoutManager?
        return llm?.findLastVisibleItemPosition() ?: -1
    }

    // Feedback type 0 is passed for a gift and 1 otherwise, with no prefilled text; the result
    // comes back under request code 13.
    fun launchFeedback(isGift: Boolean, withUserId: String) {
        context?.let {
            val intent = FeedbackActivity.getIntent(it,
                    if (isGift) 0L else 1L,
                    withUserId,
                    null,
                    -1L)
            startActivityForResult(intent, 13)
        }
    }

    // Checks the device camera first, then the permissions; missing permissions are requested, and
    // the camera start continues in onRequestPermissionsResult.
    fun startCameraActivity() {
        if (!isCameraAvailable()) {
            viewModel.snackbar.show(R.string.chat_error_no_camera)
        } else {
            val requestPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)

            if (!hasPermissions(requestPermissions)) {
                requestPermissions(requestPermissions, REQUEST_WRITE_PERMISSION)

            } else {
                context?.let {
                    startActivityForResult(CameraActivity.getIntent(it, -1L, true, false), 8)
                }
            }
        }
    }



    // overridePendingTransition(0, 0) removes the transition animation when the shop opens.
    fun navigateToShop() {
        activity?.let { a ->
            context?.let {
                a.startActivity(ShopActivity.getIntent(it))
                a.overridePendingTransition(0, 0)
            }
        }
    }

    // Collects the ids of visible messages with destinationType 1 whose type is not 8. Children
    // with no adapter position (-1) and positions beyond the adapter's items are skipped.
    fun getReceivedVisibleMessageIds() : HashSet<String> {
        var messageIds = HashSet<String>()

        for (i in 0 until recycler.childCount) {

            val childPosition = recycler.getChildAdapterPosition(recycler.getChildAt(i))
            if (childPosition == -1) continue

            if (childPosition < adapter.items.size) {
                if (childPosition != -1) {
                    // Assumes that every adapter item is a Message; any other type would throw
                    // here.
                    val message = adapter.items[childPosition] as Message
                    if (message.destinationType == 1L && message.type != 8L) {
                        messageIds.add(message.messageId)
                    }
                }
            }
        }
        return messageIds
    }


    // Closes the whole host activity with no exit animation.
    fun closeChatOnOfferDismiss() {

        activity?.let {
            it.finish()
            it.overridePendingTransition(0, 0)
        }
    }
    
    // Focus is requested at once, and the soft keyboard is shown 200 ms later. The view is checked
    // again in the delayed block because the fragment's view may be gone by then.
    fun openKeyboard() {
        message_text_input?.let {
            message_text_input.requestFocus()
        }

        Handler().postDelayed({
            message_text_input?.let {
                val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

                imm?.showSoftInput(message_text_input, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 200)
    }

    fun navigateToBrowsedUserProfile(browsedUser: BrowsedUser) {
        context?.let {
            // Opens the profile of the given user, passing 1L as the third argument.
            startActivity(BrowsedUserProfileActivity.getIntent(it, browsedUser, 1L))
        }
    }
}
