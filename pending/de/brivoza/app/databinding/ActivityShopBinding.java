/*
 * Binds the shop screen's views to a ShopViewModel and a ShopPagerAdapter. Setters and observable
 * callbacks record what changed as bits in mDirtyFlags. executeBindings later reads and clears
 * those bits and pushes only the affected values into the views. The model's list and loading flag
 * are observed as local fields 0 and 1, the model itself as 2, and an included toolbar binding is
 * refreshed along with this one. The loading state switches between the progress bar and the
 * recycler, and binding adapters wire the pager, its indicator, the snackbar host and the list
 * click listener.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import de.brivoza.app.model.common.ShopItem;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.shop.ShopViewModel;
import de.brivoza.app.ui.shop.pager.ShopPagerAdapter;
import de.brivoza.app.util.view.ProgressFrameLayout;
import de.brivoza.app.util.view.ShopQuotesViewPager;
import de.brivoza.app.util.view.pager_indicator.PagerIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ActivityShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressFrameLayout container;
    @NonNull
    public final ShopQuotesViewPager pager;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ToolbarShopBinding toolbar;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final PagerIndicator boundView3;
    @NonNull
    private final ProgressBar boundView5;
    /**
     * Bits: 1 list changed, 2 loading flag changed, 4 model replaced or notified, 8 toolbar
     * changed, 16 pager adapter replaced, 32 everything invalidated. executeBindings tests them
     * with combined masks such as 37 (32|4|1).
     */
    private long mDirtyFlags;
    @Nullable
    private ShopViewModel mModel;
    @Nullable
    private ShopPagerAdapter mPagerAdapter;

    static {
        // Seven bound slots: the root in slot 0 includes toolbar_shop, and its binding is stored
        // in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_shop"}, new int[]{6}, new int[]{R.layout.toolbar_shop});
        sViewsWithIds = null;
    }

    public ActivityShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable local fields, ids 0 to 3, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Slot order: 0 root, 1 container, 2 pager, 3 indicator, 4 recycler, 5 progress bar, 6
        // toolbar binding.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (ProgressFrameLayout) bindings[1];
        this.container.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (PagerIndicator) bindings[3];
        this.boundView3.setTag(null);
        this.boundView5 = (ProgressBar) bindings[5];
        this.boundView5.setTag(null);
        this.pager = (ShopQuotesViewPager) bindings[2];
        this.pager.setTag(null);
        this.recycler = (RecyclerView) bindings[4];
        this.recycler.setTag(null);
        this.toolbar = (ToolbarShopBinding) bindings[6];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so the next pass rebinds all views.
            // The toolbar keeps its own flags and has to be invalidated separately.
            this.mDirtyFlags = 32;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the included toolbar still has work, even if its
        // own flags are clear.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so callers can tell that the variable does not belong to this
        // layout.
        switch (variableId) {
            case 37:
                setModel((ShopViewModel) variable);
                break;
            case 42:
                setPagerAdapter((ShopPagerAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Nullable
    public ShopViewModel getModel() {
        return this.mModel;
    }

    public void setModel(@Nullable ShopViewModel Model) {
        // Moves the observer from the previous model to this one as local field 2, so later
        // notifications from it reach onChangeModel.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public ShopPagerAdapter getPagerAdapter() {
        return this.mPagerAdapter;
    }

    public void setPagerAdapter(@Nullable ShopPagerAdapter PagerAdapter) {
        // The adapter is not observed, so the pager is only rebound when this setter is called
        // again.
        this.mPagerAdapter = PagerAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The case ids match the slots passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeModelList((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeModelIsDataLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModel((ShopViewModel) object, fieldId);
            case 3:
                return onChangeToolbar((ToolbarShopBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelList(ObservableArrayList<ShopItem> modelList, int fieldId) {
        // Only field id 0 marks the list dirty. Any other id is ignored and reported as unhandled
        // by returning false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelIsDataLoading(ObservableBoolean modelIsDataLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeModel(ShopViewModel Model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeToolbar(ToolbarShopBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    protected void executeBindings() {
        int modelIsDataLoadingViewVISIBLEViewGONE;
        int modelIsDataLoadingViewGONEViewVISIBLE;
        Function2<Integer, ShopItem, Unit> modelListener;
        ObservableSnackbar modelSnackbar;
        ObservableArrayList<ShopItem> modelList;
        boolean modelIsDataLoadingGet;
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. Changes that arrive during this pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableArrayList<ShopItem> fetchedList = null;
        Function2<Integer, ShopItem, Unit> fetchedListener = null;
        ObservableSnackbar boundSnackbar = null;
        ShopViewModel Model = this.mModel;
        // 39 = 32|4|2|1 covers any reason to read values from the model again. Example: a loading
        // change alone gives 2, so the list, listener and snackbar reads are skipped and only the
        // visibility step below runs.
        if ((dirtyFlags & 39) != 0) {
            if ((dirtyFlags & 37) != 0) {
                fetchedList = Model != null ? Model.getList() : null;
                // Re-registers slot 0 on the current list, which may be a different instance or
                // null.
                updateRegistration(0, fetchedList);
            }
            // The listener and snackbar are read only when the model is replaced or everything is
            // invalidated (36 = 32|4). A null model leaves both null.
            if ((dirtyFlags & 36) != 0 && Model != null) {
                fetchedListener = Model.getListener();
                modelSnackbar = Model.getSnackbar();
            } else {
                modelSnackbar = null;
            }
            if ((dirtyFlags & 38) != 0) {
                // Re-registers slot 1 on the current flag. A missing model or flag counts as not
                // loading.
                ObservableBoolean modelIsDataLoading = Model != null ? Model.isDataLoading() : null;
                updateRegistration(1, modelIsDataLoading);
                if (modelIsDataLoading != null) {
                    modelIsDataLoadingGet = modelIsDataLoading.get();
                } else {
                    modelIsDataLoadingGet = false;
                }
                if ((dirtyFlags & 38) != 0) {
                    if (modelIsDataLoadingGet) {
                        dirtyFlags = dirtyFlags | 128 | 512;
                    } else {
                        dirtyFlags = dirtyFlags | 64 | 256;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE. While loading, the recycler is hidden
                // and the progress bar is shown, and the reverse applies otherwise.
                if (modelIsDataLoadingGet) {
                    modelIsDataLoadingViewGONEViewVISIBLE = 8;
                } else {
                    modelIsDataLoadingViewGONEViewVISIBLE = 0;
                }
                if (modelIsDataLoadingGet) {
                    modelIsDataLoadingViewVISIBLEViewGONE = 0;
                } else {
                    modelIsDataLoadingViewVISIBLEViewGONE = 8;
                }
                boundSnackbar = modelSnackbar;
                modelList = fetchedList;
                modelListener = fetchedListener;
            } else {
                // When the loading bit is absent, these zeros are never applied, because the
                // visibility step below also requires mask 38.
                modelIsDataLoadingViewGONEViewVISIBLE = 0;
                modelIsDataLoadingViewVISIBLEViewGONE = 0;
                boundSnackbar = modelSnackbar;
                modelList = fetchedList;
                modelListener = fetchedListener;
            }
        } else {
            // Nothing model-related is dirty here, so none of the model-dependent steps below will
            // run.
            modelIsDataLoadingViewVISIBLEViewGONE = 0;
            modelIsDataLoadingViewGONEViewVISIBLE = 0;
            modelList = null;
            modelListener = null;
        }
        if ((dirtyFlags & 36) != 0) {
            // Sets the snackbar and the click listener together, since both come from the model
            // and share mask 36.
            AnimatorBindingAdapterKt.setSnackbar(this.container, boundSnackbar);
            ListBindingAdapterKt.listClicker(this.recycler, modelListener);
        }
        if ((dirtyFlags & 32) != 0) {
            // Links the indicator to the pager only on a full invalidation, because neither view
            // depends on a bound variable.
            ViewPagerBindingAdapterKt.setPagerIndicator(this.boundView3, this.pager);
        }
        if ((dirtyFlags & 38) != 0) {
            // 38 = 32|4|2: the loading flag changed, the model changed, or a full pass is running.
            this.boundView5.setVisibility(modelIsDataLoadingViewVISIBLEViewGONE);
            this.recycler.setVisibility(modelIsDataLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 48) != 0) {
            // 48 = 32|16: a new pager adapter or a full pass.
            ViewPagerBindingAdapterKt.setPagerAdapter(this.pager, this.mPagerAdapter);
        }
        if ((dirtyFlags & 37) != 0) {
            // 37 = 32|4|1: a changed list, a new model or a full pass. A null model passes a null
            // list.
            ListBindingAdapterKt.setListItems(this.recycler, modelList);
        }
        // Runs the included toolbar's pending bindings in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, honoring attachToRoot, and
        // returns the binding created for it.
        return (ActivityShopBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects views whose root tag does not mark them as the activity_shop layout, and throws
        // a RuntimeException that includes the actual tag.
        if (!"layout/activity_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopBinding(bindingComponent, view);
    }
}
