/*
 * Binds the chat list screen to a ChatListPresenter. The presenter, its mode and list objects, and
 * the included toolbar_chat_list binding (held as emptyState) are observed as local fields 0 to 3.
 * Their change events set dirty bits that executeBindings consumes. Each pass re-reads the
 * presenter's fields and re-registers the child observables, so the listeners follow replaced
 * objects. It then updates visibility, texts, progress, the snackbar and the RecyclerView items.
 * The included binding is invalidated, checked and executed together with this one, and a single
 * button sends clicks to the presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CharLimit;
import session.BrowsingSession;
import app.state.ContactInfo;
import app.support.AppUtils;
import chat.list.ChatListPresenter;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt;
import de.brivoza.app.R;
import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.util.view.ProgressFrameLayout;

public class ChatListBinding extends RecyclerBaseBinding implements PositionClickListener.ClickCallback {

    /**
     * Seven slots: index 0, the root, contains the toolbar_chat_list layout, whose binding lands
     * in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    static {
        includes.setIncludes(0, new String[]{"toolbar_chat_list"}, new int[]{6}, new int[]{R.layout.toolbar_chat_list});
    }

    /**
     * All bits are set until the constructor's call to invalidateAll replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView3;
    public final TextView mboundView4;
    public final View.OnClickListener mCallback1;

    public ChatListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, null));
    }

    private ChatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[5], (FrameLayout) bindings[0], (ProgressFrameLayout) bindings[1], (RecyclerView) bindings[2], (HeaderBinding) bindings[6]
        );
        this.button.setTag(null);
        this.frameContainer.setTag(null);
        this.progressFrame.setTag(null);
        LinearLayout l2 = (LinearLayout) bindings[3];
        this.mboundView3 = l2;
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the included binding as a child of this one, so its change notifications reach
        // onFieldChange as local field 2.
        setContainedBinding(this.emptyState);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with the full-refresh bit and invalidating the child keeps both
            // bindings in step on a full rebind.
            mDirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts here as well, because executeBindings also
        // runs it.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateRegistration: 0 presenter, 1 mode, 2
        // included header, 3 list.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChatListPresenter) object, fieldId);
            case 1:
                return onChangeViewModelChatBuffer((ContactInfo) object, fieldId);
            case 2:
                return onChangeEmptyState((HeaderBinding) object, fieldId);
            case 3:
                return onChangeViewModelPendingChats((BrowsingSession<Chat>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChatListPresenter viewModel, int fieldId) {
        // Field id 0 is the data binding id for all properties, so a general change on the
        // presenter marks it fully dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChatBuffer(ContactInfo ViewModelChatBuffer, int fieldId) {
        // Besides a full change, properties 11 and 18 get their own bits. Then only the list
        // visibility (0x10, mask 0x53) or the empty-message visibility (0x20, mask 0x63) is
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(HeaderBinding EmptyState, int fieldId) {
        // Bit 0x4 falls in none of executeBindings' masks; the child is rebound by
        // executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPendingChats(BrowsingSession<Chat> ViewModelPendingChats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChatListPresenter ViewModel) {
        // Swaps the observed object for field 0, so changes from a previous presenter no longer
        // reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ChatListPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Passes the root view's context.
            viewModel.searchPeopleClick(getRoot().getContext());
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
        final ChatListPresenter viewModel = mViewModel;
        // read viewModel.chatBuffer
        ContactInfo viewModelChatBuffer = null;
        // read viewModel.chatBuffer.emptyVisibility
        int viewModelChatBufferEmptyVisibility = 0;
        // read viewModel.chatBuffer.listVisibility
        int viewModelChatBufferListVisibility = 0;
        // read viewModel.pendingChats
        BrowsingSession<Chat> viewModelPendingChats8 = null;
        // read viewModel.snackbar
        CharLimit viewModelSnackbar = null;
        // read viewModel.canEdit
        boolean viewModelCanEdit = false;
        // read button.getResources().getString(canEdit ? R.string.chat_search_men : R.string.chat_search_women)
        String viewModelSearchHintTextViewGetResourcesGetStringIfCanEditRStringChatSearchMenElseRStringChatSearchWomen = null;
        // read mboundView4.getResources().getString(canEdit ? R.string.chat_start_chatting_with_men : R.string.chat_start_chatting_with_women)
        String emptyStateMessageTextViewGetResourcesGetStringIfCanEditRStringChatStartChattingWithMenElseRStringChatStartChattingWithWomen = null;

        // Mask 0x7b is every low bit except the header's 0x4. Example: mode fires property 18,
        // giving flags 0x20. The mode is re-read and re-registered (0x73), and the empty
        // visibility is read (0x63) and applied. The list visibility (0x53), progress (0x43) and
        // list items (0x49) steps are skipped.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x73L) != 0) {
                if (viewModel != null) {
                    viewModelChatBuffer = viewModel.mode;
                }
                // Called even with null, which drops any earlier registration for field 1.
                updateRegistration(1, viewModelChatBuffer);
                if ((dirtyFlags & 0x63L) != 0 && viewModelChatBuffer != null) {
                    viewModelChatBufferEmptyVisibility = viewModelChatBuffer.getEmptyMessageVisibility();
                }
                if ((dirtyFlags & 0x53L) != 0 && viewModelChatBuffer != null) {
                    viewModelChatBufferListVisibility = viewModelChatBuffer.getContentVisibility();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    viewModelPendingChats8 = viewModel.list;
                }
                updateRegistration(3, viewModelPendingChats8);
            }
            // Mask 0x41 is only the presenter or full refresh. isProvider and snackbar are plain
            // fields, so changes to them appear only when the presenter itself reports a change.
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    viewModelCanEdit = viewModel.isProvider;
                    viewModelSnackbar = viewModel.snackbar;
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (viewModelCanEdit) {
                        // These branch bits exist only in the local copy.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // Each string is resolved through the Resources of the view that will show it.
                viewModelSearchHintTextViewGetResourcesGetStringIfCanEditRStringChatSearchMenElseRStringChatSearchWomen = this.button.getResources().getString(viewModelCanEdit ? R.string.chat_search_men : R.string.chat_search_women);
                emptyStateMessageTextViewGetResourcesGetStringIfCanEditRStringChatStartChattingWithMenElseRStringChatStartChattingWithWomen = this.mboundView4.getResources().getString(viewModelCanEdit ? R.string.chat_start_chatting_with_men : R.string.chat_start_chatting_with_women);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.button, viewModelSearchHintTextViewGetResourcesGetStringIfCanEditRStringChatSearchMenElseRStringChatSearchWomen);
            // Passes whatever snackbar value the presenter holds, null included, to the frame
            // container.
            AppUtils.setSnackbarView(this.frameContainer, viewModelSnackbar);
            TextViewBindingAdapter.setText(this.mboundView4, emptyStateMessageTextViewGetResourcesGetStringIfCanEditRStringChatStartChattingWithMenElseRStringChatStartChattingWithWomen);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Progress depends only on mode, so it reruns on presenter or mode changes but not on
            // properties 11 or 18.
            AppUtils.updateProgress(this.progressFrame, AppUtils.getProgressModeCode(viewModelChatBuffer));
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.mboundView3.setVisibility(viewModelChatBufferEmptyVisibility);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            this.recyclerView.setVisibility(viewModelChatBufferListVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The list session feeds the RecyclerView whenever the presenter or the list object
            // changes.
            ListBindingAdapterKt.setListItems(this.recyclerView, viewModelPendingChats8);
        }
        // Runs the included binding last, after this binding's own views are set.
        executeBindingsOn(emptyState);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.chatBuffer
        flag 2 (0x4L): emptyState
        flag 3 (0x8L): viewModel.pendingChats
        flag 4 (0x10L): viewModel.chatBuffer property 11
        flag 5 (0x20L): viewModel.chatBuffer property 18
        flag 6 (0x40L): null
        flag 7 (0x80L): canEdit ? R.string.chat_search_men : R.string.chat_search_women
        flag 8 (0x100L): canEdit ? R.string.chat_search_men : R.string.chat_search_women
        flag 9 (0x200L): canEdit ? R.string.chat_start_chatting_with_men : R.string.chat_start_chatting_with_women
        flag 10 (0x400L): canEdit ? R.string.chat_start_chatting_with_men : R.string.chat_start_chatting_with_women
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false: no variable id is accepted here, so the presenter is set only
        // through setViewModel.
        return false;
    }
}
