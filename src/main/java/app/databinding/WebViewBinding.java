/*
 * Binding for a layout with a web view and a progress bar but no variables or observables. Views
 * are mapped once, and the dirty flag only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public class WebViewBinding extends WebBaseBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	
	static {
		sViewsWithIds.put(R.id.webView, 1);
		sViewsWithIds.put(R.id.progressBar, 2);
	}
	
	public WebViewBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: the untagged webView and progressBar ids fill 1 and 2, and the tagged root
		// layout fills 0.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	
	// Receives the views already mapped from the layout
	private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero registration slots, since nothing is observed.
		super(bindingComponent, root, 0, (ProgressBar) bindings[2], (WebView) bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int arg0, Object arg1,
								 int arg2) {
		// With no registrations no change can arrive, so every index returns false.
		switch (arg0) {
		
			default:
				return false;
		}
	}
	
	@Override
	public void executeBindings() {
		// There is nothing to bind. Clearing the flag is all a pass does, which makes
		// hasPendingBindings false afterwards.
		synchronized (this) {
			mDirtyFlags = 0;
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
			// Setting 0x1 marks one pass as pending until executeBindings clears it.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * The layout has no variables, so no id is this layout's.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
