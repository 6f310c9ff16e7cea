/*
 * Keeps the chat screen's views in step with a ChatViewModel by recording which sources changed in
 * a bit mask and rebinding only the parts those bits cover. setViewModel and onFieldChange add
 * bits, invalidateAll resets the mask to the full-rebind bit, and executeBindings takes and clears
 * the mask under the object's lock before applying it. The toolbar and the message panel are
 * included bindings, so invalidation, the pending check and execution are passed on to them from
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.ViewBindingsKt;
import app.browse.ChatViewModel;
import app.state.ContactInfo;
import app.support.AppUtils;
import de.brivoza.app.R;
import de.brivoza.app.util.view.MessagesRecycler;
import de.brivoza.app.util.view.ProgressFrameLayout;

/**
 * Binds the chat screen (fragment_chat) to a ChatViewModel: the message list with its paging, the
 * progress of a request, the snackbar and the message panel. Dirty bits: 0x1 view model, 0x2
 * statusEvents, 0x4 full rebind.
 */
public class ChatBinding extends MessagesBinding {

    /**
     * 14 view slots. The slot numbers used here match the indices the private constructor reads
     * from the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both includes sit in the column (slot 1): the toolbar as slot 2, the message panel as 5.
        sIncludes.setIncludes(1, new String[]{"toolbar_chat", "chat_message_panel"}, new int[]{2, 5}, new int[]{R.layout.toolbar_chat, R.layout.chat_message_panel});
        // Views that have an id but no binding expression take the last two slots, 12 and 13.
        sViewsWithIds.put(R.id.time_left, 12);
        sViewsWithIds.put(R.id.expand_arrow, 13);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout column;

    public ChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the view model and slot 1 for its statusEvents, as
        // onFieldChange expects.
        super(bindingComponent, root, 2,
                (Button) bindings[10], (Button) bindings[11], (ReloaderBaseBinding) bindings[2],
                (FrameLayout) bindings[0], (ImageView) bindings[8], (ProgressFrameLayout) bindings[3],
                (MessagesRecycler) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[9],
                (FrameLayout) bindings[6], (ListSelectionBinding) bindings[5]);
        this.column = (LinearLayout) bindings[1];
        // Clears the tags that mapBindings used to find these views.
        this.column.setTag(null);
        this.contentContainer.setTag(null);
        this.progressView.setTag(null);
        this.messagesList.setTag(null);
        this.errorContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyText.setTag(null);
        this.retryButton.setTag(null);
        this.cancelButton.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.composerBinding);
        // Tags the root with this binding so that data binding lookups can find the binding from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so the full-rebind bit replaces any pending bits. 0x4
            // falls inside both masks in executeBindings, 0x7 and 0x5.
            mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.composerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        return this.toolbar.hasPendingBindings() || this.composerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the view model has to be given through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(ChatViewModel viewModel) {
        // Moves slot 0's listener to the new view model before it is stored, so later changes to
        // it reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole object (field id 0) marks its bit.
        if (fieldId != 0) {
            return false;
        }
        // Slot 0 sets 0x1 and slot 1 sets 0x2. Any other slot changes nothing.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatViewModel viewModel = this.viewModel;
        ContactInfo statusEvents = null;
        // Example: if only statusEvents changed (0x2), the mask passes 0x7 but fails 0x5, so only
        // the progress is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                statusEvents = viewModel.statusEvents;
            }
            // Registers null when there is no view model, which drops the listener on the previous
            // statusEvents.
            updateRegistration(1, statusEvents);
            // No status reads as content: the progress stays hidden.
            AppUtils.updateProgress(this.progressView, statusEvents != null ? AppUtils.Companion.getProgressModeCode(statusEvents) : ContactInfo.CONTENT);
        }
        // 0x5 leaves out 0x2, so a statusEvents change alone never rebinds the snackbar, the list
        // or the panel.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                AppUtils.setSnackbarView(this.contentContainer, viewModel.errorEvents);
                ViewBindingsKt.bindItems(this.messagesList, viewModel.getMessages());
                ViewBindingsKt.setPageListener(this.messagesList, viewModel.getKeyboardListener());
            }
            // Outside the null check, so the panel receives the view model even when it is null.
            this.composerBinding.setViewModel(viewModel);
        }
        // The included bindings run after this binding's own views.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.composerBinding);
    }
}
