/*
 * Binds the currency selection screen's views to a CurrencySelectionViewModel, recording which
 * model values changed as bits in one dirty mask and then pushing only the affected values into
 * the views. Observers are registered on the model and on its filtered item list, progress mode
 * and query field. Each notification sets a bit, and executeBindings later snapshots the bits,
 * reads the matching model values and applies them: snackbar, click handler and items on the
 * recycler, visibility of the empty text, recycler and reloader, progress animation, and query
 * text. Typed query text flows back into model.query, and the retry button calls reloadCurrencies.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList;
import de.brivoza.app.mvvm.observable.ObservableProgressMode;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionViewModel;
import de.brivoza.app.util.view.ProgressFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the shared click Listener so that the OnClickListener built in the constructor can
 * route retry clicks back into _internalCallbackOnClick.
 */
public class ActivityCurrencySelectionBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The toolbar and reloader text have ids but carry no bindings, so they are located by id
        // at indexes 7 and 8, after the tagged views 0 to 6 in the nine-slot bindings array.
        sViewsWithIds.put(R.id.toolbar_search, 7);
        sViewsWithIds.put(R.id.reloader_text, 8);
    }

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView empty;
    @NonNull
    public final ProgressFrameLayout mainContainer;
    @NonNull
    public final EditText query;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final android.widget.LinearLayout reloaderLayout;
    @NonNull
    public final android.widget.TextView reloaderText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarSearch;
    // views
    @NonNull
    private final android.widget.Button retryButton;
    /**
     * Nullable, so every read of the model in this class is guarded by a null check.
     */
    @Nullable
    private CurrencySelectionViewModel mModel;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Fires on each text change of the query field and copies the text into model.query; if the
     * model or its query field is null, the typed text is dropped.
     */
    private InverseBindingListener queryTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.query.get()
            String queryGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(query);
            // model
            CurrencySelectionViewModel model = mModel;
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




                    modelQuery.set(((String) (queryGet)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with the
     * initial-binding bit; the bit meanings are listed in the flag mapping at the end.
     */
    private long mDirtyFlags = -1;

    public ActivityCurrencySelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = ((android.widget.FrameLayout) bindings[0]);
        // Clearing the tags that were used to find the views keeps them from being matched as
        // binding targets again.
        this.container.setTag(null);
        this.empty = ((android.widget.TextView) bindings[4]);
        this.empty.setTag(null);
        this.mainContainer = ((ProgressFrameLayout) bindings[2]);
        this.mainContainer.setTag(null);
        this.retryButton = ((android.widget.Button) bindings[6]);
        this.retryButton.setTag(null);
        this.query = ((android.widget.EditText) bindings[1]);
        this.query.setTag(null);
        this.recycler = ((RecyclerView) bindings[3]);
        this.recycler.setTag(null);
        this.reloaderLayout = ((android.widget.LinearLayout) bindings[5]);
        this.reloaderLayout.setTag(null);
        this.reloaderText = ((android.widget.TextView) bindings[8]);
        this.toolbarSearch = ((androidx.appcompat.widget.Toolbar) bindings[7]);
        setRootTag(root);
        // listeners
        mCallback3 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit so the first executeBindings pass applies every value and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x80 is part of every mask tested in
            // executeBindings, so this one bit already makes every branch run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the id used for the model variable, the same id passed to notifyPropertyChanged in
        // setModel.
        switch (variableId) {
            // model
            case 37:
                setModel((CurrencySelectionViewModel) variable);
                break;
            default:
                // Any other id returns false so the caller knows this layout has no such variable.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CurrencySelectionViewModel Model) {
        // Observes the new model under local id 0; registering a different object replaces the
        // observer on the previous one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is included in every mask except the initial-only 0x80 check, so a new model
            // re-reads and re-applies all model-derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public CurrencySelectionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; returning true reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeModel((CurrencySelectionViewModel) object, fieldId);
            case 1:
                return onChangeModelFilteredItems((ObservableChangeableArrayList<Currency>) object, fieldId);
            case 2:
                return onChangeModelMode((ObservableProgressMode) object, fieldId);
            case 3:
                return onChangeModelQuery((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(CurrencySelectionViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object reported a change rather than one named property.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelFilteredItems(ObservableChangeableArrayList<Currency> ModelFilteredItems, int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMode(ObservableProgressMode ModelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // contentVisibility
            case 11: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // emptyMessageVisibility
            case 18: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // reloaderVisibility
            case 57: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelQuery(androidx.databinding.ObservableField<String> ModelQuery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name declarations
        int modelModeEmptyMessageVisibility = 0;
        java.lang.String modelQueryGet = null;
        // The three visibility values stay 0, which is View.VISIBLE, when the model or its mode is
        // null.
        int modelModeReloaderVisibility = 0;
        int modelModeContentVisibility = 0;
        // model
        CurrencySelectionViewModel model = mModel;
        // model.filteredItems
        ObservableChangeableArrayList<Currency> modelFilteredItems = null;
        // model.mode
        ObservableProgressMode modelMode = null;
        // model.query
        androidx.databinding.ObservableField<java.lang.String> modelQuery = null;
        // model.snackbar
        ObservableSnackbar modelSnackbar = null;
        // model.listener
        Function2<Integer, Currency, Unit> modelListener = null;


        // True if any of the eight flag bits is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Listener and snackbar depend only on the model itself or the initial pass.
            if (((dirtyFlags & 0x81L) != 0)) {

                    if (model != null) {
                        // read model.listener
                        modelListener = model.getListener();
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {

                    if (model != null) {
                        // read model.filteredItems
                        modelFilteredItems = model.getFilteredItems();
                    }
                    // Runs even with a null list, so the observer on a previously registered list
                    // is dropped.
                    updateRegistration(1, modelFilteredItems);
            }
            // 0xf5 covers the model, the mode and all three of its visibility properties, so the
            // mode is re-read whenever any of them changed.
            if (((dirtyFlags & 0xf5L) != 0)) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                    updateRegistration(2, modelMode);


                    // For example, an emptyMessageVisibility change sets 0x20; 0x20 & 0xa5 is
                    // nonzero, so this value is read and applied, while 0x20 & 0x95 is zero, so
                    // the recycler's visibility is untouched.
                    if (((dirtyFlags & 0xa5L) != 0)) {

                            if (modelMode != null) {
                                // read model.mode.emptyMessageVisibility
                                modelModeEmptyMessageVisibility = modelMode.getEmptyMessageVisibility();
                            }
                    }
                    if (((dirtyFlags & 0xc5L) != 0)) {

                            if (modelMode != null) {
                                // read model.mode.reloaderVisibility
                                modelModeReloaderVisibility = modelMode.getReloaderVisibility();
                            }
                    }
                    if (((dirtyFlags & 0x95L) != 0)) {

                            if (modelMode != null) {
                                // read model.mode.contentVisibility
                                modelModeContentVisibility = modelMode.getContentVisibility();
                            }
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (model != null) {
                        // read model.query
                        modelQuery = model.getQuery();
                    }
                    // Registering under id 3 lets later query edits set bit 0x8 and re-run this
                    // branch.
                    updateRegistration(3, modelQuery);


                    // modelQueryGet stays null when the model or its query field is null, and that
                    // null is still written to the text field below.
                    if (modelQuery != null) {
                        // read model.query.get()
                        modelQueryGet = modelQuery.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Both adapters receive null when there is no model, since the reads above were
            // skipped.
            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.listClicker(this.recycler, modelListener);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            this.empty.setVisibility(modelModeEmptyMessageVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Rerun for model, mode or initial changes only; a change to a single visibility
            // property does not restart the progress animation.
            AnimatorBindingAdapterKt.setProgressAnimator(this.mainContainer, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        // Only the initial pass carries 0x80 without any other bit, so the click listener and text
        // watcher are installed once.
        if ((dirtyFlags & 0x80L) != 0) {

            this.retryButton.setOnClickListener(mCallback3);
            // The inverse listener is the only callback passed, so text changes are reported
            // solely through queryTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.query, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, queryTextAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The library setter leaves the field alone when the text is already equal, so echoing
            // text that was just typed into model.query does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.query, modelQueryGet);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            this.recycler.setVisibility(modelModeContentVisibility);
        }
        // Items are pushed again on model changes and on whole-list notifications from
        // filteredItems.
        if ((dirtyFlags & 0x83L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.setListItems(this.recycler, modelFilteredItems);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            this.reloaderLayout.setVisibility(modelModeReloaderVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        CurrencySelectionViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // The model is read once into a local so a concurrent setModel cannot null it between the
        // check and the call.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // Retry asks the model to load the currencies again.
            model.reloadCurrencies();
        }
    }

    @NonNull
    public static ActivityCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding, attaching to root only
        // when attachToRoot is true.
        return (ActivityCurrencySelectionBinding) DataBindingUtil.<ActivityCurrencySelectionBinding>inflate(inflater, R.layout.activity_currency_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied, and then
        // validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_currency_selection, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCurrencySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrencySelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException
        // instead of being bound with wrongly typed fields.
        if (!"layout/activity_currency_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCurrencySelectionBinding(bindingComponent, view);
    }
	
	/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.filteredItems
        flag 2 (0x4L): model.mode
        flag 3 (0x8L): model.query
        flag 4 (0x10L): model.mode.contentVisibility
        flag 5 (0x20L): model.mode.emptyMessageVisibility
        flag 6 (0x40L): model.mode.reloaderVisibility
        flag 7 (0x80L): initial binding
    flag mapping end*/
}
