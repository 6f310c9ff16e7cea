/*
 * Binds a paged layout to two variables: a BrowsedUserPresenter, whose pager flag is bound to the
 * left container through AppUtils.bindAnimatorViews, and a BrowsedUserAdapter set as the
 * ViewPager's adapter. Observable changes and setters set bits in mDirtyFlags under the lock (0x1
 * presenter, 0x2 pager flag, 0x4 adapter, 0x8 full rebind), and executeBindings clears them in one
 * step and updates only the matching views. Clicks on two views return through
 * PositionClickListener to onItemClick, which runs an action in the presenter's context.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.base.ContextViewModel;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import app.ui.browsed.ActivityRefresher;
import app.ui.browsed.BrowsedUserAdapter;
import app.ui.browsed.BrowsedUserMenuShower;
import app.ui.browsed.BrowsedUserPresenter;
import app.ui.listeners.PositionClickListener;
import app.state.ObservableFlag;
import app.support.AppUtils;

import de.brivoza.app.R;

public class MainBinding extends PagedBaseBinding implements PositionClickListener.ClickCallback {
    /**
     * Plain view ids resolved to slots 4 and 5 of the array mapBindings fills; this layout
     * includes no other layouts, hence the null table passed below.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.main_container, 4);
        SPARSE_VIEW_IDS.put(R.id.toolbar, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull public final FrameLayout leftContainer;
    @NonNull public final FrameLayout rightContainer;
    @NonNull public final View.OnClickListener backClickListener;
    @NonNull public final View.OnClickListener nextClickListener;

    public MainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the presenter, 1 for its pager flag.
        super(bindingComponent, root, 2
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[2]
        , (ViewPager) bindings[3]
        , (LinearLayout) bindings[5]
        );
        this.leftContainer = (FrameLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (FrameLayout) bindings[1];
        this.rightContainer.setTag(null);
        this.indicatorLayout.setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Positions 1 and 2 must match the cases in onItemClick.
        this.backClickListener = new PositionClickListener(this, 1);
        this.nextClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    private boolean onFieldChange0(BrowsedUserPresenter pagerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange1(ObservableFlag pager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange0((BrowsedUserPresenter) object, fieldId);
            case 1:
                return onFieldChange1((ObservableFlag) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                ContextViewModel pagerModel = this.pagerModel;
                if (pagerModel != null) {
                    pagerModel.withContext(ActivityRefresher.INSTANCE);
                }
                break;
            }
            case 2: {
                ContextViewModel pagerModel = this.pagerModel;
                if (pagerModel != null) {
                    pagerModel.withContext(BrowsedUserMenuShower.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrowsedUserPresenter pagerModel = this.pagerModel;
        ObservableFlag pagerModelPager = null;
        BrowsedUserAdapter viewModel = this.viewModel;
        // 0xb covers the presenter, its pager flag and a full rebind. Example: only the pager flag
        // changes, so dirtyFlags is 0x2; the flag is re-read, re-registered in slot 1 and rebound
        // to leftContainer, while 0xc gives 0 and the adapter is left alone.
        long pagerDirtyFlags = 0xbL & dirtyFlags;
        if (pagerDirtyFlags != 0L) {
            if (pagerModel != null) {
                pagerModelPager = pagerModel.pager;
            }
            updateRegistration(1, pagerModelPager);
        }
        // 0xc covers a new adapter or a full rebind.
        long viewModelDirtyFlags = 0xcL & dirtyFlags;
        if (pagerDirtyFlags != 0L) {
            AppUtils.bindAnimatorViews(this.leftContainer, pagerModelPager);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.rightContainer.setOnClickListener(backClickListener);
            this.indicatorLayout.setOnClickListener(nextClickListener);
        }
        if (viewModelDirtyFlags != 0L) {
            ViewPagerBindingAdapterKt.setPagerAdapter(this.pager, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit 8, which every mask in executeBindings contains, so the
        // next pass applies everything.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BrowsedUserAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setPagerModel(BrowsedUserPresenter pagerModel) {
        // Registering before storing makes changes in the presenter reach onFieldChange0; 37 is
        // the bindable id sent for this variable.
        updateRegistration(0, pagerModel);
        this.pagerModel = pagerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}
