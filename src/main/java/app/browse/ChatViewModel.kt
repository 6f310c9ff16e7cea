/*
 * Backs a one-to-one chat screen. It follows the cached chat with the browsed partner, loads and
 * observes that chat's messages, and drives the offer and session dialogs. Chat snapshots arrive
 * through chatObserver, which stores the chat, may open a pending-offer dialog, subscribes to the
 * partner's typing node and creates the unread tracker. messageObserver reacts to message list
 * changes by clearing or queueing unread ids and scrolling to the end. Server calls (create
 * session, status change, like, buy, delete) report back through observable fields and event
 * emitters the fragment binds to. release detaches the observers, subscriptions and handler
 * callbacks when the screen goes away.
 */
package app.browse

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.adapter.ListChangeDispatcher
import androidx.adapter.ListObserverBase
import app.api.ApiException
import app.base.FragmentViewModel
import app.chat.offer.MessageSelectHandler
import app.chat.offer.ObserverHolder
import app.chat.offer.PendingOfferState
import app.chat.offer.ResetOfferStateAction
import app.chat.offer.UpdateSessionStatusAction
import app.chat2.ChatRepository
import app.fragments.FragmentUtils
import app.chat3.ChatFragment
import app.dialogs.BackKeyDismissListener
import app.dialogs.ObservableTexts
import app.dialogs.OfferDialogShowListener
import app.dialogs.OfferDialogViewModel
import app.dialogs.ProgressShowListener
import app.state.ContactInfo
import app.firebase.CancelableCallback
import app.firebase.EmptyCancelHandler
import app.util.CharLimit
import app.message.MessageIdTask
import app.message.PostLikeTask
import app.message.PutBuyExtrasTask
import app.sync2.PurchaseAcceptedCallback
import app.sync2.PurchaseRejectedCallback
import app.sync2.SetPurchaseStatus
import de.brivoza.app.model.api.message.PutBuyExtrasRequest
import events.Callback
import app.observer.ChildEventCallback
import app.observer.FilteredChildListener
import observers.ItemObserver
import app.session.calls.CreateNewSessionCall
import app.session.calls.PutSessionStatusCall
import app.sync2.ChatCache
import app.sync2.LikeCallback
import app.sync2.LikeSuccessCallback
import app.sync2.MessageLoader
import app.sync2.UnlikeCallback
import app.ui.list.PagingRecyclerView
import app.user.UserPrefs
import app.util.ResourceUtils
import chat.unread.DefaultCallback
import chat.unread.SuccessListener
import chat.unread.UnreadTracker
import com.google.firebase.database.DataSnapshot
import data.observable.OrderedItemList
import de.brivoza.app.R
import app.databinding.ProgressButtonsBinding as DialogOfferAcceptRejectBinding
import app.databinding.FilterBinding3 as DialogOfferCreateBinding
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest
import de.brivoza.app.model.api.session.SessionOffer
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.ChatKt.getSessionStatus
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.feedback.FeedbackActivity
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * All UI work goes through withFragment and withFragmentAndContext, which hand the fragment, or
 * the fragment and its context, to a lambda. As a MessageLoader.Listener, this view model is
 * passed to MessageLoader.startLoading once a session exists.
 */
class ChatViewModel(
    fragment: ChatFragment
) : FragmentViewModel<ChatFragment>(fragment), MessageLoader.Listener {
    /**
     * Fallback source of the partner's id, name and avatar while chat is still null, for example
     * before the first session is created.
     */
    @JvmField
    var browsedUser: BrowsedUser? = null

    /**
     * Set when createSession succeeds. chatObserver's filter matches by it, and deleteMessage does
     * nothing while it is null.
     */
    var chatId: String? = null

    /**
     * Latest snapshot from chatObserver or from a created session. It is null until one arrives
     * and again after onRemoved, and most session checks read status and end time from it.
     */
    @JvmField
    var chat: Chat? = null

    /**
     * Gates offers: canCreateOffer needs it false and canAcceptOffer needs it true.
     * showPendingOffer opens no dialog while it is set, and showOfferDialog copies it into the
     * dialog's sendEnabled.
     */
    var sessionLocked = false

    /**
     * Unsubscribed from UserPrefs.BALANCE in release.
     */
    val balanceObserver: Callback<Double> = BalanceCallback(this, 0)

    val isAdmin = ObservableBoolean(false)

    /**
     * createSession emits 3 when it starts sending typed text and 1 when that request ends, on
     * success or on error.
     */
    @JvmField
    val statusEvents = ContactInfo(1)

    /**
     * Receives the resolved error text from the failing calls below.
     */
    @JvmField
    val errorEvents = CharLimit(9)

    /**
     * Flipped by toggleTimeLeft. The callback added in init animates the fragment's expandable
     * header on every change.
     */
    @JvmField
    val timerEnabled = ObservableBoolean(false)

    val statusText = ObservableField<String?>()

    /**
     * Written by checkChatUnlocked: true only when the partner's id is a key in the blocked-users
     * snapshot.
     */
    @JvmField
    val offerVisible = ObservableBoolean(false)

    /**
     * Lets only one createSession request run at a time. It is set in the call's start hook and
     * cleared on success or error.
     */
    private val sending = AtomicBoolean(false)

    /**
     * While this is set, the callback in showOfferDialog sends no status change.
     */
    val checking = AtomicBoolean(false)

    val handler = Handler()

    /**
     * Only toggleTimeLeft posts here, so removeCallbacksAndMessages(null) on this handler stops
     * exactly the once-a-minute refresh loop.
     */
    private val timerHandler = Handler()

    /**
     * Every change writes a typing timestamp when possible and recomputes visibility (see init).
     */
    @JvmField
    val messageInput = ObservableField<String?>("")

    val timeLeft = ObservableField<String?>()

    /**
     * release replaces this with an empty list after its observers have been removed.
     */
    var messages: OrderedItemList<Message> = OrderedItemList<Message>()

    val onMessageUpdate: (Int, Message) -> Unit = { _, _ -> }

    /**
     * Passed to MessageLoader.startLoading after a session is created.
     */
    @JvmField
    var pageCursor: String = ""

    /**
     * Shared with the accept/reject dialog's actions. showPendingOffer checks its inProgress flag
     * and offerMessageId before opening another dialog.
     */
    val offerDialogState: PendingOfferState = PendingOfferState()

    /**
     * Created once by ensureMessageTracker. release replaces its onChanged with DefaultCallback so
     * later changes no longer reach this view model.
     */
    var unreadTracker: UnreadTracker? = null

    /**
     * Written only by updateSendVisibility, always as 1 or 0.
     */
    @JvmField
    val visibility = ObservableInt(1)

    /**
     * Filters ChatCache events down to this conversation. A chat matches by chatId or, when the
     * browsed user has a non-empty id, by partner id, so the chat is found even before chatId is
     * known.
     */
    val chatObserver: FilteredChildListener<Chat> = FilteredChildListener(
        { item: Chat ->
            Log.d("__CHAT_OBSERVER", "chatId: " + this.chatId)
            val userId = this.browsedUser?.id
            TextUtils.equals(item.chatId, this.chatId)
                    || !TextUtils.isEmpty(userId) && TextUtils.equals(item.withUserId, userId)
        },
        object : ChildEventCallback<Chat> {
            // Handles both the initial match and newly added chats. Besides storing the chat, it
            // wires up typing updates and the unread tracker.
            override fun onAdded(item: Chat, onInit: Boolean) {
                this@ChatViewModel.chat = item
                this@ChatViewModel.showPendingOffer(item)
                val partnerId = item.withUserId
                val chatId = item.chatId
                val messageHandler = MessageLoader.messageHandler
                val userId = MessageLoader.userId
                // (Re)subscribe to the partner's typing state only when the conversation changed
                if (!userId.isBlank()
                    && !partnerId.isBlank()
                    && !chatId.isBlank()
                    && (!messageHandler.typingReceived.get() || !TextUtils.equals(
                        messageHandler.fromUserId,
                        userId
                    ) || !TextUtils.equals(messageHandler.toUserId, partnerId)
                            || !TextUtils.equals(messageHandler.chatId, chatId))
                ) {
                    // The block runs when typingReceived is false or any stored id differs from
                    // the current user, partner or chat. For example, after switching partners
                    // toUserId differs, so the listener is attached for the new ids.
                    messageHandler.subscribe()

                    // The ids are stored so a later onAdded with the same ids, once typingReceived
                    // is set, skips this block.
                    messageHandler.fromUserId = userId

                    messageHandler.toUserId = partnerId

                    messageHandler.chatId = chatId

                    val typingRef = ChatRepository.getUserTypingRef(userId, partnerId, chatId)

                    // keepSynced makes the Firebase client keep this node cached and up to date
                    // even while no listener is attached.
                    typingRef.keepSynced(true)

                    // This reads the reference built from (userId, partnerId); the input callback
                    // in init writes the one built with the two ids in the opposite order.
                    typingRef.addValueEventListener(messageHandler.listener)
                }

                this@ChatViewModel.ensureMessageTracker(item)
                Log.d(
                    "__CHAT",
                    "userId: " + UserPrefs.INSTANCE.firebaseId + "/" + this@ChatViewModel.chatId
                )

                Log.d("__SESSION_END_TIME", "endTime: " + Chat.getFormattedUntil(item.sessionEndTime))
                Log.d("__CHAT_OBSERVER", "chat added: onInit: " + onInit)
                run {
                    val chatId = item.chatId
                    val sessionId = item.lastSessionId
                    val status = item.sessionStatus
                    Log.d("__SESSION", "chatId: " + chatId + " sessionId: " + sessionId + " sessionStatus: " + status)
                }
            }

            // Unlike onAdded, this also recomputes send visibility and notifies the fragment, but
            // leaves the typing subscription as it is.
            override fun onChanged(item: Chat) {
                this@ChatViewModel.chat = item
                this@ChatViewModel.showPendingOffer(item)
                this@ChatViewModel.updateSendVisibility()
                this@ChatViewModel.ensureMessageTracker(item)
                this@ChatViewModel.withFragment {
                    it.onChatUpdated(
                        item
                    )
                }
                Log.d("__SESSION_END_TIME", "endTime: " + Chat.getFormattedUntil(item.sessionEndTime))
                Log.d("__CHAT_OBSERVER", "chat updated")
                run {
                    val chatId = item.chatId
                    val sessionId = item.lastSessionId
                    val status = item.sessionStatus
                    Log.d("__SESSION", "chatId: " + chatId + " sessionId: " + sessionId + " sessionStatus: " + status)
                }
            }

            // Only chat is cleared. The unread tracker and the typing listener stay as they are.
            override fun onRemoved(item: Chat) {
                this@ChatViewModel.chat = null
                Log.d("__CHAT_OBSERVER", "chat removed")
            }
        })

    /**
     * Each page event requests the next page from MessageLoader, the same signal loadMessages
     * sends.
     */
    val keyboardListener: PagingRecyclerView.OnPageListener = KeyboardStateListener()

    @JvmField
    val touchListener: View.OnTouchListener = ActionDownListener(this)

    /**
     * release empties this dispatcher's observers and detaches it from messages.
     */
    val messageList = ListChangeDispatcher<Message>()

    /**
     * scrollToMessage keeps its pending ItemObserver here, removing the previous one before adding
     * a new one.
     */
    private val offerCoordinator = ObserverHolder(this.messageList)

    /**
     * Keeps the unread tracker in step with the list. When the reported position is at the last
     * message, any change clears the tracker; a newly appended message with destinationType 1 is
     * otherwise queued.
     */
    val messageObserver: ListObserverBase<Message> = object : ListObserverBase<Message>() {
        override fun onChanged(sender: ObservableList<Message>) {
            this@ChatViewModel.withFragment {
                // The fragment's firstVisiblePosition is compared with messages.size - 1. With 10
                // messages, a position of 9 or more counts as being at the end and clears the
                // tracker.
                val lastVisiblePosition = it.firstVisiblePosition
                val tracker = this@ChatViewModel.unreadTracker
                if (tracker != null
                    && lastVisiblePosition >= this@ChatViewModel.messages.size - 1
                ) {
                    tracker.resetState()
                }
            }
        }

        override fun onItemRangeChanged(sender: ObservableList<Message>, position: Int, count: Int) {
            val item = sender.get(position)
            this@ChatViewModel.withFragment {
                val lastVisiblePosition = it.firstVisiblePosition
                val tracker = this@ChatViewModel.unreadTracker
                if (tracker != null
                    && lastVisiblePosition >= this@ChatViewModel.messages.size - 1
                ) {
                    Log.d(
                        "__UNREAD",
                        "onItemChanged() lastVisiblePosition: " + lastVisiblePosition + " position: " + position
                    )
                    tracker.resetState()
                }
            }
        }

        // Acts only on an insert at the last index whose message has destinationType 1. Inserts at
        // any other position are ignored here.
        override fun onItemRangeInserted(sender: ObservableList<Message>, position: Int, count: Int) {
            val item = sender.get(position)
            if (position == (this@ChatViewModel.messages.size - 1) && item.destinationType == 1L) {
                this@ChatViewModel.withFragment {
                    val lastVisiblePosition = it.firstVisiblePosition
                    val tracker = this@ChatViewModel.unreadTracker
                    // Messages of type 8 are neither cleared nor queued, but they still reach the
                    // scroll check below.
                    if (tracker != null && (item.destinationType == 1L && item.type != 8L)) {
                        Log.d(
                            "__UNREAD",
                            "onItemInserted() key: " + item.messageId + " lastVisiblePosition: " + lastVisiblePosition + " position: " + position
                        )
                        if (lastVisiblePosition >= this@ChatViewModel.messages.size - 1) {
                            Log.d("__UNREAD", "onItemInserted() remove all")
                            tracker.resetState()
                        } else {
                            Log.d("__UNREAD", "onItemInserted() enqueue")
                            // Queued ids stay until a later resetState, for example when the user
                            // reaches the end or removeUnreadCounter runs.
                            tracker.queue.add(item.messageId)
                        }
                    }

                    // Scrolls when the position is at most one before the new item. With the new
                    // item at 9, position 8 or 9 scrolls and 7 does not; a negative position never
                    // scrolls.
                    if (lastVisiblePosition >= 0 && lastVisiblePosition + 1 >= position) {
                        it.scrollToEnd(true)
                    }
                }
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<Message>, position: Int, count: Int) {
            Log.d("ChatViewModel", "onItemRangeRemoved")
        }
    }

    init {
        this.messageInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val text = messageInput.get()
                val localChat = this@ChatViewModel.chat
                // A typing timestamp is written only for non-empty text once a chat exists, so
                // clearing the input writes nothing.
                if (localChat != null && text != null && !text.isEmpty()) {
                    val partnerId = localChat.withUserId
                    val chatId = localChat.chatId
                    val userId = UserPrefs.INSTANCE.firebaseId
                    val typingRef = ChatRepository.getUserTypingRef(partnerId, userId ?: "", chatId)
                    // The write is not awaited; its completion goes to SuccessListener.
                    typingRef.setValue(System.currentTimeMillis()).addOnCompleteListener(SuccessListener)
                }

                // Runs on every change, including the clear after a successful send.
                this@ChatViewModel.updateSendVisibility()
            }
        })
        this.timerEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                this@ChatViewModel.withFragment {
                    it.expandableHeader.animate(this@ChatViewModel.timerEnabled.get())
                }
            }
        })
    }

    /**
     * Opens a new session with the partner, carrying either an existing message or the trimmed
     * input text, plus an optional offer. It returns without a request while one is already
     * running, when no partner id is known, or when the typed text is blank.
     */
    fun createSession(offer: SessionOffer?, message: Message?) {
        if (this.sending.get()) {
            return
        }

        Log.d("__MESSAGES", "chatId:" + this.chatId)
        val localChat = this.chat
        // Partner id comes from the chat, else from the browsed user; with neither, the method
        // stops.
        val userId: String = localChat?.withUserId ?: this.browsedUser?.id ?: return

        val request: PostCreateNewSessionRequest
        if (message != null) {
            request = PostCreateNewSessionRequest(userId, message.messageId, message.text, offer)
        } else {
            // For example, input "  hi " is sent as "hi", while "   " ends the method at the next
            // check.
            val text: String = this.messageInput.get()?.trim() ?: ""

            if (text.isEmpty()) {
                return
            }

            request = PostCreateNewSessionRequest(userId, text = text, offer = offer)
        }

        CreateNewSessionCall(request)
            .run(
                // onStart
                {
                    this.sending.set(true)
                    // Typed text notifies the fragment through ContextShowAction. An existing
                    // message moves its sentStatus to 1 until success sets 0 or error sets 2.
                    if (message == null) {
                        this.statusEvents.emit(3)
                        this.withFragmentAndContext(ContextShowAction.INSTANCE as (ChatFragment, Context) -> Unit)
                    } else {
                        message.sentStatus = 1
                    }
                },
                // onSuccess
                { (chatId) ->
                    this.chatId = chatId

                    // If the new chat is not in ChatCache yet, chat becomes null and no tracker is
                    // created here; chatObserver's callbacks can still create it later.
                    val actualChat = ChatCache.findChatById(chatId)
                    if (actualChat != null) {
                        this.ensureMessageTracker(actualChat)
                    }

                    this.chat = actualChat
                    if (actualChat != null) {
                        this.isAdmin.set(actualChat.isAdmin)
                    }

                    // Registered only now, with chatId already set, so the filter can match the
                    // new chat by id.
                    ChatCache.addObserver(this.chatObserver, this.chat)
                    this.sending.set(false)
                    MessageLoader.startLoading(chatId, this.pageCursor, this)
                    // Input is cleared only on success, so after an error the typed text remains
                    // for another try.
                    if (message == null) {
                        this.statusEvents.emit(1)
                        this.messageInput.set("")
                    } else {
                        message.sentStatus = 0
                    }

                    Log.d("__MESSAGES", "init messages loader")
                },
                // onError
                { exception: ApiException ->
                    if (message == null) {
                        this.statusEvents.emit(1)
                    } else {
                        message.sentStatus = 2
                    }

                    this.errorEvents
                        .emit(exception.resolveMessage(R.string.chat_error_create_new_session))
                    this.sending.set(false)
                }
            )
    }

    /**
     * Already-liked messages are skipped. The three callbacks are passed as start, success and
     * error, and only the error one receives errorCallback to emit the like error text.
     */
    fun likeMessage(message: Message) {
        if (message.extras.isLiked) {
            return
        }

        val errorCallback: (ApiException) -> Unit = { exception ->
            this.errorEvents.emit(
                exception.resolveMessage(R.string.chat_error_like)
            )
        }

        PostLikeTask(message.messageId).execute(
            LikeCallback(message) as () -> Unit,
            LikeSuccessCallback(message) as (Any?) -> Unit,
            UnlikeCallback(message, errorCallback) as (ApiException) -> Unit
        )
    }

    /**
     * Selects the message with the given id in the fragment: at once if it is loaded, otherwise
     * when it arrives. Any earlier pending wait is dropped first, so only the latest request can
     * fire.
     */
    fun scrollToMessage(id: String?) {
        val coordinator = this.offerCoordinator
        val messages = this.messages
        val updateConsumer: (Int) -> Unit = { index ->
            this.withFragment {
                it.setSelectedMessage(index)
            }
        }
        val current = coordinator.observer
        if (current != null) {
            coordinator.store.listeners.remove(current)
        }
        // A Message built from the id alone serves as the search key. lastIndexOf returns the last
        // equal element, or -1 when there is none.
        val index = messages.lastIndexOf(Message(id ?: ""))
        if (index >= 0) {
            updateConsumer(index)
        } else {
            // The message is not loaded yet: wait until it shows up in the list
            val observer = ItemObserver(MessageSelectHandler(id, updateConsumer, coordinator) as (Message, ObservableList<Message>, Int, Int) -> Unit)
            coordinator.observer = observer
            coordinator.store.listeners.add(observer)
        }
    }

    /**
     * Turning the timer on shows the text at once, then refreshes it every 60000 ms by reposting
     * the same Runnable. Turning it off removes all timerHandler callbacks, which ends that loop.
     */
    fun toggleTimeLeft() {
        this.timerEnabled.set(!this.timerEnabled.get())
        if (this.timerEnabled.get() == true) {
            this.timeLeft.set(this.getTimeLeftText())
            this.timerHandler.postDelayed(object : Runnable {
                override fun run() {
                    this@ChatViewModel.timeLeft.set(this@ChatViewModel.getTimeLeftText())
                    this@ChatViewModel.timerHandler.postDelayed(this, 60000)
                }
            }, 60000)
        } else {
            this.timerHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * A missing chat or an end time at or before now yields the no-active-session text; otherwise
     * the end time is formatted by Chat.getFormattedUntil.
     */
    private fun getTimeLeftText(): String? {
        val chat = this.chat
        if (chat == null || chat.sessionEndTime <= System.currentTimeMillis()) {
            return ResourceUtils.getString(R.string.chat_no_active_session)
        }
        val until = chat.sessionEndTime
        return Chat.getFormattedUntil(until)
    }

    /**
     * Shows the create-offer dialog. If both chat and browsed user are missing, nothing is shown.
     * The chosen offer either changes the existing session's status or starts a new session.
     */
    fun showOfferDialog(context: Context, message: Message?, canRecover: Boolean) {
        val localChat = this.chat
        val title = localChat?.title ?: (this.browsedUser ?: return).name
        val localChat1 = this.chat
        val description = localChat1?.avatar ?: this.browsedUser?.avatar
        // Statuses -1 and 4, the ones canCreateOffer accepts, start a new session. Status 0, or 2
        // when canRecover is set, sends a status change with sessionStatus 1. Any other status
        // does nothing.
        val callback: (SessionOffer) -> Unit = { offer ->
            val status = getSessionStatus(this.chat)
            if (status != -1 && status != 4) {
                if (status == 0 || (canRecover && status == 2)) {
                    if (!this.checking.get()) {
                        val text = this.messageInput.get()?.trim() ?: ""
                        // With canRecover the request carries no text, so an empty input is
                        // allowed; otherwise the trimmed input must be non-empty.
                        if (canRecover || !text.isEmpty()) {
                            val request = PutSessionStatusRequest(
                                sessionStatus = 1,
                                text = if (canRecover) null else text, offer = offer
                            )

                            val sessionId = this.chat?.lastSessionId
                            if (sessionId != null) {
                                // The typed text is cleared only once it was sent.
                                PutSessionStatusCall(sessionId, request)
                                    .execute(LoadMoreAction(this) as () -> Unit, { result: Any? ->
                                        if (!canRecover) this.messageInput.set("")
                                        ErrorRetryAction2(this).invoke(result)
                                    }, ServerErrorAction(this) as (ApiException) -> Unit)
                            }
                        }
                    }
                }
            } else {
                this.createSession(offer, message)
            }
        }

        val cancelCallback = {}
        val dialogModel = OfferDialogViewModel(null)
        val inflater = LayoutInflater.from(context)
        val binding = DialogOfferCreateBinding.inflate(inflater)

        val view = binding.root
        val dialog = AlertDialog.Builder(context).setView(view).create()

        // Attached before show, so the listener receives the binding, the offer callback and the
        // dialog when the dialog appears.
        dialog.setOnShowListener(OfferDialogShowListener(binding, callback, dialogModel, dialog, cancelCallback))
        binding.setFilter(dialogModel)
        binding.filter?.description?.set(description)
        binding.filter?.title?.set(title)
        binding.filter?.sendEnabled?.set(sessionLocked)
        binding.executePendingBindings()
        dialog.show()
    }

    /**
     * Opens FeedbackActivity about the partner. From the chat it uses mode 0 and request code 13;
     * otherwise mode 3 and request code 22. Without a partner id or a fragment context nothing
     * happens.
     */
    fun openFeedback(fromChat: Boolean) {
        val userId = this.chat?.withUserId ?: this.browsedUser?.id ?: return

        this.withFragment {
            val context = it.context
            if (context != null) {
                val isBlock = !fromChat

                val intent = FeedbackActivity.createIntent(
                    context, if (isBlock) 3 else 0, userId, null,
                    -1
                )
                it.startActivityForResult(intent, if (fromChat) 13 else 22)
            }
        }
    }

    /**
     * With empty input and a session ending in the future, visibility is 1. Any non-blank text
     * gives 0, as does having no chat, or a chat that is neither active nor admin.
     */
    fun updateSendVisibility() {
        val chat = this.chat
        val input = this.messageInput.get()
        val isBlank = (if (input == null) "" else input).isBlank()
        val isPopulatedChat = chat != null && chat.sessionEndTime > System.currentTimeMillis()
        val sendEnabled = isBlank && (isPopulatedChat || (chat != null && chat.isAdmin))
        this.visibility.set(if (sendEnabled) 1 else 0)
    }

    /**
     * Observers are removed from the old message list before it is replaced by an empty one. Then
     * the chat observer, the balance subscription and both handlers' callbacks are dropped, and
     * MessageLoader is cleared before the base release.
     */
    override fun release() {
        val unreadTracker = this.unreadTracker
        unreadTracker?.onChanged = DefaultCallback
        // The clear holds the monitor of the listeners object, so it cannot interleave with other
        // code synchronized on that same object.
        synchronized(this.messageList.listeners) {
            this.messageList.listeners.observers.clear()
        }

        this.messages.removeObserver(this.messageList)
        this.messages.removeObserver(this.messageObserver)
        this.messages = OrderedItemList<Message>()

        ChatCache.observable.removeObserver(this.chatObserver)

        UserPrefs.BALANCE.unsubscribe(this.balanceObserver)
        this.handler.removeCallbacksAndMessages(null)
        this.timerHandler.removeCallbacksAndMessages(null)

        MessageLoader.clear()

        super.release()
    }

    /**
     * Dismisses the loading indicator and focuses the input first, then reads the blocked-users
     * node once. The fragment shows its blocked info only when offerVisible ends up true.
     */
    fun checkChatUnlocked() {
        this.withFragmentAndContext { fragment, context ->
            ResourceUtils.dismissLoading(context)
            FragmentUtils.onInputFocused(fragment)
        }

        val chatRef = ChatRepository.getBlockedUsersReference()

        val callback: (DataSnapshot) -> Unit = { items ->
            if (items.exists()) {
                val localChat = this.chat
                val id: String = localChat?.withUserId ?: this.browsedUser?.id ?: ""

                this.offerVisible.set(items.children.any { it.key == id })
            } else {
                this.offerVisible.set(false)
            }

            if (this.offerVisible.get() == true) {
                this.withFragment { it.showBlockedInfo() }
            }
        }

        // Single-value read: the callback runs once and the listener is not kept. Cancellation
        // goes to EmptyCancelHandler.
        chatRef.addListenerForSingleValueEvent(CancelableCallback(callback, EmptyCancelHandler))
    }

    /**
     * Requires sessionLocked to be false while canAcceptOffer requires it true, so the two methods
     * never return true together.
     */
    fun canCreateOffer(): Boolean {
        val status = getSessionStatus(this.chat)
        return !this.sessionLocked && (status == -1 || status == 4)
    }

    fun canAcceptOffer(): Boolean {
        val status = getSessionStatus(this.chat)
        return this.sessionLocked && (status == -1 || status == 4 || status == 0)
    }

    /**
     * The first call wins, so later chats do not replace the tracker or the chat it was built
     * with. Its change callback notifies the bound property with id 39.
     */
    private fun ensureMessageTracker(chat: Chat?) {
        if (this.unreadTracker == null) {
            this.unreadTracker = UnreadTracker(
                chat, { this.notifyPropertyChanged(39) }
            )
        }
    }

    /**
     * Opens the accept/reject dialog for a chat's pending offer. It returns early when there is no
     * offer, when sessionLocked is set, when a dialog is already in progress, or when this offer's
     * id equals the stored offerMessageId.
     */
    fun showPendingOffer(chat: Chat) {
        if (chat.pendingOffer == null) {
            return
        }

        if (this.sessionLocked) {
            return
        }
        this.withFragmentAndContext { _, context ->
            val pending = this@ChatViewModel.offerDialogState
            val participantName = chat.title
            val pendingOffer = chat.pendingOffer
            val messageId = chat.lastSessionId
            if (pending.inProgress.get() || pendingOffer.offerMessageId == pending.offerMessageId) {
                return@withFragmentAndContext
            }

            // Set before the dialog opens, so later chat updates return early above until the
            // shared state is reset.
            pending.inProgress.set(true)

            val amount = pendingOffer.amount
            val duration = pendingOffer.interval
            val active = pendingOffer.type == 1
            // Accepting hands the session id, the shared state and the offer to
            // UpdateSessionStatusAction. Its success hook recomputes send visibility, and its
            // error hook is NoInternetErrorAction.
            val onProgress = UpdateSessionStatusAction(
                messageId,
                {},
                pending,
                pendingOffer,
                { this@ChatViewModel.updateSendVisibility() },
                NoInternetErrorAction(this@ChatViewModel) as (ApiException) -> Unit
            )
            val onFinishOrDismiss = ResetOfferStateAction(pending, FinishActivityAction(this@ChatViewModel) as () -> Unit)
            val textModel = ObservableTexts(null)
            val inflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<DialogOfferAcceptRejectBinding>(
                inflater, R.layout.dialog_offer_accept_reject, null, false
            )
            val view = binding.root
            val dialog = AlertDialog.Builder(context).setView(view).create()
            // amount is converted to Int both to choose the plural form and as the number shown.
            val coins = CCApp.app.resources.getQuantityString(
                R.plurals.profile_coins,
                amount.toInt(),
                amount.toInt()
            )

            val text1 = String.format(
                Locale.getDefault(),
                ResourceUtils.getString(R.string.chat_offer_proposition_from_template),
                participantName
            )

            textModel.firstText.set(text1)
            val template = ResourceUtils.getString(
                if (active) R.string.chat_offer_proposition_prolong_chat_template else R.string.chat_offer_proposition_unlock_chat_template
            )
            // Whole weeks, then whole 30-day months, otherwise days
            val durationText = if ((duration % 604800000L).toInt() == 0) {
                // For example, 1209600000 ms gives 2 weeks. 5184000000 ms is not a whole number of
                // weeks but is 2 months. 259200000 ms gives 3 days, and 90000000 ms is truncated
                // to 1 day.
                ResourceUtils.getQuantityString(R.plurals.common_duration_in_weeks, (duration / 604800000L).toInt())
            } else if ((duration % 2592000000L).toInt() == 0) {
                ResourceUtils.getQuantityString(R.plurals.common_duration_in_months, (duration / 2592000000L).toInt())
            } else {
                ResourceUtils.getQuantityString(R.plurals.common_duration_in_days, (duration / 86400000L).toInt())
            }
            val suffix = String.format(
                Locale.getDefault(),
                template, durationText, coins
            )

            textModel.secondText.set(suffix)
            dialog.setOnShowListener(ProgressShowListener(binding, onProgress, dialog))
            // Back and outside touches do not cancel the dialog; the back key instead reaches
            // BackKeyDismissListener, which runs onFinishOrDismiss.
            dialog.setCancelable(false)
            dialog.setOnKeyListener(BackKeyDismissListener(onFinishOrDismiss))
            binding.setViewModel(textModel)
            binding.executePendingBindings()
            val window = dialog.window
            if (window != null) {
                window.addFlags(4)
                window.addFlags(2)
                window.setDimAmount(1.0f)
            }

            dialog.show()
        }
    }

    val chatTitle = ObservableField<String?>()

    /**
     * The partner's name: the chat's title, or the browsed user's name before a chat exists.
     */
    fun buildChatTitle(): String? = this.chat?.title ?: this.browsedUser?.name

    /**
     * Asks the loader for the next page of older messages.
     */
    fun loadMessages() {
        MessageLoader.pageSubject.onNext(true)
    }

    /**
     * The end of the list is in sight: every unread message has been seen.
     */
    fun removeUnreadCounter() {
        this.unreadTracker?.resetState()
    }

    /**
     * Buys the paid media of a received message; short of coins the shop opens.
     */
    fun buyMediaMessage(message: Message) {
        // The not-enough-coins text is passed to resolveMessage for every failure. Only code 4014
        // additionally opens the shop.
        val errorCallback: (ApiException) -> Unit = { exception ->
            this.errorEvents.emit(exception.resolveMessage(R.string.chat_error_not_enough_coins))
            if (exception.code == 4014) {
                this.withFragment { it.openShop() }
            }
        }

        // The callbacks are passed as start, success and error, and errorCallback goes to the one
        // cast as the error handler.
        PutBuyExtrasTask(PutBuyExtrasRequest(message.messageId)).execute(
            SetPurchaseStatus(message) as () -> Unit,
            PurchaseRejectedCallback(message) as (Any?) -> Unit,
            PurchaseAcceptedCallback(message, errorCallback) as (ApiException) -> Unit
        )
    }

    /**
     * Deletes a sent message: one that never reached the server only from the list, any other
     * through the server first.
     */
    fun deleteMessage(message: Message) {
        // Without a chatId nothing is removed, not even from the local list.
        val chatId = this.chatId ?: return
        if (message.isReloaded()) {
            MessageLoader.removeListItem2(message)
            return
        }

        // The message leaves the list only after the server call succeeds. On error it stays, and
        // the delete error text is emitted.
        MessageIdTask(chatId, message.messageId).execute(
            {},
            { MessageLoader.removeListItem2(message) },
            { exception: ApiException ->
                this.errorEvents.emit(exception.resolveMessage(R.string.chat_error_chat_delete_message))
            }
        )
    }

    /**
     * Sends a message again whose sending failed.
     */
    fun resendMessage(message: Message) {
        // Types 2 and 5 go through the photo and video senders; every other type goes through
        // sendMessage2.
        when (message.type) {
            2L -> MessageLoader.sendPhotoMessage(message)
            5L -> MessageLoader.sendVideoMessage(message)
            else -> MessageLoader.sendMessage2(message)
        }
    }

    /**
     * Each page event requests the next page from MessageLoader and does nothing else.
     */
    private class KeyboardStateListener : PagingRecyclerView.OnPageListener {
        override fun onPage() {
            MessageLoader.pageSubject.onNext(true)
        }
    }
}
