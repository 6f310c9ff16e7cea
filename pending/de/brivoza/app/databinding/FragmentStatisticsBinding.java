/*
 * Ties a statistics screen's views to a StatisticsViewModel and keeps them current. Setting a
 * model or any observed field it exposes sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the model values the set bits need,
 * and pushes them into the views and the binding adapters. The included toolbar binding is
 * invalidated, checked and executed along with this one. A click on the button calls the model's
 * reloadStatistics.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.generated.callback.OnClickListener;
import android.view.View;

public class FragmentStatisticsBinding extends androidx.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Records one included layout, toolbar_statistics, placed under the root (index 0) and stored
     * at binding index 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; reloader_text goes to index 7, so the bindings
     * array holds 8 slots (0 to 7).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_statistics"},
            new int[] {6},
            new int[] {de.brivoza.app.R.layout.toolbar_statistics});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.brivoza.app.R.id.reloader_text, 7);
    }
    // views
    public final android.widget.TextView empty;
    // variables
    private de.brivoza.app.ui.statistics.StatisticsViewModel mModel;

    private final android.widget.LinearLayout mboundView0;
    private final de.brivoza.app.util.view.ProgressFrameLayout mboundView1;
    private final android.widget.Button mboundView4;
    public final de.brivoza.app.util.view.TransactionsRecycler recycler;
    public final android.widget.LinearLayout reloaderLayout;
    public final android.widget.TextView reloaderText;
    public final de.brivoza.app.databinding.ToolbarStatisticsBinding toolbar;
    /**
     * Shared click listener for the button; it routes back to _internalCallbackOnClick with source
     * id 1.
     */
    private final android.view.View.OnClickListener mCallback68;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public FragmentStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, which matches local ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Yields one entry per binding index, which the casts below read using the indices set up
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.empty = (android.widget.TextView) bindings[5];
        // Each bound view has its tag cleared once it has been picked up; reloaderText is found by
        // id, so its tag is left alone.
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.brivoza.app.util.view.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recycler = (de.brivoza.app.util.view.TransactionsRecycler) bindings[2];
        this.recycler.setTag(null);
        this.reloaderLayout = (android.widget.LinearLayout) bindings[3];
        this.reloaderLayout.setTag(null);
        this.reloaderText = (android.widget.TextView) bindings[7];
        this.toolbar = (de.brivoza.app.databinding.ToolbarStatisticsBinding) bindings[6];
        // Makes the toolbar a child binding so its pending bindings and invalidation are handled
        // with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback68 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with the single 0x80 bit, which every mask in
        // executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x80 alone sets off every branch
                // of executeBindings.
                mDirtyFlags = 0x80L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here as well, even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 37 is the model; any other id is rejected, and the false return tells
            // the caller it was not applied.
            case 37 :
                setModel((de.brivoza.app.ui.statistics.StatisticsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(de.brivoza.app.ui.statistics.StatisticsViewModel Model) {
        // Local id 1 observes the model itself, so its change events reach onChangeModel;
        // registering a new model drops the old registration.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in every mask except the toolbar-only bit, so a new model re-reads
            // listener, snackbar, page listener, transactions and mode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.ui.statistics.StatisticsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 transactions, 1 model, 2 mode, 3
        // toolbar; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTransactions((de.brivoza.app.util.collections.SortedList<de.brivoza.app.model.common.statistics.Transaction>) object, fieldId);
            case 1 :
                return onChangeModel((de.brivoza.app.ui.statistics.StatisticsViewModel) object, fieldId);
            case 2 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 3 :
                return onChangeToolbar((de.brivoza.app.databinding.ToolbarStatisticsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTransactions(de.brivoza.app.util.collections.SortedList<de.brivoza.app.model.common.statistics.Transaction> ModelTransactions, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change to the whole list, which marks bit 0x1 and causes only
            // the list items to be rebound.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.statistics.StatisticsViewModel Model, int fieldId) {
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
    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableProgressMode ModelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Each mode property sets its own bit: 11 is contentVisibility (0x10), 18 is
            // emptyMessageVisibility (0x40), 57 is reloaderVisibility (0x20).
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 appears in none of the executeBindings masks, so it only marks the binding as
     * pending.
     */
    private boolean onChangeToolbar(de.brivoza.app.databinding.ToolbarStatisticsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        int modelModeEmptyMessageVisibility = 0;
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.statistics.Transaction, kotlin.Unit> modelListener = null;
        de.brivoza.app.util.view.PaginatedRecycler.OnPageListener modelOnPageListener = null;
        int modelModeReloaderVisibility = 0;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        de.brivoza.app.util.collections.SortedList<de.brivoza.app.model.common.statistics.Transaction> modelTransactions = null;
        de.brivoza.app.ui.statistics.StatisticsViewModel model = mModel;
        int modelModeContentVisibility = 0;

        // 0xf7 covers every bit except the toolbar bit 0x8, so a toolbar-only change skips all
        // model reads.
        if ((dirtyFlags & 0xf7L) != 0) {


            if ((dirtyFlags & 0x82L) != 0) {

                    if (model != null) {
                        // read model.listener
                        modelListener = model.getListener();
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                        // read model.onPageListener
                        modelOnPageListener = model.getOnPageListener();
                    }
            }
            // Transactions are re-read when the list changes (0x1), the model is replaced (0x2) or
            // everything is invalidated (0x80).
            if ((dirtyFlags & 0x83L) != 0) {

                    if (model != null) {
                        // read model.transactions
                        modelTransactions = model.getTransactions();
                    }
                    // Moves the list observer to the current list; with a null model, null is
                    // passed and the old list stops being observed.
                    updateRegistration(0, modelTransactions);
            }
            // Example: if only reloaderVisibility changes, dirtyFlags is 0x20; this block (0xf6)
            // and the 0xa6 block run, and the 0xc6 and 0x96 blocks do not, so only reloaderLayout
            // is updated below.
            if ((dirtyFlags & 0xf6L) != 0) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                    // Observing the mode object lets its per-property changes (ids 11, 18, 57) and
                    // whole-object changes (id 0) mark their bits.
                    updateRegistration(2, modelMode);


                    if ((dirtyFlags & 0xc6L) != 0) {
                        if (modelMode != null) {
                            // read model.mode.emptyMessageVisibility
                            modelModeEmptyMessageVisibility = modelMode.getEmptyMessageVisibility();
                        }
                    }
                    if ((dirtyFlags & 0xa6L) != 0) {
                        if (modelMode != null) {
                            // read model.mode.reloaderVisibility
                            modelModeReloaderVisibility = modelMode.getReloaderVisibility();
                        }
                    }
                    if ((dirtyFlags & 0x96L) != 0) {
                        if (modelMode != null) {
                            // read model.mode.contentVisibility
                            modelModeContentVisibility = modelMode.getContentVisibility();
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc6L) != 0) {

            this.empty.setVisibility(modelModeEmptyMessageVisibility);
        }
        // The progress animator depends only on the mode object, so 0x86 leaves out the three
        // visibility bits.
        if ((dirtyFlags & 0x86L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.mboundView1, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        if ((dirtyFlags & 0x82L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.mboundView1, modelSnackbar);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.listClicker(this.recycler, modelListener);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.onPage(this.recycler, modelOnPageListener);
        }
        // The listener does not depend on the model, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            this.recycler.setVisibility(modelModeContentVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.setListItems(this.recycler, modelTransactions);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            this.reloaderLayout.setVisibility(modelModeReloaderVisibility);
        }
        // Runs on every pass, so the toolbar's own pending bindings are applied even when this
        // binding had nothing to change.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        de.brivoza.app.ui.statistics.StatisticsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is read into a local once, so the null check and the reloadStatistics call use
        // the same reference; sourceId is not checked.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.reloadStatistics();
        }
    }
    /**
     * Inflates fragment_statistics through DataBindingUtil with the default binding component,
     * optionally attaching it to root.
     */
    public static FragmentStatisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStatisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (FragmentStatisticsBinding)androidx.databinding.DataBindingUtil.<FragmentStatisticsBinding>inflate(inflater, de.brivoza.app.R.layout.fragment_statistics, root, attachToRoot, bindingComponent);
    }
    public static FragmentStatisticsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting view through bind.
     */
    public static FragmentStatisticsBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.fragment_statistics, null, false), bindingComponent);
    }
    public static FragmentStatisticsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStatisticsBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as the root of fragment_statistics, throwing a
        // RuntimeException that includes the tag it found.
        if (!"layout/fragment_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.transactions
        flag 1 (0x2L): model
        flag 2 (0x4L): model.mode
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): model.mode.contentVisibility
        flag 5 (0x20L): model.mode.reloaderVisibility
        flag 6 (0x40L): model.mode.emptyMessageVisibility
        flag 7 (0x80L): null
    flag mapping end*/
}
