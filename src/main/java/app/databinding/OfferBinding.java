/*
 * Binds an offer card. A title and a message follow the firstText and secondText ObservableFields
 * of an ObservableTexts model, and tapping the icon opens an information dialog. setViewModel
 * stores the model and sets bit 0x4. executeBindings registers the two fields in slots 0 and 1 and
 * writes only the texts whose bits are set. Field changes return through onFieldChange as bit 0x1
 * or 0x2. The accept and reject buttons and the progress container go to ProgressButtonsBinding
 * and are not bound here.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.emoji.widget.EmojiTextView;

import de.brivoza.app.BR;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;

import app.dialogs.AlertDialogs;
import app.dialogs.NoOpBooleanCallback;
import app.dialogs.ObservableTexts;
import app.ui.listeners.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OfferBinding extends ProgressButtonsBinding implements PositionClickListener.ClickCallback {

    /**
     * btnDelete and btnAccept are placed in slots 4 and 5 by id; slots 0 to 3 are filled through
     * layout tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.btnDelete, 4);
        VIEW_IDS.put(R.id.btnAccept, 5);
    }
    public final EmojiTextView titleText;
    public final TextView messageText;
    public final ImageView iconView;
    /**
     * A PositionClickListener with source id 1, attached to the icon in a full-rebind pass.
     */
    public final View.OnClickListener clickListener;

    public OfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private OfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] (btnAccept) fills acceptButton and bindings[4] (btnDelete) fills
        // rejectButton, in the superclass parameter order. The two observable slots are for
        // secondText and firstText.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (ProgressFrameLayout) bindings[0]
            );
        this.progressContainer.setTag(null);
        this.titleText = (EmojiTextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of 0xf, 0xd and 0xe, so the first pass registers both fields and
                // writes both texts.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(ObservableTexts ViewModel) {
        // The model has no observable slot of its own, so only its two fields are watched.
        // Replacing the model is noticed only through the 0x4 bit set here.
        super.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is secondText and slot 1 is firstText, matching the order in which
        // executeBindings registers them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(ObservableField<String> ViewModelSecondText, int fieldId) {
        // Only notifications with the BR._all id mark the field dirty; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(ObservableField<String> ViewModelFirstText, int fieldId) {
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
        ObservableField<String> viewModelSecondTextField = null;
        String viewModelFirstText = null;
        ObservableTexts viewModel = this.mViewModel;
        ObservableField<String> viewModelFirstTextField = null;
        String viewModelSecondText = null;

        // Example: after firstText changes, dirtyFlags is 0x2. 0x2 & 0xe is nonzero, so firstText
        // is read again into titleText. 0x2 & 0xd is zero, so messageText is left alone. After
        // setViewModel (0x4), both masks match and both texts are refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSecondTextField = viewModel.secondText;
                }
                // When there is no model, the field is null; registering null removes the old
                // listener, and the message text is then set to null.
                updateRegistration(0, viewModelSecondTextField);
                if (viewModelSecondTextField != null) {
                    viewModelSecondText = (String) viewModelSecondTextField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelFirstTextField = viewModel.firstText;
                }
                updateRegistration(1, viewModelFirstTextField);
                if (viewModelFirstTextField != null) {
                    viewModelFirstText = (String) viewModelFirstTextField.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelFirstText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelSecondText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full rebind and stays on the icon from then on.
            this.iconView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        Context viewGetContext = null;
        ObservableTexts viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        View viewGetRoot = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewGetRoot = this.getRoot();
            viewGetContext = viewGetRoot.getContext();
            AlertDialogs.companion.showDialogWithDefaults(viewGetContext, R.string.info_dialog_offer_title,
                    R.string.info_dialog_offer_text, R.string.common_ok, R.string.common_cancel,
                    NoOpBooleanCallback.INSTANCE, 5);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondText
        flag 1 (0x2L): viewModel.firstText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
