/*
 * Binds a photo tile: it loads a URL into a square image with a placeholder chosen by a provider
 * flag, shows a selection checkbox only in edit mode and checks it from an observable selection
 * state, and forwards taps on the container to a no-argument callback. Each setter records its
 * value and a dirty bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings takes and clears the bits and updates only the affected views. The selection
 * state is an ObservableBoolean held in listener slot 0, so changing its value marks the tile
 * dirty without any setter call. Construction goes through the static inflate and bind factories.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemPhotoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the holder_img frame is found by id rather than by binding tag; it gets index 3 and
        // no expression is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder_img, 3);
    }

    @NonNull
    public final FrameLayout holderImg;
    @NonNull
    public final SquareByWidthImageView imgPhoto;
    @NonNull
    private final AppCompatCheckBox checkBox;
    @NonNull
    private final FrameLayout container;
    /**
     * Single click callback with source id 1, attached to the container only on a full rebind.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 selection state or its value, 0x2 provider flag, 0x4 click listener, 0x8
     * URL, 0x10 edit mode, 0x20 full invalidate. The initial -1 marks every bit until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Function0<Unit> mClickListener;
    @Nullable
    private ObservableBoolean mIsSelected;
    @Nullable
    private Boolean mIsProvider;
    @Nullable
    private String mUrl;
    @Nullable
    private Boolean mIsEditMode;

    public ItemPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable listener slot, used by setIsSelected.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // holderImg keeps its tag, unlike the three tag-found views, whose tags are cleared.
        this.holderImg = (FrameLayout) bindings[3];
        this.imgPhoto = (SquareByWidthImageView) bindings[1];
        this.imgPhoto.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit remains, but it is part of every mask in executeBindings
            // (0x2a, 0x21, 0x30, 0x20), so all views refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 31, 28, 67, 9 and 30 route to their setters; any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 31:
                setIsSelected((ObservableBoolean) variable);
                break;
            case 28:
                setIsEditMode((Boolean) variable);
                break;
            case 67:
                setUrl((String) variable);
                break;
            case 9:
                setClickListener((Function0<Unit>) variable);
                break;
            case 30:
                setIsProvider((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsProvider(@Nullable Boolean isProvider) {
        this.mIsProvider = isProvider;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsProvider() {
        return mIsProvider;
    }

    public void setClickListener(@Nullable Function0<Unit> clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 is in none of the masks, so a new listener updates no view; the tap handler
            // reads the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public Function0<Unit> getClickListener() {
        return mClickListener;
    }

    public void setUrl(@Nullable String url) {
        this.mUrl = url;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public void setIsSelected(@Nullable ObservableBoolean isSelected) {
        // Moves listener slot 0 from the previous observable to this one, or empties it for null,
        // so later value changes reach onFieldChange with local id 0 and the old object is no
        // longer watched.
        updateRegistration(0, isSelected);
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsSelected() {
        return mIsSelected;
    }

    public void setIsEditMode(@Nullable Boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsEditMode() {
        return mIsEditMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSelected(ObservableBoolean IsSelected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableBoolean reports when set; the
            // method sets bit 0x1, and returning true makes the base class schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean checkBoxIsSelectedUnboxed = false;
        boolean isProviderBoolean1Boolean0Int1 = false;
        int isEditModeInt8Int0 = 0;
        Drawable isProviderImgPhotoAndroidDrawableRectManBackgroundImgPhotoAndroidDrawableRectWomanBackground = null;
        Boolean isProvider = mIsProvider;
        Function0<Unit> clickListener = mClickListener;
        ObservableBoolean isSelected = mIsSelected;
        java.lang.String url = mUrl;
        Boolean isEditMode = mIsEditMode;
        boolean isEditModeBoolean = false;
        boolean isEditModeBooleanBoolean81 = false;

        // 0x2a joins the provider, URL and full-invalidate bits because the image load needs both
        // the URL and the placeholder. Example: after setUrl alone dirtyFlags is 0x8; 0x8 & 0x2a
        // is nonzero, so the image reloads with the current placeholder, while 0x8 & 0x21 and 0x8
        // & 0x30 are zero, so the checkbox is untouched.
        if ((dirtyFlags & 0x2aL) != 0) {


            // safeUnbox turns a null provider flag into false, so both null and false pick
            // rect_man_background, and true picks rect_woman_background.
            isProviderBoolean1Boolean0Int1 = DynamicUtil.safeUnbox(isProvider);
            if ((dirtyFlags & 0x2aL) != 0) {
                if (isProviderBoolean1Boolean0Int1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read isProvider ? @drawable/rect_woman_background : @drawable/rect_man_background
            isProviderImgPhotoAndroidDrawableRectManBackgroundImgPhotoAndroidDrawableRectWomanBackground = isProviderBoolean1Boolean0Int1 ? getDrawableFromResource(imgPhoto, R.drawable.rect_woman_background) : getDrawableFromResource(imgPhoto, R.drawable.rect_man_background);
        }
        // 0x21 covers the selection bit, which is set both by setIsSelected and by value changes
        // on the registered observable.
        if ((dirtyFlags & 0x21L) != 0) {


            // A null observable leaves the box unchecked.
            if (isSelected != null) {
                // read isSelected.get()
                checkBoxIsSelectedUnboxed = isSelected.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null edit mode unboxes to false, which hides the checkbox with GONE; true shows it
            // with VISIBLE.
            isEditModeBoolean = DynamicUtil.safeUnbox(isEditMode);

            if ((dirtyFlags & 0x30L) != 0) {
                if (isEditModeBoolean) {
                    isEditModeBooleanBoolean81 = true;
                    dirtyFlags |= 0x200L;
                } else {
                    isEditModeBooleanBoolean81 = false;
                    dirtyFlags |= 0x100L;
                }
            }

            // read !isEditMode ? View.GONE : View.VISIBLE
            isEditModeInt8Int0 = isEditModeBooleanBoolean81 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The URL and the placeholder are passed together whenever either of them changes.
            ImageBindingAdapterKt.loadImage(this.imgPhoto, url, isProviderImgPhotoAndroidDrawableRectManBackgroundImgPhotoAndroidDrawableRectWomanBackground);
        }
        // The listener is attached only on a full rebind and reads the current callback at tap
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.checkBox.setVisibility(isEditModeInt8Int0);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ViewBindingAdapterKt.setChecked(this.checkBox, checkBoxIsSelectedUnboxed);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read at tap time; nothing about the photo is passed, and a null listener
        // makes the tap do nothing.
        Function0<Unit> clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.invoke();
        }
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, optionally attaching the tile
        // to root.
        return (ItemPhotoBinding) DataBindingUtil.<ItemPhotoBinding>inflate(inflater, R.layout.item_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_photo, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, raises a RuntimeException
        // that shows the tag it found.
        if (!"layout/item_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoBinding(bindingComponent, view);
    }
}
