/*
 * Binds the shop screen. A presenter supplies the item list, click listener, selected item,
 * loading flag and a keyCache value; a separate adapter feeds the quotes pager; an included
 * toolbar_shop layout is bound as statusItem. Setters and observable callbacks from slots 0–4 OR
 * bits into dirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads
 * through the presenter only the values whose masks match, and re-registers the observables it
 * reads so later changes reach onFieldChange. It then applies each value to its view and runs the
 * included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ViewBindingsKt;
import app.support.AppUtils;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import de.brivoza.app.ui.shop.pager.ShopPagerAdapter;
import app.shop2.ShopPresenter;
import app.state.ContactInfo;
import app.util.CharLimit;
import de.brivoza.app.R;
import de.brivoza.app.model.common.ShopItem;
import de.brivoza.app.util.view.ProgressFrameLayout;
import de.brivoza.app.util.view.ShopQuotesViewPager;
import de.brivoza.app.util.view.pager_indicator.PagerIndicator;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class ShopBinding extends ShopQuotesBinding {

    /**
     * Seven bound views; the root at index 0 declares the toolbar_shop include, whose binding
     * becomes index 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    static {
        INCLUDES.setIncludes(0
            , new String[] {"toolbar_shop"}
            , new int[] {6}
            , new int[] {R.layout.toolbar_shop});
    }
    public final PagerIndicator pageIndicator;
    public final ProgressBar progressBar;
    /**
     * Bits: 0x1 presenter, 0x2 toolbar binding, 0x4 items list, 0x8 selected item, 0x10 loading
     * flag, 0x20 quotes adapter, 0x40 full invalidation.
     */
    public long dirtyFlags = -1L;

    public ShopBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                       @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }

    private ShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots: 0 presenter, 1 toolbar binding, 2 items, 3 selected item, 4
        // loading.
        super(bindingComponent, root, 5, (ProgressFrameLayout) bindings[1], (ShopQuotesViewPager) bindings[2],
                (RecyclerView) bindings[4], (ResultHeaderBinding) bindings[6]);
        super.progressLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.pageIndicator = (PagerIndicator) bindings[3];
        this.pageIndicator.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        super.quotesPager.setTag(null);
        super.recyclerView.setTag(null);
        setContainedBinding(super.statusItem);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        statusItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statusItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ShopPresenter ViewModel) {
        // Registering in slot 0 moves the presenter listener onto the new object.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public void setQuotesViewModel(@androidx.annotation.Nullable ShopPagerAdapter QuotesViewModel) {
        // The quotes adapter is not registered, so only another call to this setter rebinds the
        // pager adapter.
        this.quotesViewModel = QuotesViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopPresenter) object, fieldId);
            case 1 :
                return onChangeStatusItem((ResultHeaderBinding) object, fieldId);
            case 2 :
                // The list, the selected item and the loading flag each raise their own bit, so
                // one of them can change without re-reading the others.
                return onChangeViewModelItems((ObservableList<ShopItem>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedItem((ContactInfo) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShopPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusItem(ResultHeaderBinding StatusItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ShopItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(ContactInfo ViewModelSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopPresenter viewModel = this.viewModel;
        ShopPagerAdapter quotesViewModel = this.quotesViewModel;
        Function2<Integer, ShopItem, Unit> viewModelItemClickListener;
        int recyclerViewRecyclerVisibility;
        int progressBarProgressBarVisibility;
        ObservableList<ShopItem> viewModelItems;
        CharLimit viewModelCharLimit;
        ContactInfo viewModelSelectedItem;

        // 0x5d is every bit that reaches a presenter value: presenter, items, selected item,
        // loading and full invalidation. Example: only setQuotesViewModel ran, so flags are 0x20;
        // 0x20 & 0x5d is 0, so every presenter value falls to the nulls below, but none is applied
        // because only the 0x60 block matches.
        if (((dirtyFlags & 0x5dL) != 0)) {

            if (((dirtyFlags & 0x45L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                else {
                    viewModelItems = null;
                }
                // Re-registering slot 2 moves the list listener from the old list to the current
                // one, or drops it when there is no presenter.
                updateRegistration(2, viewModelItems);
            }
            else {
                viewModelItems = null;
            }
            // The click listener and keyCache change only with the presenter itself, so list,
            // selection and loading changes do not re-read them.
            if (((dirtyFlags & 0x41L) != 0) && viewModel != null) {
                // read viewModel.itemClickListener
                viewModelItemClickListener = viewModel.getOnItemSelected();
                // read viewModel.charLimit
                viewModelCharLimit = viewModel.keyCache;
            }
            else {
                viewModelItemClickListener = null;
                viewModelCharLimit = null;
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.range;
                }
                else {
                    viewModelSelectedItem = null;
                }
                // With slot 3 registered, a change on the selected item arrives as bit 0x8 and
                // refreshes only the progress mode.
                updateRegistration(3, viewModelSelectedItem);
            }
            else {
                viewModelSelectedItem = null;
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                else {
                    viewModelLoading = null;
                }
                updateRegistration(4, viewModelLoading);

                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                else {
                    viewModelLoadingGet = false;
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                recyclerViewRecyclerVisibility = viewModelLoadingGet ? View.GONE : View.VISIBLE;
                // read !viewModel.loading.get() ? View.GONE : View.VISIBLE
                progressBarProgressBarVisibility = !viewModelLoadingGet ? View.GONE : View.VISIBLE;
            }
            else {
                recyclerViewRecyclerVisibility = 0;
                progressBarProgressBarVisibility = 0;
            }
        }
        else {
            viewModelCharLimit = null;
            viewModelItemClickListener = null;
            viewModelSelectedItem = null;
            viewModelItems = null;
            recyclerViewRecyclerVisibility = 0;
            progressBarProgressBarVisibility = 0;
        }
        // The selected item, or null, is turned into a mode code and applied to the progress
        // layout.
        if ((dirtyFlags & 0x49L) != 0) {
            AppUtils.updateProgress(this.progressLayout, AppUtils.getProgressModeCode(viewModelSelectedItem));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            AppUtils.setSnackbarView(this.progressLayout, viewModelCharLimit);
            ViewBindingsKt.setItemClickListener(this.recyclerView, viewModelItemClickListener);
        }
        // Linking the indicator to the pager depends on no variable, so it happens once, on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.pageIndicator.setViewPager(this.quotesPager);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.progressBar.setVisibility(progressBarProgressBarVisibility);
            this.recyclerView.setVisibility(recyclerViewRecyclerVisibility);
        }
        // 0x60 is the quotes adapter or full invalidation; with no adapter set, null is passed to
        // the pager.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewPagerBindingAdapterKt.setPagerAdapter(this.quotesPager, quotesViewModel);
        }
        // Example: the items list changes and onChangeViewModelItems sets 0x4. 0x4 matches 0x5d
        // and 0x45, so the list is re-read, re-registered and rebound here. It does not match 0x41
        // or 0x51, so the listener and visibilities stay as they were.
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindingsKt.bindItems(this.recyclerView, viewModelItems);
        }
        // The toolbar include runs after this binding's own views.
        executeBindingsOn(this.statusItem);
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setViewModel((ShopPresenter) variable);
        } else if (42 == variableId) {
            setQuotesViewModel((ShopPagerAdapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
