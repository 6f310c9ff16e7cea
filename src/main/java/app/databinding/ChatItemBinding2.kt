/*
 * Binds one chat row in a list to a Chat and a ChatItemState. It writes the time, texts,
 * visibilities, margins and avatar into the views from the superclass and into the four extra
 * views mapped here. Each setter stores its value, registers it as an observable local field, sets
 * its dirty bit and asks for a rebind; onFieldChange sets the same bits when a registered object
 * reports BR._all. executeBindings takes and clears the bits under a lock, derives every view
 * value from the Chat, and applies them only when the Chat bit 0x1 or the full-rebind bit 0x10 is
 * set. Clicks on the container go through the PositionClickListener callbacks to a
 * ChatItemClickForwarder built for the current ChatItemState.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.emoji.widget.EmojiTextView
import app.animation.ViewUtils
import app.animation.loadImage
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.listeners.PositionClickListener
import app.ui.listeners.PositionLongClickListener
import chat.list.ChatItemClickForwarder
import chat.list.ChatItemState
import de.brivoza.app.BR
import de.brivoza.app.R
import de.brivoza.app.model.firebase.chat.Chat

class ChatItemBinding2 : ChatItemBinding, PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {
    
    // views
    val unreadContainer : FrameLayout
    val lockContainer : FrameLayout
    val statusContainer : FrameLayout
    val lockIcon : ImageView
    
    /**
     * Chat is local field 0 with dirty bit 0x1, and 7 is the property id reported to observers of
     * this binding. The field and the bit must both be set before requestRebind so that the next
     * executeBindings sees them together.
     */
    override fun setChat(value: Chat?) {
        updateRegistration(0, value)
        this.chat = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    
    /**
     * Ignores its argument; the unread container and badge are derived from the Chat's unread
     * messages list in executeBindings.
     */
    override fun setUnreadCount(value: ObservableBoolean?) {
    }
    
    /**
     * Ignores its argument; nothing in executeBindings reads a selected state.
     */
    override fun setSelected(value: Boolean?) {
    
    }
    
    /**
     * ChatItemState is local field 2 with dirty bit 0x4. executeBindings never tests 0x4, so the
     * value matters only to the click handlers, which read contact at the moment of the click.
     */
    override fun setContact(value: ChatItemState?) {
        updateRegistration(2, value)
        this.contact = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(72)
        super.requestRebind()
    }
    
    /**
     * Returns true, consuming the long click, whenever a ChatItemState is set, even if
     * viewHolder.get() yields null and nothing is forwarded. With no state it returns false so the
     * long click counts as unhandled. The position argument is not read.
     */
    override fun onItemLongClick(position: Int, view: android.view.View?): Boolean {
        contact?.also { contact ->
            
            val longClickCallback = ChatItemClickForwarder(contact, 1)
            contact.viewHolder.get()?.also {
                longClickCallback.invoke(it)
            }
            return true
        }
        return false
    }
    
    /**
     * Uses the same routing as the long click but passes 0 instead of 1 as the forwarder's second
     * argument; with no ChatItemState or no view holder the click is dropped.
     */
    override fun onItemClick(position: Int, view: android.view.View?) {
        contact?.also { contact ->
            
            val clickCallback = ChatItemClickForwarder(contact, 0)
            contact.viewHolder.get()?.also {
                clickCallback.invoke(it)
            }
        }
    }
    
    // listeners
    val itemClickListener : android.view.View.OnClickListener
    /**
     * Both listeners are created once in the constructor and attached to the container only on a
     * full rebind (bit 0x10).
     */
    val itemLongClickListener : android.view.View.OnLongClickListener
    
    /**
     * Pending-change bits are 0x1 Chat, 0x2 unread, 0x4 contact and 0x10 full rebind. The field
     * starts as all ones, but the constructor's invalidateAll replaces it with 0x10. It is read
     * and written only inside synchronized(this).
     */
    var mDirtyFlags : Long = -0x1L
    
    /**
     * mapBindings fills the array with views at the index constants below; the base views go to
     * super and the rest to this class's fields. The 3 matches local field ids 0 to 2 handled in
     * onFieldChange.
     */
    private constructor(bindingComponent : DataBindingComponent?,
                        root : android.view.View,
                        bindings : Array<Any?>) : super(bindingComponent, root, 3,
                                                        bindings[CONTENT_CONTAINER_INDEX] as FrameLayout,
                                                        bindings[DATE_TEXT_INDEX] as TextView,
                                                        bindings[AVATAR_VIEW_INDEX] as ImageView,
                                                        bindings[NAME_TEXT_INDEX] as EmojiTextView,
                                                        bindings[PREVIEW_TEXT_INDEX] as EmojiTextView,
                                                        bindings[BADGE_TEXT_INDEX] as TextView) {
        unreadContainer = bindings[UNREAD_CONTAINER_INDEX] as FrameLayout
        // Clearing each tag removes the marker the layout used to find the view once it has been
        // mapped.
        this.container.setTag(null)
        this.timeText.setTag(null)
        lockContainer = bindings[LOCK_CONTAINER_INDEX] as FrameLayout
        this.avatarView.setTag(null)
        this.unreadContainer.setTag(null)
        this.lockContainer.setTag(null)
        statusContainer = bindings[STATUS_CONTAINER_INDEX] as FrameLayout
        lockIcon = bindings[LOCK_ICON_INDEX] as ImageView
        this.statusContainer.setTag(null)
        this.lockIcon.setTag(null)
        this.nameText.setTag(null)
        this.previewText.setTag(null)
        this.badgeText.setTag(null)
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this)
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them.
        itemLongClickListener = PositionLongClickListener(this, 2)
        itemClickListener = PositionClickListener(this, 1)
        invalidateAll()
    }
    
    constructor(bindingComponent : DataBindingComponent?, root : android.view.View) : this(bindingComponent, root,
                                                                                           mapBindings(bindingComponent,
                                                                                             root,
                                                                                             NUM_CHILDREN,
                                                                                             null,
                                                                                             null))
    
    /**
     * Called when a registered observable changes. Maps the local field id to its dirty bit and
     * returns true when a rebind is needed; unknown ids return false.
     */
    override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int) : Boolean {
        when(localFieldId) {
            0 -> return onChangeChat(`object` as Chat?, fieldId)
            1 -> return onChangeUnreadCount(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeContact(`object` as ChatItemState?, fieldId)
        }
        return false
    }
    
    private fun onChangeChat(Chat:Chat?, fieldId:Int) : Boolean {
        // Only a whole-object change counts; a fieldId for a single property leaves the bits
        // untouched.
        if(fieldId == BR._all) {
            synchronized (this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }
    
    private fun onChangeUnreadCount(UnreadCount:ObservableBoolean?, fieldId:Int) : Boolean {
        if(fieldId == BR._all) {
            synchronized (this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }
    
    private fun onChangeContact(Contact:ChatItemState?, fieldId:Int) : Boolean {
        if(fieldId == BR._all) {
            synchronized (this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }
    
    override fun executeBindings() {
        
        // data sync
        var mDirtyFlagsLocal : Long
        // Snapshot and clear under the lock, so a change arriving while the views are updated sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        
        var ChatLastMessageText : String? = null
        var ChatMediaIconRes = 0
        var ChatFormattedTimestamp : String? = null
        var TimeTextVisibility = 0
        var UnreadContainerVisibility = 0
        var LockContainerVisibility = 0
        var LockIconVisibility = 0
        var NameTextVisibility = 0
        var BadgeTextVisibility = 0
        var StringValueOfContactUnreadMessagesCount : String? = null
        var ChatIsDeleted = false
        var ChatPlaceholder : Drawable? = null
        var DimenNameText = 0f
        var DimenStatusContainer = 0f
        var DimenBadgeText = 0f
        
        val ChatLocal = chat
        // 0x11 means the Chat changed (0x1) or a full rebind was requested (0x10); every
        // Chat-derived value below is computed and applied only under this mask.
        val dirtyChatFlags = mDirtyFlagsLocal and 0x11L
        
        // binding observer
        if(dirtyChatFlags != 0L) {
            var ChatHasLastMessage = false
            var ChatMediaIcon : Int? = null
            var ChatUnreadMessagesList : HashSet<String>? = null
            var ChatShowDate = false
            var ChatShowUnread = false
            var ChatLastMessageHasImage = false
            var ChatLastMessageTime : Long = 0
            var ChatIsLockedVisible = false
            var ChatIsAdmin = false
            
            // With a null Chat, every value keeps its default. The row then shows no text, a null
            // avatar and placeholder, and GONE for the date, badge, lock icon, lock container and
            // name views.
            if(ChatLocal != null) {
                ChatHasLastMessage = ChatLocal.hasLastMessage()
                ChatMediaIcon = ChatLocal.mediaIcon
                ChatUnreadMessagesList = ChatLocal.unreadMessagesList
                ChatIsDeleted = ChatLocal.isDeleted
                ChatPlaceholder = ChatLocal.placeholder
                ChatShowDate = ChatLocal.showDate
                ChatShowUnread = ChatLocal.showUnread
                ChatLastMessageText = ChatLocal.lastMessageText
                ChatLastMessageHasImage = ChatLocal.lastMessageHasImage()
                ChatLastMessageTime = ChatLocal.lastMessageTime
                ChatIsLockedVisible = ChatLocal.isLockedVisible
                ChatIsAdmin = ChatLocal.isAdmin
            }
            
            // record which side of each condition was taken
            if(dirtyChatFlags != 0L) {
                // Each step ORs one bit of a pair into the local copy. Later in this method, only
                // 0x800/0x1000 (not deleted / deleted) and 0x80000 (not deleted) are read, to
                // choose the title and the avatar.
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if(ChatHasLastMessage) 0x1000000L else 0x800000L)
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = if(ChatIsDeleted) mDirtyFlagsLocal or 0x1000L or 0x100000L
                                   else mDirtyFlagsLocal or 0x800L or 0x80000L
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if(ChatShowDate) 0x4000000L else 0x2000000L)
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if(ChatShowUnread) 0x40000L else 0x20000L)
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if(ChatLastMessageHasImage) 0x10000L else 0x8000L)
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = if(ChatIsLockedVisible) mDirtyFlagsLocal or 0x400L or 0x4000L or 0x400000L
                                   else mDirtyFlagsLocal or 0x200L or 0x2000L or 0x200000L
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if(ChatIsAdmin) 0x40L else 0x20L)
            }
            
            // The name view holds the last message text, so it is GONE when there is no last
            // message.
            NameTextVisibility = if(ChatHasLastMessage) View.VISIBLE else View.GONE
            // safeUnbox turns a null icon into 0, and a resource id of 0 passed to
            // setCompoundDrawablesWithIntrinsicBounds leaves the start drawable empty.
            ChatMediaIconRes = safeUnbox(ChatMediaIcon)
            TimeTextVisibility = if(ChatShowDate) View.VISIBLE else View.GONE
            BadgeTextVisibility = if(ChatShowUnread) View.VISIBLE else View.GONE
            // The drawable padding depends on whether the last message has an image. The dimension
            // is in pixels and is truncated by toInt when applied.
            DimenNameText = this.nameText.resources.getDimension(
                if(ChatLastMessageHasImage) R.dimen.visible_drawable_padding else R.dimen.invisible_drawable_padding)
            ChatFormattedTimestamp = Chat.getFormattedTimestamp(ChatLastMessageTime)
            LockIconVisibility = if(ChatIsLockedVisible) View.VISIBLE else View.GONE
            val statusContainerResources = this.statusContainer.resources
            // A visible lock moves the status container's top margin to the 16dp dimension and the
            // badge's bottom margin to the 24dp one; otherwise both use the empty dimension.
            DimenStatusContainer = if(ChatIsLockedVisible) statusContainerResources.getDimension(R.dimen.chat_lock_margin_16dp)
                                   else statusContainerResources.getDimension(R.dimen.chat_lock_margin_empty)
            DimenBadgeText = this.badgeText.resources.getDimension(
                if(ChatIsLockedVisible) R.dimen.chat_lock_margin_24dp else R.dimen.chat_lock_margin_empty)
            LockContainerVisibility = if(ChatIsAdmin) View.VISIBLE else View.GONE
            
            // With a null set, both stay at their defaults, so the container is VISIBLE and the
            // badge text is "0". A set of 3 ids gives VISIBLE and "3"; an empty set gives GONE and
            // "0".
            var ChatUnreadMessagesListEmpty = false
            var ChatUnreadMessagesCount = 0
            if(ChatUnreadMessagesList != null) {
                ChatUnreadMessagesListEmpty = ChatUnreadMessagesList.isEmpty()
                ChatUnreadMessagesCount = ChatUnreadMessagesList.size
            }
            if((mDirtyFlagsLocal and 0x11L) != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if(ChatUnreadMessagesListEmpty) 0x100L else 0x80L)
            }
            UnreadContainerVisibility = if(ChatUnreadMessagesListEmpty) View.GONE else View.VISIBLE
            StringValueOfContactUnreadMessagesCount = ChatUnreadMessagesCount.toString()
        }
        
        var ChatTitle : String? = null
        var ChatTitleDeleted : String? = null
        // The title is read only when one of the deleted-state bits was recorded, which happens
        // only on a Chat rebind. For a deleted chat, title T becomes T, a space, then the
        // chat_user_deleted string.
        if((mDirtyFlagsLocal and 0x1800L) != 0L) {
            ChatTitle = ChatLocal?.title
            if((mDirtyFlagsLocal and 0x1000L) != 0L) {
                ChatTitleDeleted = ChatTitle + " " + this.previewText.resources.getString(R.string.chat_user_deleted)
            }
        }
        // The avatar source is taken only for a chat that is not deleted.
        var ContactAvatar : String? = if((mDirtyFlagsLocal and 0x80000L) != 0L && ChatLocal != null) ChatLocal.avatar else null
        // A deleted chat uses the suffixed title and a null avatar, while the Chat's placeholder
        // is still passed to loadImage. Outside a Chat rebind, none of these values are applied.
        if(dirtyChatFlags != 0L) {
            if(ChatIsDeleted) ChatTitle = ChatTitleDeleted
            if(ChatIsDeleted) ContactAvatar = null
        } else {
            ContactAvatar = null
            ChatTitle = null
        }
        
        // view operations executor
        if((mDirtyFlagsLocal and 0x10L) != 0L) {
            
            // data bind operation
            this.container.setOnClickListener(itemClickListener)
            // The listeners are fixed objects that read contact when clicked, so a new
            // ChatItemState needs no reattachment and only a full rebind attaches them.
            this.container.setOnLongClickListener(itemLongClickListener)
        }
        
        // view operations executor
        if(dirtyChatFlags != 0L) {
            
            // data bind operation
            TextViewBindingAdapter.setText(this.timeText, ChatFormattedTimestamp)
            this.timeText.visibility = TimeTextVisibility
            loadImage(this.avatarView, ContactAvatar, ChatPlaceholder)
            this.unreadContainer.visibility = UnreadContainerVisibility
            this.lockContainer.visibility = LockContainerVisibility
            // Margins are applied from pixel dimensions through ViewUtils.
            ViewUtils.setTopMargin(this.statusContainer, DimenStatusContainer)
            this.lockIcon.visibility = LockIconVisibility
            // Sets only the start drawable; 0 for the other three sides leaves them empty.
            this.nameText.setCompoundDrawablesWithIntrinsicBounds(ChatMediaIconRes, 0, 0, 0)
            this.nameText.compoundDrawablePadding = DimenNameText.toInt()
            TextViewBindingAdapter.setText(this.nameText, ChatLastMessageText)
            this.nameText.visibility = NameTextVisibility
            TextViewBindingAdapter.setText(this.previewText, ChatTitle)
            ViewUtils.setBottomMargin(this.badgeText, DimenBadgeText)
            TextViewBindingAdapter.setText(this.badgeText, StringValueOfContactUnreadMessagesCount)
            this.badgeText.visibility = BadgeTextVisibility
        }
    }
    
    /**
     * Always returns false, so no variable can be set by id; callers must use setChat and
     * setContact directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * True while any dirty bit remains, for example after a setter and before its scheduled rebind
     * has run.
     */
    override fun hasPendingBindings() : Boolean {
        synchronized (this) {
            if(mDirtyFlags != 0L) return true
        }
        return false
    }
    
    /**
     * Replaces all bits with 0x10 instead of adding it. 0x10 is inside the 0x11 Chat mask, so a
     * full rebind recomputes every Chat value and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x10L }
        super.requestRebind()
    }
    
    companion object {
        
        /**
         * Size of the array mapBindings fills; the index constants 0 to 9 below each address one
         * slot of it.
         */
        private const val NUM_CHILDREN = 10
        
        private const val CONTENT_CONTAINER_INDEX = 0
        private const val UNREAD_CONTAINER_INDEX = 1
        private const val AVATAR_VIEW_INDEX = 2
        private const val LOCK_CONTAINER_INDEX = 3
        private const val PREVIEW_TEXT_INDEX = 4
        private const val NAME_TEXT_INDEX = 5
        private const val STATUS_CONTAINER_INDEX = 6
        private const val DATE_TEXT_INDEX = 7
        private const val BADGE_TEXT_INDEX = 8
        private const val LOCK_ICON_INDEX = 9
    }
}
