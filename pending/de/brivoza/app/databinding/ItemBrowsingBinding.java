/*
 * Binds a BrowsedUser tile: an avatar image with a placeholder chosen by a provider flag, a name,
 * a rating, a city line shown only when the user has a city id, and an overlay that forwards
 * clicks. Five setters store city, isProvider, clickListener, browsed and holder. Each sets its
 * own dirty bit (1, 2, 4, 8 or 16) and requests a rebind, while invalidateAll sets bit 32.
 * executeBindings masks its snapshot so each view is rewritten only when one of its inputs
 * changed. The overlay's click callback reads the listener, holder and browsed at click time.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.ui.main.browsing.viewholder.BrowsingViewHolder;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

import kotlin.Unit;

public class ItemBrowsingBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    public final TextView description;
    public final SquareByWidthImageView image;
    public final TextView name;
    public final View overlay;
    private final TextView rating;
    /**
     * Bits: 1 city, 2 isProvider, 4 clickListener, 8 browsed, 16 holder, 32 full refresh. Masks
     * combine them, for example 42 = 32 | 8 | 2 for the image inputs.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickCallback;

    public ItemBrowsingBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        super(bindingComponent, root, 0);
        // Six views come back in index order (0 container, 1 image, 2 rating, 3 name, 4
        // description, 5 overlay), and the casts below depend on it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.description = (TextView) bindings[4];
        this.description.setTag(null);
        this.image = (SquareByWidthImageView) bindings[1];
        this.image.setTag(null);
        this.rating = (TextView) bindings[2];
        this.rating.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.overlay = (View) bindings[5];
        this.overlay.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // All pending bits are replaced with 32, which every mask in executeBindings includes,
            // so the next pass rewrites every view and re-attaches the overlay listener.
            mDirtyFlags = 32;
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
            setCity((String) variable);
        } else if (30 == variableId) {
            // isProvider arrives as a boxed Boolean and may be null; executeBindings unboxes it
            // with a null check.
            setIsProvider((Boolean) variable);
        } else if (9 == variableId) {
            setClickListener((kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit>) variable);
        } else if (5 == variableId) {
            setBrowsed((BrowsedUser) variable);
        } else if (26 == variableId) {
            setHolder((BrowsingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static ItemBrowsingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBrowsingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBrowsingBinding)DataBindingUtil.inflate(inflater, de.brivoza.app.R.layout.item_browsing, root, attachToRoot, bindingComponent);
    }
    public static ItemBrowsingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBrowsingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.item_browsing, null, false), bindingComponent);
    }
    public static ItemBrowsingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBrowsingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_browsing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBrowsingBinding(bindingComponent, view);
    }

    /**
     * Variables
     */
    // variable city
    private String mCity;
    // variable isProvider
    private Boolean mIsProvider;
    // variable clickListener
    private kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> mClickListener;
    // variable browsed
    private BrowsedUser mBrowsed;
    // variable holder
    private BrowsingViewHolder mHolder;

    public void setCity(String city) {
        this.mCity = city;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getCity() {
        return mCity;
    }
    public void setIsProvider(Boolean isProvider) {
        this.mIsProvider = isProvider;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public Boolean getIsProvider() {
        return mIsProvider;
    }
    public void setClickListener(kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 4 is in none of executeBindings' masks, so a new listener rewrites no view; the
            // overlay callback reads mClickListener when clicked, so the new one is used from then
            // on.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> getClickListener() {
        return mClickListener;
    }
    public void setBrowsed(BrowsedUser browsed) {
        this.mBrowsed = browsed;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public BrowsedUser getBrowsed() {
        return mBrowsed;
    }
    public void setHolder(BrowsingViewHolder holder) {
        this.mHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public BrowsingViewHolder getHolder() {
        return mHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only setter calls mark bits, so changes inside a BrowsedUser after it is set stay unseen
        // until setBrowsed or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Flags are read and cleared under the lock, so a setter racing with this pass leaves its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        /// Initialize
        java.lang.String city = mCity;
        java.lang.Boolean isProvider = mIsProvider;
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> clickListener = mClickListener;
        java.lang.String browsedName = null;
        Drawable isProviderDrawableRectManBackgroundDrawableRectWomanBackground = null;
        BrowsedUser browsed = mBrowsed;
        java.lang.String formattedRating = null;
        java.lang.String browsedCityId = null;
        BrowsingViewHolder holder = mHolder;
        java.lang.String browsedAvatar = null;
        int browsedCityIdJavaLangStringNullVISIBLEGONE = 0;

        // Entered when isProvider (2), browsed (8) or a full refresh (32) is dirty. For example,
        // setIsProvider alone gives 2 & 42 = 2: the placeholder and avatar are recomputed, but 2 &
        // 40 = 0 skips the name and city id.
        if ((dirtyFlags & 42) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag picks the
            // rect_woman_background placeholder.
            boolean isProviderUnboxIsProvider = DynamicUtil.safeUnbox(isProvider);
            if((dirtyFlags & 42) != 0) {
                if(isProviderUnboxIsProvider) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // A null browsed leaves the avatar null, and loadImage is then called with a null
            // avatar and the placeholder.
            if (browsed != null) {
                browsedAvatar = browsed.getAvatar();
            }
            // placeholder background depends on the provider flag
            if (isProviderUnboxIsProvider) {
                isProviderDrawableRectManBackgroundDrawableRectWomanBackground = getDrawableFromResource(image, R.drawable.rect_man_background);
            } else {
                isProviderDrawableRectManBackgroundDrawableRectWomanBackground = getDrawableFromResource(image, R.drawable.rect_woman_background);
            }
            // Name and city id depend only on browsed or a full refresh, not on the provider flag,
            // so they are read under this narrower mask.
            if((dirtyFlags & 40) != 0) {
                if (browsed != null) {
                    browsedName = browsed.getName();
                    browsedCityId = browsed.getCityId();
                }
                // A null browsed leaves browsedCityId null, so the description gets hidden.
                boolean browsedCityIdJavaLangStringNull = (browsedCityId) != (null);
                if((dirtyFlags & 40) != 0) {
                    if(browsedCityIdJavaLangStringNull) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // read browsed.cityId != null ? VISIBLE : GONE
                browsedCityIdJavaLangStringNullVISIBLEGONE = ((browsedCityIdJavaLangStringNull) ? (0) : (8));
            }
        }
        // The rating text comes from the holder, not from browsed, so it is refreshed when the
        // holder changes (16) or on a full pass (32); a null holder leaves it null.
        if ((dirtyFlags & 48) != 0 && holder != null) {
            formattedRating = holder.formattedRating();
        }

        // Assignments
        if ((dirtyFlags & 33) != 0) {
            // The description's text comes from the city variable while its visibility comes from
            // browsed.cityId, so the two are set under different masks: 33 here and 40 below.
            TextViewBindingAdapter.setText(description, city);
        }
        if ((dirtyFlags & 40) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE; GONE also removes the line from the layout.
            description.setVisibility(browsedCityIdJavaLangStringNullVISIBLEGONE);
            TextViewBindingAdapter.setText(name, browsedName);
        }
        if ((dirtyFlags & 42) != 0) {
            // Called whenever the avatar or the placeholder may have changed, with the drawable
            // picked by the provider flag.
            ImageBindingAdapterKt.loadImage(image, browsedAvatar, isProviderDrawableRectManBackgroundDrawableRectWomanBackground);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(rating, formattedRating);
        }
        if ((dirtyFlags & 32) != 0) {
            // Attached only on a full refresh; the same callback object stays on the overlay
            // across later passes.
            overlay.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        kotlin.jvm.functions.Function2<java.lang.Integer, de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> clickListener = mClickListener;
        // browsed
        BrowsedUser browsed = mBrowsed;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener.invoke(holder.getAdapterPosition(), browsed)
        Unit clickListenerInvokeHolder1AdapterPositionBrowsed = null;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        BrowsingViewHolder holder = mHolder;
        // holder.getAdapterPosition()
        int holder1AdapterPosition = 0;


        // Clicks are dropped unless both the listener and the holder are set; browsed may be null
        // and is passed through. The position is read from the holder at click time, not cached
        // from binding.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            holderJavaLangObjectNull = (holder) != (null);
            if (holderJavaLangObjectNull) {
                holder1AdapterPosition = holder.getAdapterPosition();


                clickListenerInvokeHolder1AdapterPositionBrowsed = clickListener.invoke(holder1AdapterPosition, browsed);
            }
        }
    }
}
