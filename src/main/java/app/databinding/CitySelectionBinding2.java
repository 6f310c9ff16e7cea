/*
 * Binds a CityPickerPresenter to the city selection layout: a search field, a city list, a title
 * text and a list container. The presenter and four of its members are watched as local fields
 * 0–4. Each change notice becomes a bit in dirtyFlags through onFieldChange, and requestRebind
 * leads to executeBindings, which copies and clears the bits, then re-reads and re-applies only
 * the values whose masks they touch. Bit 0x100 means a full refresh and is the only bit that
 * installs the search-field text watcher, which writes typed text back into searchQuery.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.util.view.CitySelectionRecycler;

import app.bindings.ViewBindingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.list.PagingRecyclerView;
import app.ui.list.RxObservableField;
import app.cities.picker.CityPickerPresenter;
import session.BrowsingSession;
import app.state.Debouncer;
import app.state.ObservableFlag;
import app.support.AppUtils;

public class CitySelectionBinding2 extends CitySelectionBinding {
    /**
     * Maps view ids to slots of the bindings array for views found by id. For example, the toolbar
     * goes to slot 7, which the constructor casts to Toolbar for the superclass.
     */
    public static final SparseIntArray VIEW_ID_INDICES =
            new SparseIntArray();
    
    static {
        VIEW_ID_INDICES.put(R.id.main_container, 5);
        VIEW_ID_INDICES.put(R.id.focus, 6);
        VIEW_ID_INDICES.put(R.id.toolbar, 7);
        VIEW_ID_INDICES.put(R.id.reloader_text, 8);
    }
    
    // views
    public final FrameLayout rootContainer;
    // Inverse Binding Event Handlers
    public InverseBindingListener cityNameCallback = new InverseBindingListener() {
        // Runs when the search field's text changes and copies the current text into
        // viewModel.searchQuery. If searchQuery then notifies, bit 0x8 re-runs setText on the
        // field, which leaves the field alone when the text already matches, so the round trip
        // does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CitySelectionBinding2.this.searchField);
            // localize variables for thread safety
            // viewModel
            CityPickerPresenter viewModel = CitySelectionBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchQuery
            ObservableField<String> viewModelSearchQuery = null;
            // viewModel.searchQuery != null
            boolean viewModelSearchQueryJavaLangObjectNull = false;

            // Both checks are needed: typed text is dropped, not stored, while no presenter is set
            // or its searchQuery is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchQuery = viewModel.searchQuery;

                viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {

                    viewModelSearchQuery.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 presenter, 0x2 citiesSubject, 0x4 cities, 0x8 searchQuery, 0x10 pager, 0x100 full
     * refresh. Bits 0x20, 0x40 and 0x80 are set for property ids 33, 57 and 18 reported by
     * citiesSubject. The field starts as all ones, but the constructor's invalidateAll replaces
     * that with 0x100.
     */
    public long dirtyFlags = -1L;
    public CitySelectionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects nine view slots (0–8) from the inflated root before the private constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_INDICES));
    }
    // the bound views are looked up once and handed on to the superclass
    private CitySelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches the ids 0–4 that onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (FrameLayout) bindings[5]
                , (EditText) bindings[1]
                , (CitySelectionRecycler) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[8]
                , (Toolbar) bindings[7]
                );
        // Clears the tags that were used to locate these views, now that they are held in fields.
        this.titleText.setTag(null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.searchField.setTag(null);
        this.cityList.setTag(null);
        this.listContainer.setTag(null);
        // Tagging the root with this binding lets the binding be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass. It runs even with no presenter set, so the text watcher is
        // attached and every view gets its default.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: every mask in executeBindings includes
                // 0x100, so this bit alone refreshes everything.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the local id the observable was registered under in
        // updateRegistration. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CityPickerPresenter) object, fieldId);
            case 1 :
                return onChangeViewModelCitiesSubject((Debouncer) object, fieldId);
            case 2 :
                return onChangeViewModelCities((BrowsingSession) object, fieldId);
            case 3 :
                return onChangeViewModelSearchQuery((RxObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelPager((ObservableFlag) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CityPickerPresenter ViewModel, int fieldId) {
        // Only field id 0 dirties the presenter. Any other id it reports returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCitiesSubject(Debouncer ViewModelCitiesSubject, int fieldId) {
        // Each property id gets its own bit so only the dependent views refresh. For example, id
        // 33 sets 0x20, which lies in 0x1e3 (the subject is re-read) and 0x123 (cityList
        // visibility) but not in 0x183 or 0x143, so the title and container keep their visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCities(BrowsingSession ViewModelCities, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(RxObservableField ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPager(ObservableFlag ViewModelPager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CityPickerPresenter ViewModel) {
        // Moves the local-field-0 registration to the new presenter, marks 0x1, notifies property
        // 37 and schedules a pass. Null is accepted; the pass then reads null for every member.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSearchQueryGet = null;
        CityPickerPresenter viewModel = this.mViewModel;
        BrowsingSession<City> viewModelCities = null;
        RxObservableField<String> viewModelSearchQuery = null;
        PagingRecyclerView.OnPageListener viewModelOnLoadMore = null;
        Debouncer viewModelCitiesSubject = null;
        ObservableFlag viewModelPager = null;
        Function2<Integer, City, Unit> viewModelOnCitySelected = null;
        int viewModelCitiesSubjectTitleVisibility = 0;
        int viewModelCitiesSubjectListVisibility = 0;
        int viewModelCitiesSubjectContainerVisibility = 0;

        // Reads happen inside this block and writes happen below, using the same masks. Each view
        // therefore only receives a value read in this pass.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Whenever any visibility may change, citiesSubject is re-read and re-registered on
            // local field 1, so a replaced subject is watched from then on.
            if ((dirtyFlags & 0x1e3L) != 0) {
                    if (viewModel != null) {
                        viewModelCitiesSubject = viewModel.citiesSubject;
                    }
                    updateRegistration(1, viewModelCitiesSubject);

                if ((dirtyFlags & 0x183L) != 0) {
                        // The title's visibility comes from getEmptyMessageVisibility and the
                        // container's from getReloaderVisibility. Each stays 0, View.VISIBLE, when
                        // the subject is null.
                        if (viewModelCitiesSubject != null) {
                            // read viewModel.citiesSubject.titleVisibility
                            viewModelCitiesSubjectTitleVisibility = viewModelCitiesSubject.getEmptyMessageVisibility();
                        }
                }
                if ((dirtyFlags & 0x123L) != 0) {
                        if (viewModelCitiesSubject != null) {
                            // read viewModel.citiesSubject.listVisibility
                            viewModelCitiesSubjectListVisibility = viewModelCitiesSubject.getListVisibility();
                        }
                }
                if ((dirtyFlags & 0x143L) != 0) {
                        if (viewModelCitiesSubject != null) {
                            // read viewModel.citiesSubject.containerVisibility
                            viewModelCitiesSubjectContainerVisibility = viewModelCitiesSubject.getReloaderVisibility();
                        }
                }
            }
            // cities is re-registered on local field 2 so that a change it reports (0x4) runs
            // bindItems again.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        viewModelCities = viewModel.cities;
                    }
                    updateRegistration(2, viewModelCities);
            }
            // onLoadMore and onCitySelected are plain fields that nothing watches. They are picked
            // up only when the presenter itself changes or on a full refresh.
            if ((dirtyFlags & 0x101L) != 0) {
                    if (viewModel != null) {
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        viewModelOnCitySelected = viewModel.onCitySelected;
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        viewModelSearchQuery = viewModel.searchQuery;
                    }
                    updateRegistration(3, viewModelSearchQuery);

                    if (viewModelSearchQuery != null) {
                        // read viewModel.searchQuery.get()
                        viewModelSearchQueryGet = viewModelSearchQuery.get();
                    }
            }
            // pager is watched on local field 4; each change it reports re-runs bindAnimatorViews
            // on the root container.
            if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        viewModelPager = viewModel.pager;
                    }
                    updateRegistration(4, viewModelPager);
            }
        }
        if ((dirtyFlags & 0x183L) != 0) {
            this.titleText.setVisibility(viewModelCitiesSubjectTitleVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            AppUtils.bindAnimatorViews(this.rootContainer, viewModelPager);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.searchField, viewModelSearchQueryGet);
        }
        // The watcher is attached only on a full refresh. A later presenter swap keeps it working,
        // because cityNameCallback reads mViewModel each time it fires.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityNameCallback);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingsKt.setPageListener(this.cityList, viewModelOnLoadMore);
            ViewBindingsKt.setItemClickListener(this.cityList, viewModelOnCitySelected);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            this.cityList.setVisibility(viewModelCitiesSubjectListVisibility);
        }
        // bindItems gets the whole session, or null when no presenter is set.
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingsKt.bindItems(this.cityList, viewModelCities);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            this.listContainer.setVisibility(viewModelCitiesSubjectContainerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 37) {
            setViewModel((CityPickerPresenter) variable);
            return true;
        }
        return false;
    }
}
