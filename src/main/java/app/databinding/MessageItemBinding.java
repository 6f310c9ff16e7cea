/*
 * Binds a chat message row that can carry purchasable images: a timestamp, an action button,
 * purchase progress, a like icon, a price text and an image grid. The message, its extras and the
 * gallery item are observable slots 0, 1 and 2. A setter or a property change on any of them sets
 * dirty bits, and executeBindings turns the bits it takes into the matching view writes.
 * Visibility follows the extras: buyable shows the action button, a started purchase shows the
 * progress bar, and paid hides the footer and image container and can show the like icon. Clicks,
 * long clicks, touches and grid selections arrive through position listeners and are passed on to
 * the gallery item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionCallback;
import app.animation.ImageBindingsKt;
import app.animation.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.bubble.OutlinedBubbleDrawable;
import androidx.appcompat.content.res.AppCompatResources;
import app.base.MoneyFormatKt;
import app.user.UserPrefs;
import app.util.ResourceUtils;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.ImageGridView;
import message.view.MessageItemActions;
import message.view.TextMessageItem;

import java.util.ArrayList;

public class MessageItemBinding extends MessageBinding5 implements app.ui.listeners.GridPositionListener.GridSelectionCallback, app.ui.listeners.PositionClickListener.ClickCallback, app.ui.listeners.PositionTouchListener.TouchCallback, app.ui.listeners.PositionLongClickListener.LongClickCallback {

    /**
     * Bits are 0x1 message, 0x2 extras, 0x4 gallery, 0x8 message field 15, then 0x10, 0x20, 0x40
     * and 0x80 for extras fields 32, 43, 6 and 50, and 0x100 full invalidation; bits from 0x200 up
     * are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ImageView imageView;
    public final View actionView;
    public final LinearLayout imageContainer;
    public final ImageGridView.ImageClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnTouchListener mCallback5;
    public final View.OnLongClickListener mCallback1;
    public final View.OnClickListener mCallback6;
    public final View.OnLongClickListener mCallback2;

    public MessageItemBinding(final DataBindingComponent component, final View root) {
        // The 10 tagged views are gathered by tag index; seven go to the superclass, and indices
        // 2, 3 and 4 become the like image, the action view and the image container here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, null));
    }

    private MessageItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // 3 is the number of observable slots: message, extras and gallery.
        super(component, root, 3, (Button) bindings[7], (LinearLayout) bindings[0], (LinearLayout) bindings[5], (ImageGridView) bindings[1],
                (TextView) bindings[9], (ProgressBar) bindings[8], (TextView) bindings[6]);
        actionButton.setTag(null);
        contentLayout.setTag(null);
        footerLayout.setTag(null);
        imageGrid.setTag(null);
        (imageView = (ImageView) bindings[2]).setTag(null);
        (actionView = (View) bindings[3]).setTag(null);
        (imageContainer = (LinearLayout) bindings[4]).setTag(null);
        timeView.setTag(null);
        progressBar.setTag(null);
        statusView.setTag(null);
        root.setTag(de.brivoza.app.R.id.dataBinding, this);
        // Each listener carries the source id handed back to the callbacks: 1 long click on the
        // content, 2 long click on a grid image, 3 grid selection, 4 action view click, 5 image
        // container touch, 6 action button click, all wired when bit 0x100 is bound.
        mCallback3 = new app.ui.listeners.GridPositionListener(this, 3);
        mCallback4 = new app.ui.listeners.PositionClickListener(this, 4);
        mCallback5 = new app.ui.listeners.PositionTouchListener(this, 5);
        mCallback1 = new app.ui.listeners.PositionLongClickListener(this, 1);
        mCallback6 = new app.ui.listeners.PositionClickListener(this, 6);
        mCallback2 = new app.ui.listeners.PositionLongClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object objectField, final int fieldId) {
        // localFieldId is the slot the setters gave to updateRegistration; each handler maps the
        // changed property id to a dirty bit.
        switch (localFieldId) {
            case 0: {
                return this.onChangeMessage((Message) objectField, fieldId);
            }
            case 1: {
                return this.onChangeExtras((MessageExtras) objectField, fieldId);
            }
            case 2: {
                return this.onChangeGallery((TextMessageItem) objectField, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 4: {
                final MessageItemActions it = this.gallery;
                if (it != null) {
                    // The two clicks reach the gallery with different arguments, 8 for the action
                    // view and 6 for the action button; with no gallery set, the click does
                    // nothing.
                    it.notifyChanged(8);
                }
                break;
            }
            case 6: {
                final MessageItemActions it2 = this.gallery;
                if (it2 != null) {
                    it2.notifyChanged(6);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onItemLongClick(final int sourceId, final View view) {
        boolean handled;
        switch (sourceId) {
            // Both long-click sources make the same call; returning false when no gallery is set
            // leaves the long press unconsumed.
            case 1: {
                final MessageItemActions it2;
                if ((it2 = this.gallery) != null) {
                    it2.onLongClick(1);
                    handled = true;
                    break;
                }
                handled = false;
                break;
            }
            case 2: {
                final MessageItemActions it;
                if ((it = this.gallery) != null) {
                    it.onLongClick(1);
                    handled = true;
                    break;
                }
                handled = false;
                break;
            }
            default: {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public final boolean onItemTouch(final int sourceId, final View view, final MotionEvent event) {
        // Returns true for every event, so each touch is reported as handled.
        return true;
    }

    @Override
    public final void onItemSelected(final int sourceId, final int position) {
        if (this.gallery != null) {
            // position is the index reported by the grid listener, passed on wrapped in an
            // ActionCallback.
            this.gallery.applyToHolder(0, new ActionCallback(position));
        }
    }

    private boolean onChangeExtras(final MessageExtras extras, final int fieldId) {
        // Field id 0 marks the whole extras object as changed and reuses the setter's bit 0x2,
        // which every extras-driven view mask includes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 43: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeMessage(final Message message, final int fieldId) {
        // Field 15 sets 0x8, which only the timestamp mask 0x109 reads.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeGallery(final TextMessageItem gallery, final int fieldId) {
        // Any gallery change sets 0x4, which redraws the image grid and recomputes like
        // visibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets setters on other threads queue
            // another pass instead of losing their bits.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Message message = this.message;
        final MessageExtras extras = this.extras;
        final MessageItemActions gallery = this.gallery;
        // With no message, the date is formatted from 0L.
        String createdText = (dirtyFlags & 0x109L) != 0L ? MoneyFormatKt.formatDate(message != null ? message.getCreated() : 0L) : null;
        int gone = 8;
        int buyVisibility;
        String quantityString;
        int progressVisibility;
        Drawable drawable;
        boolean paid;
        int unpaidVisibility;
        // 0x1f6 covers every extras and gallery bit plus full invalidation; when none is set, the
        // else-branch defaults are never written, because each view write checks its own narrower
        // mask.
        if ((0x1f6L & dirtyFlags) != 0L) {
            long buyableFlags = dirtyFlags & 0x142L;
            if (buyableFlags != 0L) {
                boolean buyable;
                if (extras != null) {
                    buyable = extras.isBuyable();
                } else {
                    buyable = false;
                }
                if (buyableFlags != 0L) {
                    // These branch bits go only into the local copy, and no later mask in this
                    // method tests them.
                    dirtyFlags |= buyable ? 262144L : 131072L;
                }
                if (!buyable) {
                    buyVisibility = 8;
                } else {
                    buyVisibility = 0;
                }
            } else {
                buyVisibility = 0;
            }
            if ((dirtyFlags & 0x102L) != 0L) {
                ArrayList<String> imageUrls;
                double amount;
                if (extras != null) {
                    imageUrls = extras.getImageUrls();
                    amount = extras.getAmount();
                } else {
                    amount = 0.0;
                    imageUrls = null;
                }
                int imageCount = imageUrls != null ? imageUrls.size() : 0;
                // The amount is cut to int before the plural is chosen, so 12.9 coins is formatted
                // as 12. That coin text is then the argument of the plural picked by image count,
                // and no extras gives 0 images.
                String coins = ResourceUtils.getQuantityString(de.brivoza.app.R.plurals.profile_coins, (int) amount);
                quantityString = this.statusView.getResources().getQuantityString(de.brivoza.app.R.plurals.chat_buy_image, imageCount, coins);
            } else {
                quantityString = null;
            }
            long purchaseFlags = dirtyFlags & 0x182L;
            if (purchaseFlags != 0L) {
                boolean purchaseStarted;
                if (extras != null) {
                    purchaseStarted = extras.isPurchaseStarted();
                } else {
                    purchaseStarted = false;
                }
                if (purchaseFlags != 0L) {
                    dirtyFlags |= purchaseStarted ? 65536L : 32768L;
                }
                if (!purchaseStarted) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            long likedFlags = dirtyFlags & 0x112L;
            if (likedFlags != 0L) {
                boolean liked;
                if (extras != null) {
                    liked = extras.isLiked();
                } else {
                    liked = false;
                }
                if (likedFlags != 0L) {
                    dirtyFlags |= liked ? 16384L : 8192L;
                }
                drawable = AppCompatResources.getDrawable(this.imageView.getContext(),
                        liked ? de.brivoza.app.R.drawable.like_active : de.brivoza.app.R.drawable.like_inactive);
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 0x126L) != 0L) {
                if (extras != null) {
                    paid = extras.isPaid();
                } else {
                    paid = false;
                }
                if ((dirtyFlags & 0x122L) != 0L) {
                    dirtyFlags |= paid ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x126L) != 0L) {
                    if (paid) {
                        // 0x100000 carries the paid result down to the like visibility check
                        // below.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Example: paid extras give GONE for the footer and the image container, while
                // unpaid or null extras leave both VISIBLE.
                if ((dirtyFlags & 0x122L) != 0L && paid) {
                    unpaidVisibility = 8;
                } else {
                    unpaidVisibility = 0;
                }
            } else {
                paid = false;
                unpaidVisibility = 0;
            }
        } else {
            quantityString = null;
            progressVisibility = 0;
            paid = false;
            drawable = null;
            buyVisibility = 0;
            unpaidVisibility = 0;
        }
        ArrayList list;
        // Both are computed only when the gallery bit or full invalidation is set and a gallery
        // exists.
        int gridOption;
        if ((dirtyFlags & 0x104L) != 0L && gallery != null) {
            // The URL list is copied, so appending the suffix below leaves the list held by the
            // extras unchanged.
            list = new ArrayList<>(gallery.message.getExtras().getImageUrls());
            // unpaid images are shown blurred
            if (!list.isEmpty() && !gallery.message.getExtras().isPaid()) {
                // Removing and re-adding at the same index keeps size and order, so the loop
                // visits each URL once.
                for (int pos = 0; pos < list.size(); pos++) {
                    Object o = list.get(pos);
                    String url = (String) o + "=fSoften=1,100,0";
                    list.remove(pos);
                    list.add(pos, url);
                }
            }
            gridOption = gallery.backgroundResource();
        } else {
            list = null;
            gridOption = 0;
        }
        boolean likeVisible;
        if ((dirtyFlags & 0x100000L) != 0L) {
            // This is reached only when paid: the like icon shows unless the user is a provider,
            // and with no gallery the provider check is skipped and the icon counts as visible.
            likeVisible = !(gallery != null ? UserPrefs.INSTANCE.isProvider() : false);
        } else {
            likeVisible = false;
        }
        long paidFlags = dirtyFlags & 0x126L;
        int likeVisibility;
        if (paidFlags != 0L) {
            if (!paid) {
                // Unpaid always hides the like icon, whatever the provider check gave.
                likeVisible = false;
            }
            if (paidFlags != 0L) {
                dirtyFlags |= likeVisible ? 1024L : 512L;
            }
            likeVisibility = likeVisible ? 0 : gone;
        } else {
            likeVisibility = 0;
        }
        // Full invalidation is the only time the listeners and the bubble background are attached;
        // later passes leave them in place.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback6);
            this.contentLayout.setOnLongClickListener(this.mCallback1);
            this.contentLayout.setBackground(new OutlinedBubbleDrawable());
            final ImageGridView imageGrid = this.imageGrid;
            final View.OnLongClickListener longImageClickListener = this.mCallback2;
            imageGrid.setLongImageClickListener(longImageClickListener);
            this.imageGrid.setImageClickListener(this.mCallback3);
            this.actionView.setOnClickListener(this.mCallback4);
            ViewUtils.setTouchListener(this.imageContainer, this.mCallback5);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            this.actionButton.setVisibility(buyVisibility);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            this.footerLayout.setVisibility(unpaidVisibility);
            this.imageContainer.setVisibility(unpaidVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            // gridOption is the gallery's background resource, or 0 when there is no gallery.
            ImageBindingsKt.setImages(this.imageGrid, list, gridOption);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            this.imageView.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x126L) != 0L) {
            this.imageView.setVisibility(likeVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            TextViewBindingAdapter.setText(this.timeView, createdText);
        }
        // The progress bar is visible only while the extras report a started purchase.
        if ((dirtyFlags & 0x182L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, quantityString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left in the field counts as pending; branch bits never reach the field.
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 0x100 alone, which every view mask includes, so the next pass refreshes
            // every view and attaches the listeners.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public void setMessage(final Message message) {
        // Registering slot 0 replaces any listener on the previous message, so later property
        // changes of this message reach onFieldChange.
        this.updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public void setExtras(final MessageExtras extras) {
        this.updateRegistration(1, extras);
        this.extras = extras;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public void setGallery(final TextMessageItem gallery) {
        this.updateRegistration(2, gallery);
        this.gallery = gallery;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 72 is the id that setVariable maps back to this setter.
        this.notifyPropertyChanged(72);
        this.requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setMessage((Message) variable);
        } else if (35 == variableId) {
            setExtras((MessageExtras) variable);
        } else if (72 == variableId) {
            setGallery((TextMessageItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
