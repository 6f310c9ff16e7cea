/*
 * Binds a chat message row. The bubble background and body visibility follow the message's
 * reloaded state, the image grid follows the extras' image URLs and the view model's background
 * resource, and an included message_status layout is bound as statusItem. Each setter registers
 * its object in a local observable slot (0 message, 2 extras, 3 view model) and sets a dirty bit,
 * and change callbacks from those objects set bits too. executeBindings takes and clears the bits,
 * rebinds only the views whose mask matches, and finishes with the included status binding. Long
 * clicks on the content and image-grid selections go to the view model read at event time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionCallback;
import app.animation.ImageBindingsKt;
import app.chat.bubble.ErrorBubbleDrawable;
import app.chat.bubble.FilledBubbleDrawable;
import message.view.MessageItemActions;
import app.ui.listeners.GridPositionListener;
import app.ui.listeners.PositionLongClickListener;
import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.ImageGridView;

import java.util.ArrayList;

public class MessageItemBinding6 extends MessageDetailBinding
        implements GridPositionListener.GridSelectionCallback, PositionLongClickListener.LongClickCallback {

    /**
     * Five bound views; the include is declared under index 1, the content layout, and its
     * message_status binding lands at index 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    static {
        INCLUDES.setIncludes(1
            , new String[] {"message_status"}
            , new int[] {4}
            , new int[] {R.layout.message_status});
    }
    /**
     * Bits: 0x1 message, 0x2 status binding, 0x4 extras, 0x8 view model, 0x10 message property 56,
     * 0x20 full invalidation.
     */
    public long dirtyFlags = -1L;
    public final ImageGridView.ImageClickListener mCallback2;
    public final View.OnLongClickListener mCallback1;

    public MessageItemBinding6(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    private MessageItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (LinearLayout) bindings[1], (ImageGridView) bindings[2],
                (TextView) bindings[3], (MessageStatusBinding) bindings[4]);
        super.contentLayout.setTag(null);
        super.imageGridView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        super.bodyTextView.setTag(null);
        // Marks statusItem as owned by this binding; its views are rebound by executeBindingsOn at
        // the end of executeBindings.
        setContainedBinding(super.statusItem);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new GridPositionListener(this, 2);
        this.mCallback1 = new PositionLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // The include is invalidated too, so a full refresh also rebinds the status views.
        statusItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included status binding also counts as pending here.
        if (statusItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(@androidx.annotation.Nullable Message Message) {
        // updateRegistration moves the slot-0 listener onto the new message, so its later
        // notifications arrive as onFieldChange(0, …).
        updateRegistration(0, Message);
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public void setMessageExtras(@androidx.annotation.Nullable MessageExtras MessageExtras) {
        updateRegistration(2, MessageExtras);
        this.messageExtras = MessageExtras;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable MessageItemActions ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((Message) object, fieldId);
            case 1 :
                return onChangeStatusItem((MessageStatusBinding) object, fieldId);
            case 2 :
                return onChangeMessageExtras((MessageExtras) object, fieldId);
            case 3 :
                return onChangeViewModel((MessageItemActions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId) {
        // Id 0 marks the message as wholly changed (0x1), and property 56 marks only 0x10; both
        // bits fall inside the 0x31 mask, so either one rebinds the bubble background and body
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusItem(MessageStatusBinding StatusItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageExtras(MessageExtras MessageExtras, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MessageItemActions ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Message message = this.message;
        MessageExtras messageExtras = this.messageExtras;
        MessageItemActions viewModel = this.viewModel;
        ArrayList<String> messageExtrasImageUrls = null;
        int viewModelBackgroundResource = 0;
        FilledBubbleDrawable messageReloadedBackground;
        int messageReloadedViewVISIBLEViewGONE;

        // 0x31 is message, property 56 or full invalidation. A message with reloaded true gets a
        // new ErrorBubbleDrawable and a visible body; false, or no message, gets a
        // FilledBubbleDrawable and a hidden body.
        if (((dirtyFlags & 0x31L) != 0)) {
            boolean messageReloaded;
            if (message != null) {
                // read message.reloaded
                messageReloaded = message.isReloaded();
            }
            else {
                messageReloaded = false;
            }

            if((dirtyFlags & 0x31L) != 0) {
                if(messageReloaded) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            messageReloadedBackground = messageReloaded ? new ErrorBubbleDrawable() : new FilledBubbleDrawable();
            // read message.reloaded ? View.VISIBLE : View.GONE
            messageReloadedViewVISIBLEViewGONE = messageReloaded ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults are never applied, because the same 0x31 mask guards the setters
            // below.
            messageReloadedBackground = null;
            messageReloadedViewVISIBLEViewGONE = 0;
        }
        // 0x2c is extras, view model or full invalidation. Example: only setMessageExtras ran, so
        // flags are 0x4; 0x4 & 0x31 is 0 and the bubble is left alone, while 0x4 & 0x2c is 4 and
        // the URLs are re-read and pushed to the grid.
        if (((dirtyFlags & 0x2cL) != 0)) {

                if (messageExtras != null) {
                    // read messageExtras.imageUrls
                    messageExtrasImageUrls = messageExtras.getImageUrls();
                }

                // Without a view model the grid gets resource 0; without extras it gets a null URL
                // list.
                if (viewModel != null) {
                    // read viewModel.backgroundResource
                    viewModelBackgroundResource = viewModel.backgroundResource();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.contentLayout.setBackground(messageReloadedBackground);
            this.bodyTextView.setVisibility(messageReloadedViewVISIBLEViewGONE);
        }
        // Both listeners call back into this binding rather than into the model, so they are
        // attached once, on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setOnLongClickListener(mCallback1);
            this.imageGridView.setImageClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ImageBindingsKt.setImageUrls(this.imageGridView, messageExtrasImageUrls, viewModelBackgroundResource);
        }
        // The included status binding runs last, after this binding's own views are set.
        executeBindingsOn(this.statusItem);
    }

    // callback impls
    @Override
    public final boolean onItemLongClick(int arg0, View arg1) {
        MessageItemActions viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The long click counts as handled only when a view model receives it; with none, false
        // lets the view fall back to its default handling.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLongClick(1);
        }
        return viewModelJavaLangObjectNull;
    }
    @Override
    public final void onItemSelected(int arg0, int arg1) {
        MessageItemActions viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The selected value arg1 is passed on inside an ActionCallback; nothing happens without a
        // view model.
        if (viewModelJavaLangObjectNull) {
            viewModel.applyToHolder(0, new ActionCallback(arg1));
        }
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setMessage((Message) variable);
        } else if (35 == variableId) {
            setMessageExtras((MessageExtras) variable);
        } else if (72 == variableId) {
            setViewModel((MessageItemActions) variable);
        } else {
            return false;
        }
        return true;
    }
}
