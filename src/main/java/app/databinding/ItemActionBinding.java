/*
 * Binds a reloader row. The view model's balanceLabel observable feeds reloaderText, and taps on
 * the reloader container and the action container reach onItemClick as positions 1 and 2. Dirty
 * bits are 0x1 for the label, 0x2 for the view model and 0x4 for a full pass; executeBindings
 * copies and clears them, then applies only the parts whose mask matches. The view model is set
 * only through setViewModel, because setVariable accepts no id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.BalanceViewModel;
import app.base.FragmentBackHandler;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionClickListener.ClickCallback;

import de.brivoza.app.R;

public class ItemActionBinding extends ReloaderBaseBinding implements ClickCallback {
	public long mDirtyFlags = -1L;
	public final View.OnClickListener clickListener;
	public final LinearLayout actionContainer;
	public final View.OnClickListener secondClickListener;
	
	public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
		// No id map is passed, so all four slots are filled from views that carry binding tags.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}
	
	// Receives the views already mapped from the layout
	private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One registration slot, used by executeBindings for the balanceLabel observable.
		super(bindingComponent, root, 1, (TextView) bindings[3], (FrameLayout) bindings[1]);
		reloaderText.setTag(null);
		reloaderContainer.setTag(null);
		((FrameLayout) bindings[0]).setTag(null);
		actionContainer = (LinearLayout) bindings[2];
		actionContainer.setTag(null);
		root.setTag(R.id.dataBinding, this);
		clickListener = new PositionClickListener(this, 1);
		secondClickListener = new PositionClickListener(this, 2);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int arg0, Object arg1, int arg2) {
		boolean rebind = false;
		switch (arg0) {
			case 0:
				rebind = onChangeViewModelBalanceLabel((ObservableField<String>) arg1, arg2);
				break;
		}
		return rebind;
	}
	
	@SuppressWarnings("unchecked")
	private boolean onChangeViewModelBalanceLabel(ObservableField<String> balanceLabel, int arg1) {
		// Only field id 0 marks the label dirty. Other ids return false and schedule nothing.
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L;
			return true;
		}
	}
	
	@Override
	public final void onItemClick(int arg0, View arg1) {
		boolean viewModelJavaLangObjectNull = false;
		switch (arg0) {
			case 1: {
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onBackPressed();
				}
				break;
			}
			case 2: {
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openStatistics(getRoot().getContext());
				}
				break;
			}
		}
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String reloaderTextGetString = null;
		BalanceViewModel viewModel = this.viewModel;
		// 0x7 covers label, view model and full pass. Swapping the view model therefore
		// re-registers slot 0 to the new label and refreshes the text; a null model or label sets
		// the text to null.
		if ((dirtyFlags & 0x7L) != 0) {
			ObservableField<String> viewModelBalanceLabel = null;
			if (viewModel != null) {
				viewModelBalanceLabel = viewModel.balanceLabel;
			}
			updateRegistration(0, viewModelBalanceLabel);
			if (viewModelBalanceLabel != null) {
				reloaderTextGetString = viewModelBalanceLabel.get();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.reloaderText, reloaderTextGetString);
		}
		// Listeners are attached only on a full pass.
		if ((dirtyFlags & 0x4L) != 0) {
			this.reloaderContainer.setOnClickListener(clickListener);
			this.actionContainer.setOnClickListener(secondClickListener);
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
			// 0x4 lies inside 0x7, so a full pass also refreshes the label.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public void setViewModel(FragmentBackHandler viewModel) {
		// The view model itself is never registered. Only its label is observed, through
		// executeBindings.
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(37);
		requestRebind();
	}

    /**
     * Always false, so no variable can be set by id on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
