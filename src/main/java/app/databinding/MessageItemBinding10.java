/*
 * Binds a message item's reply button to a MessageItemActions object. setItemData registers the
 * object in observable slot 0 and schedules a rebind. The first executeBindings attaches one
 * ClickCallback to the reply button. A click calls onReplyButtonClick(0) on whichever object is
 * set at that moment. The text view is passed to ItemContainerBinding, and nothing here writes to
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.brivoza.app.R;

import de.brivoza.app.BR;
import de.brivoza.app.model.common.message.Message;
import message.view.MessageItemActions;
import app.ui.listeners.ClickCallback;

public class MessageItemBinding10 extends ItemContainerBinding implements ClickCallback.Listener {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // R.id.text is put in slot 2, the slot the constructor passes to the superclass as its
        // TextView. The root in slot 0 and the reply button in slot 1 are found through layout
        // tags.
        VIEW_IDS.put(R.id.text, 2);
    }
    public final Button replyButton;
    public final View.OnClickListener clickListener;

    public MessageItemBinding10(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private MessageItemBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.replyButton = (Button) bindings[1];
        this.replyButton.setTag(null);
        setRootTag(root);
        // Created with source id 1 before invalidateAll, so the first pass can attach it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setItemData(MessageItemActions ItemData) {
        // Slot 0 is re-registered on the new object, so that object's changes set bit 0x1. Passing
        // null drops the listener.
        updateRegistration(0, ItemData);
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the actions object and slot 1 its displayed message. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((MessageItemActions) object, fieldId);
            case 1 :
                return onChangeItemDataDisplayMessage((Message) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(MessageItemActions ItemData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDataDisplayMessage(Message ItemDataDisplayMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit writes a view. Bits 0x1 and 0x2 still cause a pass, but it
        // changes nothing, because the click reads mItemData directly.
        if ((dirtyFlags & 0x4L) != 0) {
            this.replyButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mItemData is read when the click happens, so a replaced actions object takes effect
        // without a rebind. A null object means the click does nothing, and sourceId is not
        // checked.
        MessageItemActions itemData = mItemData;
        boolean itemDataJavaLangObjectNull = false;

        itemDataJavaLangObjectNull = (itemData) != (null);
        if (itemDataJavaLangObjectNull) {
            itemData.onReplyButtonClick(0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (72 == variableId) {
            setItemData((MessageItemActions) variable);
        } else {
            return false;
        }
        return true;
    }
}
