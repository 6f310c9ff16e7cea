/*
 * Shows a Message's creation time, progress state and reloaded flag in a row of three views: a
 * time label and a MessageStatusView inside a LinearLayout. setMessage and change callbacks from
 * the observed message only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits, reads only the message properties whose bits are set, and writes
 * them to the views. The static inflate and bind methods build the instance, and the constructor
 * marks it dirty so the first pass fills every view.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.MessageStatusViewBindingAdapterKt;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.mvvm.Converter;
import de.brivoza.app.util.view.MessageStatusView;

public class MessageStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView messageTime;
    public final MessageStatusView status;
    public final LinearLayout statusContainer;
    // variables
    private Message mMessage;
    /**
     * Called by the base binding when an observed object reports a change. Only slot 0, the
     * message registered in setMessage, is handled. Returning false for any other slot tells the
     * base class that nothing bound here changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((Message) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit. Id 0 (whole object) sets 0x1, 15 sets the created bit
     * 0x2, 49 sets the progressState bit 0x4 and 56 sets the reloaded bit 0x8. Any other id
     * returns false, so properties this layout does not read cause no rebind.
     */
    private boolean onChangeMessage(Message Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 1 passed to super is the number of observable slots. mapBindings collects 3 tagged views
     * by index: 0 is the container, 1 the time label and 2 the status view. Their tags are cleared
     * once they are captured, and invalidateAll then schedules the first full pass.
     */
    public MessageStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.messageTime = (TextView) bindings[1];
        this.messageTime.setTag(null);
        this.status = (MessageStatusView) bindings[2];
        this.status.setTag(null);
        this.statusContainer = (LinearLayout) bindings[0];
        this.statusContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so it replaces any pending bits with 0x10 alone.
                // 0x10 falls inside every mask that executeBindings tests (0x13, 0x15 and 0x19),
                // so one pass refreshes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts as all ones, so a fresh instance
            // reports pending bindings until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 34 is accepted, and the value must be a Message or the cast throws
     * ClassCastException. For other ids this returns false, so the caller can tell that this
     * layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 34 :
                setMessage((Message) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(Message Message) {
        // Puts the new message in observable slot 0 in place of the previous one, so the old
        // message no longer marks this binding dirty. A null message ends observation.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 is inside all three view masks, so a new message refreshes the time, the
            // progress and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public Message getMessage() {
        return mMessage;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field message.progressState
        int messageProgressState = 0;
        // field message.created
        long messageCreated = 0L;
        // field message.reloaded
        boolean messageReloaded = false;
        // field message
        Message message = mMessage;
        // field converterFormatMessageTimeMessageCreated
        String converterFormatMessageTimeMessageCreated = null;
        // field messageReloadedViewGONEViewVISIBLE
        int messageReloadedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers whole-message 0x1, reloaded 0x8 and invalidate 0x10. If the message is
            // null, messageReloaded stays false and the status view becomes VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                if (message != null) {
                    // read message.reloaded
                    messageReloaded = message.isReloaded();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(messageReloaded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read messageReloaded ? View.GONE : View.VISIBLE
                messageReloadedViewGONEViewVISIBLE = ((messageReloaded) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x13 covers whole-message, created and invalidate. If the message is null, 0L is
            // passed to Converter.formatMessageTime, so the label shows whatever that method
            // returns for zero.
            if ((dirtyFlags & 0x13L) != 0) {
                if (message != null) {
                    // read message.created
                    messageCreated = message.getCreated();
                }
                // read Converter.formatMessageTime(message.created)
                converterFormatMessageTimeMessageCreated = Converter.formatMessageTime(messageCreated);
            }
            // 0x15 covers whole-message, progressState and invalidate. If the message is null, 0
            // is used.
            if ((dirtyFlags & 0x15L) != 0) {
                if (message != null) {
                    // read message.progressState
                    messageProgressState = message.getProgressState();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.messageTime, converterFormatMessageTimeMessageCreated);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The progress state is handed to the MessageStatusView through the setSeekBarMax
            // adapter. For example, if only bit 0x8 (reloaded) is set, masks 0x13 and 0x15 miss
            // it, so only the visibility below is rewritten.
            MessageStatusViewBindingAdapterKt.setSeekBarMax(this.status, messageProgressState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.status.setVisibility(messageReloadedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message.all
        flag 1 (0x2L): message.created
        flag 2 (0x4L): message.progressState
        flag 3 (0x8L): message.reloaded
        flag 4 (0x10L): null
        flag 5 (0x20L): message.reloaded ? View.GONE : View.VISIBLE
        flag 6 (0x40L): message.reloaded ? View.GONE : View.VISIBLE
    flag mapping end*/

    public static MessageStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageStatusBinding) DataBindingUtil.inflate(inflater, R.layout.message_status, root, attachToRoot, bindingComponent);
    }

    public static MessageStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params are built for the root view, then checks
        // and binds the result.
        return bind(inflater.inflate(R.layout.message_status, null, false), bindingComponent);
    }

    public static MessageStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for message_status. A view from any other
        // layout, including one with a null tag, is rejected with a RuntimeException.
        if (!"layout/message_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageStatusBinding(bindingComponent, view);
    }
}
