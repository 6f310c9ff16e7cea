/*
 * Binds a search screen's views to a SearchViewModel: a query text field, a swipe-to-refresh list
 * with an empty-state message, and a container that shows progress and snackbar output. Changes
 * are tracked as bits in one mask. setModel, the onChange handlers for each observed part of the
 * model, and invalidateAll set bits and request a rebind. executeBindings later consumes the mask,
 * re-reading only what the set bits cover and pushing it to the views. Text typed into the query
 * field flows back into model.query through an inverse listener, and static inflate and bind
 * methods create the binding from the layout or from an already inflated view.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.ui.search.SearchViewModel;

@SuppressWarnings("unchecked")
public class FragmentSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by resource id rather than by a binding tag; each value is
        // that view's index in the bindings array built by the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_search, 5);
        sViewsWithIds.put(R.id.main_container, 6);
    }
    // views
    public final android.widget.FrameLayout container;
    public final android.widget.LinearLayout emptyListMessage;
    public final android.widget.FrameLayout mainContainer;
    public final android.widget.EditText query;
    public final de.brivoza.app.util.view.BrowsingRecycler recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.appcompat.widget.Toolbar toolbarSearch;
    // variables
    private SearchViewModel mModel;
    // listeners
    private OnEditorActionListenerImpl mModelOnEditorActionListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener queryTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes, through the watcher installed in executeBindings,
        // and copies the text into model.query. It does nothing if no model is set or its query
        // field is null; a successful write makes the field notify, which sets bit 0x10 and
        // schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of model.query.get()
            //         is model.query.set((java.lang.String) callbackArg_0)
            // query.getTextString()
            java.lang.String queryTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(query);
            // model
            SearchViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.query
            androidx.databinding.ObservableField<java.lang.String> modelQuery = null;
            // model.query != null
            boolean modelQueryJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelQuery = model.getQuery();

                modelQueryJavaLangObjectNull = (modelQuery) != (null);
                if (modelQueryJavaLangObjectNull) {




                    modelQuery.set(((java.lang.String) (queryTextString)));
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 list, 0x2 model, 0x4 progressAnimator, 0x8 mode as a whole, 0x10 query, 0x20
     * and 0x40 mode properties 33 and 18, 0x80 full refresh. The start value -1 has every bit set,
     * so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching slot ids 0 to 4 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5);
        // Looks up 7 views: indices 0 to 4 by the tags the layout gives them, and 5 and 6 by the
        // ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Tags on views 0 to 4 are cleared once they are found; toolbarSearch and mainContainer
        // were found by id, so their tags are left as they are.
        this.container.setTag(null);
        this.emptyListMessage = (android.widget.LinearLayout) bindings[4];
        this.emptyListMessage.setTag(null);
        this.mainContainer = (android.widget.FrameLayout) bindings[6];
        this.query = (android.widget.EditText) bindings[1];
        this.query.setTag(null);
        this.recyclerView = (de.brivoza.app.util.view.BrowsingRecycler) bindings[3];
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.toolbarSearch = (androidx.appcompat.widget.Toolbar) bindings[5];
        setRootTag(root);
        // Schedules the first executeBindings so the views are filled even before a model is set;
        // with a null model they receive null values and visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings,
                // so every view is rebound anyway, and only this bit installs the query text
                // watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, whether it came from a change or from the -1 start value.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 37 is the variable id for model; any other id returns false, telling the caller the
            // variable does not belong to this layout.
            case 37 :
                setModel((SearchViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable SearchViewModel Model) {
        // Slot 1 watches the model object itself; a new model replaces the listener on the
        // previous one, and null leaves the slot empty.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 appears in every group mask, so a new model refreshes every view; it does
            // not reinstall the text watcher, which only 0x80 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public SearchViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids here match those passed to updateRegistration. Returning true means the change
        // needs a rebind, and false ignores it, which includes unknown slots.
        switch (localFieldId) {
            case 0 :
                return onChangeModelList((de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.api.browsed.BrowsedUser>) object, fieldId);
            case 1 :
                return onChangeModel((SearchViewModel) object, fieldId);
            case 2 :
                return onChangeModelProgressAnimator((de.brivoza.app.mvvm.observable.ObservableProgressAnimator) object, fieldId);
            case 3 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableListMode) object, fieldId);
            case 4 :
                return onChangeModelQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelList(de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.api.browsed.BrowsedUser> ModelList, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, property id 0, counts here; any other property id
            // returns false and causes no rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModel(SearchViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelProgressAnimator(de.brivoza.app.mvvm.observable.ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableListMode ModelMode, int fieldId) {
        // Id 0 sets 0x8, which reaches both visibilities. Id 33 sets 0x20, which only mask 0xaa
        // (list visibility) tests besides 0xea, and id 18 sets 0x40, which only 0xca (empty
        // message) tests besides 0xea. So an id-33 change rebinds recyclerView visibility but
        // leaves emptyListMessage untouched.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 33 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 18 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelQuery(androidx.databinding.ObservableField<java.lang.String> ModelQuery, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        java.lang.String modelQueryGet = null;
        int modelModeEmptyMessageVisibility = 0;
        // model
        SearchViewModel model = mModel;
        int modelModeListVisibility = 0;
        // listener values
        android.widget.TextView.OnEditorActionListener modelOnEditorActionListener = null;
        de.brivoza.app.mvvm.observable.ObservableListMode modelMode = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> modelListener = null;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelProgressAnimator = null;
        de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.api.browsed.BrowsedUser> modelList = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener modelRefreshListener = null;
        de.brivoza.app.util.view.PaginatedRecycler.OnPageListener modelOnPageListener = null;
        // model.query
        androidx.databinding.ObservableField<java.lang.String> modelQuery = null;



        // 0xff covers all eight bits; when none is set, nothing is read and every guarded view
        // update below is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // Listeners and snackbar are read only on a model change or full refresh, because no
            // slot observes them. With a null model they stay null and the views receive null.
            if (((dirtyFlags & 0x82L) != 0)) {

                // A single OnEditorActionListenerImpl is created on first use and re-pointed at
                // each new model, so the EditText keeps the same listener object across models.
                if (model != null) {
                    // read model::onEditorAction
                    modelOnEditorActionListener = (((mModelOnEditorActionListener == null) ? (mModelOnEditorActionListener = new OnEditorActionListenerImpl()) : mModelOnEditorActionListener).setValue(model));
                    // read model.listener
                    modelListener = model.getListener();
                    // read model.snackbar
                    modelSnackbar = model.getSnackbar();
                    // read model.refreshListener
                    modelRefreshListener = model.getRefreshListener();
                    // read model.onPageListener
                    modelOnPageListener = model.getOnPageListener();
                }
            }
            if (((dirtyFlags & 0x83L) != 0)) {

                // read model != null ? model.list : null
                modelList = ((model != null) ? model.getList() : null);
                // Re-subscribes slot 0 to whatever list the model now holds so later list changes
                // reach onChangeModelList; a null list clears the slot.
                updateRegistration(0, modelList);
            }
            if (((dirtyFlags & 0x86L) != 0)) {

                // read model != null ? model.progressAnimator : null
                modelProgressAnimator = ((model != null) ? model.getProgressAnimator() : null);
                updateRegistration(2, modelProgressAnimator);
            }
            // Mode is re-read for any of its bits or a model change, and the nested masks pick
            // which visibility to compute. A visibility left uncomputed stays 0, but its view is
            // not touched, because the same mask guards its update below.
            if (((dirtyFlags & 0xeaL) != 0)) {

                // read model != null ? model.mode : null
                modelMode = ((model != null) ? model.getMode() : null);
                updateRegistration(3, modelMode);

                if (((dirtyFlags & 0xcaL) != 0)) {
                    if (modelMode != null) {
                        // read model.mode.emptyMessageVisibility
                        modelModeEmptyMessageVisibility = modelMode.getEmptyMessageVisibility();
                    }
                }
                if (((dirtyFlags & 0xaaL) != 0)) {
                    if (modelMode != null) {
                        // read model.mode.listVisibility
                        modelModeListVisibility = modelMode.getListVisibility();
                    }
                }
            }
            // When the model or its query field is null, modelQueryGet stays null and the EditText
            // text is set to null.
            if (((dirtyFlags & 0x92L) != 0)) {

                // read model != null ? model.query : null
                modelQuery = ((model != null) ? model.getQuery() : null);
                updateRegistration(4, modelQuery);

                    // read model.query != null ? model.query.get() : null
                    modelQueryGet = ((modelQuery != null) ? modelQuery.get() : null);
            }
        }

        // Views are updated only for the groups whose bits were set, using the values read above.
        if ((dirtyFlags & 0x86L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            this.query.setOnEditorActionListener(modelOnEditorActionListener);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.listClicker(this.recyclerView, modelListener);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.onPage(this.recyclerView, modelOnPageListener);
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setRefreshListener(this.swipeRefreshLayout, modelRefreshListener);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            this.emptyListMessage.setVisibility(modelModeEmptyMessageVisibility);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.query, modelQueryGet);
        }
        // The watcher is installed only on a full refresh. It keeps working across model swaps
        // because the inverse listener reads mModel each time the text changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.query, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, queryTextAttrChanged);
        }
        if ((dirtyFlags & 0xaaL) != 0) {

            this.recyclerView.setVisibility(modelModeListVisibility);
        }
        // The list is pushed whenever the list or model changes, including null when there is no
        // model.
        if ((dirtyFlags & 0x83L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.setListItems(this.recyclerView, modelList);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        /**
         * The model that receives editor actions; setValue assigns it before the listener is
         * attached.
         */
        private SearchViewModel value;
        public OnEditorActionListenerImpl setValue(SearchViewModel value) {
            this.value = value; 
            // Returns null for a null model, so the caller attaches no listener instead of one
            // that would call into a null model.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1,
                android.view.KeyEvent arg2) {
            // Hands the editor action to the model, whose return value reports whether the action
            // was handled.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_search and creates this binding for the
        // inflated root.
        return (FragmentSearchBinding)androidx.databinding.DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout params apply, then binds the result
        // like any existing view.
        return bind(inflater.inflate(R.layout.fragment_search, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view, including one
        // without a tag, fails with a RuntimeException before a binding is built.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
}
