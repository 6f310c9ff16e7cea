/*
 * Binds the browsing screen's layout to a BrowsingViewModel. It finds the layout's views, watches
 * the model and its list, progress animator and list mode, and copies their values and listeners
 * onto the container, recycler, swipe-refresh layout and the empty-message and reloader views. A
 * change only records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and updates just the views whose bit masks match. Two click callbacks send
 * image and button clicks back to the model's search and reload methods, and the included toolbar
 * binding is invalidated, checked and executed along with this one.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.ui.main.browsing.BrowsingViewModel;
import de.brivoza.app.util.view.BrowsingRecycler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implementing the click-callback listener lets both OnClickListener instances report back here,
 * told apart by their source id.
 */
public class FragmentBrowsingBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots in total. Slot 0 is the root, and the included
        // toolbar_browsing layout sits at slot 7, bound as its own ToolbarBrowsingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_browsing"},
            new int[] {7},
            new int[] {de.brivoza.app.R.layout.toolbar_browsing});
        // Views that have ids but no binding expressions get slots 8 to 11 so mapBindings can
        // still find them; the constructor reads toolbar1, title, mainContainer and
        // progressContainer from these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.brivoza.app.R.id.toolbarContainer, 8);
        sViewsWithIds.put(de.brivoza.app.R.id.title, 9);
        sViewsWithIds.put(de.brivoza.app.R.id.mainContainer, 10);
        sViewsWithIds.put(de.brivoza.app.R.id.progressContainer, 11);
    }
    
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BrowsingRecycler recycler;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final FrameLayout toolbar1;
    @NonNull
    public final TextView title;
    @NonNull
    public final ToolbarBrowsingBinding toolbar;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final View progressContainer;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    private BrowsingViewModel mModel;

    /**
     * Holds one bit per watched value, as listed in the flag mapping at the end, and bit 0x100
     * stands for a full rebind. It starts with every bit set, and the constructor's invalidateAll
     * then replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentBrowsingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves five observable slots, 0 to 4, which match the localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree and puts each tagged, included or id-listed view into the array at
        // its slot index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view.
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mainContainer = (android.widget.FrameLayout) bindings[10];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.progressContainer = (View) bindings[11];
        this.progressContainer.setTag(null);
        this.recycler = (de.brivoza.app.util.view.BrowsingRecycler) bindings[3];
        this.recycler.setTag(null);
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[9];
        this.toolbar = (de.brivoza.app.databinding.ToolbarBrowsingBinding) bindings[7];
        // Marks the toolbar binding as nested in this one, so executeBindingsOn at the end of each
        // pass brings it up to date.
        setContainedBinding(this.toolbar);
        this.toolbar1 = (android.widget.FrameLayout) bindings[8];
        setRootTag(root);
        // listeners
        mCallback122 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback123 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x100, so the first executeBindings pass fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is part of every mask tested in executeBindings, so this one bit makes
            // every binding run again.
            mDirtyFlags = 0x100L;
        }
        // The included toolbar is invalidated too, so a full rebind covers both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for a settled
        // layout sees both bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 37 is the id this binding uses for its model variable, and setModel announces the
            // same id. Any other id is not handled and is reported with false.
            case 37 :
                setModel((de.brivoza.app.ui.main.browsing.BrowsingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable BrowsingViewModel model) {
        // Slot 1 watches the model itself. Passing the new model moves that listener to it, so
        // changes on a replaced model no longer mark this binding dirty.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            // Bit 0x2 is in every model-derived mask, so a new model refreshes the list, the
            // listeners, the progress animator and the mode views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public BrowsingViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the list, 1 the model, 2 the
        // progress animator, 3 the mode and 4 the toolbar. Returning true tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelList((de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.api.browsed.BrowsedUser>) object, fieldId);
            case 1 :
                return onChangeModel((de.brivoza.app.ui.main.browsing.BrowsingViewModel) object, fieldId);
            case 2 :
                return onChangeModelProgressAnimator((de.brivoza.app.mvvm.observable.ObservableProgressAnimator) object, fieldId);
            case 3 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableListMode) object, fieldId);
            case 4 :
                return onChangeToolbar((de.brivoza.app.databinding.ToolbarBrowsingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelList(de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.api.browsed.BrowsedUser> ModelList, int fieldId) {
        // fieldId 0 means the whole list object reported a change, which marks model.list dirty;
        // other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.main.browsing.BrowsingViewModel Model, int fieldId) {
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
    private boolean onChangeModelProgressAnimator(de.brivoza.app.mvvm.observable.ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableListMode ModelMode, int fieldId) {
        // Besides a whole-object change, mode reports each of its three visibility properties
        // separately. Each one sets its own bit, so only the matching view is updated.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // emptyMessageVisibility
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // listVisibility
            case 33: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // reloaderVisibility
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(de.brivoza.app.databinding.ToolbarBrowsingBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelModeEmptyMessageVisibility = 0;
        de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.api.browsed.BrowsedUser> modelList = null;
        int modelModeReloaderVisibility = 0;
        Function2<Integer, BrowsedUser, Unit> modelListener = null;
        de.brivoza.app.ui.main.browsing.BrowsingViewModel model = mModel;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener modelRefreshListener = null;
        de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelProgressAnimator = null;
        de.brivoza.app.mvvm.observable.ObservableListMode modelMode = null;
        de.brivoza.app.util.view.PaginatedRecycler.OnPageListener modelOnPageListener = null;
        int modelModeListVisibility = 0;

        // Mask 0x103 covers the list, the model or a full rebind. Registering slot 0 again with
        // the current list, which is null when there is no model, keeps the list observer on the
        // right object.
        if ((dirtyFlags & 0x103L) != 0) {

            if ((dirtyFlags & 0x103L) != 0) {
                if (model != null) {
                    // read model.list
                    modelList = model.getList();
                }

                updateRegistration(0, modelList);
            }
        }
        // Mask 0x102 covers only the model and a full rebind, so the three listeners are read
        // again when the model object changes, not when its list or mode does.
        if ((dirtyFlags & 0x102L) != 0) {

            if (model != null) {
                // read model.listener
                modelListener = model.getListener();
                // read model.refreshListener
                modelRefreshListener = model.getRefreshListener();
                // read model.onPageListener
                modelOnPageListener = model.getOnPageListener();
            }
        }
        // Mask 0x106 reads the animator again on a model change, an animator change or a full
        // rebind, and slot 2 follows whichever animator is current.
        if ((dirtyFlags & 0x106L) != 0) {

            if (model != null) {
                // read model.progressAnimator
                modelProgressAnimator = model.getProgressAnimator();
            }
            updateRegistration(2, modelProgressAnimator);
        }
        // Mask 0x1ea covers the mode, its three visibility bits, the model and a full rebind. For
        // example, when mode reports emptyMessageVisibility (property 18), bit 0x40 is set. Both
        // 0x1ea and 0x14a then match, so the empty message visibility is read and applied. Masks
        // 0x18a and 0x12a do not match, so the reloader and recycler keep their visibility.
        if ((dirtyFlags & 0x1eaL) != 0) {

            if (model != null) {
                // read model.mode
                modelMode = model.getMode();
            }
            updateRegistration(3, modelMode);


            // When there is no model or no mode, the visibility stays 0, which View treats as
            // VISIBLE.
            if ((dirtyFlags & 0x14aL) != 0) {

                    if (modelMode != null) {
                        // read model.mode.emptyMessageVisibility
                        modelModeEmptyMessageVisibility = modelMode.getEmptyMessageVisibility();
                    }
            }
            if ((dirtyFlags & 0x18aL) != 0) {

                    if (modelMode != null) {
                        // read model.mode.reloaderVisibility
                        modelModeReloaderVisibility = modelMode.getReloaderVisibility();
                    }
            }
            if ((dirtyFlags & 0x12aL) != 0) {

                    if (modelMode != null) {
                        // read model.mode.listVisibility
                        modelModeListVisibility = modelMode.getListVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // Receives null for the animator when there is no model.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageView.setOnClickListener(mCallback122);
            this.mboundView6.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x14aL) != 0) {

            this.mboundView4.setVisibility(modelModeEmptyMessageVisibility);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            this.mboundView5.setVisibility(modelModeReloaderVisibility);
        }
        if ((dirtyFlags & 0x12aL) != 0) {

            this.recycler.setVisibility(modelModeListVisibility);
        }
        // Runs when the list or the model changes, and setListItems receives null when there is no
        // model.
        if ((dirtyFlags & 0x103L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.setListItems(this.recycler, modelList);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // Each of these three adapters receives null when there is no model.
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.listClicker(this.recycler, modelListener);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.onPage(this.recycler, modelOnPageListener);
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setRefreshListener(this.swipeRefreshLayout, modelRefreshListener);
        }
        // Lets the included toolbar run its own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. The model is
        // read at click time, and a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.browsing.BrowsingViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source 1 is the image view.
                    model.onSearchClick();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.browsing.BrowsingViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source 2 is the button mboundView6.
                    model.requestBrowsedUsers();
                }
                break;
            }
        }
    }
    // callback sources
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    @NonNull
    public static FragmentBrowsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which creates this binding for the inflated
        // root.
        return (FragmentBrowsingBinding)DataBindingUtil.<FragmentBrowsingBinding>inflate(inflater, de.brivoza.app.R.layout.fragment_browsing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBrowsingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return bind(inflater.inflate(de.brivoza.app.R.layout.fragment_browsing, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBrowsingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowsingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag records which layout it came from. A view from any other layout makes
        // this throw a RuntimeException that includes the tag it found.
        if (!"layout/fragment_browsing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBrowsingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.list
        flag 1 (0x2L): model
        flag 2 (0x4L): model.progressAnimator
        flag 3 (0x8L): model.mode
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): model.mode.listVisibility
        flag 6 (0x40L): model.mode.emptyMessageVisibility
        flag 7 (0x80L): model.mode.reloaderVisibility
        flag 8 (0x100L): null
    flag mapping end*/
}
