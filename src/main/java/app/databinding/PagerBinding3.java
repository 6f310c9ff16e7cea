/*
 * Binds a paged layout to a BrowsedUserPresenter and a BrowsedUserAdapter, with the same slot and
 * flag layout as MainContentBinding. The presenter's observable pager flag is passed to
 * AppUtils.bindAnimatorViews with mainContainer, the adapter is set on the ViewPager, and the two
 * click listeners route to the presenter. Bits: 0x1 presenter, 0x2 pager flag, 0x4 adapter, 0x8
 * full pass. Changes only set bits and request a rebind; executeBindings later copies and clears
 * them and applies the groups whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import app.state.ObservableFlag;
import app.support.AppUtils;
import app.ui.browsed.ActivityRefresher;
import app.ui.browsed.BrowsedUserAdapter;
import app.ui.browsed.BrowsedUserMenuShower;
import app.ui.browsed.BrowsedUserPresenter;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionClickListener.ClickCallback;

import de.brivoza.app.R;

public class PagerBinding3 extends PagedBaseBinding implements ClickCallback {
	/**
	 * Ids of untagged views and their slots, 4 and 5. Slots 0 to 3 are found through binding tags.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	public final View.OnClickListener tabClickListener;
	public final View.OnClickListener pagerClickListener;
	public final FrameLayout mainContainer;
	public final FrameLayout toolbarContainer;
	
	static {
		sViewsWithIds.put(R.id.main_container, 4);
		sViewsWithIds.put(R.id.toolbar, 5);
	}
	
	public PagerBinding3(DataBindingComponent bindingComponent, View root) {
		// Six slots cover indices 0 to 5 read by the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}
	
	// Receives the views already mapped from the layout
	private PagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 passed up is the number of registration slots: the presenter in 0 and its pager
		// flag in 1. Slots 4, 2, 3 and 5 go to the superclass.
		super(bindingComponent, root, 2, (FrameLayout) bindings[4], (FrameLayout) bindings[2],
				(ViewPager) bindings[3], (LinearLayout) bindings[5]);
		mainContainer = (FrameLayout) bindings[0];
		mainContainer.setTag(null);
		toolbarContainer = (FrameLayout) bindings[1];
		toolbarContainer.setTag(null);
		indicatorLayout.setTag(null);
		pager.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Positions 1 and 2 are what onItemClick switches on. executeBindings attaches them to
		// toolbarContainer and indicatorLayout on a full pass.
		tabClickListener = new PositionClickListener(this, 2);
		pagerClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int arg0, Object arg1,
								 int arg2) {
		boolean rebind = false;
		// The index is the registration slot, so case 0 is the presenter and case 1 its pager
		// flag. True asks the framework for a rebind.
		switch (arg0) {
			case 0:
				rebind = onChangePagerModel(
						(BrowsedUserPresenter) arg1, arg2);
				break;
			case 1:
				rebind = onChangePagerModelPager(
						(ObservableFlag) arg1, arg2);
				break;
			default:
				break;
		}
		return rebind;
	}
	
	private boolean onChangePagerModel(BrowsedUserPresenter presenter,
									   int arg1) {
		// Only field id 0 counts; any other id returns false.
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L;
			return true;
		}
	}
	
	private boolean onChangePagerModelPager(
			ObservableFlag pagerFlag, int arg1) {
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x2L;
			return true;
		}
	}
	
	@Override
	public final void onItemClick(int arg0, View arg1) {
		boolean pagerModelJavaLangObjectNull = false;
		switch (arg0) {
			case 1: {
				pagerModelJavaLangObjectNull = (pagerModel) != (null);
				if (pagerModelJavaLangObjectNull) {
					pagerModel.withContext(ActivityRefresher.INSTANCE);
				}
				break;
			}
			case 2: {
				pagerModelJavaLangObjectNull = (pagerModel) != (null);
				if (pagerModelJavaLangObjectNull) {
					pagerModel.withContext(BrowsedUserMenuShower.INSTANCE);
				}
				break;
			}
		}
	}
	
	@Override
	public void executeBindings() {
		// The flags are copied and cleared under the lock, so changes during this pass schedule
		// another pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BrowsedUserPresenter pagerModel = this.pagerModel;
		ObservableFlag pagerModelPager = null;
		BrowsedUserAdapter viewModel = this.viewModel;
		
		// 0xb combines presenter, flag and full pass. A new presenter moves slot 1's registration
		// to its flag; null unregisters it.
		if ((dirtyFlags & 0xbL) != 0) {
			if (pagerModel != null) {
				pagerModelPager = pagerModel.pager;
			}
			updateRegistration(1, pagerModelPager);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			AppUtils.bindAnimatorViews(
					this.mainContainer,
					pagerModelPager);
		}
		// Listeners are attached only on a full pass.
		if ((dirtyFlags & 0x8L) != 0) {
			this.toolbarContainer.setOnClickListener(
					pagerClickListener);
			this.indicatorLayout.setOnClickListener(tabClickListener);
		}
		// 0xc combines adapter and full pass. For example, a pager-flag change sets 0x2 only: 0x2
		// & 0xc is zero, so the adapter is not reset, while 0x2 & 0xb is nonzero, so the animator
		// views are rebound.
		if ((dirtyFlags & 0xcL) != 0) {
			ViewPagerBindingAdapterKt.setPagerAdapter(
					this.pager, viewModel);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 falls within all three masks, so every step runs.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}
	
	@Override
	public void setPagerModel(BrowsedUserPresenter pagerModel) {
		// Registration in slot 0 lets the new presenter's changes reach onFieldChange. 0x1 then
		// reaches only the 0xb group.
		updateRegistration(0, pagerModel);
		this.pagerModel = pagerModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(37);
		requestRebind();
	}
	
	@Override
	public void setViewModel(BrowsedUserAdapter viewModel) {
		// Without a registration, adapter changes are picked up only here or on a full pass.
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}
}
