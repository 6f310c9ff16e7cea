/*
 * Binds a profile card to a ProfileViewModel: a title, subtitle, two labels, an image with a
 * gender-based placeholder, frame visibilities, and seven click targets. setProgressModel
 * registers the view model and sets bit 0x1. executeBindings then reads each observable child from
 * the view model, registers it in its own local-field slot, and writes only the views whose mask
 * bits are set. Later changes inside those children reach onFieldChange as single bits. Taps from
 * the seven position listeners reach onItemClick, which opens a dialog or passes a fragment action
 * to the view model.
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
import app.animation.ImageBindingsKt;
import app.base.FragmentViewModel;
import app.util.CharLimit;
import app.state.ContactInfo;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.listeners.PositionClickListener;
import app.profile2.OpenClaimAction;
import app.profile2.OpenSettingsAction;
import app.profile2.OpenShopAction;
import app.profile2.OpenStatisticsAction;
import app.profile2.ProfileViewModel;
import app.profile2.ShareAppAction;
import app.support.AppUtils;

public class ProfileCardBinding extends ProgressBinding implements PositionClickListener.ClickCallback {
    public final FrameLayout coinsFrame;
    public final EmojiTextView titleText;
    public final EmojiTextView subtitleText;
    public final LinearLayout buyLayout;
    public final TextView buyLabel;
    public final LinearLayout likeLayout;
    public final TextView likeLabel;
    public final FrameLayout lockedFrame;
    public final FrameLayout mediaFrame;
    public final FrameLayout premiumFrame;
    public final FrameLayout unlockFrame;
    /**
     * Each listener's constructor id picks the branch in onItemClick: 1 buyLayout, 2 likeLayout, 3
     * premiumFrame, 4 unlockFrame, 5 lockedFrame, 6 mediaFrame, 7 coinsFrame.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 view model, 0x2 scheduler, 0x4 description, 0x8 displayName, 0x10 ratingText, 0x20
     * cityName, 0x40 genderFlag, 0x80 balanceText, and 0x100 for a full rebind. The initial -1 is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Aliases the superclass progressLayout. Field initializers run after the super constructor
     * returns, so progressLayout is already assigned when this line runs.
     */
    public final ProgressFrameLayout metadataView = progressLayout;
    /**
     * Read once per pass into a local. While it is null, every derived value is null or 0 and
     * clicks do nothing.
     */
    public ProfileViewModel mProgressViewModel;

    public ProfileCardBinding(final DataBindingComponent bindings, final View root) {
        // Maps 13 views from root and passes no id table.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, null));
    }

    private ProfileCardBinding(final DataBindingComponent bindings, final View root, final Object[] array) {
        // 8 observable local fields: the view model in slot 0, and the seven children registered
        // in executeBindings in slots 1 to 7.
        super(bindings, root, 8, (ProgressFrameLayout) array[0], (View) array[1]);
        this.metadataView.setTag(null);
        this.contentView.setTag(null);
        this.lockedFrame = (FrameLayout) array[10];
        this.lockedFrame.setTag(null);
        this.mediaFrame = (FrameLayout) array[11];
        this.mediaFrame.setTag(null);
        this.coinsFrame = (FrameLayout) array[12];
        this.coinsFrame.setTag(null);
        this.titleText = (EmojiTextView) array[2];
        this.titleText.setTag(null);
        this.subtitleText = (EmojiTextView) array[3];
        this.subtitleText.setTag(null);
        this.buyLayout = (LinearLayout) array[4];
        this.buyLayout.setTag(null);
        this.buyLabel = (TextView) array[5];
        this.buyLabel.setTag(null);
        this.likeLayout = (LinearLayout) array[6];
        this.likeLayout.setTag(null);
        this.likeLabel = (TextView) array[7];
        this.likeLabel.setTag(null);
        this.premiumFrame = (FrameLayout) array[8];
        this.premiumFrame.setTag(null);
        this.unlockFrame = (FrameLayout) array[9];
        this.unlockFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback3 = new PositionClickListener(this, 3);
        // Must come after the listeners are created. It sets 0x100, so the first pass attaches
        // them and writes every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the flags together lets changes made during this pass wait for the
        // next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfileViewModel mProgressViewModel = this.mProgressViewModel;
        // Starts at 0 because the gender branch below only lowers it to 8 for a woman before
        // copying it into manVisibility.
        int womanVisibility = 0;
        ContactInfo contactInfo = null;
        String imageUrl;
        int manVisibility;
        Drawable placeholder;
        String displayName;
        String ratingText;
        String cityName;
        String balanceText;
        CharLimit mHandler;
        // 0x1ff is any input bit. Without one, the defaults below are kept and no view is written,
        // since every write needs one of these bits.
        if ((0x1ffL & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x103L) != 0L) {
                if (mProgressViewModel != null) {
                    contactInfo = mProgressViewModel.scheduler;
                } else {
                    contactInfo = null;
                }
                // Registering slot 1 on each such pass keeps observation on whichever scheduler
                // the view model holds now, so a later change to it sets bit 0x2.
                this.updateRegistration(1, contactInfo);
            } else {
                contactInfo = null;
            }
            // 0x145 covers the view model, description, genderFlag, or a full rebind. Both are
            // read together because the image load needs the URL from description and a
            // placeholder chosen by gender.
            if ((mDirtyFlags & 0x145L) != 0L) {
                ObservableField<String> mDescription;
                ObservableBoolean mGenderFlag;
                if (mProgressViewModel != null) {
                    mDescription = mProgressViewModel.description;
                    mGenderFlag = mProgressViewModel.genderFlag;
                } else {
                    mDescription = null;
                    mGenderFlag = null;
                }
                this.updateRegistration(2, mDescription);
                this.updateRegistration(6, mGenderFlag);
                imageUrl = mDescription != null ? mDescription.get() : null;
                boolean isWoman;
                if (mGenderFlag != null) {
                    isWoman = mGenderFlag.get();
                } else {
                    isWoman = false;
                }
                if ((mDirtyFlags & 0x141L) != 0L) {
                    mDirtyFlags |= isWoman ? 1024L : 512L;
                }
                if ((mDirtyFlags & 0x145L) != 0L) {
                    mDirtyFlags |= isWoman ? 16384L : 8192L;
                }
                // Trace: when isWoman is true, womanVisibility is 0 and manVisibility is 8, which
                // shows lockedFrame and premiumFrame and hides unlockFrame. When it is false the
                // result is reversed. A null genderFlag counts as false.
                long genderFlags = mDirtyFlags & 0x141L;
                if (genderFlags != 0L) {
                    boolean isMan = !isWoman;
                    int visibleIfWoman = isWoman ? 0 : 8;
                    if (genderFlags != 0L) {
                        mDirtyFlags |= isMan ? 4096L : 2048L;
                    }
                    if (!isMan) {
                        womanVisibility = 8;
                    }
                    // womanVisibility still holds the man-only value here
                    manVisibility = womanVisibility;
                    womanVisibility = visibleIfWoman;
                } else {
                    manVisibility = 0;
                }
                // The placeholder is loaded from contentView's context and is either
                // rect_woman_background or rect_man_background.
                Context context;
                int drawableRes;
                if (isWoman) {
                    context = this.contentView.getContext();
                    drawableRes = R.drawable.rect_woman_background;
                } else {
                    context = this.contentView.getContext();
                    drawableRes = R.drawable.rect_man_background;
                }
                placeholder = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                imageUrl = null;
                placeholder = null;
                manVisibility = 0;
            }
            if ((mDirtyFlags & 0x109L) != 0L) {
                ObservableField<String> mDisplayName;
                if (mProgressViewModel != null) {
                    mDisplayName = mProgressViewModel.displayName;
                } else {
                    mDisplayName = null;
                }
                this.updateRegistration(3, mDisplayName);
                if (mDisplayName != null) {
                    displayName = mDisplayName.get();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            if ((mDirtyFlags & 0x111L) != 0L) {
                ObservableField<String> mRatingText;
                if (mProgressViewModel != null) {
                    mRatingText = mProgressViewModel.ratingText;
                } else {
                    mRatingText = null;
                }
                this.updateRegistration(4, mRatingText);
                if (mRatingText != null) {
                    ratingText = mRatingText.get();
                } else {
                    ratingText = null;
                }
            } else {
                ratingText = null;
            }
            if ((mDirtyFlags & 0x121L) != 0L) {
                ObservableField<String> mCityName;
                if (mProgressViewModel != null) {
                    mCityName = mProgressViewModel.cityName;
                } else {
                    mCityName = null;
                }
                this.updateRegistration(5, mCityName);
                if (mCityName != null) {
                    cityName = mCityName.get();
                } else {
                    cityName = null;
                }
            } else {
                cityName = null;
            }
            if ((mDirtyFlags & 0x181L) != 0L) {
                ObservableField<String> mBalanceText;
                if (mProgressViewModel != null) {
                    mBalanceText = mProgressViewModel.balanceText;
                } else {
                    mBalanceText = null;
                }
                this.updateRegistration(7, mBalanceText);
                if (mBalanceText != null) {
                    balanceText = mBalanceText.get();
                } else {
                    balanceText = null;
                }
            } else {
                balanceText = null;
            }
            // handler has no observable slot of its own, so it is re-read only when the view model
            // changes or on a full rebind.
            if ((mDirtyFlags & 0x101L) != 0L && mProgressViewModel != null) {
                mHandler = mProgressViewModel.handler;
            } else {
                mHandler = null;
            }
        } else {
            mHandler = null;
            imageUrl = null;
            placeholder = null;
            displayName = null;
            ratingText = null;
            cityName = null;
            balanceText = null;
            womanVisibility = 0;
            manVisibility = 0;
        }
        if ((mDirtyFlags & 0x103L) != 0L) {
            // Applies a progress mode code derived from the current scheduler to metadataView. A
            // null scheduler or view model is passed straight to getProgressModeCode.
            AppUtils.updateProgress(this.metadataView, AppUtils.getProgressModeCode(contactInfo));
        }
        if ((mDirtyFlags & 0x101L) != 0L) {
            // Passes the view model's handler to metadataView through AppUtils.setSnackbarView, so
            // a newly assigned handler only takes effect when the view model is set again.
            AppUtils.setSnackbarView(this.metadataView, mHandler);
        }
        if ((mDirtyFlags & 0x145L) != 0L) {
            // contentView must be an ImageView for this cast to succeed. The load runs again on a
            // description or gender change, since both feed it.
            ImageBindingsKt.loadImage((ImageView) this.contentView, imageUrl, placeholder);
        }
        // listeners are attached only on the initial binding pass
        if ((0x100L & mDirtyFlags) != 0L) {
            // Attached only while 0x100 is set. The listener objects are kept for the life of the
            // binding, and a later view model swap needs no reattaching because onItemClick reads
            // the field on each tap.
            this.lockedFrame.setOnClickListener(this.mCallback5);
            this.mediaFrame.setOnClickListener(this.mCallback6);
            this.coinsFrame.setOnClickListener(this.mCallback7);
            this.buyLayout.setOnClickListener(this.mCallback1);
            this.likeLayout.setOnClickListener(this.mCallback2);
            this.premiumFrame.setOnClickListener(this.mCallback3);
            this.unlockFrame.setOnClickListener(this.mCallback4);
        }
        if ((mDirtyFlags & 0x141L) != 0L) {
            // lockedFrame and premiumFrame share the woman value, and unlockFrame takes the
            // opposite one.
            this.lockedFrame.setVisibility(womanVisibility);
            this.premiumFrame.setVisibility(womanVisibility);
            this.unlockFrame.setVisibility(manVisibility);
        }
        if ((0x109L & mDirtyFlags) != 0L) {
            // The title shows displayName and the subtitle shows cityName. A null field or view
            // model sets null text.
            TextViewBindingAdapter.setText(this.titleText, displayName);
        }
        if ((0x121L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, cityName);
        }
        if ((0x111L & mDirtyFlags) != 0L) {
            // buyLabel shows ratingText and likeLabel shows balanceText, matching the dialogs
            // their layouts open in onItemClick.
            TextViewBindingAdapter.setText(this.buyLabel, ratingText);
        }
        if ((mDirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.likeLabel, balanceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each slot from 0 to 7 reacts only to fieldId 0, the whole-object change, and sets the
        // bit 1 shifted left by the slot number (slot 7 gives 0x80). Any other field id is ignored
        // and returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // Ids 1 and 2 open the rating and balance dialogs. Ids 3 to 7 pass OpenShop, OpenClaim,
        // OpenStatistics, ShareApp and OpenSettings actions to withFragment. A null view model
        // makes every tap a no-op.
        switch (position) {
            default: {
                break;
            }
            case 7: {
                // Held as a FragmentViewModel because withFragment is reached through that type.
                // The dialog cases below need ProfileViewModel.
                final FragmentViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.withFragment(OpenSettingsAction.INSTANCE);
                }
                break;
            }
            case 6: {
                final FragmentViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.withFragment(ShareAppAction.INSTANCE);
                }
                break;
            }
            case 5: {
                final FragmentViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.withFragment(OpenStatisticsAction.INSTANCE);
                }
                break;
            }
            case 4: {
                final FragmentViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.withFragment(OpenClaimAction.INSTANCE);
                }
                break;
            }
            case 3: {
                final FragmentViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.withFragment(OpenShopAction.INSTANCE);
                }
                break;
            }
            case 2: {
                final ProfileViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.showBalanceDialog();
                }
                break;
            }
            case 1: {
                final ProfileViewModel mProgressViewModel = this.mProgressViewModel;
                if (mProgressViewModel != null) {
                    mProgressViewModel.showRatingDialog();
                }
                break;
            }
        }
    }

    @Override
    public void setProgressModel(final ProfileViewModel mProgressViewModel) {
        // Registers the view model in slot 0 so its whole-object changes set bit 0x1. That bit
        // re-reads every child and re-registers slots 1 to 7 on the next pass.
        this.updateRegistration(0, mProgressViewModel);
        this.mProgressViewModel = mProgressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 37 is the property id announced for this variable.
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }
}
