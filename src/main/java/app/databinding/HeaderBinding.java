/*
 * Abstract binding base that keeps a BalanceViewModel field and the reloader text and container
 * views, leaving setViewModel for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.BalanceViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
	public BalanceViewModel viewModel;
	public final TextView reloaderText;
	public final FrameLayout reloaderContainer;
	
	/**
	 * Both views are stored as given, and localFieldCount goes to ViewDataBinding.
	 */
	public HeaderBinding(Object bindingComponent, View view, int localFieldCount, TextView reloaderText,
			FrameLayout reloaderContainer) {
		super(bindingComponent, view, localFieldCount);
		this.reloaderText = reloaderText;
		this.reloaderContainer = reloaderContainer;
	}
	
	public abstract void setViewModel(
			BalanceViewModel viewModel);
	
}
