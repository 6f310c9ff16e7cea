package de.brivoza.app.ui.chat

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import de.brivoza.app.BR
import de.brivoza.app.R
import de.brivoza.app.api.filter.BrowsedUserRequest
import de.brivoza.app.api.message.DeleteMessageRequest
import de.brivoza.app.api.session.ChangeSessionStatusRequest
import de.brivoza.app.api.session.CreateNewSessionRequest
import de.brivoza.app.firebase.loader.ChatListLoader
import de.brivoza.app.firebase.loader.UserProfileSettingsListener
import de.brivoza.app.firebase.loader.XMessageLoader
import de.brivoza.app.firebase.messages.UnreadMessageManager
import de.brivoza.app.firebase.messages.cleanup
import de.brivoza.app.firebase.messages.unreadMessageCount
import de.brivoza.app.firebase.messages.UserTypingRequest
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest
import de.brivoza.app.model.api.session.SessionOffer
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.common.message.MessageExtras
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.getSessionStatus
import de.brivoza.app.model.firebase.chat.isBlocked
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.chat.ChatPrefs
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.chat.fragment.ChatFragment
import de.brivoza.app.util.bindString
import de.brivoza.app.util.adapter.ItemRangeInsertedObservableCallback
import de.brivoza.app.util.adapter.SimpleListChangedCallback
import de.brivoza.app.util.collections.RxSortedList
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.dialogs.OfferCreateDialog
import de.brivoza.app.util.extension.getApp
import de.brivoza.app.util.helper.chat.GiftTracker
import de.brivoza.app.util.helper.chat.OfferAcceptRejectHelper
import de.brivoza.app.util.observers.ChildValidatedObserver
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.view.PaginatedRecycler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View model for the chat screen. It works on the shared XMessageLoader.messages list, so init or
 * restore attaches its callbacks there and unbind detaches them. Both return early without a
 * Firebase id and leave everything unwired.
 */
class ChatViewModel(fragment: ChatFragment) : BaseFragmentViewModel<ChatFragment>(fragment), XMessageLoader.MessageLoaderCallback {

    companion object {
        const val INPUT_MODE_SEND_MESSAGE = 0
        const val INPUT_MODE_IMAGE = 1
    }

    var chat: Chat? = null
    var chatId: String? = null
    var browsedUser: BrowsedUser? = null
    var isProvider: Boolean = false
    var unreadMessageManager: UnreadMessageManager? = null

    /**
     * Starts in image mode. updateMessagePanel switches to send-text mode once text is typed or no
     * session is active.
     */
    val inputMode = ObservableInt(INPUT_MODE_IMAGE)
    /**
     * Set only in the request's start callback and cleared on success or error. While it is true,
     * further calls return without sending.
     */
    val createSessionRequestRunning = AtomicBoolean(false)
    val changeSessionStatusRequestRunning = AtomicBoolean(false)

    val chatBlockedHandler = Handler()
    val timeLeftHandler = Handler()

    val mode = ObservableProgressMode(1)


    var list: RxSortedList<Message> = RxSortedList()

    val snackbar = ObservableSnackbar()
    val expanded = ObservableBoolean(false)
    val isAdmin = ObservableBoolean(false)
    val balance = ObservableField<String>()
    val balanceObserver = object : SyncedObserver<Double>() {
        override fun update(it: Double) {
            balance.set(Converter.formatBalance(it))
        }
    }

    @Bindable
    fun getPlaceholder(): Drawable? {
        return if (isProvider) {
            ContextCompat.getDrawable(getApp(), R.drawable.rect_man_background)
        } else {
            ContextCompat.getDrawable(getApp(), R.drawable.rect_woman_background)
        }
    }

    val listener: (Int, Message) -> Unit = ChatListener

    val messageText = ObservableField("")

    val timeLeft = ObservableField<String>()

    var userId = ""

    fun init(chat: Chat?, browsedUser: BrowsedUser?, giftMessageId: String?, openKeyboard: Boolean) {
        // Nothing below runs without a Firebase id, so no callbacks or observers are registered in
        // that case.
        userId = UserPrefs.firebaseId ?: return
        this.browsedUser = browsedUser
        isProvider = UserPrefs.isProvider
        list = XMessageLoader.messages
        // May resolve to null when no conversation exists yet. chatId is then null and the
        // observer filter relies on the browsed user id.
        this.chat = ChatListLoader.findChat(chat?.chatId, browsedUser?.id)
        chatId = this.chat?.chatId
        expanded.set(false)
        list.addOnListChangedCallback(itemInsertedCallback)
        list.addOnListChangedCallback(sizeChangedObserver)
        XMessageLoader.init(chatId, userId, this)
        ChatListLoader.registerObserver(chatObserver, this.chat)
        UserProfileSettingsListener.registerBalanceObserver(balanceObserver)
        updateMessagePanel()

        if (giftMessageId != null) {
            onGiftSent(giftMessageId)
        }

        val sessionStatus = this.chat.getSessionStatus()
        // The keyboard is opened only when the session status is -1.
        if (openKeyboard && sessionStatus == -1L) onUI(ChatInitKeyboardUpdate)
        if (browsedUser == null) getBrowsedUserInfo()
        this.chat?.let {
            isAdmin.set(it.isAdmin)
        }
        this.chat?.chatId?.let {
            messageText.set(ChatPrefs.getLastTextMessage(it))
        }

    }

    fun restore(chatId: String?, browsedUser: BrowsedUser?, isExpanded: Boolean, lastOfferId: String?) {
        userId = UserPrefs.firebaseId ?: return
        this.browsedUser = browsedUser
        isProvider = UserPrefs.isProvider
        list = XMessageLoader.messages
        this.chat = ChatListLoader.findChat(chatId, browsedUser?.id)
        // A saved chat id takes precedence over the one found by lookup.
        this.chatId = chatId ?: this.chat?.chatId
        offerAcceptRejectHelper.lastOfferId = lastOfferId
        list.addOnListChangedCallback(itemInsertedCallback)
        list.addOnListChangedCallback(sizeChangedObserver)
        expanded.set(isExpanded)
        timeLeft.set(currentTimeLeft())
        ChatListLoader.registerObserver(chatObserver, this.chat)
        UserProfileSettingsListener.registerBalanceObserver(balanceObserver)
        XMessageLoader.init(this.chatId, userId, this)
        val chat = this.chat
        // Send-text mode is used when there is no chat id, or when the chat's session end time has
        // already passed.
        if (this.chatId == null || chat != null && chat.sessionEndTime < System.currentTimeMillis()) {
            inputMode.set(INPUT_MODE_SEND_MESSAGE)
        }
        Log.d("__MESSAGES", "restore loader")
        this.chat?.let {
            isAdmin.set(it.isAdmin)
        }
        this.chat?.chatId?.let {
            messageText.set(ChatPrefs.getLastTextMessage(it))
        }

    }

    override fun unbind() {
        unreadMessageManager.cleanup()
        itemInsertedCallback.clear()
        // Both callbacks must come off the shared list before it is replaced. Otherwise the
        // loader's list keeps calling into this unbound model.
        list.removeOnListChangedCallback(itemInsertedCallback)
        list.removeOnListChangedCallback(sizeChangedObserver)
        list = RxSortedList()
        ChatListLoader.unregisterObserver(chatObserver)
        UserProfileSettingsListener.unregisterBalanceObserver(balanceObserver)
        // Dropping pending runnables stops the one-minute time-left refresh from outliving the
        // screen.
        chatBlockedHandler.removeCallbacksAndMessages(null)
        timeLeftHandler.removeCallbacksAndMessages(null)
        XMessageLoader.stopListeningToTyping()
        XMessageLoader.setNotificationChatId("")
        super.unbind()
    }

    fun scrollToBottomFromUnreadDialog(context: Context) {
        onUI(ChatScrollToBottomUpdate)
    }

    // Session related

    val chatObserver = ChildValidatedObserver<Chat>({
        Log.d("__CHAT_OBSERVER", "chatId: $chatId")
        val id = browsedUser?.id
        TextUtils.equals(it.chatId, chatId) ||
                (!TextUtils.isEmpty(id) && TextUtils.equals(it.withUserId, id))
    }, ChatChildObserver(this))

    fun initNewSession(offer: SessionOffer? = null, resentMessage: Message? = null) {
        if (!createSessionRequestRunning.get()) {
            Log.d("__MESSAGES", "chatId:$chatId")
            // A resent message keeps its own id and text. A fresh one uses the trimmed input and
            // is dropped when blank. Both paths return when no other user id is known.
            val sessionRequest = if (resentMessage != null) {
                PostCreateNewSessionRequest(chat?.withUserId ?: browsedUser?.id
                ?: return, resentMessage.messageId, resentMessage.text, offer)
            } else {
                val text = messageText.get().trim()
                if (text.isEmpty()) return
                PostCreateNewSessionRequest(chat?.withUserId ?: browsedUser?.id
                ?: return, null, text, offer)
            }

            CreateNewSessionRequest(sessionRequest).run(
                    {
                        // sentStatus on a resent message goes 1 while sending, 0 on success and 2
                        // on failure. Fresh sends drive mode.type instead: 3 while running, back
                        // to 1 when done.
                        createSessionRequestRunning.set(true)
                        if (resentMessage == null) {
                            mode.type = 3
                            onUI(ChatInitNewSessionUpdate)
                        } else {
                            resentMessage.sentStatus = 1L
                        }
                    },
                    { (newChatId) ->
                        chatId = newChatId
                        // Once the new chat exists, the observer is re-registered and the loader
                        // re-initialised with the new id, so messages follow the created chat.
                        chat = ChatListLoader.findChatById(newChatId)
                        chat?.let { createUnreadMessageManagerIfNeeded(it) }
                        chat?.let {
                            isAdmin.set(it.isAdmin)
                        }
                        ChatListLoader.registerObserver(chatObserver, chat)
                        createSessionRequestRunning.set(false)
                        XMessageLoader.init(newChatId, userId, this@ChatViewModel)
                        if (resentMessage == null) {
                            mode.type = 1
                            messageText.set("")
                        } else {
                            resentMessage.sentStatus = 0L
                        }
                        Log.d("__MESSAGES", "init messages loader")
                    },
                    {
                        if (resentMessage == null) {
                            mode.type = 1
                        } else {
                            resentMessage.sentStatus = 2L
                        }
                        snackbar.show(it.stringRes(R.string.chat_error_create_new_session))
                        createSessionRequestRunning.set(false)
                    }
            )
        }
    }

    fun changeSessionStatus(offer: SessionOffer, resentMessage: Message?,
                            sessionStatus: Long,
                            continuingExistingSession: Boolean = false) {

        if (!changeSessionStatusRequestRunning.get()) {
            val request: PutSessionStatusRequest = if (resentMessage == null) {
                val text = messageText.get().trim()
                // Text is required unless an existing session is being continued, in which case
                // null text is sent.
                if (continuingExistingSession || !text.isEmpty()) {
                    PutSessionStatusRequest(null, sessionStatus,
                            if (continuingExistingSession) null else text, offer)
                } else {
                    return
                }
            } else {
                PutSessionStatusRequest(resentMessage.messageId, sessionStatus, resentMessage.text, offer)
            }

            // Without a last session id no request is made.
            ChangeSessionStatusRequest(chat?.lastSessionId ?: return, request).run(
                    {
                        changeSessionStatusRequestRunning.set(true)
                        if (resentMessage == null) {
                            mode.type = 3
                        } else {
                            resentMessage.sentStatus = 1L
                        }
                    },
                    {
                        changeSessionStatusRequestRunning.set(false)
                        if (resentMessage == null) {
                            mode.type = 1
                            if (!continuingExistingSession) messageText.set("")
                        } else {
                            resentMessage.sentStatus = 0L
                        }
                    },
                    {
                        changeSessionStatusRequestRunning.set(false)
                        if (resentMessage == null) {
                            mode.type = 1
                        } else {
                            resentMessage.sentStatus = 2L
                        }
                        snackbar.show(it.stringRes(R.string.chat_error_change_session_status))
                    }
            )
        }
    }

    fun sendMessageClicked(context: Context) {
        val state = inputMode.get()
        // In image mode the button hands off to the UI instead of sending text.
        if (state == INPUT_MODE_IMAGE) {
            onUI(ChatSendClickedUpdate)
        } else {
            if (expanded.get()) setExpanded()
            val text = messageText.get().trim()
            if (TextUtils.isEmpty(text)) return

            // In a blocked chat the text is passed to the blocked dialog and not sent.
            if (chat.isBlocked) {
                val userId = chat?.withUserId ?: browsedUser?.id ?: return
                onUI { showChatBlockedDialog(text, !isProvider, userId) }
            } else {
                // Clients with status -1 or 4 start a session, and providers with -1, 4 or 0 must
                // create an offer first. Only otherwise is a plain type 0 text message sent.
                if (clientShouldInitSession()) {
                    initNewSession()
                } else if (providerShouldCreateOffer()) {
                    showOfferCreateDialog(context, null)
                } else {
                    val chatId = chat?.chatId ?: return

                    Log.d("`__MESSAGES", "send message")
                    val message = Message(chatId = chatId, from = userId, text = text, type = 0L)
                    XMessageLoader.sendMessage(message)
                    onUI(ChatMessageSentUpdate)
                    messageText.set("")
                }
            }
        }
    }

    private fun clientShouldInitSession(): Boolean {
        val status = chat.getSessionStatus()
        return !isProvider &&
                (status == -1L || status == 4L)
    }

    private fun providerShouldCreateOffer(): Boolean {
        val status = chat.getSessionStatus()
        return isProvider &&
                (status == -1L || status == 4L || status == 0L)
    }

    fun buyMediaMessage(message: Message) {
        XMessageLoader.buyMediaMessage(message) {
            snackbar.show(it.stringRes(R.string.chat_error_not_enough_coins))
            // The snackbar is shown for every error. Code 4014 additionally triggers
            // ChatBuyMediaUpdate.
            if (it.errorCode.toLong() == 4014L) {
                onUI(ChatBuyMediaUpdate)
            }
        }
    }

    fun likeMessage(message: Message) {
        if (!message.extras.isLiked) {
            XMessageLoader.likeMessage(message) {
                snackbar.show(it.stringRes(R.string.chat_error_like))
            }
        }
    }

    fun deleteMessage(message: Message) {
        // Reloaded messages are deleted through the loader. Others need a server request, which is
        // skipped when chatId is null.
        if (message.isReloaded) {
            XMessageLoader.deleteMessage(message)
        } else {
            val chatId = chatId ?: return
            DeleteMessageRequest(chatId, message.messageId).run(
                    ChatDeleteMessageDone,
                    ChatDeleteMessageUpdate(message),
                    {
                        snackbar.show(it.stringRes(R.string.chat_error_chat_delete_message))
                    }
            )
        }
    }

    fun resendMessage(message: Message) {
        // Images (type 2) and videos (type 5) are resent directly whatever the session state. Text
        // goes through the same session routing as sendMessageClicked.
        if (message.type == 2L) {
            XMessageLoader.sendImageMessage(message)
        } else if (message.type == 5L) {
            XMessageLoader.sendVideoMessage(message)
        } else if (clientShouldInitSession()) {
            initNewSession(null, message)
        } else if (providerShouldCreateOffer()) {
            onUI { c: Context -> this@ChatViewModel.showOfferCreateDialog(c, message, false) }
        } else {
            XMessageLoader.sendMessage(message)
        }
    }

    /**
     * Must stay declared before giftTracker, which receives it during construction.
     */
    private val itemInsertedCallback = ItemRangeInsertedObservableCallback<Message>()
    private val giftTracker = GiftTracker(itemInsertedCallback)

    fun bindMessage(messageId: String) {
        unreadMessageManager?.onMessageBind(messageId)
    }

    fun showPermissionsDeniedSnackbar() {
        snackbar.show(R.string.camera_permissions)
    }

    fun getTitle(): String {
        Log.d("__CHAT_TITLE", "chat title: ${chat?.title ?: "null"} browsedUser title: ${browsedUser?.name ?: "null"}")
        val chatTitle = chat?.title ?: ""
        val userTitle = browsedUser?.name ?: ""
        // A blank title counts as missing. The chat title wins, then the browsed user's name, then
        // the generic chat title.
        return if (chatTitle.isBlank() && userTitle.isBlank()) {
            bindString(R.string.chat_title)
        } else if (chatTitle.isBlank()) {
            userTitle
        } else {
            chatTitle
        }
    }

    fun getBrowsedUserInfo() {
        chat?.let {
            BrowsedUserRequest(it.withUserId).run(
                    ChatBrowsedUserEmpty,
                    { u -> browsedUser = u },
                    ChatBrowsedUserError
            )
        }
    }

    fun saveData() {
        chat?.chatId?.let {
            ChatPrefs.setLastTextMessage(it, messageText.get())
        }
    }

    fun showOfferCreateDialog(context: Context, resentMessage: Message? = null,
                              continueExistingSession: Boolean = false) {
        val userName = chat?.title ?: browsedUser?.name
        // The offer dialog opens only when some name is known.
        if (userName != null) {
            val image: String? = chat?.avatar ?: browsedUser?.avatar
            OfferCreateDialog.show(context, userName, image, isProvider,
                    {
                        val status = chat.getSessionStatus()
                        // Statuses -1 and 4 create a session carrying the offer. Status 0, or 2
                        // when continuing, moves the session to status 1.
                        if (status == -1L || status == 4L) {
                            initNewSession(it, resentMessage)
                        } else if (status == 0L || continueExistingSession && status == 2L) {
                            changeSessionStatus(it, resentMessage, 1L, continueExistingSession)
                        }
                    }, ChatOfferCreateDismiss
            )
        }
    }

    fun sendImageMessage(imageUrls: ArrayList<String>?, price: Double?) {
        if (imageUrls != null) {
            if (chat.isBlocked) {
                snackbar.show(R.string.chat_error_session_blocked)
            } else {
                // Clients always send price 0 and isPaid true. Providers send their price, or 0
                // when none, and the message counts as paid only when free. For example, a
                // provider price of 2.5 gives price 2.5 with isPaid false, while a client with 2.5
                // gets 0.0 with isPaid true.
                val paid = !isProvider || price == null || price == 0.0
                val priceNotNull = if (!isProvider) 0.0 else price ?: 0.0

                val chatId = chat?.chatId
                // Without a chat id nothing is sent, yet the UI update and text clearing below
                // still run.
                if (chatId != null) {
                    val message = Message(
                            chatId = chatId,
                            from = userId,
                            type = 2L,
                            extras = MessageExtras(imageUrls = imageUrls,
                                    price = priceNotNull, isPaid = paid),
                            sentStatus = 1L
                    )
                    XMessageLoader.sendImageMessage(message)
                }
                onUI(ChatSendImageUpdate)
                messageText.set("")
            }
        }
    }

    fun sendVideoMessage(videoUrl: String?, price: Double?, thumbnail: String?) {
        // A video needs both its URL and a thumbnail; otherwise nothing happens.
        if (videoUrl == null || thumbnail == null) return
        if (chat.isBlocked) {
            snackbar.show(R.string.chat_error_session_blocked)
        } else {
            val paid = !isProvider || price == null || price == 0.0
            val priceNotNull = if (!isProvider) 0.0 else price ?: 0.0

            val chatId = chat?.chatId
            if (chatId != null) {
                val message = Message(
                        chatId = chatId,
                        from = userId,
                        type = 5L,
                        extras = MessageExtras(videoUrl = videoUrl, thumbnail = thumbnail,
                                price = priceNotNull, isPaid = paid),
                        sentStatus = 1L
                )
                XMessageLoader.sendVideoMessage(message)
            }
            if (expanded.get()) setExpanded()
            onUI(ChatSendVideoUpdate)
            messageText.set("")
        }
    }

    fun updateMessagePanel() {
        val c = chat
        // Image mode only with blank text and either a session ending in the future or an admin
        // chat. This runs on every text change.
        if (messageText.get().isBlank() && ((c != null && c.sessionEndTime > System.currentTimeMillis()) || (c?.isAdmin == true))) {
            inputMode.set(INPUT_MODE_IMAGE)
        } else {
            inputMode.set(INPUT_MODE_SEND_MESSAGE)
        }
    }

    val sizeChangedObserver: SimpleListChangedCallback<Message> = ChatSizeChangedObserver(this)

    val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) onUI(ChatTouchUpdate)
            // Returning true consumes every touch event, not only ACTION_DOWN.
            return true
        }
    }

    val onPageListener: PaginatedRecycler.OnPageListener = ChatPageListener()

    fun currentTimeLeft(): String {
        val c = chat
        // Shows time left only while the session end lies in the future.
        return if (c != null && c.sessionEndTime > System.currentTimeMillis()) {
            Chat.getFormattedUntil(c.sessionEndTime)
        } else {
            bindString(R.string.chat_no_active_session)
        }
    }

    fun setExpanded() {
        expanded.set(!expanded.get())
        if (!expanded.get()) {
            timeLeftHandler.removeCallbacksAndMessages(null)
        } else {
            timeLeft.set(currentTimeLeft())
            // The first value is set immediately, then refreshed every 60000 ms (one minute) while
            // expanded. Collapsing or unbind cancels the loop.
            timeLeftHandler.postDelayed(object : Runnable {
                override fun run() {
                    timeLeft.set(currentTimeLeft())
                    timeLeftHandler.postDelayed(this, 60000)
                }
            }, 60000)
        }
    }

    fun onTitleClick() {
        val chat = chat
        if (chat != null) {
            // Admin chats do nothing on title click.
            if (!chat.isAdmin) {
                val user = browsedUser
                if (user == null) {
                    BrowsedUserRequest(chat.withUserId).run(
                            { mode.type = 3 },
                            {
                                mode.type = 1
                                browsedUser = it
                                onUI(ChatTitleClickUpdate(it))
                            },
                            {
                                mode.type = 1
                                snackbar.show(it.stringRes(R.string.common_error_server))
                            }
                    )
                } else {
                    onUI(ChatTitleClickBrowsedUpdate(user))
                }
            }
        } else {
            browsedUser?.let { onUI(ChatTitleClickNoChatUpdate(it)) }
        }
    }

    fun showOfferAcceptDialogIfNeeded() {
        chat?.let { showOfferAcceptDialogIfNeeded(it) }
    }

    fun showOfferAcceptDialogIfNeeded(chat: Chat) {
        // Only the non-provider side is offered the accept dialog.
        if (chat.pendingOffer != null && !isProvider) onUI(ChatOfferAcceptDialog(this, chat))
    }

    val offerAcceptRejectHelper = OfferAcceptRejectHelper()

    fun openFeedback(isGift: Boolean) {
        val withUserId = chat?.withUserId ?: browsedUser?.id ?: return
        onUI(ChatOpenFeedbackUpdate(isGift, withUserId))
    }

    fun onGiftSent(giftMessageKey: String) {
        giftTracker.track(list, giftMessageKey) {
            onUI(ChatGiftSentUpdate(it))
        }
    }

    fun onHelpClick(context: Context) {
        AlertInfoDialog.show(
                context,
                R.string.info_dialog_time_left_title,
                R.string.info_dialog_time_left_text,
                R.string.common_ok,
                R.string.common_cancel,
                ChatHelpClickDone,
                1
        )
    }

    @Bindable
    fun getNumUnreadMessages(): Int {
        return unreadMessageManager.unreadMessageCount()
    }

    fun createUnreadMessageManagerIfNeeded(chat: Chat) {
        // At most one manager per view model. It refreshes the numUnreadMessages binding whenever
        // its count changes.
        if (unreadMessageManager == null) {
            unreadMessageManager = UnreadMessageManager(chat) { notifyPropertyChanged(BR.numUnreadMessages) }
        }
    }

    /**
     * Init blocks run in declaration order, so this must stay below messageText and expanded or it
     * would touch them before they are initialised.
     */
    init {
        // Notify the other side about typing and refresh the input panel on every text change
        messageText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val text = messageText.get()
                val chat = chat
                // A typing notice goes out only for an existing chat with non-empty text. The
                // panel is refreshed on every change, including when the text is cleared.
                if (chat != null && text.isNotEmpty()) {
                    UserTypingRequest(chat.withUserId, chat.chatId).init()
                }
                updateMessagePanel()
            }
        })
        expanded.addOnPropertyChangedCallback(ChatExpandedChangedCallback(this))
    }

}
