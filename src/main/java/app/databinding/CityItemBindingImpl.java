/*
 * Connects a city row to a click handler: the row's frame gets a click listener, and each click
 * reports the row's adapter position and the current city to the selection callback. Setters for
 * the city, holder and callback store the value, set a dirty bit, notify the bindable id and
 * request a rebind. executeBindings acts only on the full-refresh bit 0x8, so these values are
 * read at click time rather than pushed into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.cities2.CityItemHolder;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CityItemBindingImpl extends CityItemBinding2 implements PositionClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description, 1);
    }
    public final FrameLayout rootFrame;
    public final View.OnClickListener itemClickCallback;

    public CityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame at 0, and the description view at 1, located through
        // sViewsWithIds by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built with this binding as its callback and source id 1; onItemClick
        // ignores the id.
        itemClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 leads to work in executeBindings, so this is what makes the first
                // pass attach the click listener.
                mDirtyFlags = 0x8L;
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
    public void setCity(City City) {
        this.city = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnCitySelected(Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, Unit> OnCitySelected) {
        this.onCitySelected = OnCitySelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CityItemHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Set only by invalidateAll; a pass started by bits 0x1, 0x2 or 0x4 alone changes no view.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootFrame.setOnClickListener(itemClickCallback);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Fields are copied once, so the checks and the call below see the same values even if a
        // setter runs meanwhile.
        City city = this.city;
        Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, Unit> onCitySelected = this.onCitySelected;
        CityItemHolder viewModel = this.viewModel;
        // onCitySelected != null
        boolean onCitySelectedJavaLangObjectNull = false;
        Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, Unit> onCitySelectedViewModelJava = null;
        // viewModel.f()
        int viewModelF = 0;
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;

        onCitySelectedJavaLangObjectNull = (onCitySelected) != (null);
        // Nothing happens when either the callback or the holder is null; the city may be null and
        // is passed as is. Example: a holder at adapter position 3 and city c give
        // onCitySelected.invoke(3, c).
        if (onCitySelectedJavaLangObjectNull) {

            viewModelJavaLangObjectNull = (viewModel) == (null);
            if (!viewModelJavaLangObjectNull) {

                viewModelF = viewModel.getAdapterPosition();
                onCitySelectedViewModelJava = onCitySelected;
            }
        }
        if (onCitySelectedJavaLangObjectNull) {
            if (!viewModelJavaLangObjectNull) {
                onCitySelectedViewModelJava.invoke(viewModelF, city);
            }
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): onCitySelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8, 9 and 26 are the ones the three setters notify; any other id is refused with
        // false.
        if (variableId == 8) {
            setCity((City) variable);
            return true;
        }
        if (variableId == 9) {
            setOnCitySelected((Function2) variable);
            return true;
        }
        if (variableId == 26) {
            setViewModel((CityItemHolder) variable);
            return true;
        }
        return false;
    }
}
