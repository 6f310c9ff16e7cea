/*
 * Binds a City row whose only wired behaviour is a click. The FrameLayout root gets one
 * OnClickListener that calls back into this class, which then passes the holder's adapter position
 * and the current city to a Kotlin two-argument listener. City, listener and holder are stored by
 * setters that each set their own dirty bit (1, 2 or 4) and request a rebind. executeBindings acts
 * only on bit 8, set by invalidateAll, to attach the click callback. The callback reads the fields
 * at click time, so later setter calls take effect without another bind.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.ui.city_selection.viewholder.AllCitiesViewHolder;

import kotlin.Unit;

public class ItemAllCitiesBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.description to binding index 1, so mapBindings finds that view by its id rather
     * than by a tag; index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
    }
    public final TextView description;
    private long mDirtyFlags = -1L;
    private final FrameLayout frame;
    private final View.OnClickListener clickCallback;

    public ItemAllCitiesBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Unlike the root, the description view is located by id, so its tag is left unchanged.
        this.description = (TextView) bindings[1];
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only bit executeBindings tests, so this is what attaches the click
            // listener, and the constructor's call makes that happen on the first pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCity((City) variable);
        } else if (9 == variableId) {
            // The cast checks only that the value is a Function2; its argument types are not
            // checked at runtime, so a listener expecting other types fails only when invoke is
            // reached.
            setClickListener((kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit>) variable);
        } else if (26 == variableId) {
            setHolder((AllCitiesViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static ItemAllCitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllCitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAllCitiesBinding)DataBindingUtil.inflate(inflater, de.brivoza.app.R.layout.item_all_cities, root, attachToRoot, bindingComponent);
    }
    public static ItemAllCitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllCitiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.item_all_cities, null, false), bindingComponent);
    }
    public static ItemAllCitiesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllCitiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before any binding object is built.
        if (!"layout/item_all_cities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAllCitiesBinding(bindingComponent, view);
    }

    /**
     * Variables
     */
    // variable city
    private City mCity;
    // variable clickListener
    private kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> mClickListener;
    // variable holder
    private AllCitiesViewHolder mHolder;

    public void setCity(City city) {
        this.mCity = city;
        // City, listener and holder each own one bit (1, 2 and 4); they request a rebind, but
        // executeBindings binds no view to them.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public City getCity() {
        return mCity;
    }
    public void setClickListener(kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> getClickListener() {
        return mClickListener;
    }
    public void setHolder(AllCitiesViewHolder holder) {
        this.mHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public AllCitiesViewHolder getHolder() {
        return mHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, changes inside a City object never trigger a
        // rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter that runs after this
        // block triggers a fresh pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        City city = mCity;
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> clickListener = mClickListener;
        AllCitiesViewHolder holder = mHolder;
        // The listener is attached only on a full refresh. For example, setCity leaves the flags
        // at 1, and 1 & 8 = 0, so the frame keeps the same callback, which already reads the
        // newest city when clicked.
        if ((dirtyFlags & 8) != 0) {
            this.frame.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // city
        City city = mCity;
        // clickListener
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener.invoke(holder.getAdapterPosition(), city)
        Unit clickListenerInvokeHolder1AdapterPositionCity = null;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        AllCitiesViewHolder holder = mHolder;
        // holder.getAdapterPosition()
        int holder1AdapterPosition = 0;


        // Nothing happens unless both the Kotlin listener and the holder are set; city may still
        // be null and is passed as is. The position comes from getAdapterPosition at click time,
        // not from bind time.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            holderJavaLangObjectNull = (holder) != (null);
            if (holderJavaLangObjectNull) {
                holder1AdapterPosition = holder.getAdapterPosition();


                clickListenerInvokeHolder1AdapterPositionCity = clickListener.invoke(holder1AdapterPosition, city);
            }
        }
    }
}
