/*
 * Binds an avatar cell. A photo view's image and background follow a label and an online flag, a
 * check box shows or hides with a verified flag and mirrors an observable blocked flag, and a
 * frame click runs a stored callback. Each setter stores its value, marks one dirty bit and asks
 * for a rebind; executeBindings later takes the bits and updates only the views whose inputs
 * changed. Bit 0x20 marks a full rebind and is set by invalidateAll, which the constructor calls,
 * so the first pass pushes every value and attaches the click listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingsKt;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

public class AvatarCheckBinding extends AbstractProfileBinding implements PositionClickListener.ClickCallback { @Override
    public final void onItemClick(int i, View view) {
        kotlin.jvm.functions.Function0<kotlin.Unit> noArgFunction = this.mPhotoResult;
        boolean z = true;
        if (!(noArgFunction != null)) {
            z = false;
        }
        if (z && noArgFunction != null) {
            noArgFunction.invoke();
        }
    }

    /**
     * Dirty bits are 0x1 blocked, 0x2 verified, 0x4 label, 0x8 online, 0x10 photo callback and
     * 0x20 full rebind. They are read and written under this binding's lock.
     */
    public long mDirtyFlags = -1;
    public final AppCompatCheckBox avatarCheckBox;
    public final FrameLayout avatarFrame;
    public final View.OnClickListener frameClickListener;
    /**
     * Views that carry an id but no binding expression get a fixed slot in the array from
     * mapBindings; here the holder_img view takes slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.holder_img, 3);
    }


    public AvatarCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private AvatarCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is reserved for the blocked observable. Slots 3 and 1
        // are handed to the base class.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]

            , (SquareByWidthImageView) bindings[1]
            );
        this.photoView.setTag(null);
        this.avatarFrame = (FrameLayout) bindings[0];
        this.avatarFrame.setTag(null);
        this.avatarCheckBox = (AppCompatCheckBox) bindings[2];
        this.avatarCheckBox.setTag(null);
        // Tagging the root with this binding lets the binding be found again from that view.
        root.setTag(R.id.dataBinding, this);
        this.frameClickListener =
            new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public void setBlocked(ObservableBoolean Blocked) {
        // Registers the observable under local id 0, replacing any earlier one, so later changes
        // to its value reach onFieldChange. Passing null stops the watching.
        updateRegistration(0, Blocked);
        this.mBlocked = Blocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPhotoResult(kotlin.jvm.functions.Function0<kotlin.Unit> PhotoResult) {
        this.mPhotoResult = PhotoResult;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setVerified(Boolean Verified) {
        this.mVerified = Verified;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnline(Boolean Online) {
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBlocked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlocked(ObservableBoolean Blocked, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setter called while this pass runs
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean Blocked = null;
        boolean BlockedGet = false;
        java.lang.Boolean Verified = null;
        java.lang.String Label = null;
        java.lang.Boolean Online = null;
        int verifiedAvatarCheckBoxVisibility = 0;
        int onlinePhotoBackgroundRes = 0;
        Drawable onlinePhotoBackground = null;
        boolean verifiedUnbox = false;
        boolean onlineUnbox = false;

        Blocked = mBlocked;
        Label = mLabel;
        Verified = mVerified;
        Online = mOnline;


        // Mask 0x21 is the blocked bit or a full rebind. A null observable leaves the box
        // unchecked.
        if ((dirtyFlags & 0x21L) != 0) {



            if (Blocked != null) {
                // read blocked.get()
                BlockedGet = Blocked.get();
            }
        }
        // Mask 0x2c covers label, online or a full rebind, since the image load needs both.
        // safeUnbox turns a null Online into false, so Online null picks rect_man_background and
        // Online true picks rect_woman_background.
        if ((dirtyFlags & 0x2cL) != 0) {



                // read online.booleanValue()
                onlineUnbox = ViewDataBinding.safeUnbox(Online);
            if((dirtyFlags & 0x2cL) != 0) {
                if(onlineUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read online ? R.drawable.rect_woman_background : R.drawable.rect_man_background
                onlinePhotoBackgroundRes = (onlineUnbox) ? (R.drawable.rect_woman_background) : (R.drawable.rect_man_background);


                onlinePhotoBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.photoView.getContext(), onlinePhotoBackgroundRes);
        }
        // Mask 0x22 is the verified bit or a full rebind. A null Verified unboxes to false and
        // hides the box with GONE, which also frees its space in the layout.
        if ((dirtyFlags & 0x22L) != 0) {



                // read verified.booleanValue()
                verifiedUnbox = ViewDataBinding.safeUnbox(Verified);
            if((dirtyFlags & 0x22L) != 0) {
                if(verifiedUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read verified ? View.VISIBLE : View.GONE
                verifiedAvatarCheckBoxVisibility = (verifiedUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ImageBindingsKt.loadImage(this.photoView, Label, onlinePhotoBackground);
        }
        // The click listener is attached only on a full rebind, since the listener object never
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.avatarFrame.setOnClickListener(this.frameClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.avatarCheckBox.setVisibility(verifiedAvatarCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.avatarCheckBox, "view");
            this.avatarCheckBox.setChecked(BlockedGet);
        }
    }
}
