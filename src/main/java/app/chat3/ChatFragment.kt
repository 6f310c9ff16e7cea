/*
 * Runs one chat screen: it binds a message list to a ChatViewModel, fills that view model either
 * from the saved instance bundle or from the fragment arguments, and turns results from the
 * camera, media selection and feedback screens into outgoing messages or scrolling. The view model
 * is created with the fragment and handed the fragment again in onCreateView. onActivityCreated
 * then subscribes it to MessageLoader, ChatCache and the balance stream, and onDestroyView
 * releases it. Views are looked up through a per-fragment cache that is emptied when the view is
 * destroyed. Unsent text is stored per chat id in onDestroy and read back when the chat is set up
 * again.
 */
package app.chat3

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.collection.MultiCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FragmentBackHandler
import app.browse.ChatViewModel
import app.api.browsed.BrowsedUserRequest
import app.camera.CameraFragment
import app.databinding.MessagesBinding
import app.dialogs.AlertDialogs
import de.brivoza.app.R
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.common.message.MessageExtras
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.ChatKt.getSessionStatus
import de.brivoza.app.model.firebase.chat.ChatKt.isBlocked
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity
import de.brivoza.app.ui.camera.media.CameraActivity
import de.brivoza.app.ui.feedback.FeedbackActivity
import de.brivoza.app.ui.media_selection.MediaSelectionActivity
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.util.view.MessagesRecycler
import de.brivoza.app.util.view.NoPasteEditText
import de.brivoza.app.util.view.ProgressFrameLayout
import decoration.MessageSpacingDecoration
import de.brivoza.app.prefs.chat.ChatPrefs as DraftPrefs
import de.brivoza.app.util.animator.SessionTimeLeftAnimator as ExpandableHeader
import listeners.OnMessageClickListener
import message.adapter.MessageListAdapter
import photoselection.PhotoSelectionFragment
import app.sync2.ChatCache
import app.sync2.MessageLoader
import app.user.UserPrefs
import java.lang.ref.WeakReference

/**
 * Needs a view before onActivityCreated runs, because the header there is built from three view
 * lookups asserted with !!.
 */
class ChatFragment : Fragment() {
    lateinit var binding: MessagesBinding
    lateinit var adapter: MessageListAdapter
    lateinit var expandableHeader: ExpandableHeader
    /**
     * Views keyed by id, filled lazily by findCachedViewById and cleared in onDestroyView so that
     * a new view hierarchy never gets views from an old one.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Created together with the fragment; onCreateView passes it this same fragment again through
     * setFragment.
     */
    val viewModel = ChatViewModel(this)
    /**
     * Receives a weak reference to this fragment and starts observing the balance in onCreateView;
     * stopObserving in onDestroyView ends that.
     */
    var emptyStateController =
            FragmentBackHandler(this, R.string.common_empty)

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Returns -1 when the recycler is not found or has no layout manager;
     * findFirstVisibleItemPosition also returns -1 when no row is visible.
     */
    val firstVisiblePosition: Int
        get() {
            val layoutManager =
                    findCachedViewById<MessagesRecycler>(R.id.recycler)?.layoutManager as
                            LinearLayoutManager?

            return layoutManager?.findFirstVisibleItemPosition() ?: -1
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built only when a context exists, and later code reads this lateinit
        // field as if this step had run.
        val context = context ?: return

        adapter = MessageListAdapter(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Each newly created view hands the fragment to the view model again.
        viewModel.setFragment(this)

        emptyStateController.fragmentRef = WeakReference(this)
        emptyStateController.observeBalance()

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MessagesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = context
        // stackFromEnd fills the list from the bottom, so a list shorter than the screen sits at
        // the bottom instead of the top.
        val layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        val recycler = findCachedViewById<MessagesRecycler>(R.id.recycler)

        recycler?.run {
            adapter = this@ChatFragment.adapter
            this.layoutManager = layoutManager

            addItemDecoration(MessageSpacingDecoration())
        }

        // A clicked message id goes to the unread tracker, when one exists, to be marked as read.
        adapter.listener =
                OnMessageClickListener { messageId ->
                    viewModel.unreadTracker?.tryMarkAsRead(messageId)
                }

        adapter.notifyDataSetChanged()

        adapter.viewPool.listener = MultiCallback(this, 14)
        // The avatar tap opens a profile only after browsedUser is known; until then it does
        // nothing.
        adapter.viewPool.onAvatarClick = {
            viewModel.browsedUser?.let { openBrowsedUserProfile(it) }
        }

        adapter.notifyDataSetChanged()
        // The registered callback has an empty body, so visibility changes trigger nothing in this
        // fragment.
        viewModel.visibility.addOnPropertyChangedCallback(ChatPropertyCallback())

        // After recreation the keys written in onSaveInstanceState are read; on a fresh start the
        // arguments are read instead. Both paths subscribe the view model to the same sources.
        if (savedInstanceState != null) {
            val chatId = savedInstanceState.getString("EXTRA_CHAT_ID")
            val browsedUser = savedInstanceState.getParcelable<BrowsedUser>("EXTRA_BROWSED_USER")
            val isExpanded = savedInstanceState.getBoolean("EXTRA_IS_EXPANDED")
            // The default of null keeps a missing offer id null rather than turning it into a
            // string.
            val lastOfferId = savedInstanceState.getString("EXTRA_LAST_OFFER_ID", null)

            // The header opens in the expanded state it had when it was saved.
            expandableHeader =
                    ExpandableHeader(
                            findCachedViewById<ProgressFrameLayout>(R.id.main_container)!!,
                            findCachedViewById<LinearLayout>(R.id.time_left)!!,
                            findCachedViewById<ImageView>(R.id.expand_arrow)!!,
                            isExpanded
                    )

            // Restores the state written in onSaveInstanceState
            viewModel.run {
                // When no firebaseId is stored, everything below is skipped and the view model
                // stays unsubscribed.
                val userId = UserPrefs.INSTANCE.firebaseId

                if (userId != null) {
                    // pageCursor holds the current user's id; it later becomes authorId of sent
                    // messages and is passed to MessageLoader.subscribe.
                    pageCursor = userId
                    this.browsedUser = browsedUser
                    sessionLocked = UserPrefs.INSTANCE.isProvider
                    // messages is the list shared through MessageLoader, and both observers below
                    // are added to it.
                    messages = MessageLoader.messageList

                    // Either the chat id or the partner id may be null here.
                    val restoredChat = ChatCache.findChat(chatId, browsedUser?.id)

                    chat = restoredChat
                    // When the cache has no matching chat, the saved chat id is still kept.
                    this.chatId = chatId ?: restoredChat?.chatId
                    offerDialogState.offerMessageId = lastOfferId
                    messages.addObserver(messageList)
                    messages.addObserver(messageObserver)
                    timerEnabled.set(isExpanded)
                    chatTitle.set(buildChatTitle())
                    ChatCache.addObserver(chatObserver, chat)
                    UserPrefs.BALANCE.subscribe(balanceObserver)
                    // Subscribing comes after chatId is settled, so the loader receives the
                    // restored id.
                    MessageLoader.subscribe(this.chatId, pageCursor, this)

                    val currentChat = chat

                    // Visibility is set to 0 when there is no chat id or the session end time has
                    // passed; a sessionEndTime 1000 ms before now sets it. A null chat with a
                    // known id leaves visibility unchanged.
                    if (this.chatId == null ||
                            currentChat != null &&
                                    currentChat.sessionEndTime < System.currentTimeMillis()
                    ) {
                        visibility.set(0)
                    }

                    Log.d("__MESSAGES", "restore loader")

                    // isAdmin is updated only when a chat was found.
                    chat?.let { isAdmin.set(it.isAdmin) }

                    // Reads the draft stored in onDestroy under this chat id; when there is none
                    // the input becomes "".
                    chat?.chatId?.let { id ->
                        messageInput.set(DraftPrefs.prefs.getString(id, "") ?: "")
                    }
                }
            }
        } else {
            // Without arguments the method returns here, which also skips the binding setup at its
            // end.
            val arguments = this.arguments ?: return
            val chat = arguments.getParcelable<Chat>("EXTRA_CHAT")
            val browsedUser = arguments.getParcelable<BrowsedUser>("EXTRA_BROWSED_USER")
            val giftMessageId = arguments.getString("EXTRA_GIFT_MESSAGE_ID", null)
            val openKeyboardOnStart = arguments.getBoolean("EXTRA_OPEN_KEYBOARD_ON_START", false)

            Log.d("__KB", "openKeyboardOnStart: $openKeyboardOnStart")

            // On a fresh start the header always begins collapsed.
            expandableHeader =
                    ExpandableHeader(
                            findCachedViewById<ProgressFrameLayout>(R.id.main_container)!!,
                            findCachedViewById<LinearLayout>(R.id.time_left)!!,
                            findCachedViewById<ImageView>(R.id.expand_arrow)!!,
                            false
                    )

            viewModel.run {
                val userId = UserPrefs.INSTANCE.firebaseId

                if (userId != null) {
                    pageCursor = userId
                    this.browsedUser = browsedUser
                    sessionLocked = UserPrefs.INSTANCE.isProvider
                    messages = MessageLoader.messageList

                    // The argument chat is used only for its id; the view model keeps the cached
                    // copy, so chat is null when the cache has no match, even if a chat was
                    // passed.
                    val cachedChat = ChatCache.findChat(chat?.chatId, browsedUser?.id)

                    this.chat = cachedChat
                    // Unlike the restore path, chatId comes only from the cache, with no fallback
                    // to a passed id.
                    chatId = cachedChat?.chatId
                    timerEnabled.set(false)
                    messages.addObserver(messageList)
                    messages.addObserver(messageObserver)
                    MessageLoader.subscribe(chatId, pageCursor, this)
                    ChatCache.addObserver(chatObserver, this.chat)
                    UserPrefs.BALANCE.subscribe(balanceObserver)
                    // Only this path calls loadMessages after subscribing.
                    loadMessages()

                    // When a gift message id was passed, the list is scrolled to that message.
                    if (giftMessageId != null) {
                        scrollToMessage(giftMessageId)
                    }

                    // The keyboard opens only when the argument asked for it and getSessionStatus
                    // returns -1 for this chat.
                    val isUserAwaitingSession = getSessionStatus(this.chat) == -1

                    if (openKeyboardOnStart && isUserAwaitingSession) {
                        withFragment { it.focusMessageInput() }
                    }

                    // When no partner was passed, it is fetched by the chat's withUserId; the
                    // second callback stores the user, and the first and third do nothing.
                    if (browsedUser == null) {
                        this.chat?.let { currentChat ->
                            BrowsedUserRequest(currentChat.withUserId)
                                    .run(
                                            {},
                                            { user -> this.browsedUser = user },
                                            {}
                                    )
                        }
                    }

                    this.chat?.let { isAdmin.set(it.isAdmin) }

                    this.chat?.chatId?.let { id ->
                        messageInput.set(DraftPrefs.prefs.getString(id, "") ?: "")
                    }
                }
            }

            // Removes the notification of this chat
            (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(viewModel.chatId.hashCode())

            // Posted so that the scroll runs after the recycler has laid out its rows.
            findCachedViewById<MessagesRecycler>(R.id.recycler)?.post {
                scrollToEnd(false)
            }
        }

        // Icon ids handed to the composer binding in this order.
        val composerIcons = arrayListOf(R.drawable.ic_send, R.drawable.ic_photo)

        // All binding variables are set first, then executePendingBindings applies them at once
        // instead of on the next frame.
        binding.apply {
            viewModel = this@ChatFragment.viewModel
            composerBinding.setViewModel(this@ChatFragment.viewModel)
            toolbar.setViewModel(emptyStateController)
            composerBinding.setValues(composerIcons)
            executePendingBindings()
        }
    }

    /**
     * Chains screens: result 8 opens media selection with request 9, result 9 becomes a photo or
     * video message, result 13 scrolls to a gift message, and result 22 finishes the activity.
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val context = context ?: return

        // The camera result counts only with a media type other than -1 and a path; otherwise the
        // method returns.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            val cameraResult =
                    data?.let {
                        val mediaType = it.getIntExtra("EXTRA_MEDIA_TYPE", -1)
                        val cameraType = it.getBooleanExtra("EXTRA_CAMERA_TYPE", true)
                        val path = it.getStringExtra("EXTRA_PATH")
                        val flash = it.getBooleanExtra("EXTRA_FLASH_TYPE", false)

                        if (mediaType != -1 && path != null) {
                            CameraFragment.CameraResult(mediaType, path, cameraType, flash)
                        } else {
                            null
                        }
                    } ?: return
            val mediaType = cameraResult.mediaType; val path = cameraResult.path; val cameraType = cameraResult.isFront; val flash = cameraResult.isFlashOn
            // A missing chat counts as not admin.
            val isAdmin = viewModel.chat?.isAdmin ?: false

            val intent =
                    Intent(context, MediaSelectionActivity::class.java)
                            .putExtra("EXTRA_PATH", path)
                            .putExtra("EXTRA_MEDIA_TYPE", mediaType)
                            .putExtra("EXTRA_CAMERA_TYPE", cameraType)
                            .putExtra("EXTRA_FLASH_TYPE", flash)
                            .putExtra("EXTRA_IS_ADMIN", isAdmin)

            startActivityForResult(intent, 9)
        } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            val photoSelectionResult =
                    if (data != null) {
                        // Double.MIN_VALUE marks a missing price; it is the smallest positive
                        // double, so a real price of 0.0 still passes.
                        val price = data.getDoubleExtra("EXTRA_PRICE", Double.MIN_VALUE)

                        // A photo result needs both a price and the EXTRA_ITEMS key; a key holding
                        // a null list gives an empty list.
                        if (price != Double.MIN_VALUE && data.hasExtra("EXTRA_ITEMS")) {
                            Pair<Double, ArrayList<String>>(
                                    price,
                                    data.getStringArrayListExtra("EXTRA_ITEMS") ?: ArrayList()
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
            // A video result needs a path, a thumbnail path and a price; if any is missing it is
            // null.
            val mediaResult =
                    data?.getStringExtra("EXTRA_PATH")?.let { path ->
                        data.getStringExtra("THUMBNAIL_PATH")?.let { thumbnailPath ->
                            val price = data.getDoubleExtra("EXTRA_PRICE", Double.MIN_VALUE)

                            if (price != Double.MIN_VALUE) {
                                Triple(path, thumbnailPath, price)
                            } else {
                                null
                            }
                        }
                    }

            // When both results parse, the photo result wins.
            if (photoSelectionResult != null) {
                val (price, photos) = photoSelectionResult

                viewModel.run {
                    // In a blocked chat only an error event is raised: nothing is sent and the
                    // input is kept.
                    if (isBlocked(chat)) {
                        errorEvents.call(R.string.chat_error_session_blocked)

                        return@run
                    }

                    // With sessionLocked true and price 4.99, isFree is false and the price sent
                    // is 4.99; with sessionLocked false the message is free at 0.0.
                    val isFree = !sessionLocked || price == null || price == 0.0
                    val priceValue = if (sessionLocked && price != null) price else 0.0

                    // Sent only when the chat has an id, while scrolling and clearing the input
                    // happen either way.
                    chat?.chatId?.let { id ->
                        val message =
                                Message(
                                        chatId = id,
                                        authorId = pageCursor,
                                        type = 2,
                                        extras =
                                                MessageExtras(
                                                        priceValue, 0, 0,
                                                        photos, -1, "", "", null, 0,
                                                        isFree, false, 0
                                                ),
                                        sentStatus = 1
                                )

                        MessageLoader.sendPhotoMessage(message)
                    }

                    // Passing true to scrollToEnd also hides the keyboard.
                    withFragment { it.scrollToEnd(true) }

                    messageInput.set("")
                }
            } else if (mediaResult != null) {
                val (path, thumbnailPath, price) = mediaResult

                viewModel.run {
                    if (path == null || thumbnailPath == null) return@run

                    if (isBlocked(chat)) {
                        errorEvents.call(R.string.chat_error_session_blocked)

                        return@run
                    }

                    // The same pricing rule as for photos: a locked session with price 0.0 still
                    // counts as free.
                    val isFree = !sessionLocked || price == 0.0
                    val actualPrice = if (sessionLocked) price else 0.0

                    chat?.chatId?.let { id ->
                        val message =
                                Message(
                                        chatId = id,
                                        authorId = pageCursor,
                                        type = 5,
                                        extras =
                                                MessageExtras(
                                                        actualPrice, 0, 0,
                                                        ArrayList(), -1, "", path, thumbnailPath,
                                                        0, isFree, false, 0
                                                ),
                                        sentStatus = 1
                                )

                        MessageLoader.sendVideoMessage(message)
                    }

                    // toggleTimeLeft is called only while timerEnabled is true.
                    if (timerEnabled.get()) {
                        toggleTimeLeft()
                    }

                    withFragment { it.scrollToEnd(true) }

                    messageInput.set("")
                }
            }
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            // A parse failure or a missing giftMessageId ends the method without action.
            val feedbackResult = FeedbackActivity.parseResult(data) ?: return
            val feedbackText = feedbackResult.giftMessageId ?: return

            if (viewModel.timerEnabled.get()) {
                viewModel.toggleTimeLeft()
            }

            viewModel.scrollToMessage(feedbackText)
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // Finishes the hosting activity, not just this fragment.
            requireActivity().finish()
        }
    }

    /**
     * Writes the keys read back in onActivityCreated; EXTRA_CHAT is stored, but the restore path
     * takes the chat from ChatCache instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("EXTRA_CHAT_ID", viewModel.chatId)
        outState.putParcelable("EXTRA_CHAT", viewModel.chat)
        outState.putParcelable("EXTRA_BROWSED_USER", viewModel.browsedUser)
        outState.putBoolean("EXTRA_IS_EXPANDED", viewModel.timerEnabled.get())
        outState.putString("EXTRA_LAST_OFFER_ID", viewModel.offerDialogState.offerMessageId)
    }

    /**
     * The view model is released and balance observation stopped before super.onDestroyView; the
     * view cache is cleared last.
     */
    override fun onDestroyView() {
        viewModel.release()

        emptyStateController.stopObserving()

        super.onDestroyView()

        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()

        viewModel.run {
            // On every resume the pending offer of the current chat, if any, is shown, and then
            // the unlock check runs.
            chat?.let(::showPendingOffer)
            checkChatUnlocked()
        }

        // CCApp.started is true only between onResume and onPause.
        CCApp.started = true
    }

    override fun onPause() {
        super.onPause()

        CCApp.started = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Keeps the unsent text of this chat as a draft
        viewModel.run {
            // Without a chat id no draft is stored; an empty input stores "" and so replaces an
            // older draft.
            val chatId = chat?.chatId ?: return

            DraftPrefs.prefs
                    .edit()
                    .putString(chatId, messageInput.get().orEmpty())
                    .apply()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // The permission counts as granted only when results are present and no entry is
        // PERMISSION_DENIED. Any single denial shows the camera error instead.
        val isGranted = grantResults.isNotEmpty() &&
                !grantResults.contains(PackageManager.PERMISSION_DENIED)
        // requestCode is not checked, so every permission result of this fragment ends up here.
        val context = context ?: return

        if (isGranted) {
            // Opens the camera with request code 8, which onActivityResult then forwards to media
            // selection.
            startActivityForResult(CameraActivity.createIntent(context, -1, true, false), 8)
        } else {
            viewModel.errorEvents.call(R.string.camera_permissions)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(id: Int): T? {
        var view = viewCache[id]

        if (view == null) {
            val rootView = this.view ?: return null

            view = rootView.findViewById<View>(id) ?: return null

            viewCache[id] = view
        }

        return view as T?
    }

    fun openShop() {
        // Needs both an activity and a context; overridePendingTransition(0, 0) turns off the
        // transition animation.
        val activity = this.activity ?: return
        val context = context ?: return

        activity.run {
            startActivity(ShopActivity.createIntent(context))
            overridePendingTransition(0, 0)
        }
    }

    fun focusMessageInput() {
        findCachedViewById<NoPasteEditText>(R.id.message_text_input)?.requestFocus()

        // Shows the keyboard 200 ms after requesting focus, through a Handler bound to the calling
        // thread's looper.
        Handler().postDelayed({ activity?.showKeyboard() }, 200)
    }

    /**
     * Posted to the recycler so that it runs after pending layout, then scrolls to index itemCount
     * - 1 and removes the unread counter; true also hides the keyboard.
     */
    fun scrollToEnd(isUser: Boolean) {
        findCachedViewById<MessagesRecycler>(R.id.recycler)?.post {
            if (isUser) {
                activity?.hideKeyboard()
            }

            findCachedViewById<MessagesRecycler>(R.id.recycler)?.run {
                scrollToPosition(this@ChatFragment.adapter.itemCount - 1)
            }

            viewModel.removeUnreadCounter()
        }
    }

    fun openBrowsedUserProfile(browsedUser: BrowsedUser) {
        val context = context ?: return

        startActivity(
                BrowsedUserProfileActivity.createIntent(
                        context,
                        browsedUser,
                        1
                )
        )
    }

    fun reportUser() {
        val context = context ?: return
        // Reports the chat partner, falling back to the browsed user's id and then to an empty
        // string.
        val uid =
                viewModel.chat?.withUserId
                        ?: viewModel.browsedUser?.id
                        ?: ""

        startActivity(
                FeedbackActivity.createIntent(
                        context,
                        4,
                        uid,
                        null,
                        -1
                )
        )
    }

    /**
     * The chat node changed (session status, pending offer): the rows that show it are bound
     * again.
     */
    fun onChatUpdated(chat: Chat) {
        // Rebinds the whole list; the chat passed in is not read here.
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the message at the given position, as when a sent gift is looked up.
     */
    fun setSelectedMessage(position: Int) {
        // Posted so that the scroll happens after layout.
        findCachedViewById<MessagesRecycler>(R.id.recycler)?.post {
            findCachedViewById<MessagesRecycler>(R.id.recycler)?.scrollToPosition(position)
        }
    }

    /**
     * The partner is on the blocked list: nothing can be sent, which the dialog tells.
     */
    fun showBlockedInfo() {
        val context = context ?: return

        // The last callback is empty, so that button only closes the dialog.
        AlertDialogs.companion.showDialogWithDefaults(
                context,
                R.string.chat_blocked_dialog_title,
                R.string.chat_blocked_dialog_message,
                R.string.chat_blocked_dialog_positive_button,
                R.string.chat_blocked_dialog_negative_button,
                {},
                2
        )
    }

    /**
     * The empty onPropertyChanged makes the visibility subscription have no effect.
     */
    class ChatPropertyCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
    }
}
