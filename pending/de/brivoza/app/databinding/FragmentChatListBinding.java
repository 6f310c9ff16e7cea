/*
 * Binds the chat list screen's views to a ChatListViewModel and keeps them in step with it: the
 * search button text and click, the snackbar, the progress animation, the empty-message and list
 * visibility, and the list items, plus an included toolbar binding. Changes come in through
 * setModel or through observables registered with updateRegistration, which reach onFieldChange.
 * Each handler ORs a bit into mDirtyFlags and returns true, so the base class schedules
 * executeBindings. executeBindings takes and clears the flags under the lock, reads only the model
 * values whose bits are set, and writes them to the matching views.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt;
import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList;
import de.brivoza.app.mvvm.observable.ObservableProgressMode;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.main.chat_list.ChatListViewModel;
import de.brivoza.app.util.view.ProgressFrameLayout;

/**
 * Implements the click listener interface so that mCallback, built with source id 1, calls back
 * into _internalCallbackOnClick.
 */
public class FragmentChatListBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSearchPeople;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressFrameLayout mainContainer;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ToolbarChatListBinding toolbar;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Single listener object for the search button; it is attached only on a full refresh, because
     * it never changes.
     */
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 list, 0x2 model, 0x4 mode object, 0x8 toolbar, 0x10 mode field 11, 0x20 mode field
     * 18, 0x40 full refresh; always read and written under synchronized(this).
     */
    private long mDirtyFlags;
    private ChatListViewModel mModel;

    public FragmentChatListBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // All bits set until invalidateAll below replaces them with the full-refresh bit.
        mDirtyFlags = -1L;
        // Fills 7 slots from the view tree; slot 6 is the toolbar binding described by sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        btnSearchPeople = (Button) bindings[5];
        // The tags used to find each view are cleared once the view is mapped.
        btnSearchPeople.setTag(null);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        mainContainer = (ProgressFrameLayout) bindings[1];
        mainContainer.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        recycler = (RecyclerView) bindings[2];
        recycler.setTag(null);
        toolbar = (ToolbarChatListBinding) bindings[6];
        // Links the toolbar binding to this one so it is invalidated and executed together with
        // it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        mCallback = new OnClickListener(this, 1);
        // Guarantees that the first executeBindings pass sets every view.
        invalidateAll();
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentChatListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentChatListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return FragmentChatListBinding.bind(inflater.inflate(R.layout.fragment_chat_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChatListBinding bind(@NonNull View view) {
        return FragmentChatListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this exact layout carries this tag; any other view fails here.
        if (!"layout/fragment_chat_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, and every mask in executeBindings includes 0x40, so the next pass
            // recomputes everything; the toolbar is invalidated as well.
            mDirtyFlags = 64;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included toolbar still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 37 is the model; any other id returns false so the caller knows it was not
            // handled.
            case 37:
                setModel((ChatListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable ChatListViewModel Model) {
        // Moves the slot-1 listener from the previous model to the new one, so onChangeModel now
        // fires for it.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public ChatListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 is the list, 1 the model, 2 the mode; 3
        // is the toolbar binding.
        switch (localFieldId) {
            case 0:
                return onChangeModelList((ObservableChangeableArrayList<Chat>) object, fieldId);
            case 1:
                return onChangeModel((ChatListViewModel) object, fieldId);
            case 2:
                return onChangeModelMode((ObservableProgressMode) object, fieldId);
            case 3:
                return onChangeToolbar((ToolbarChatListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelList(ObservableChangeableArrayList<Chat> ModelList, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; other field ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModel(ChatListViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelMode(ObservableProgressMode ModelMode, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            // Separate bits let a single mode property update only its own view: 0x10 falls inside
            // 0x56 (list visibility) and 0x20 inside 0x66 (empty-message visibility).
            case 11:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            case 18:
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarChatListBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are cleared while the lock is held, so a change made during this pass sets new
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelIsProviderBtnSearchPeopleAndroidStringChatSearchMenModelIsProviderBtnSearchPeopleAndroidStringChatSearchWomen = null;
        int modelModeContentVisibility = 0;
        boolean modelIsProvider = false;
        int modelModeEmptyMessageVisibility = 0;
        ObservableChangeableArrayList<Chat> modelList = null;
        ChatListViewModel model = mModel;
        String modelIsProviderMboundView4AndroidStringChatStartChattingWithMenModelIsProviderMboundView4AndroidStringChatStartChattingWithWomen = null;
        ObservableSnackbar modelSnackbar = null;
        ObservableProgressMode modelMode = null;
        // 0x77 covers every bit except the toolbar's 0x8; a toolbar-only change skips straight to
        // executeBindingsOn. Example: a mode field 11 change sets 0x10, which passes 0x76 and 0x56
        // but not 0x43 or 0x42, so only recycler visibility is written.
        if ((dirtyFlags & 0x77) != 0) {
            // The list is re-registered even when null, which drops the listener left on a
            // previous list.
            if ((dirtyFlags & 0x43) != 0) {
                // With a null model the defaults hold: isProvider false picks the women strings,
                // the snackbar is null and both visibilities are 0, which is View.VISIBLE.
                if (model != null) {
                    modelList = model.getList();
                }
                updateRegistration(0, modelList);
            }
            if ((dirtyFlags & 0x42) != 0) {
                if (model != null) {
                    modelIsProvider = model.isProvider();
                    modelSnackbar = model.getSnackbar();
                }
                if ((dirtyFlags & 0x42) != 0) {
                    if (modelIsProvider) {
                        dirtyFlags |= 0x100;
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x80;
                        dirtyFlags |= 0x200;
                    }
                }
                // A provider sees the men strings on the button and in mboundView4; otherwise the
                // women strings.
                modelIsProviderBtnSearchPeopleAndroidStringChatSearchMenModelIsProviderBtnSearchPeopleAndroidStringChatSearchWomen = modelIsProvider ? btnSearchPeople.getResources().getString(R.string.chat_search_men) : btnSearchPeople.getResources().getString(R.string.chat_search_women);
                modelIsProviderMboundView4AndroidStringChatStartChattingWithMenModelIsProviderMboundView4AndroidStringChatStartChattingWithWomen = modelIsProvider ? mboundView4.getResources().getString(R.string.chat_start_chatting_with_men) : mboundView4.getResources().getString(R.string.chat_start_chatting_with_women);
            }
            if ((dirtyFlags & 0x76) != 0) {
                if (model != null) {
                    modelMode = model.getMode();
                }
                // Registers slot 2 on the current mode, so its field changes reach
                // onChangeModelMode.
                updateRegistration(2, modelMode);
                if ((dirtyFlags & 0x66) != 0) {
                    if (modelMode != null) {
                        modelModeEmptyMessageVisibility = modelMode.getEmptyMessageVisibility();
                    }
                }
                if ((dirtyFlags & 0x56) != 0) {
                    if (modelMode != null) {
                        modelModeContentVisibility = modelMode.getContentVisibility();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x40) != 0) {
            btnSearchPeople.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x42) != 0) {
            TextViewBindingAdapter.setText(btnSearchPeople, modelIsProviderBtnSearchPeopleAndroidStringChatSearchMenModelIsProviderBtnSearchPeopleAndroidStringChatSearchWomen);
            AnimatorBindingAdapterKt.setSnackbar(container, modelSnackbar);
            TextViewBindingAdapter.setText(mboundView4, modelIsProviderMboundView4AndroidStringChatStartChattingWithMenModelIsProviderMboundView4AndroidStringChatStartChattingWithWomen);
        }
        if ((dirtyFlags & 0x46) != 0) {
            // The progress animation follows the mode object or model (0x46), not the field-only
            // bits 0x10 and 0x20.
            AnimatorBindingAdapterKt.setProgressAnimator(mainContainer, AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        if ((dirtyFlags & 0x66) != 0) {
            this.mboundView3.setVisibility(modelModeEmptyMessageVisibility);
        }
        if ((dirtyFlags & 0x56) != 0) {
            this.recycler.setVisibility(modelModeContentVisibility);
        }
        if ((dirtyFlags & 0x43) != 0) {
            ListBindingAdapterKt.setListItems(recycler, modelList);
        }
        // The toolbar's own pending bindings run after this layout's views are set.
        executeBindingsOn(this.toolbar);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mModel is read at click time; with no model the click is ignored.
        ChatListViewModel model = mModel;
        boolean MModelNotNull = model != null;
        if (MModelNotNull) {
            model.searchPeopleClick(getRoot().getContext());
        }
    }

    static {
        // Seven view slots in total; the toolbar layout is included under slot 0 and mapped into
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_chat_list"}, new int[]{6}, new int[]{R.layout.toolbar_chat_list});
        sViewsWithIds = null;
    }
}
