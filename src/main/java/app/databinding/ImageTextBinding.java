/*
 * Binds an onboarding page: an image and two texts follow three ObservableFields of an
 * OnboardingViewModel. setModel registers the model in slot 3. executeBindings registers the
 * imageRes, text and title fields in slots 0 to 2 and reads their values. When a field changes,
 * onFieldChange turns that into a dirty bit and a rebind, so only the view tied to that field is
 * rewritten. Each view's mask combines its own field bit with the model bit 0x8 and the
 * full-rebind bit 0x10.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import de.brivoza.app.BR;

import app.onboarding2.OnboardingViewModel;
import app.animation.ImageBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextBinding extends SingleItemBinding  {

    public final ImageView avatarView;
    public final TextView nameText;
    public final TextView ageText;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views into an array using their layout tags; there is no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: the three fields plus the model itself.
        super(bindingComponent, root, 4);
        ((LinearLayout) bindings[0]).setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.ageText = (TextView) bindings[3];
        this.ageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of 0x1f and of every per-view mask, so the first pass rebinds all
                // three views and registers all three field listeners.
                mDirtyFlags = 0x10L;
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
    public void setModel(OnboardingViewModel model) {
        // This moves slot 3's listener from the previous model to this one, so changes on a
        // replaced model stop marking this binding dirty.
        updateRegistration(3, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which observable changed, and each cast matches the order in which
        // executeBindings registers the slots. An unknown slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgress((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModel((OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgress(ObservableField<Integer> ModelProgress, int fieldId) {
        // Only notifications with the BR._all id set a bit and return true; any other id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(ObservableField<String> ModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(OnboardingViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        int modelProgressValue = 0;
        String modelDescription = null;
        String modelTitle = null;
        ObservableField<String> modelDescriptionField = null;
        ObservableField<String> modelTitleField = null;
        ObservableField<Integer> modelProgressField = null;
        OnboardingViewModel model = this.model;

        // Example: after the title field changes, dirtyFlags is 0x4. 0x4 & 0x1c is nonzero, so
        // only the title is read and its registration refreshed; 0x4 & 0x19 and 0x4 & 0x1a are
        // zero, so the image and description are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelProgressField = model.imageRes;
                }
                // Registration is repeated on each pass so that, after the model is replaced, slot
                // 0 follows the new model's field. A null field drops the old listener.
                updateRegistration(0, modelProgressField);
                // safeUnbox yields 0 when the field or its value is null, so bindImageResource
                // then receives 0.
                modelProgressValue = safeUnbox(modelProgressField != null ? (Integer) modelProgressField.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelDescriptionField = model.text;
                }
                updateRegistration(1, modelDescriptionField);
                if (modelDescriptionField != null) {
                    modelDescription = (String) modelDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    modelTitleField = model.title;
                }
                updateRegistration(2, modelTitleField);
                if (modelTitleField != null) {
                    modelTitle = (String) modelTitleField.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindingsKt.bindImageResource(this.avatarView, modelProgressValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The title is shown in nameText and the description in ageText.
            TextViewBindingAdapter.setText(this.nameText, modelTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.ageText, modelDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progress
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the same id that setModel notifies; every other id is refused.
        if (variableId == 17) {
            setModel((OnboardingViewModel) variable);
            return true;
        }
        return false;
    }
}
