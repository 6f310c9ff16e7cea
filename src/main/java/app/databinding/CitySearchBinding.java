/*
 * Binds a country search screen to its view model. The search box is bound both ways to
 * searchQuery, the results list to the countries session and the pick callback, and list and
 * reloader visibility to the debouncer. The debouncer flag and request limiter go to AppUtils
 * helpers with the outer container, and the retry button calls loadCountries. Five observables sit
 * in local field slots 0 to 4 (view model, debouncer, debouncer flag, search query, countries); a
 * change in any of them sets its dirty bit through onFieldChange, and executeBindings re-reads and
 * re-registers only what lies on the path to a dirty bit before writing only the affected views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CharLimit;
import app.countrypicker.CountryPickerViewModel;
import app.bindings.ViewBindingsKt;
import session.BrowsingSession;
import app.state.Debouncer;
import app.state.ObservableFlag;
import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.Country;

public class CitySearchBinding extends SearchResultsBinding implements PositionClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids but no bindings take slots 5 to 8 of the nine-slot array; slots 0 to 4
        // hold the views the bindings write.
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.focus, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.reloader_text, 8);
    }

    // Writes the text typed into the search input back into viewModel.searchQuery
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchInputText = TextViewBindingAdapter.getTextString(searchInput);
            CountryPickerViewModel viewModel = CitySearchBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSearchQuery = viewModel.searchQuery;
                if (viewModelSearchQuery != null) {
                    // After this write, searchQuery notifies field 0, which sets bit 0x8 and puts
                    // the same text back into the box on the next pass;
                    // TextViewBindingAdapter.setText skips equal contents, so this does not loop.
                    // A null view model or query drops the typed text.
                    viewModelSearchQuery.set(searchInputText);
                }
            }
        }
    };
    public final FrameLayout container2;
    public final Button retryButton;
    public final View.OnClickListener retryCallback;

    public CitySearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the five registration slots used with updateRegistration and
        // routed in onFieldChange.
        super(bindingComponent, root, 5
                , (View) bindings[6]
                , (FrameLayout) bindings[5]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[8]
                , (Toolbar) bindings[7]
        );
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
        this.retryButton = (Button) bindings[4];
        this.retryButton.setTag(null);
        this.searchInput.setTag(null);
        this.resultsList.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed to the listener; onItemClick ignores it and calls loadCountries.
        retryCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing else sets bit 0x80, so only a full refresh reattaches the retry listener
                // and the text watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CountryPickerViewModel ViewModel) {
        // Re-registers slot 0 on the new view model, which drops the listener on the previous one,
        // before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CountryPickerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelDebouncer((Debouncer) object, fieldId);
            case 2 :
                return onChangeViewModelDebouncerFlag((ObservableFlag) object, fieldId);
            case 3 :
                return onChangeViewModelSearchQuery((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountries((BrowsingSession<Country>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CountryPickerViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object change notification; any other property change on the
        // view model is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebouncer(Debouncer ViewModelDebouncer, int fieldId) {
        // Besides whole-object changes, ids 33 and 57 map to the list-visibility bit 0x20 and the
        // reloader-visibility bit 0x40, so each refreshes just its own view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebouncerFlag(ObservableFlag ViewModelDebouncerFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(ObservableField<String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountries(BrowsingSession<Country> ViewModelCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchQueryGet = null;
        ObservableField<String> viewModelSearchQuery = null;
        ObservableFlag viewModelDebouncerFlag = null;
        BrowsingSession<Country> viewModelCountries = null;
        int viewModelDebouncerListVisibility = 0;
        Function2<Integer, Country, Unit> viewModelOnCountryPicked = null;
        int viewModelDebouncerContainerVisibility = 0;
        CharLimit viewModelRequestLimiter = null;
        Debouncer viewModelDebouncer = null;
        CountryPickerViewModel viewModel = this.viewModel;
        // 0xff covers all eight bits; with none set, the pass reads nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe7 is viewModel, debouncer, debouncer.flag, both visibility bits and full refresh,
            // and each needs the debouncer re-read. Example: the debouncer notifies id 33, so
            // dirtyFlags is 0x20; 0xe7 and 0xa3 match while 0x87 and 0xc3 do not, so only list
            // visibility is read and applied.
            if ((dirtyFlags & 0xe7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.debouncer
                        viewModelDebouncer = viewModel.debouncer;
                    }
                // Registration follows the current object, so a new or null debouncer replaces the
                // old listener in slot 1.
                updateRegistration(1, viewModelDebouncer);


                // The flag slot is re-registered only when the flag itself or anything above it
                // changed (0x87 is 0x80, 0x4, 0x2 and 0x1).
                if ((dirtyFlags & 0x87L) != 0) {

                        if (viewModelDebouncer != null) {
                            // read viewModel.debouncer.flag
                            viewModelDebouncerFlag = viewModelDebouncer.flag;
                        }
                    updateRegistration(2, viewModelDebouncerFlag);
                }
                // With a null view model or debouncer the visibility stays 0, which is
                // View.VISIBLE.
                if ((dirtyFlags & 0xa3L) != 0) {

                        if (viewModelDebouncer != null) {
                            // read viewModel.debouncer.listVisibility
                            viewModelDebouncerListVisibility = viewModelDebouncer.getListVisibility();
                        }
                }
                if ((dirtyFlags & 0xc3L) != 0) {

                        if (viewModelDebouncer != null) {
                            // read viewModel.debouncer.containerVisibility
                            viewModelDebouncerContainerVisibility = viewModelDebouncer.getReloaderVisibility();
                        }
                }
            }
            // 0x89 is full refresh, searchQuery and viewModel; the query is re-read and
            // re-registered in slot 3 whenever it or its owner changes.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.searchQuery;
                    }
                updateRegistration(3, viewModelSearchQuery);


                    if (viewModelSearchQuery != null) {
                        // read viewModel.searchQuery.get()
                        viewModelSearchQueryGet = viewModelSearchQuery.get();
                    }
            }
            // 0x91 does the same for the countries session in slot 4.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countries
                        viewModelCountries = viewModel.countries;
                    }
                updateRegistration(4, viewModelCountries);
            }
            // The pick callback and request limiter are plain fields with no registration, so they
            // are read again only when the view model is set or reports a whole change (0x81).
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCountryPicked
                        viewModelOnCountryPicked = viewModel.onCountryPicked;
                        // read viewModel.requestLimiter
                        viewModelRequestLimiter = viewModel.requestLimiter;
                    }
            }
        }
        // Writes follow all reads, and each mask here equals the mask that read its value, so no
        // view is set from a default the pass did not compute.
        if ((dirtyFlags & 0x81L) != 0) {

            AppUtils.setSnackbarView(this.container2, viewModelRequestLimiter);
            ViewBindingsKt.setItemClickListener(this.resultsList, viewModelOnCountryPicked);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            AppUtils.bindAnimatorViews(this.container2, viewModelDebouncerFlag);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.retryButton.setOnClickListener(retryCallback);
            // Only the after-change callback is supplied; it forwards each edit to
            // searchInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGet);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            this.resultsList.setVisibility(viewModelDebouncerListVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            ViewBindingsKt.bindItems(this.resultsList, viewModelCountries);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            this.container.setVisibility(viewModelDebouncerContainerVisibility);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        CountryPickerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A retry click reloads countries only when a view model is set.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.loadCountries();
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x80 before the
     * first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.debouncer
        flag 2 (0x4L): viewModel.debouncer.flag
        flag 3 (0x8L): viewModel.searchQuery
        flag 4 (0x10L): viewModel.countries
        flag 5 (0x20L): viewModel.debouncer.listVisibility
        flag 6 (0x40L): viewModel.debouncer.containerVisibility
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 37) {
            setViewModel((CountryPickerViewModel) variable);
            return true;
        }
        return false;
    }
}
