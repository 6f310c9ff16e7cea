/*
 * Binds a ProfileViewModel to a layout inside a progress frame: it shows four of the model's text
 * fields, loads an image into the content view with a background chosen by a boolean flag,
 * switches three panels' visibility on that flag, and sends seven panels' clicks to the model.
 * Setting the model, or a change in any of its eight observed fields, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and touches
 * only the views whose masks overlap them. Bit 0x100, set by invalidateAll, is in every mask, so a
 * full pass redraws everything and attaches the click listeners.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.FragmentViewModel;
import app.util.CharLimit;
import app.animation.ImageBindingsKt;
import app.ui.listeners.PositionClickListener;
import app.profile2.OpenClaimAction;
import app.profile2.OpenSettingsAction;
import app.profile2.OpenShopAction;
import app.profile2.OpenStatisticsAction;
import app.profile2.ProfileViewModel;
import app.profile2.ShareAppAction;
import androidx.appcompat.content.res.AppCompatResources;
import app.state.ContactInfo;
import app.support.AppUtils;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;

public class ContactDetailBinding extends ProgressBinding implements PositionClickListener.ClickCallback {
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x100 before any
     * bind. Bit n (n from 0 to 7) marks local slot n changed: 0 the model, 1 scheduler, 2
     * description, 3 displayName, 4 ratingText, 5 cityName, 6 genderFlag, 7 balanceText.
     */
    public long mDirtyFlags = -1L;
    /**
     * Read both by executeBindings and by onItemClick at click time; until setProgressModel runs
     * it is null, so clicks do nothing and texts are cleared.
     */
    public ProfileViewModel viewModel;
    public final FrameLayout mboundView1;
    public final FrameLayout mboundView10;
    public final FrameLayout mboundView11;
    public final EmojiTextView mboundView2;
    public final EmojiTextView mboundView3;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final LinearLayout mboundView6;
    public final TextView mboundView7;
    public final FrameLayout mboundView8;
    public final FrameLayout mboundView9;
    /**
     * Each listener carries the position onItemClick switches on: 13 gets 3, 19 gets 1, 11 gets 6,
     * 17 gets 4, 15 gets 2, 12 gets 7, 18 gets 5. Field numbers and positions don't match, so
     * check the constructor before changing either.
     */
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback19;
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback17;
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback18;

    public ContactDetailBinding(DataBindingComponent component, View view) {
        // Maps 13 views from the root, with no included layouts and no id-only views, then hands
        // the array to the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, null));
    }

    // Takes the layout's views, mapped only once
    private ContactDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 8 is the count of observable slots this binding registers, matching cases 0 to 7 in
        // onFieldChange; bindings[0] is the progress frame root and bindings[1] the content view.
        super(component, view, 8, (ProgressFrameLayout) bindings[0], (View) bindings[1]);
        this.progressLayout.setTag(null);
        this.contentView.setTag(null);
        // Field names don't follow the array indices: mboundView1 is bindings[10], mboundView10 is
        // bindings[11] and mboundView11 is bindings[12]; the rest match.
        this.mboundView1 = (FrameLayout) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView2 = (EmojiTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EmojiTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores the binding on its root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback13 = new PositionClickListener(this, 3);
        this.mCallback19 = new PositionClickListener(this, 1);
        this.mCallback11 = new PositionClickListener(this, 6);
        this.mCallback17 = new PositionClickListener(this, 4);
        this.mCallback15 = new PositionClickListener(this, 2);
        this.mCallback12 = new PositionClickListener(this, 7);
        this.mCallback18 = new PositionClickListener(this, 5);
        // Schedules the first full pass, which sets the texts, the visibility and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the full-pass bit until the first
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x100 alone is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observable changed; any other property id returns false and
        // sets no bit.
        boolean bool = true;
        switch (localFieldId) {
            case 0: {
                ProfileViewModel user = (ProfileViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Each case sets bit 1 << localFieldId; for example slot 6 (genderFlag)
                        // sets 64, which falls inside masks 0x145 and 0x141.
                        this.mDirtyFlags = 1L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 1: {
                ContactInfo contact = (ContactInfo) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 2L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 2: {
                ObservableField<String> description = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 4L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 3: {
                ObservableField<String> displayName = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 8L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 4: {
                ObservableField<String> ratingText = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 16L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 5: {
                ObservableField<String> cityName = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 32L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 6: {
                ObservableBoolean genderFlag = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 64L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            case 7: {
                ObservableField<String> balanceText = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 128L | this.mDirtyFlags;
                    }
                } else {
                    bool = false;
                }
                return bool;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the model at click time and does nothing if it is null. Positions 1 and 2 open
        // dialogs on the ProfileViewModel, and 3 to 7 pass a singleton action to withFragment.
        switch (position) {
            case 1: {
                ProfileViewModel user = this.viewModel;
                if (user != null) {
                    user.showRatingDialog();
                }
                break;
            }
            case 2: {
                ProfileViewModel user = this.viewModel;
                if (user != null) {
                    user.showBalanceDialog();
                }
                break;
            }
            case 3: {
                // Read through its FragmentViewModel type, which ProfileViewModel extends or
                // implements.
                FragmentViewModel fragment = this.viewModel;
                if (fragment != null) {
                    fragment.withFragment(OpenClaimAction.INSTANCE);
                }
                break;
            }
            case 4: {
                FragmentViewModel fragment = this.viewModel;
                if (fragment != null) {
                    fragment.withFragment(OpenShopAction.INSTANCE);
                }
                break;
            }
            case 5: {
                FragmentViewModel fragment = this.viewModel;
                if (fragment != null) {
                    fragment.withFragment(OpenStatisticsAction.INSTANCE);
                }
                break;
            }
            case 6: {
                FragmentViewModel fragment = this.viewModel;
                if (fragment != null) {
                    fragment.withFragment(ShareAppAction.INSTANCE);
                }
                break;
            }
            case 7: {
                FragmentViewModel fragment = this.viewModel;
                if (fragment != null) {
                    fragment.withFragment(OpenSettingsAction.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setProgressModel(ProfileViewModel viewModel) {
        // Re-registers slot 0 for the new model, dropping the old model's listener, so
        // whole-object changes on it mark bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        // Notifies bindable id 37, the same number ButtonPairBinding.setVariable accepts.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            // Taking and clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another pass rather than being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel model = this.viewModel;
        int layoutVisibility = 0;
        ContactInfo picture = null;
        String image;
        int buttonVisibility;
        Drawable background;
        String title;
        String description;
        String time;
        String balance;
        CharLimit handler;
        // 0x1FF covers all nine bits. Each block below runs only if its field's bit, the model bit
        // 0x1 or the full bit 0x100 is set; for example, with only 0x10 dirty, just 0x111 matches
        // and only the rating text is reread and set.
        if ((0x1FFL & l) != 0L) {
            if ((l & 0x103L) != 0L) {
                if (model != null) {
                    picture = model.scheduler;
                } else {
                    picture = null;
                }
                // Registration follows the current model's scheduler; with no model this passes
                // null, which unregisters slot 1.
                updateRegistration(1, picture);
            } else {
                picture = null;
            }
            // 0x145 is the full, genderFlag, description and model bits: either the image value or
            // the flag can change what loadImage receives.
            if ((l & 0x145L) != 0L) {
                ObservableField imageField;
                ObservableBoolean status;
                if (model != null) {
                    imageField = model.description;
                    status = model.genderFlag;
                } else {
                    imageField = null;
                    status = null;
                }
                updateRegistration(2, imageField);
                updateRegistration(6, status);
                // Without a model both fields are null, so the image is null and the flag reads
                // false.
                image = imageField != null ? (String) imageField.get() : null;
                boolean gender;
                if (status != null) {
                    gender = status.get();
                } else {
                    gender = false;
                }
                if ((l & 0x141L) != 0L) {
                    l |= gender ? 1024L : 512L;
                }
                if ((l & 0x145L) != 0L) {
                    l |= gender ? 16384L : 8192L;
                }
                // Worked values: a true flag gives layoutVisibility 0 (VISIBLE) and
                // buttonVisibility 8 (GONE); a false flag gives 8 and 0. So mboundView1 and
                // mboundView8 show exactly when mboundView9 is gone.
                long visibilityFlags = l & 0x141L;
                if (visibilityFlags != 0L) {
                    boolean notgender = !gender;
                    int genderVisibility = gender ? 0 : 8;
                    if (visibilityFlags != 0L) {
                        l |= notgender ? 4096L : 2048L;
                    }
                    if (!notgender) {
                        layoutVisibility = 8;
                    }
                    buttonVisibility = layoutVisibility;
                    layoutVisibility = genderVisibility;
                } else {
                    // If only the description bit is set, 0x141 doesn't match below, so these
                    // defaults are never applied to any view.
                    buttonVisibility = 0;
                }
                // A true flag picks R.drawable.rect_woman_background; false, including a null
                // model, picks rect_man_background. Either is loaded through AppCompatResources
                // from the content view's context.
                Context context;
                int backgroundRes;
                if (gender) {
                    context = contentView.getContext();
                    backgroundRes = R.drawable.rect_woman_background;
                } else {
                    context = contentView.getContext();
                    backgroundRes = R.drawable.rect_man_background;
                }
                background = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                image = null;
                background = null;
                buttonVisibility = 0;
            }
            if ((l & 0x109L) != 0L) {
                ObservableField titleField;
                if (model != null) {
                    titleField = model.displayName;
                } else {
                    titleField = null;
                }
                // Each text observable is re-registered in its own slot on every pass that reads
                // it, so the listener follows whichever field object the current model holds.
                updateRegistration(3, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((l & 0x111L) != 0L) {
                ObservableField descriptionField;
                if (model != null) {
                    descriptionField = model.ratingText;
                } else {
                    descriptionField = null;
                }
                updateRegistration(4, descriptionField);
                if (descriptionField != null) {
                    description = (String) descriptionField.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((l & 0x121L) != 0L) {
                ObservableField timeField;
                if (model != null) {
                    timeField = model.cityName;
                } else {
                    timeField = null;
                }
                updateRegistration(5, timeField);
                if (timeField != null) {
                    time = (String) timeField.get();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
            if ((l & 0x181L) != 0L) {
                ObservableField balanceField;
                if (model != null) {
                    balanceField = model.balanceText;
                } else {
                    balanceField = null;
                }
                updateRegistration(7, balanceField);
                if (balanceField != null) {
                    balance = (String) balanceField.get();
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            // The handler is read without registration, so a new value on the same model reaches
            // the view only on a model or full pass.
            if ((0x101L & l) != 0L && model != null) {
                handler = model.handler;
            } else {
                handler = null;
            }
        } else {
            // Reached only when no bit is set; then nothing below runs, so these nulls are never
            // written to views.
            handler = null;
            image = null;
            background = null;
            title = null;
            description = null;
            time = null;
            balance = null;
            layoutVisibility = 0;
            buttonVisibility = 0;
        }
        if ((l & 0x103L) != 0L) {
            // Receives the scheduler, which is null when there is no model.
            AppUtils.updateProgress(progressLayout, AppUtils.getProgressModeCode(picture));
        }
        if ((0x101L & l) != 0L) {
            AppUtils.setSnackbarView(progressLayout, handler);
        }
        if ((l & 0x145L) != 0L) {
            // contentView must be an ImageView in the layout, or this cast throws.
            ImageBindingsKt.loadImage((ImageView) contentView, image, background);
        }
        // Listeners are attached only on a full pass; they can stay because they read the model at
        // click time.
        if ((l & 0x100L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback18);
            this.mboundView10.setOnClickListener(this.mCallback11);
            this.mboundView11.setOnClickListener(this.mCallback12);
            this.mboundView4.setOnClickListener(this.mCallback19);
            this.mboundView6.setOnClickListener(this.mCallback15);
            this.mboundView8.setOnClickListener(this.mCallback13);
            this.mboundView9.setOnClickListener(this.mCallback17);
        }
        // Applies the flag-driven visibility worked out above; mboundView10 and mboundView11 never
        // change visibility here.
        if ((l & 0x141L) != 0L) {
            this.mboundView1.setVisibility(layoutVisibility);
            this.mboundView8.setVisibility(layoutVisibility);
            this.mboundView9.setVisibility(buttonVisibility);
        }
        if ((l & 0x109L) != 0L) {
            // A null text clears the view.
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((0x121L & l) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, time);
        }
        if ((l & 0x111L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, description);
        }
        if ((l & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, balance);
        }
    }
}
