/*
 * Extra data carried by a message: an amount and interval, a type and offer action, image and
 * video URLs, and the paid, liked and purchase state. Most values are fixed at construction, but
 * the media URLs and the three state fields can change later. The liked, paid and purchase setters
 * notify data binding only when the stored value actually changes. Instances are passed around as
 * a Parcelable, so writeToParcel and the Parcel constructor must keep the same field order.
 * deepEquals compares two instances field by field, treating the image URLs as an unordered set
 * and using the derived isPaid() rather than the raw flag.
 */
package de.brivoza.app.model.common.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.HashSet;

import app.user.UserPrefs;

public final class MessageExtras extends BaseObservable
                                 implements Parcelable {

    /**
     * Values for type. TYPE_UNSET is the fallback for the no-argument constructor and for a
     * snapshot with no type.
     */
    public static final int TYPE_UNSET = -1;
    public static final int TYPE_SESSION_ENDED = 0;
    public static final int TYPE_OFFER_ACCEPTED = 1;
    public static final int TYPE_OFFER_REJECTED = 2;
    public static final int TYPE_IMAGE_BOUGHT = 3;
    public static final int TYPE_VIDEO_BOUGHT = 4;
    public static final int TYPE_OFFER_NEW = 5;

    /**
     * Values for status. STATUS_NEW is the default both here and when a snapshot has no status.
     */
    public static final int STATUS_NEW = 0;
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_REJECTED = 2;

    /**
     * Values for action. The empty string means no action, and a null read from a Parcel also
     * becomes an empty string.
     */
    public static final String OFFER_ACTION_UNSET = "";
    public static final String OFFER_ACTION_ACCEPT = "accept";
    public static final String OFFER_ACTION_REJECT = "reject";

    /**
     * Values for purchaseStatus. UNSET is what isBuyable tests for, and STARTED is what
     * isPurchaseStarted tests for. MADE is set when a snapshot marks the message as paid.
     */
    public static final int PURCHASE_STATUS_UNSET = 0;
    public static final int PURCHASE_STATUS_STARTED = 1;
    public static final int PURCHASE_STATUS_MADE = 2;



    /**
     * isPaid and setPaid truncate this amount to int before testing it, so anything below 1 counts
     * as free; for example, 0.99 becomes 0.
     */
    private final double amount;

    private final long interval;

    private final int status;

    /**
     * This reference is mutable, and the getter returns this same list, so a caller that changes
     * the returned list changes this object too.
     */
    private ArrayList<String> imageUrls;

    private final int type;

    private final String action;

    private String videoUrl;

    private String thumbnailUrl;

    private final long duration;

    /**
     * This is the raw flag; read it through isPaid(), which also reports true for an amount that
     * truncates to zero.
     */
    private boolean isPaid;

    private boolean isLiked;

    private int purchaseStatus;


    /**
     * The defaults describe an unpaid, unliked message with no images, type or action; videoUrl
     * starts empty while thumbnailUrl starts null.
     */
    public MessageExtras() {
        this(
            0.0d,
            0,
            STATUS_NEW,
            new ArrayList<>(),
            TYPE_UNSET,
            OFFER_ACTION_UNSET,
            "",
            null,
            0,
            false,
            false,
            0
        );
    }

    /**
     * Every argument is stored as given, including the imageUrls reference, without copying or
     * checking.
     */
    public MessageExtras(final double amount,
                         final long interval,
                         final int status,
                         final ArrayList<String> imageUrls,
                         @SystemMessageType
                         final int type,
                         @OfferAction
                         final String action,
                         final String videoUrl,
                         final String thumbnailUrl,
                         final long duration,
                         final boolean isPaid,
                         final boolean isLiked,
                         @PurchaseStatus final int purchaseStatus) {
        this.amount = amount;
        this.interval = interval;
        this.status = status;
        this.imageUrls = imageUrls;
        this.type = type;
        this.action = action;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.duration = duration;
        this.isPaid = isPaid;
        this.isLiked = isLiked;
        this.purchaseStatus = purchaseStatus;
    }

    public double getAmount() {
        return amount;
    }

    public long getInterval() {
        return interval;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(@NonNull ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        // Notifying only on a real change keeps repeated identical calls from refreshing bound
        // views.
        if (this.isLiked != liked) {
            this.isLiked = liked;
            // data binding property id
            notifyPropertyChanged(32);
        }
    }

    /**
     * The result is derived: it is true when the stored flag is set or the amount truncates to 0.
     * For example, an amount of 0.5 gives (int) 0, so the message is paid even while the flag is
     * false.
     */
    public boolean isPaid() {
        return isPaid || (int) amount == 0;
    }

    public void setPaid(final boolean paid) {
        // The flag is forced true for provider users and for amounts that truncate to zero, so
        // setPaid(false) cannot clear it in those cases. The change check uses this normalized
        // value, so no notification fires when the normalized value is unchanged.
        final boolean isNewPaid = paid
                                        ||
                                        UserPrefs.INSTANCE.isProvider()
                                        ||
                                        (int) amount == 0;
        if (this.isPaid != isNewPaid) {
            this.isPaid = isNewPaid;
            // data binding property id
            notifyPropertyChanged(43);
        }
    }

    @PurchaseStatus
    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(@PurchaseStatus int purchaseStatus) {
        // A single change fires three property ids, so bindings on each of those ids refresh
        // together.
        if (this.purchaseStatus != purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
            // data binding property ids
            notifyPropertyChanged(51);
            notifyPropertyChanged(50);
            notifyPropertyChanged(6);
        }
    }

    /**
     * This is true only before any purchase step; both STARTED and MADE make it false.
     */
    public boolean isBuyable() {
        return getPurchaseStatus() == PURCHASE_STATUS_UNSET;
    }

    public boolean isPurchaseStarted() {
        return getPurchaseStatus() == PURCHASE_STATUS_STARTED;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. isPaid() is written instead of
     * the raw flag, so a zero-amount message comes back with its stored flag set to true.
     */
    @Override
    public void writeToParcel(Parcel dest,
                              final int flags) {
        dest.writeDouble(amount);
        dest.writeLong(interval);
        dest.writeInt(status);
        dest.writeStringList(imageUrls);
        dest.writeInt(type);
        dest.writeString(action);
        dest.writeString(videoUrl);
        dest.writeString(thumbnailUrl);
        dest.writeLong(duration);
        dest.writeInt(isPaid()              ? 1 : 0);
        dest.writeInt(isLiked()             ? 1 : 0);
        dest.writeInt(getPurchaseStatus());
    }

    /**
     * Fields are read in writeToParcel order. A null image list, action or videoUrl is replaced by
     * an empty value, while a null thumbnailUrl stays null. Each flag is true only when the stored
     * int is exactly 1.
     */
    public MessageExtras(final Parcel source) {
        this.amount = source.readDouble();
        this.interval = source.readLong();
        this.status = source.readInt();
        final ArrayList<String> tmpImageUrls = source.createStringArrayList();
        this.imageUrls = tmpImageUrls != null ? tmpImageUrls : new ArrayList<>();
        this.type = source.readInt();
        final String tmpAction = source.readString();
        this.action = tmpAction != null ? tmpAction : "";
        final String tmpVideoUrl = source.readString();
        this.videoUrl = tmpVideoUrl != null ? tmpVideoUrl : "";
        this.thumbnailUrl = source.readString();
        this.duration = source.readLong();
        this.isPaid = 1 == source.readInt();
        this.isLiked = 1 == source.readInt();
        this.purchaseStatus = source.readInt();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<MessageExtras> CREATOR = new Creator<MessageExtras>() {
        @Override
        public MessageExtras createFromParcel(final Parcel source) {
            return new MessageExtras(source);
        }

        @Override
        public MessageExtras[] newArray(final int size) {
            return new MessageExtras[size];
        }
    };

    /**
     * Both sides need non-null imageUrls, since each list is copied into a HashSet. Because the
     * URLs compare as sets, order and duplicates are ignored, so [a, a, b] equals [b, a]. Strings
     * are compared with TextUtils.equals, where two nulls count as equal. The boxed Double is
     * unboxed by ==, so the amounts compare numerically.
     */
    @SuppressLint("UseValueOf")
    public boolean deepEquals(final @NonNull MessageExtras other) {
        //noinspection deprecation
        return (
                    new Double(amount) == other.amount)
                    &&
                    (interval == other.interval)
                    &&
                    (status == other.status)
                    &&
                    (new HashSet<>(imageUrls).equals(new HashSet<>(other.imageUrls)))
                    &&
                    (type == other.type)
                    &&
                    (TextUtils.equals(action, other.action))
                    &&
                    (TextUtils.equals(videoUrl, other.videoUrl))
                    &&
                    (TextUtils.equals(thumbnailUrl, other.thumbnailUrl))
                    &&
                    (duration == other.duration)
                    &&
                    (isLiked() == other.isLiked())
                    &&
                    (isPaid() == other.isPaid())
                    &&
                    (getPurchaseStatus() == other.getPurchaseStatus());
    }

    /**
     * The argument is cast without a type check, so anything that is not a MessageExtras throws
     * ClassCastException.
     */
    public boolean deepEquals(final Object other) {
        return deepEquals((MessageExtras) other);
    }

}
