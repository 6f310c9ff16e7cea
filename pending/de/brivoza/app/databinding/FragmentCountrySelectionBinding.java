/*
 * Keeps a country-selection screen's views in step with a CountrySelectionViewModel. setModel, or
 * a change in any of five observed objects (the model, its mode, the mode's progress animator, the
 * country list and the query field), sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, rereads only the values they touch, and pushes
 * those values into the views. Text typed in the query box flows back into model.query through
 * queryTextAttrChanged, and the reload button reaches reloadCountries through
 * _internalCallbackOnClick. The static inflate and bind methods build an instance from the
 * fragment_country_selection layout.
 */
package de.brivoza.app.databinding;

import android.view.View;

import de.brivoza.app.R;

@SuppressWarnings("unchecked")
public class FragmentCountrySelectionBinding extends androidx.databinding.ViewDataBinding  implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    /**
     * Always null, so mapBindings treats no part of the layout as an included layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expression, each with its slot in the bindings
        // array. Slots 5 to 8 come from here, while slots 0 to 4 hold the root and the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.focus, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.reloader_text, 8);
    }
    // views
    public final android.view.View focus;
    public final android.widget.FrameLayout mainContainer;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.Button mboundView4;
    public final android.widget.EditText query;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.LinearLayout reloaderLayout;
    public final android.widget.TextView reloaderText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    private de.brivoza.app.ui.country_selection.CountrySelectionViewModel mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * This is the reverse half of the two-way query binding. On each text change it reads the
     * EditText's current text and stores it in model.query. It does nothing when the model or its
     * query field is null, so text entered while no model is set is dropped.
     */
    private androidx.databinding.InverseBindingListener queryTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.query.get()
            //         is viewModel.query.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(query);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;
            // viewModel.query
            androidx.databinding.ObservableField<java.lang.String> viewModelQuery = null;
            // viewModel
            de.brivoza.app.ui.country_selection.CountrySelectionViewModel viewModel = mModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuery = viewModel.getQuery();

                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {




                    // The field's observers include this binding through slot 4. A change here can
                    // therefore mark bit 0x10, and the next pass writes the text back through
                    // setText.
                    viewModelQuery.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Wires view references from the inflated tree. mDirtyFlags starts with every bit set, and
     * invalidateAll then leaves only bit 0x80. That bit is part of every mask in executeBindings,
     * so the first pass reads and binds everything.
     */
    public FragmentCountrySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Nine view slots: 0 is the root FrameLayout, 1 to 4 are the bound views (query, recycler,
        // reloader layout, button), and 5 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.focus = (android.view.View) bindings[6];
        this.mainContainer = (android.widget.FrameLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Bound views carry marker tags that mapBindings reads; the tags are cleared once the
        // views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.query = (android.widget.EditText) bindings[1];
        this.query.setTag(null);
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recycler.setTag(null);
        this.reloaderLayout = (android.widget.LinearLayout) bindings[3];
        this.reloaderLayout.setTag(null);
        this.reloaderText = (android.widget.TextView) bindings[8];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[7];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x80 alone forces every
                // value to be reread and every listener to be reattached.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view is stale until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is handled. Any other id returns false, so the caller can tell the
        // variable was not applied. A value of the wrong type for id 37 fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.country_selection.CountrySelectionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(de.brivoza.app.ui.country_selection.CountrySelectionViewModel Model) {
        // Slot 0 watches the model itself. A new model moves the listener off the old one, and
        // null drops it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model rereads mode, countries, query,
            // listener and snackbar.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 37 that setVariable routes to setModel.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.ui.country_selection.CountrySelectionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. A true result tells the
        // base class the change marked something dirty and a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((de.brivoza.app.ui.country_selection.CountrySelectionViewModel) object, fieldId);
            case 1 :
                return onModelModeChanged((de.brivoza.app.mvvm.observable.ObservableListMode) object, fieldId);
            case 2 :
                return onModelCountriesChanged((de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.common.cities.Country>) object, fieldId);
            case 3 :
                return onModelModeProgressAnimatorChanged((de.brivoza.app.mvvm.observable.ObservableProgressAnimator) object, fieldId);
            case 4 :
                return onModelQueryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(de.brivoza.app.ui.country_selection.CountrySelectionViewModel Model, int fieldId) {
        // Only field id 0, meaning the whole object, marks the model dirty. Notices about single
        // properties of the model are ignored.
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
    private boolean onModelModeChanged(de.brivoza.app.mvvm.observable.ObservableListMode modeObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 falls under masks 0xc3, 0xa3 and 0x8b. A whole-mode change
                        // therefore rereads both visibilities and the progress animator.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // listVisibility
            case 33: {
                // For example, a listVisibility change sets 0x20. That bit hits mask 0xeb (reread
                // mode) and 0xa3 (apply listVisibility), but not 0xc3, so the reloader's
                // visibility is left alone.
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // reloaderVisibility
            case 57: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModelCountriesChanged(de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.common.cities.Country> modelCountries, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 hits only mask 0x85, so only the country list is reread and
                        // setListItems runs again.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModelModeProgressAnimatorChanged(de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelModeProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 hits masks 0xeb and 0x8b. The mode is reread to fetch the new
                        // animator, and setProgressAnimator runs again.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModelQueryChanged(androidx.databinding.ObservableField<java.lang.String> query, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x10 hits only mask 0x91, so the only effect is rereading the query
                        // text and setting it on the EditText.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int modelModeListVisibility = 0;
        de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<de.brivoza.app.model.common.cities.Country> modelCountries = null;
        androidx.databinding.ObservableField<java.lang.String> modelQuery = null;
        int modelModeReloaderVisibility = 0;
        de.brivoza.app.ui.country_selection.CountrySelectionViewModel model = mModel;
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.Country, kotlin.Unit> modelListener = null;
        de.brivoza.app.mvvm.observable.ObservableListMode modelMode = null;
        de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelModeProgressAnimator = null;
        java.lang.String modelQueryGet = null;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;

        // 0xff covers all eight bits. Every mask below is a subset of it, so with no bits set
        // nothing is read and nothing is applied.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listener and snackbar are not observed on their own. They are reread only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (model != null) {
                        // read model.listener
                        modelListener = model.getListener();
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                    }
            }
            // The mode is also fetched for bits 0x8, 0x20 and 0x40, because the animator and both
            // visibilities are read through it.
            if ((dirtyFlags & 0xebL) != 0) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                    // Registering on every pass points slot 1 at the current mode. If the model is
                    // null, modelMode stays null and the old registration is dropped.
                    updateRegistration(1, modelMode);


                if ((dirtyFlags & 0xc3L) != 0) {

                        // When the mode is null the visibility stays 0, which is View.VISIBLE.
                        if (modelMode != null) {
                            // read model.mode.reloaderVisibility
                            modelModeReloaderVisibility = modelMode.getReloaderVisibility();
                        }
                }
                if ((dirtyFlags & 0xa3L) != 0) {

                        if (modelMode != null) {
                            // read model.mode.listVisibility
                            modelModeListVisibility = modelMode.getListVisibility();
                        }
                }
                if ((dirtyFlags & 0x8bL) != 0) {

                        if (modelMode != null) {
                            // read model.mode.progressAnimator
                            modelModeProgressAnimator = modelMode.getProgressAnimator();
                        }
                        // Slot 3 follows the current animator, so replacing it inside the mode
                        // sets bit 0x8 through onModelModeProgressAnimatorChanged.
                        updateRegistration(3, modelModeProgressAnimator);
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.countries
                        modelCountries = model.getCountries();
                    }
                    // Slot 2 follows the current list. List changes reach onModelCountriesChanged
                    // as field id 0.
                    updateRegistration(2, modelCountries);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.query
                        modelQuery = model.getQuery();
                    }
                    updateRegistration(4, modelQuery);


                    if (modelQuery != null) {
                        // read model.query.get()
                        modelQueryGet = modelQuery.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // The snackbar and the progress animator are both attached to the root FrameLayout
            // through their binding adapters.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.mboundView0, modelSnackbar);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.listClicker(this.recycler, modelListener);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.mboundView0, modelModeProgressAnimator);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The click listener and the text watcher never change, so they are attached only on
            // the full pass marked by 0x80. queryTextAttrChanged is the after-change hook that
            // feeds model.query.
            this.mboundView4.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.query, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, queryTextAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.query, modelQueryGet);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            // Example: model null gives modelModeListVisibility 0, so the list is shown.
            this.recycler.setVisibility(modelModeListVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.setListItems(this.recycler, modelCountries);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // Shown or hidden independently of the list, from the mode's own reloaderVisibility.
            this.reloaderLayout.setVisibility(modelModeReloaderVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.brivoza.app.ui.country_selection.CountrySelectionViewModel viewModel = mModel;



        // sourceId is not checked, because the button's listener, id 1, is the only click source
        // created here. A click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {








            viewModel.reloadCountries();
        }
    }
    public static FragmentCountrySelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountrySelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates under the given parent and lets DataBindingUtil create the binding.
        return androidx.databinding.DataBindingUtil.<FragmentCountrySelectionBinding>inflate(inflater, de.brivoza.app.R.layout.fragment_country_selection, root, attachToRoot, bindingComponent);
    }
    public static FragmentCountrySelectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountrySelectionBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(de.brivoza.app.R.layout.fragment_country_selection, null, false), bindingComponent);
    }
    public static FragmentCountrySelectionBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountrySelectionBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry this marker tag; a view from any other layout makes bind
        // throw RuntimeException instead of building a binding.
        if (!"layout/fragment_country_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCountrySelectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.mode
        flag 2 (0x4L): model.countries
        flag 3 (0x8L): model.mode.progressAnimator
        flag 4 (0x10L): model.query
        flag 5 (0x20L): model.mode.listVisibility
        flag 6 (0x40L): model.mode.reloaderVisibility
        flag 7 (0x80L): null
    flag mapping end*/
}
