/*
 * Binds a currency search screen to a CurrencySelectionViewModel: a search field, a result list,
 * an empty-result text, a reload row and a progress layout. The view model and three of its
 * observables are registered as local fields 0 to 3. When one reports a change, onFieldChange maps
 * it to a dirty bit, and executeBindings recomputes only the views whose masks contain that bit.
 * Text typed into the search field flows back through searchCallback into viewModel.searchQuery.
 * invalidateAll sets 0x80, present in every mask, to force a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;
import app.bindings.ViewBindingsKt;
import currencySelection.CurrencySelectionViewModel;
import de.brivoza.app.R;
import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.util.view.ProgressFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import session.BrowsingSession;
import app.state.ContactInfo;
import app.util.CharLimit;

import java.util.Objects;

public class CurrencySearchBinding extends SearchListBinding implements
	PositionClickListener.ClickCallback {
	
	/**
	 * The toolbar and reloader text are not bound but still need slots 7 and 8 in the nine-slot
	 * array so the parent receives them.
	 */
	public static final SparseIntArray viewsWithIds;
	public final View.OnClickListener reloadListener;
	public final Button reloadButton;
	/**
	 * Runs on each text change once the 0x80 pass attaches it as a watcher; with no view model or
	 * no searchQuery field, the typed text is dropped.
	 */
	public InverseBindingListener searchCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of: viewModel.searchQuery
			String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
			CurrencySelectionViewModel viewModel = CurrencySearchBinding.this.viewModel;
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {
				final ObservableField<String> searchQueryGet =
					viewModel.searchQuery;
				// is viewModel.searchQuery != null?
				boolean viewModelSearchQueryJavaLangObjectNull = (searchQueryGet) != (null);
				if (viewModelSearchQueryJavaLangObjectNull) {
					// viewModel.searchQuery = callbackArg_0
					searchQueryGet.set(callbackArg_0);
				}
			}
		}
	};
	/**
	 * Bits: 0x1 viewModel, 0x2 selectionSubject, 0x4 loadTrigger as a whole, 0x8 searchQuery, 0x10
	 * list visibility, 0x20 empty-text visibility, 0x40 reload-row visibility, 0x80 full rebind.
	 */
	public long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.toolbarSearch, 7);
		viewsWithIds.put(R.id.reloader_text, 8);
	}
	
	public CurrencySearchBinding(DataBindingComponent bindingComponent,
	                             View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
			null, viewsWithIds));
	}
	
	private CurrencySearchBinding(DataBindingComponent bindingComponent, View root,
	                              Object[] bindings) {
		// 4 is the number of observable slots used by updateRegistration and onFieldChange.
		super(bindingComponent, root, 4,
			(FrameLayout) bindings[0], (TextView) bindings[4], (ProgressFrameLayout) bindings[2],
			(EditText) bindings[1], (RecyclerView) bindings[3], (LinearLayout) bindings[5],
			(TextView) bindings[8], (Toolbar) bindings[7]);
		this.frameLayout.setTag(null);
		this.textView.setTag(null);
		this.progressLayout.setTag(null);
		this.reloadButton = (Button) bindings[6];
		this.reloadButton.setTag(null);
		this.editText.setTag(null);
		this.recyclerView.setTag(null);
		this.linearLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// listeners
		this.reloadListener =
			new PositionClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots match the updateRegistration calls: 0 view model, 1 selectionSubject, 2
		// loadTrigger, 3 searchQuery; each slot only registers that one type, so the casts hold.
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((CurrencySelectionViewModel) object, fieldId);
			case 1:
				return onChangeViewModelSelectionSubject((BrowsingSession<Currency>) object,
					fieldId);
			case 2:
				return onChangeViewModelLoadTrigger((ContactInfo) object, fieldId);
			case 3:
				return onChangeViewModelSearchQuery((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeViewModel(CurrencySelectionViewModel ViewModel, int fieldId) {
		// Field id 0 means the whole object changed; that is the only change tracked for the view
		// model itself.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelSelectionSubject(BrowsingSession<Currency> ViewModelSelectionSubject,
	                                                  int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelLoadTrigger(ContactInfo ViewModelLoadTrigger, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 11) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == 18) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 57) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelSearchQuery(ObservableField<String> ViewModelSearchQuery,
	                                             int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String viewModelSearchQueryGet = null;
		int viewModelLoadTriggerLayoutVisibility = 0;
		int viewModelLoadTriggerTextVisibility = 0;
		BrowsingSession<Currency> viewModelSelectionSubject = null;
		int viewModelListVisibility = 0;
		CurrencySelectionViewModel viewModel = this.viewModel;
		CharLimit viewModelLoadingState = null;
		ContactInfo viewModelLoadTrigger = null;
		Function2<Integer, Currency, Unit> viewModelOnSelected = null;
		
		// 0xff is any pending bit; all view-model reads below sit inside it.
		if ((dirtyFlags & 0xffL) != 0) {
			
			
			if ((dirtyFlags & 0x83L) != 0) {
				
					// read viewModel.selectionSubject
					viewModelSelectionSubject = viewModel != null ? viewModel.selectionSubject : null;
				
					// Re-registering slot 1 moves the change listener to the current
					// selectionSubject, so a replaced subject no longer triggers rebinds.
					updateRegistration(1, viewModelSelectionSubject);
			}
			if ((dirtyFlags & 0xf5L) != 0) {
				
					// read viewModel.loadTrigger
					viewModelLoadTrigger = viewModel != null ? viewModel.loadTrigger : null;
				
					updateRegistration(2, viewModelLoadTrigger);
				
					// With a null loadTrigger the three visibilities stay 0, which is
					// View.VISIBLE.
					if ((dirtyFlags & 0xa5L) != 0 && viewModelLoadTrigger != null) {
						// read viewModel.loadTrigger.textVisibility
						viewModelLoadTriggerTextVisibility = viewModelLoadTrigger.getEmptyMessageVisibility();
					}
					if ((dirtyFlags & 0x95L) != 0 && viewModelLoadTrigger != null) {
						// read viewModel.loadTrigger.listVisibility
						viewModelListVisibility = viewModelLoadTrigger.getContentVisibility();
					}
					if ((dirtyFlags & 0xc5L) != 0 && viewModelLoadTrigger != null) {
						// read viewModel.loadTrigger.layoutVisibility
						viewModelLoadTriggerLayoutVisibility = viewModelLoadTrigger.getReloaderVisibility();
					}
			}
			if ((dirtyFlags & 0x89L) != 0) {
				
					// read viewModel.searchQuery
					ObservableField<String> viewModelSearchQuery = viewModel != null ? viewModel.searchQuery : null;
				
					updateRegistration(3, viewModelSearchQuery);
				
					// A null searchQuery field leaves the text null.
					if (viewModelSearchQuery != null) {
						// read viewModel.searchQuery.get()
						viewModelSearchQueryGet = viewModelSearchQuery.get();
					}
			}
			// onSelected and charLimit are not registered, so they are only reread when the view
			// model itself changes or on a full rebind.
			if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
				
					// read viewModel.onSelected
					viewModelOnSelected = viewModel.onSelected;
				
					// read viewModel.loadingState
					viewModelLoadingState = viewModel.charLimit;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x81L) != 0) {
			
			AppUtils.setSnackbarView(this.frameLayout, viewModelLoadingState);
			ViewBindingsKt.setItemClickListener(this.recyclerView, viewModelOnSelected);
		}
		if ((dirtyFlags & 0xa5L) != 0) {
			
			this.textView.setVisibility(viewModelLoadTriggerTextVisibility);
		}
		if ((dirtyFlags & 0x85L) != 0) {
			
			// Progress mode is derived from the whole loadTrigger and reruns on 0x85, not on the
			// single-property bits 0x10 to 0x40.
			AppUtils.updateProgress(this.progressLayout, AppUtils.getProgressModeCode(viewModelLoadTrigger));
		}
		if ((dirtyFlags & 0x80L) != 0) {
			
			this.reloadButton.setOnClickListener(reloadListener);
			// The text watcher is attached once, on the full rebind; later passes leave it in
			// place.
			TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, searchCallback);
		}
		if ((dirtyFlags & 0x89L) != 0) {
			
			// Also runs after searchCallback stores a changed query, since ObservableField then
			// notifies slot 3 and sets 0x8.
			TextViewBindingAdapter.setText(this.editText, viewModelSearchQueryGet);
		}
		if ((dirtyFlags & 0x95L) != 0) {
			
			this.recyclerView.setVisibility(viewModelListVisibility);
		}
		if ((dirtyFlags & 0x83L) != 0) {
			
			// The list's items are rebound when the view model or its selectionSubject changes.
			ViewBindingsKt.bindItems(this.recyclerView, viewModelSelectionSubject);
		}
		if ((dirtyFlags & 0xc5L) != 0) {
			
			this.linearLayout.setVisibility(viewModelLoadTriggerLayoutVisibility);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}
	
	@Override
	public final void onItemClick(int position, View view) {
		// localize variables for thread safety
		// viewModel
		CurrencySelectionViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			
			
			Objects.requireNonNull(viewModel);
		}
	}
	
	@Override
	public void setViewModel(
			CurrencySelectionViewModel ViewModel) {
		// Registers the new view model in slot 0 before storing it, so its change notifications
		// reach onChangeViewModel.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(37);
		requestRebind();
	}

	/**
	 * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
	 * layout's.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (37 == variableId) {
			setViewModel((CurrencySelectionViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
