/*
 * Binds one chat offer item's views to a message, its extras and an item-actions object, and sends
 * taps on the item back to that actions object. Setters and observed field changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * works out only the values whose inputs changed, and writes them to the views. Bit 0x100, set by
 * invalidateAll, makes every view be written, and that is the only pass that attaches listeners.
 * The seven position listeners made in the constructor each call onItemClick, onItemLongClick or
 * onItemTouch with their own id, and those methods map the id to an action on userProfile.
 */
package app.databinding;

import app.user.UserPrefs;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.ImageBindingsKt;
import app.animation.ViewUtils;
import app.base.MoneyFormatKt;
import app.chat.bubble.OutlinedBubbleDrawable;
import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionLongClickListener;
import app.ui.listeners.PositionTouchListener;
import message.view.ImageMessageItem;
import message.view.MessageItemActions;
import app.util.ResourceUtils;

public class ChatOfferBinding extends AbstractMessageBinding implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback, PositionTouchListener.TouchCallback {
    /**
     * Maps the R.id.progress view, which has no binding expression, to slot 11 of the array that
     * mapBindings fills, so the private constructor can pass it to the superclass as a
     * ProgressBar.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout actionsLayout;
    public final View clickOverlay;
    public final ImageView likeIcon;
    /**
     * Each listener carries the id given in the constructor. That id, not the field name, decides
     * which branch of onItemClick, onItemLongClick or onItemTouch runs.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnLongClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnLongClickListener mCallback2;
    public final View.OnTouchListener mCallback7;
    /**
     * One bit per input: 0x1 message, 0x2 extras, 0x4 userProfile, 0x8 message field 15, and 0x10,
     * 0x20, 0x40 and 0x80 for extras fields 32, 43, 6 and 50. 0x100 means a full rebind. The
     * initial -1 is replaced by 0x100 when invalidateAll runs at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 11);
    }

    public ChatOfferBinding(final DataBindingComponent bindings, final View root) {
        // Collects 12 views into an array in the slot order the private constructor reads. The
        // progress bar lands in slot 11 through sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 12, null, ChatOfferBinding.sViewsWithIds));
    }

    private ChatOfferBinding(final DataBindingComponent bindings, final View root, final Object[] array) {
        // The 3 is the number of observable local fields (message, extras, userProfile), which
        // match cases 0 to 2 in onFieldChange. The other arguments are cast from fixed array
        // slots, so a layout whose views have other types at those slots fails here with
        // ClassCastException.
        super(bindings, root, 3, (ImageView) array[5], (Button) array[8], (LinearLayout) array[0], (LinearLayout) array[6], (SquareByWidthImageView) array[1], (TextView) array[10], (ProgressBar) array[11], (ProgressBar) array[9], (TextView) array[7]);
        this.avatarImage.setTag(null);
        this.actionButton.setTag(null);
        this.contentContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.photoImage.setTag(null);
        this.likeIcon = (ImageView) array[2];
        this.likeIcon.setTag(null);
        this.clickOverlay = (View) array[3];
        this.clickOverlay.setTag(null);
        this.actionsLayout = (LinearLayout) array[4];
        this.actionsLayout.setTag(null);
        this.nameView.setTag(null);
        this.downloadProgress.setTag(null);
        this.sizeView.setTag(null);
        // Tags root with this binding under R.id.dataBinding, so the binding can be looked up
        // again from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // Ids as attached at the 0x100 step of executeBindings: 1 contentContainer click, 2 its
        // long click, 3 photoImage click, 4 its long click, 5 clickOverlay click, 6 actionsLayout
        // touch, 7 actionButton click.
        this.mCallback5 = new PositionLongClickListener(this, 4);
        this.mCallback3 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionLongClickListener(this, 2);
        this.mCallback7 = new PositionTouchListener(this, 6);
        this.mCallback6 = new PositionClickListener(this, 5);
        this.mCallback1 = new PositionClickListener(this, 7);
        this.mCallback4 = new PositionClickListener(this, 3);
        // Must come after the listeners are created. It sets bit 0x100, so the first
        // executeBindings writes every view and attaches these listeners, which must already exist
        // at that point.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Message mMessage = this.message;
        final MessageExtras mMessageExtras = this.messageExtras;
        final MessageItemActions mUserProfile = this.userProfile;
        // 0x109 covers a full rebind, a replaced message, or a change to message field 15. A null
        // message formats time 0.
        String createdText = (0x109L & mDirtyFlags) != 0L
                ? MoneyFormatKt.formatDate(mMessage != null ? mMessage.getCreated() : 0L) : null;
        int buyVisibility;
        int purchaseVisibility;
        String offerText;
        Drawable likeDrawable;
        boolean paid;
        int unpaidVisibility;
        int paidVisibility;
        // 0x1f6 is the union of every extras mask plus the userProfile bit 0x4. Outside it, all
        // extras values keep their defaults, and each view write below still checks its own
        // narrower mask, so no defaults reach the views.
        if ((0x1f6L & mDirtyFlags) != 0L) {
            // 0x142 covers a replaced extras object, extras field 6, or a full rebind. A null
            // extras counts as not buyable, so actionButton becomes GONE (8).
            long buyableFlags = mDirtyFlags & 0x142L;
            if (buyableFlags != 0L) {
                boolean buyable;
                if (mMessageExtras != null) {
                    buyable = mMessageExtras.isBuyable();
                } else {
                    buyable = false;
                }
                if (buyableFlags != 0L) {
                    // This bit, like the other marker bits set below except 0x400000, only records
                    // which branch was taken. Nothing later in this pass reads it.
                    mDirtyFlags |= buyable ? 1048576L : 524288L;
                }
                if (!buyable) {
                    buyVisibility = 8;
                } else {
                    buyVisibility = 0;
                }
            } else {
                buyVisibility = 0;
            }
            // 0x182 covers a replaced extras object, extras field 50, or a full rebind.
            // downloadProgress is shown (0) only while a purchase has started.
            long purchaseFlags = mDirtyFlags & 0x182L;
            if (purchaseFlags != 0L) {
                boolean purchaseStarted;
                if (mMessageExtras != null) {
                    purchaseStarted = mMessageExtras.isPurchaseStarted();
                } else {
                    purchaseStarted = false;
                }
                if (purchaseFlags != 0L) {
                    mDirtyFlags |= purchaseStarted ? 262144L : 131072L;
                }
                if (!purchaseStarted) {
                    purchaseVisibility = 8;
                } else {
                    purchaseVisibility = 0;
                }
            } else {
                purchaseVisibility = 0;
            }
            // Rebuilt only when the extras object itself is replaced or on a full rebind, not when
            // one of its fields changes. The amount is cut to an int before the plural is chosen,
            // so 12.9 becomes 12, and null extras give 0.
            if ((mDirtyFlags & 0x102L) != 0L) {
                String coinsText = ResourceUtils.getQuantityString(R.plurals.profile_coins,
                        (int) (mMessageExtras != null ? mMessageExtras.getAmount() : 0.0));
                offerText = this.sizeView.getResources().getString(R.string.chat_offer_buy_video_template, coinsText);
            } else {
                offerText = null;
            }
            // 0x112 covers a replaced extras object, extras field 32, or a full rebind. It picks
            // like_active or like_inactive from likeIcon's context.
            long likedFlags = 0x112L & mDirtyFlags;
            if (likedFlags != 0L) {
                boolean liked;
                if (mMessageExtras != null) {
                    liked = mMessageExtras.isLiked();
                } else {
                    liked = false;
                }
                if (likedFlags != 0L) {
                    mDirtyFlags |= liked ? 16384L : 8192L;
                }
                likeDrawable = AppCompatResources.getDrawable(this.likeIcon.getContext(),
                        liked ? R.drawable.like_active : R.drawable.like_inactive);
            } else {
                likeDrawable = null;
            }
            // 0x126 also includes a userProfile change (0x4), because the like icon's visibility
            // below depends on both paid and the profile. The paid and unpaid visibilities only
            // need 0x122.
            if ((mDirtyFlags & 0x126L) != 0L) {
                if (mMessageExtras != null) {
                    paid = mMessageExtras.isPaid();
                } else {
                    paid = false;
                }
                if ((mDirtyFlags & 0x122L) != 0L) {
                    if (paid) {
                        mDirtyFlags |= 0x1000L;
                        mDirtyFlags |= 65536L;
                    } else {
                        mDirtyFlags |= 0x800L;
                        mDirtyFlags |= 32768L;
                    }
                }
                if ((mDirtyFlags & 0x126L) != 0L) {
                    if (paid) {
                        // 0x400000 is the one marker bit read later. It gates the provider check
                        // for showLike, and it is set exactly when paid is true inside this mask.
                        mDirtyFlags |= 0x400000L;
                    } else {
                        mDirtyFlags |= 0x200000L;
                    }
                }
                // Paid shows avatarImage and hides footerContainer and actionsLayout. Unpaid does
                // the reverse.
                if ((mDirtyFlags & 0x122L) != 0L) {
                    if (paid) {
                        unpaidVisibility = 8;
                    } else {
                        unpaidVisibility = 0;
                    }
                    if (paid) {
                        paidVisibility = 0;
                    } else {
                        paidVisibility = 8;
                    }
                } else {
                    unpaidVisibility = 0;
                    paidVisibility = 0;
                }
            } else {
                paid = false;
                unpaidVisibility = 0;
                paidVisibility = 0;
            }
        } else {
            offerText = null;
            likeDrawable = null;
            paid = false;
            buyVisibility = 0;
            purchaseVisibility = 0;
            unpaidVisibility = 0;
            paidVisibility = 0;
        }
        int backgroundResource;
        String thumbnailUrl;
        // Needs both a userProfile change or full rebind and a non-null userProfile. When 0x104 is
        // set but userProfile is null, the image load below still runs, with a null URL and
        // background 0.
        if ((mDirtyFlags & 0x104L) != 0L && mUserProfile != null) {
            backgroundResource = mUserProfile.backgroundResource();
            // unpaid media gets a softened preview
            thumbnailUrl = mUserProfile.message.getExtras().isPaid() ? mUserProfile.message.getExtras().getThumbnailUrl()
                    : mUserProfile.message.getExtras().getThumbnailUrl() + "=fSoften=1,100,0";
        } else {
            backgroundResource = 0;
            thumbnailUrl = null;
        }
        boolean showLike;
        if ((mDirtyFlags & 0x400000L) != 0L) {
            // A null userProfile gives true here, and a user for whom isProvider is true gives
            // false. Example: paid, profile set and not a provider, so the like icon is VISIBLE.
            // The same case with a provider hides it.
            showLike = !(mUserProfile != null ? UserPrefs.INSTANCE.isProvider() : false);
        } else {
            showLike = false;
        }
        long likeVisibilityFlags = mDirtyFlags & 0x126L;
        int likeVisibility;
        if (likeVisibilityFlags != 0L) {
            // Being unpaid hides the like icon whatever the provider check gave, so the icon is
            // shown only when paid and showLike both hold.
            if (!paid) {
                showLike = false;
            }
            if (likeVisibilityFlags != 0L) {
                mDirtyFlags |= showLike ? 1024L : 512L;
            }
            if (!showLike) {
                likeVisibility = 8;
            } else {
                likeVisibility = 0;
            }
        } else {
            likeVisibility = 0;
        }
        if ((mDirtyFlags & 0x122L) != 0L) {
            this.avatarImage.setVisibility(paidVisibility);
            this.footerContainer.setVisibility(unpaidVisibility);
            this.actionsLayout.setVisibility(unpaidVisibility);
        }
        // listeners and background are set only on the initial binding pass
        if ((0x100L & mDirtyFlags) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback1);
            // A new OutlinedBubbleDrawable is created on each full rebind, not on data changes.
            this.contentContainer.setBackground(new OutlinedBubbleDrawable());
            this.contentContainer.setOnClickListener(this.mCallback3);
            this.contentContainer.setOnLongClickListener(this.mCallback2);
            this.photoImage.setOnClickListener(this.mCallback4);
            this.photoImage.setOnLongClickListener(this.mCallback5);
            this.clickOverlay.setOnClickListener(this.mCallback6);
            // actionsLayout gets a touch listener through ViewUtils instead of a click listener.
            // Because onItemTouch returns true, the layout consumes every touch it receives.
            ViewUtils.setTouchListener(this.actionsLayout, this.mCallback7);
        }
        if ((mDirtyFlags & 0x142L) != 0L) {
            this.actionButton.setVisibility(buyVisibility);
        }
        if ((mDirtyFlags & 0x104L) != 0L) {
            // Runs again on each userProfile change. uploadProgress is passed to the loader
            // together with the photo view.
            ImageBindingsKt.loadImageWithProgress(this.photoImage, thumbnailUrl, backgroundResource, this.uploadProgress);
        }
        if ((0x112L & mDirtyFlags) != 0L) {
            this.likeIcon.setImageDrawable(likeDrawable);
        }
        if ((mDirtyFlags & 0x126L) != 0L) {
            this.likeIcon.setVisibility(likeVisibility);
        }
        if ((0x109L & mDirtyFlags) != 0L) {
            // The formatted creation time is shown in nameView.
            TextViewBindingAdapter.setText(this.nameView, createdText);
        }
        if ((0x182L & mDirtyFlags) != 0L) {
            this.downloadProgress.setVisibility(purchaseVisibility);
        }
        if ((mDirtyFlags & 0x102L) != 0L) {
            // The coin-priced offer text is shown in sizeView.
            TextViewBindingAdapter.setText(this.sizeView, offerText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and true again after any setter call or
            // observed field change.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of adding to them. This drops pending bits safely,
            // because 0x100 is in every mask and recomputes everything.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 message, 1 extras, 2
        // userProfile. fieldId 0 means the whole object changed, and each other accepted id sets
        // the single bit traced in executeBindings. Returning false reports that the change does
        // not affect this binding.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                if (fieldId == 32) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                if (fieldId == 43) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                if (fieldId == 6) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                if (fieldId != 50) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                if (fieldId != 15) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onItemLongClick(final int position, final View view) {
        // The photo (id 4) and the content container (id 2) both long-press to onLongClick(1).
        // Returning false while userProfile is null leaves the press unconsumed.
        switch (position) {
            case 4: {
                final MessageItemActions mUserProfile = this.userProfile;
                if (mUserProfile != null) {
                    mUserProfile.onLongClick(1);
                    return true;
                }
                return false;
            }
            case 2: {
                final MessageItemActions mUserProfile = this.userProfile;
                if (mUserProfile != null) {
                    mUserProfile.onLongClick(1);
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean onItemTouch(final int position, final View view, final MotionEvent motionEvent) {
        // Ignores the event and always reports it consumed, so the layout's own touch handling
        // never runs.
        return true;
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // Id 7 (actionButton) calls onClick(7), id 5 (clickOverlay) calls onClick(8), and ids 3
        // (photoImage) and 1 (contentContainer) both call onClick(0). Clicks are dropped while
        // userProfile is null.
        switch (position) {
            default: {
                return;
            }
            case 7: {
                final MessageItemActions mUserProfile = this.userProfile;
                if (mUserProfile != null) {
                    mUserProfile.onClick(7);
                }
                return;
            }
            case 5: {
                final MessageItemActions mUserProfile = this.userProfile;
                if (mUserProfile != null) {
                    mUserProfile.onClick(8);
                }
                return;
            }
            case 3: {
                final MessageItemActions mUserProfile = this.userProfile;
                if (mUserProfile != null) {
                    mUserProfile.onClick(0);
                }
                return;
            }
            case 1: {
                final MessageItemActions mUserProfile = this.userProfile;
                if (mUserProfile != null) {
                    mUserProfile.onClick(0);
                }
            }
        }
    }

    @Override
    public void setExtras(final MessageExtras mMessageExtras) {
        // Moves observation to the new extras as local field 1, so its field changes reach case 1
        // of onFieldChange. Bit 0x2 then recomputes every value derived from extras.
        this.updateRegistration(1, mMessageExtras);
        this.messageExtras = mMessageExtras;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 35 is the same id setVariable accepts for extras.
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public void setMessage(final Message mMessage) {
        // Registers the message as local field 0. Bit 0x1 alone refreshes only the creation-time
        // text.
        this.updateRegistration(0, mMessage);
        this.message = mMessage;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public void setUserProfile(final ImageMessageItem mUserProfile) {
        // Accepts an ImageMessageItem but stores it in the MessageItemActions field that
        // executeBindings and the click handlers read. Bit 0x4 reloads the photo and rechecks the
        // like icon's visibility.
        this.updateRegistration(2, mUserProfile);
        this.userProfile = mUserProfile;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(72);
        this.requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (35 == variableId) {
            setExtras((MessageExtras) variable);
        } else if (34 == variableId) {
            setMessage((Message) variable);
        } else if (72 == variableId) {
            setUserProfile((ImageMessageItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
