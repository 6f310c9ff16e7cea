/*
 * Binds a received text message to a row made of a container, a body text view and a time text
 * view. Callers get an instance through inflate or bind, then set the message through setMessage
 * or setVariable. Each change ORs a bit into mDirtyFlags and requests a rebind. When
 * executeBindings later runs, it takes the flags, clears them, and updates only the views whose
 * bits are set. The message is registered as an observable, so its property callbacks arrive in
 * onFieldChange and mark bits without a new setMessage call.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.mvvm.Converter;
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel;

public class HolderMessageReceivedTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout holder;
    public final TextView messageTime;
    public final TextView text;

    private Message mMessage;
    private MessageViewModel mViewModel;

    /**
     * Bit set of pending updates, read and written only under the instance lock: 0x1 is message,
     * 0x2 is viewModel, 0x4 is message.created and 0x8 is the full initial bind. It starts at -1,
     * so every bit is pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public HolderMessageReceivedTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots; slot 0 holds the message, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 3 tagged views of the layout; index 0 is the container, 1 the body text and
        // 2 the time, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.holder = (LinearLayout) bindings[0];
        this.holder.setTag(null);

        this.messageTime = (TextView) bindings[2];
        this.messageTime.setTag(null);

        this.text = (TextView) bindings[1];
        this.text.setTag(null);

        setRootTag(root);
        // Queues the first pass with flag 0x8, which is the only bit that leads to the container
        // background being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x8 falls inside both text
            // masks, 0xd and 0x9, so one pass fills the background, the body and the time.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than 34 or 72, telling the caller the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids: 34 = message, 72 = viewModel
        switch (variableId) {
            case 34 :
                setMessage((Message) variable);
                return true;
            case 72 :
                setViewModel((MessageViewModel) variable);
                return true;
        }
        return false;
    }

    public void setMessage(Message message) {
        // Moves the observer in slot 0 to the new message before storing it, so property changes
        // from the old message stop reaching onChangeMessage.
        updateRegistration(0, message);
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public Message getMessage() {
        return mMessage;
    }
    public void setViewModel(MessageViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((Message) object, fieldId);
            case 1 :
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed and marks the whole message dirty; 15 marks only the
     * time. Example: a change to created sets 0x4, which matches mask 0xd but not 0x9, so only the
     * time text is rewritten.
     */
    private boolean onChangeMessage(Message message, int fieldId) {
        // field ids: 0 = all properties, 15 = created
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(MessageViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared inside the lock, so a change arriving while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String converterFormatMessageTimeMessageCreated = null;
        android.text.Spanned messageGetSpannedText = null;
        long messageCreated = 0;
        de.brivoza.app.model.common.message.Message message = mMessage;

        // 0xd is 0x1 | 0x4 | 0x8, meaning the message was replaced, its created value changed, or
        // a full bind is pending.
        if ((dirtyFlags & 0xdL) != 0) {


            if (((dirtyFlags & 0x9L) != 0)) {

                    // With a null message the body text stays null and messageCreated stays 0, so
                    // the time shown is the formatting of 0.
                    if (message != null) {
                        // read message.spannedText
                        messageGetSpannedText = message.getSpannedText();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (message != null) {
                        // read message.created
                        messageCreated = message.getCreated();
                    }


                    // read Converter.formatMessageTime(message.created)
                    converterFormatMessageTimeMessageCreated = Converter.formatMessageTime(messageCreated);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // A new drawable is created on each full bind rather than shared between rows.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, de.brivoza.app.util.drawable.ReceivedMessageDrawable.create());
        }
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, converterFormatMessageTimeMessageCreated);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, messageGetSpannedText);
        }
    }

    public static HolderMessageReceivedTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMessageReceivedTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderMessageReceivedTextBinding)DataBindingUtil.<HolderMessageReceivedTextBinding>inflate(inflater, de.brivoza.app.R.layout.holder_message_received_text, root, attachToRoot, bindingComponent);
    }
    public static HolderMessageReceivedTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMessageReceivedTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params from a container are applied to the root
        // view.
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_received_text, null, false), bindingComponent);
    }
    public static HolderMessageReceivedTextBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMessageReceivedTextBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects views inflated from another layout before the constructor casts their children;
        // the exception message includes the tag actually found.
        if (!"layout/holder_message_received_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageReceivedTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): message.created
        flag 3 (0x8L): null
    flag mapping end*/
}
