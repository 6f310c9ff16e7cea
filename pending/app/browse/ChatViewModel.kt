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
import app.api.ApiException2
import app.base.FragmentViewModel
import app.chat.offer.MessageSelectHandler
import app.chat.offer.ObserverHolder
import app.chat.offer.PendingOfferState
import app.chat.offer.ResetOfferStateAction
import app.chat.offer.UpdateSessionStatusAction
import app.chat2.ChatRepository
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
import app.message.PostLikeTask
import app.navigation.NavigationHelper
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
import de.brivoza.app.databinding.DialogOfferAcceptRejectBinding
import de.brivoza.app.databinding.DialogOfferCreateBinding
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest
import de.brivoza.app.model.api.session.SessionOffer
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.getSessionStatus
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.feedback.FeedbackActivity
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class ChatViewModel(
    fragment: ChatFragment
) : FragmentViewModel<ChatFragment>(fragment), MessageLoader.Listener {
    var browsedUser: BrowsedUser? = null

    var chatId: String? = null

    var chat: Chat? = null

    var sessionLocked = false

    val balanceObserver: Callback<Double?> = object : Callback<Double?> {
        override fun update(value: Double?) {
        }
    }

    val isAdmin = ObservableBoolean(false)

    val statusEvents = ContactInfo(1)

    val errorEvents = CharLimit(9)

    val timerEnabled = ObservableBoolean(false)

    val statusText = ObservableField<String?>()

    val offerVisible = ObservableBoolean(false)

    private val sending = AtomicBoolean(false)

    val checking = AtomicBoolean(false)

    val handler = Handler()

    private val timerHandler = Handler()

    val messageInput = ObservableField<String?>("")

    val timeLeft = ObservableField<String?>()

    var messages: OrderedItemList<Message> = OrderedItemList<Message>()

    val onMessageUpdate: (Int, Message) -> Unit = { _, _ -> }

    var pageCursor: String = ""

    private val offerDialogState: PendingOfferState = PendingOfferState()

    private var unreadTracker: UnreadTracker? = null

    val visibility = ObservableInt(1)

    private val chatObserver: FilteredChildListener<Chat> = FilteredChildListener(
        { item: Chat ->
            Log.d("__CHAT_OBSERVER", "chatId: " + this.chatId)
            val userId = this.browsedUser?.id
            TextUtils.equals(item.chatId, this.chatId)
                    || !TextUtils.isEmpty(userId) && TextUtils.equals(item.withUserId, userId)
        },
        object : ChildEventCallback<Chat> {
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
                    messageHandler.subscribe()

                    messageHandler.fromUserId = userId

                    messageHandler.toUserId = partnerId

                    messageHandler.chatId = chatId

                    val typingRef = ChatRepository.getUserTypingRef(userId, partnerId, chatId)

                    typingRef.keepSynced(true)

                    typingRef.addValueEventListener(messageHandler.listener)
                }

                this@ChatViewModel.ensureMessageTracker(item)
                Log.d(
                    "__CHAT",
                    "userId: " + UserPrefs.getFirebaseId2() + "/" + this@ChatViewModel.chatId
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

            override fun onChanged(item: Chat) {
                this@ChatViewModel.chat = item
                this@ChatViewModel.showPendingOffer(item)
                this@ChatViewModel.updateSendVisibility()
                this@ChatViewModel.ensureMessageTracker(item)
                this@ChatViewModel.withFragment {
                    onChatUpdated(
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

            override fun onRemoved(item: Chat) {
                this@ChatViewModel.chat = null
                Log.d("__CHAT_OBSERVER", "chat removed")
            }
        })

    val keyboardListener: PagingRecyclerView.OnPageListener = KeyboardStateListener()

    val touchListener: View.OnTouchListener = ActionDownListener(this)

    val messageList = ListChangeDispatcher<Message>()

    private val offerCoordinator = ObserverHolder(this.messageList)

    val messageObserver: ListObserverBase<Message> = object : ListObserverBase<Message>() {
        override fun onChanged(sender: ObservableList<Message>) {
            this@ChatViewModel.withFragment {
                val lastVisiblePosition = this.firstVisiblePosition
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
                val lastVisiblePosition = this.firstVisiblePosition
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

        override fun onItemRangeInserted(sender: ObservableList<Message>, position: Int, count: Int) {
            val item = sender.get(position)
            if (position == (this@ChatViewModel.messages.size - 1) && item.destinationType == 1) {
                this@ChatViewModel.withFragment {
                    val lastVisiblePosition = this.firstVisiblePosition
                    val tracker = this@ChatViewModel.unreadTracker
                    if (tracker != null && (item.destinationType == 1 && item.type != 8)) {
                        Log.d(
                            "__UNREAD",
                            "onItemInserted() key: " + item.messageId + " lastVisiblePosition: " + lastVisiblePosition + " position: " + position
                        )
                        if (lastVisiblePosition >= this@ChatViewModel.messages.size - 1) {
                            Log.d("__UNREAD", "onItemInserted() remove all")
                            tracker.resetState()
                        } else {
                            Log.d("__UNREAD", "onItemInserted() enqueue")
                            tracker.queue.add(item.messageId)
                        }
                    }

                    if (lastVisiblePosition >= 0 && lastVisiblePosition + 1 >= position) {
                        scrollToEnd(true)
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
                if (localChat != null && text != null && !text.isEmpty()) {
                    val partnerId = localChat.withUserId
                    val chatId = localChat.chatId
                    val userId = UserPrefs.getFirebaseId2()
                    val typingRef = ChatRepository.getUserTypingRef(partnerId, userId ?: "", chatId)
                    typingRef.setValue(System.currentTimeMillis()).addOnCompleteListener(SuccessListener)
                }

                this@ChatViewModel.updateSendVisibility()
            }
        })
        this.timerEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                this@ChatViewModel.withFragment {
                    sessionTimeLeftAnimator.animateChevron(this@ChatViewModel.timerEnabled.get())
                }
            }
        })
    }

    private fun createSession(offer: SessionOffer?, message: Message?) {
        if (this.sending.get()) {
            return
        }

        Log.d("__MESSAGES", "chatId:" + this.chatId)
        val localChat = this.chat
        val userId: String = localChat?.withUserId ?: this.browsedUser?.id ?: return

        val request: PostCreateNewSessionRequest
        if (message != null) {
            request = PostCreateNewSessionRequest(userId, message.messageId, message.text, offer)
        } else {
            val text: String = this.messageInput.get()?.trim() ?: ""

            if (text.isEmpty()) {
                return
            }

            request = PostCreateNewSessionRequest(userId, null, text, offer)
        }

        CreateNewSessionCall(request)
            .run(
                // onStart
                {
                    this.sending.set(true)
                    if (message == null) {
                        this.statusEvents.emit(3)
                        this.withFragmentAndContext(ContextShowAction)
                    } else {
                        message.sentStatus = 1
                    }
                },
                // onSuccess
                { (chatId) ->
                    this.chatId = chatId

                    val actualChat = ChatCache.findChatById(chatId)
                    if (actualChat != null) {
                        this.ensureMessageTracker(actualChat)
                    }

                    this.chat = actualChat
                    if (actualChat != null) {
                        this.isAdmin.set(actualChat.isAdmin)
                    }

                    ChatCache.addObserver(this.chatObserver, this.chat)
                    this.sending.set(false)
                    MessageLoader.startLoading(chatId, this.pageCursor, this)
                    if (message == null) {
                        this.statusEvents.emit(1)
                        this.messageInput.set("")
                    } else {
                        message.sentStatus = 0
                    }

                    Log.d("__MESSAGES", "init messages loader")
                },
                // onError
                { exception: ApiException2 ->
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

    fun likeMessage(message: Message) {
        if (message.extras.isLiked) {
            return
        }

        val errorCallback: (ApiException2) -> Unit = { exception ->
            this.errorEvents.emit(
                exception.resolveMessage(R.string.chat_error_like)
            )
        }

        PostLikeTask(message.messageId).execute(
            LikeCallback(message),
            LikeSuccessCallback(message),
            UnlikeCallback(message, errorCallback)
        )
    }

    fun scrollToMessage(id: String?) {
        val coordinator = this.offerCoordinator
        val messages = this.messages
        val updateConsumer: (Int) -> Unit = { index ->
            this.withFragment {
                setSelectedMessage(index)
            }
        }
        val current = coordinator.observer
        if (current != null) {
            coordinator.dispatcher.listeners.remove(current)
        }
        val index = messages.lastIndexOf(Message(id))
        if (index >= 0) {
            updateConsumer(index)
        } else {
            // The message is not loaded yet: wait until it shows up in the list
            val observer = ItemObserver(MessageSelectHandler(id, updateConsumer, coordinator))
            coordinator.observer = observer
            coordinator.dispatcher.listeners.add(observer)
        }
    }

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

    private fun getTimeLeftText(): String? {
        val chat = this.chat
        if (chat == null || chat.sessionEndTime <= System.currentTimeMillis()) {
            return ResourceUtils.getString(R.string.chat_no_active_session)
        }
        val until = chat.sessionEndTime
        return Chat.getFormattedUntil(until)
    }

    fun showOfferDialog(context: Context, message: Message?, canRecover: Boolean) {
        val localChat = this.chat
        val title = localChat?.title ?: (this.browsedUser ?: return).name
        val localChat1 = this.chat
        val description = localChat1?.avatar ?: this.browsedUser?.avatar
        val callback: (SessionOffer) -> Unit = { offer ->
            val status = getSessionStatus(this.chat)
            if (status != -1 && status != 4) {
                if (status == 0 || (canRecover && status == 2)) {
                    if (!this.checking.get()) {
                        val text = this.messageInput.get()?.trim() ?: ""
                        if (canRecover || !text.isEmpty()) {
                            val request = PutSessionStatusRequest(
                                null,
                                1, if (canRecover) null else text, offer
                            )

                            val sessionId = this.chat?.lastSessionId
                            if (sessionId != null) {
                                PutSessionStatusCall(sessionId, request)
                                    .execute(MarkSentAction(this, null), MarkNotSendingAction(this, null), MarkSessionErrorAction(this, null))
                            }
                        }
                    }
                }
            } else {
                this.createSession(offer, message)
            }

            this.messageInput.set("")
        }

        val cancelCallback = {}
        val dialogModel = OfferDialogViewModel(null)
        val inflater = LayoutInflater.from(context)
        val binding = DialogOfferCreateBinding.inflate(inflater)

        val view = binding.root
        val dialog = AlertDialog.Builder(context).setView(view).create()

        dialog.setOnShowListener(OfferDialogShowListener(binding, callback, dialogModel, dialog, cancelCallback))
        binding.setViewModel(dialogModel)
        binding.viewModel?.description?.set(description)
        binding.viewModel?.title?.set(title)
        binding.viewModel?.sendEnabled?.set(sessionLocked)
        binding.executePendingBindings()
        dialog.show()
    }

    fun openFeedback(fromChat: Boolean) {
        val userId = this.chat?.withUserId ?: this.browsedUser?.id ?: return

        this.withFragment {
            val context = this.context
            if (context != null) {
                val isBlock = !fromChat

                val intent = FeedbackActivity.newIntent(
                    context, isBlock, userId, null,
                    -1
                )
                startActivityForResult(intent, if (fromChat) 13 else 22)
            }
        }
    }

    fun updateSendVisibility() {
        val chat = this.chat
        val input = this.messageInput.get()
        val isBlank = (if (input == null) "" else input).isBlank()
        val isPopulatedChat = chat != null && chat.sessionEndTime > System.currentTimeMillis()
        val sendEnabled = isBlank && (isPopulatedChat || (chat != null && chat.isAdmin))
        this.visibility.set(if (sendEnabled) 1 else 0)
    }

    override fun release() {
        val unreadTracker = this.unreadTracker
        unreadTracker?.onChanged = DefaultCallback
        synchronized(this.messageList.listeners) {
            this.messageList.listeners.observers.clear()
        }

        this.messages.removeObserver(this.messageList)
        this.messages.removeObserver(this.messageObserver)
        this.messages = OrderedItemList<Message>()

        ChatCache.observable.removeObserver(this.chatObserver)

        UserPrefs.balance.removeObserver(this.balanceObserver)
        this.handler.removeCallbacksAndMessages(null)
        this.timerHandler.removeCallbacksAndMessages(null)

        MessageLoader.clear()

        super.release()
    }

    fun checkChatUnlocked() {
        this.withFragmentAndContext { context ->
            ResourceUtils.dismissLoading(context)
            NavigationHelper.popBackStack(this)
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
                this.withFragment { showBlockedInfo() }
            }
        }

        chatRef.addListenerForSingleValueEvent(CancelableCallback(callback, EmptyCancelHandler))
    }

    fun canCreateOffer(): Boolean {
        val status = getSessionStatus(this.chat)
        return !this.sessionLocked && (status == -1 || status == 4)
    }

    fun canAcceptOffer(): Boolean {
        val status = getSessionStatus(this.chat)
        return this.sessionLocked && (status == -1 || status == 4 || status == 0)
    }

    private fun ensureMessageTracker(chat: Chat?) {
        if (this.unreadTracker == null) {
            this.unreadTracker = UnreadTracker(
                chat, { this.notifyPropertyChanged(39) }
            )
        }
    }

    private fun showPendingOffer(chat: Chat) {
        if (chat.pendingOffer == null) {
            return
        }

        if (this.sessionLocked) {
            return
        }
        this.withFragmentAndContext { context ->
            val pending = this@ChatViewModel.offerDialogState
            val participantName = chat.title
            val pendingOffer = chat.pendingOffer
            val messageId = chat.lastSessionId
            if (pending.inProgress.get() || pendingOffer.offerMessageId == pending.offerMessageId) {
                return@withFragmentAndContext
            }

            pending.inProgress.set(true)

            val amount = pendingOffer.amount
            val duration = pendingOffer.interval
            val active = pendingOffer.type == 1
            val onProgress = UpdateSessionStatusAction(
                messageId,
                DismissAction(this@ChatViewModel),
                pending,
                pendingOffer,
                UpdateLiveDataAction(this@ChatViewModel),
                ErrorRetryAction(this@ChatViewModel)
            )
            val onFinishOrDismiss = ResetOfferStateAction(pending, FinishActivityAction(this))
            val textModel = ObservableTexts(null)
            val inflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<DialogOfferAcceptRejectBinding>(
                inflater, R.layout.dialog_offer_accept_reject, null, false
            )
            val view = binding.root
            val dialog = AlertDialog.Builder(context).setView(view).create()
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

    private class KeyboardStateListener : PagingRecyclerView.OnPageListener {
        override fun onPage() {
            MessageLoader.pageSubject.set(true)
        }
    }
}
