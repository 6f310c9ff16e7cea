/*
 * Binds one media message bubble. The message, its extras and a MessageItemActions view model are
 * observed as local fields 0, 2 and 3; the included message_status binding is field 1.
 * executeBindings uses the message's reloaded state to choose an error or filled bubble background
 * and the caption visibility. It also loads the thumbnail with a resource id from the view model
 * and the progress bar. A click and a long click on the root layout both go back to the view
 * model, read at event time. The status binding is invalidated, checked and executed together with
 * this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingsKt;
import app.chat.bubble.ErrorBubbleDrawable;
import app.chat.bubble.FilledBubbleDrawable;
import message.view.MessageItemActions;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionLongClickListener;
import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

public class MessageItemBinding9 extends MessageMediaBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {

    /**
     * Index 1, the rootLayout, contains the message_status layout, whose binding lands in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(1, new String[]{"message_status"}, new int[]{4}, new int[]{R.layout.message_status});
        // The progress and buttonPlayVideo views are located by view id into slots 5 and 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress, 5);
        viewsWithIds.put(R.id.buttonPlayVideo, 6);
    }

    /**
     * All bits are set until the constructor's call to invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback22;
    public final View.OnLongClickListener mCallback23;

    public MessageItemBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private MessageItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer LinearLayout; it only has its tag cleared and is not kept in a
        // field.
        super(bindingComponent, root, 4
                , (ImageView) bindings[6], (LinearLayout) bindings[1], (SquareByWidthImageView) bindings[2], (ProgressBar) bindings[5], (TextView) bindings[3], (MessageStatusBinding) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        LinearLayout l2 = (LinearLayout) bindings[0];
        l2.setTag(null);
        this.captionText.setTag(null);
        setContainedBinding(this.statusBinding);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are passed back to onItemClick and onItemLongClick, neither of which
        // branches on them.
        this.mCallback22 = new PositionClickListener(this, 1);
        this.mCallback23 = new PositionLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit and invalidates the child, so both rebind completely.
            mDirtyFlags = 0x20L;
        }
        statusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The status binding's pending work counts here, because executeBindings also runs it.
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((Message) object, fieldId);
            case 1:
                return onChangeStatusBinding((MessageStatusBinding) object, fieldId);
            case 2:
                return onChangeExtras((MessageExtras) object, fieldId);
            case 3:
                return onChangeViewModel((MessageItemActions) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(Message message, int fieldId) {
        // A whole-object change (field 0) and property 56 (bit 0x10) both fall in mask 0x31, which
        // recomputes the bubble background and caption visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusBinding(MessageStatusBinding statusBinding, int fieldId) {
        // Bit 0x2 falls in none of executeBindings' masks; the status binding is rebuilt by
        // executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtras(MessageExtras extras, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MessageItemActions viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(Message Message) {
        // Swaps the observed message, so only the current one can mark this binding dirty.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setExtras(MessageExtras Extras) {
        // Extras affect only the thumbnail load, mask 0x2c.
        updateRegistration(2, Extras);
        this.mExtras = Extras;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MessageItemActions ViewModel) {
        // The view model's bit 0x8 is also only in mask 0x2c, so a new view model re-runs the
        // thumbnail load with its resource id.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        MessageItemActions viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Returns true only when a view model is present; with none, the long click is reported as
        // not handled.
        if (viewModelJavaLangObjectNull) {
            // Always passes 1, whatever the sourceId.
            viewModel.onLongClick(1);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        MessageItemActions viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Always passes 0.
            viewModel.notifyChanged(0);
        }
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock keeps changes made during this pass for the next
        // rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = mMessage;
        MessageExtras extras = mExtras;
        MessageItemActions viewModel = mViewModel;
        // read message != null ? message.reloaded : false ? error bubble : filled bubble
        Drawable messageReloadMessageNullBooleanFalseMessageReloadAndroidDrawableErrorBackgroundAndroidDrawableBubbleBackground = null;
        // read message != null ? message.reloaded : false ? View.VISIBLE : View.GONE
        int messageReloadMessageNullBooleanFalseMessageReloadViewVISIBLEViewGONE = 0;
        String extrasThumbnailUrl = null;
        int viewModelImagePlaceholder = 0;

        // Mask 0x31 is full refresh, message, or message property 56.
        if ((dirtyFlags & 0x31L) != 0) {
            // read message.reloaded
            boolean messageReload = false;
            // read message != null ? message.reloaded : false
            boolean messageReloadMessageNullBooleanFalseMessageReload = false;
            // read message != null
            boolean messageJavaLangObjectNull = false;

            messageJavaLangObjectNull = (message) != (null);
            if (messageJavaLangObjectNull) {
                messageReload = message.isReloaded();
                messageReloadMessageNullBooleanFalseMessageReload = messageReload;
            } else {
                // messageJavaLangObjectNull is false here, so a null message counts as not
                // reloaded: filled bubble and hidden caption.
                messageReloadMessageNullBooleanFalseMessageReload = messageJavaLangObjectNull;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (messageReloadMessageNullBooleanFalseMessageReload) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // A new drawable is created on every pass through this block, so each rebind gives the
            // root layout its own background object.
            messageReloadMessageNullBooleanFalseMessageReloadAndroidDrawableErrorBackgroundAndroidDrawableBubbleBackground = messageReloadMessageNullBooleanFalseMessageReload ? new ErrorBubbleDrawable() : new FilledBubbleDrawable();
            // Example: isReloaded() true gives the ErrorBubbleDrawable and a visible caption;
            // false gives the FilledBubbleDrawable and View.GONE.
            messageReloadMessageNullBooleanFalseMessageReloadViewVISIBLEViewGONE = messageReloadMessageNullBooleanFalseMessageReload ? View.VISIBLE : View.GONE;
        }
        // Mask 0x2c is full refresh, extras or view model, because the image load takes the URL
        // from extras and the resource id from the view model. A null extras gives a null URL, and
        // a null view model gives 0.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (extras != null) {
                extrasThumbnailUrl = extras.getThumbnailUrl();
            }
            if (viewModel != null) {
                viewModelImagePlaceholder = viewModel.backgroundResource();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.rootLayout.setBackground(messageReloadMessageNullBooleanFalseMessageReloadAndroidDrawableErrorBackgroundAndroidDrawableBubbleBackground);
            this.captionText.setVisibility(messageReloadMessageNullBooleanFalseMessageReloadViewVISIBLEViewGONE);
        }
        // Listeners are attached only on full refresh; the view model is read when the event
        // fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback22);
            this.rootLayout.setOnLongClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The progress bar is passed to the loader together with the URL and resource id.
            ImageBindingsKt.loadLargeImage(this.imageView, extrasThumbnailUrl, viewModelImagePlaceholder, this.progressBar);
        }
        // Runs the included status binding last, after this binding's views are set.
        executeBindingsOn(statusBinding);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): statusBinding
        flag 2 (0x4L): extras
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): message property 56
        flag 5 (0x20L): null
        flag 6 (0x40L): (message.reloaded) ? error bubble : filled bubble
        flag 7 (0x80L): (message.reloaded) ? error bubble : filled bubble
        flag 8 (0x100L): (message.reloaded) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (message.reloaded) ? View.VISIBLE : View.GONE
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setMessage((Message) variable);
        } else if (35 == variableId) {
            setExtras((MessageExtras) variable);
        } else if (72 == variableId) {
            setViewModel((MessageItemActions) variable);
        } else {
            return false;
        }
        return true;
    }
}
