package chat.list

import android.content.Context
import de.brivoza.app.R
import app.chat.ChatSession as DeleteChatRequest
import app.sync2.ChatCache as ChatListLoader
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.mvvm.BaseFragmentViewModel
import data.observable.SortedItemList as ObservableChangeableArrayList
import app.state.ContactInfo as ObservableProgressMode
import app.util.CharLimit as ObservableSnackbar
import app.user.UserPrefs
import de.brivoza.app.ui.main.chat_list.ChatListFragment
import de.brivoza.app.util.adapter.ChangedListCallback
import de.brivoza.app.util.adapter.ListSizeChangedCallback

/**
 * View model for this fragment
 * @param context the context this is running under
 */
class ChatListPresenter(context: ChatListFragment) : BaseFragmentViewModel<ChatListFragment>(context) {
    /**
     * Snackbar, which is needed to display messages from api errors or something else
     */
    @JvmField
    var snackbar = ObservableSnackbar()
    /**
     * The whole chat list for the current user
     */
    @JvmField
    var list = ObservableChangeableArrayList<Chat>()
    /**
     * The current progress mode
     */
    @JvmField
    val mode = ObservableProgressMode()

    /**
     * Whether the user is a provider or not
     */
    @JvmField
    val isProvider = UserPrefs.INSTANCE.isProvider

    /**
     * Listener called whenever the size of the list changes
     */
    @JvmField
    val sizeChanged = ListSizeChangedCallback<Chat>({
        // A size change can end loading or empty the list, so the progress state is recomputed.
        updateProgressStatus()
        onUI {
            adapter.notifyDataSetChanged()
        }
    })

    /**
     * Callback for when the items itself in the list change
     */
    @JvmField
    val onItemsChanged = ChangedListCallback<Chat>({
        onUI {
            deferredPrompt.run()
        }
    })

    /**
     * Listener on click of each item. Does nothing
     */
    val listener: (Int, Chat) -> Unit = { _: Int, _: Chat ->

    }

    /**
     * Init function
     */
    fun init() {
        // The list is replaced first, because callbacks must sit on the list that is actually
        // shown.
        list = ChatListLoader.chats
        list.addOnListChangedCallback(sizeChanged)
        list.addOnListChangedCallback(onItemsChanged)
        updateProgressStatus()
    }

    /**
     * Updates the progress bar state
     */
    fun updateProgressStatus() {
        // Progress shows only while loading with nothing to display. Once items exist they are
        // shown even if loading continues.
        if (ChatListLoader.loading.get() && list.isEmpty()) {
            mode.progress()
        } else {
            mode.fromList(list)
        }
    }

    /**
     * Listener on click of the search people button
     */
    fun searchPeopleClick(context: Context) {
        onUI { navigateToBrowsing() }
    }

    /**
     * Deletes a chat from the current user' list
     * @param chat the chat to delete
     */
    fun deleteChat(chat: Chat) {
        DeleteChatRequest(chat.chatId).execute({
            mode.progress()
        }, {
            mode.content()
        }, {
            snackbar.show(it.resolveMessage(R.string.chat_error_delete))
        })
    }

    /**
     * Callbacks come off the loader's list before it is dropped. Otherwise that list keeps calling
     * this view model after unbind.
     */
    override fun unbind() {
        list.removeOnListChangedCallback(sizeChanged)
        list.removeOnListChangedCallback(onItemsChanged)
        list = ObservableChangeableArrayList()

        super.unbind()
    }
}
