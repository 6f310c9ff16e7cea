/*
 * Binds a message's creation time, progress state and reloaded flag to a time text, a status view
 * and that view's visibility. setMessage registers the message as observed field 0, so its
 * property notifications arrive in onChangeMessage, which sets one bit per property.
 * executeBindings takes the bits and refreshes only the views whose mask overlaps them. A null
 * message is shown as time 0, state 0 and not reloaded.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.MoneyFormatKt;
import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.util.view.MessageStatusView;

public class MessageStatusItemBinding extends MessageStatusBinding {

    public MessageStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 the root LinearLayout, 1 the time text and 2 the status
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }
    private MessageStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed object, the message, at id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (MessageStatusView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.timeText.setTag(null);
        this.statusView.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the first pass fills all three views once every field is assigned.
        invalidateAll();
    }
    
    /**
     * 0x10 is in every mask (0x1f, 0x13, 0x15 and 0x19), so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((de.brivoza.app.model.common.message.Message) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 means the whole message changed (0x1). Ids 15, 49 and 56 set 0x2, 0x4 and 0x8, which
     * reach only the time, state and visibility steps. Example: id 49 sets 0x4, and 0x4 & 0x15 is
     * non-zero while 0x4 & 0x13 and 0x4 & 0x19 are zero, so only setState runs.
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

    @Override
    public void setMessage(@Nullable de.brivoza.app.model.common.message.Message Message) {
        // Moves the observer from the old message to the new one before storing it, so only the
        // current message marks bits; null is accepted.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 34, the id setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a change arriving during this pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivoza.app.model.common.message.Message message = mMessage;
        java.lang.String messageCreatedJavaLangObjectNullFormatDateMessageCreated = null;
        int progressState = 0;
        boolean reloaded = false;
        int reloadedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Runs when the message or its created property changed, or on a full refresh.
                if ((dirtyFlags & 0x13L) != 0) {
                        // a missing message is formatted as time 0
                        messageCreatedJavaLangObjectNullFormatDateMessageCreated = MoneyFormatKt.formatDate(message == null ? 0L : message.getCreated());
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        progressState = message == null ? 0 : message.getProgressState();
                }
                // When reloaded is true the status view is hidden entirely (GONE); when it is
                // false, including for a null message, the view is shown.
                if ((dirtyFlags & 0x19L) != 0) {
                        reloaded = message == null ? false : message.isReloaded();
                    if((dirtyFlags & 0x19L) != 0) {
                        if(reloaded) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read reloaded ? View.GONE : View.VISIBLE
                        reloadedViewVISIBLEViewGONE = reloaded ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageCreatedJavaLangObjectNullFormatDateMessageCreated);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            MessageStatusView view = this.statusView;
            // Throws if statusView is null, before the state is applied.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
            view.setState(progressState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.statusView.setVisibility(reloadedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.created
        flag 2 (0x4L): message.progressState
        flag 3 (0x8L): message.reloaded
        flag 4 (0x10L): null
        flag 5 (0x20L): message.reloaded ? View.GONE : View.VISIBLE
        flag 6 (0x40L): message.reloaded ? View.GONE : View.VISIBLE
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setMessage((de.brivoza.app.model.common.message.Message) variable);
        } else {
            return false;
        }
        return true;
    }
}
