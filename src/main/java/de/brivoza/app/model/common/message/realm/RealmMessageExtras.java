/*
 * Holds the optional payload of a chat message as a Realm object: an amount, timing values, image
 * and video links, status codes, and paid and liked flags. As in RealmMessage, each public
 * accessor goes through a realmGet$/realmSet$ pair, so a Realm proxy subclass can stand in for the
 * plain fields. The fields status, type and purchasingStatus are public and have no public getter
 * or setter; RealmMessageExtrasKt reads status and type with realmGet$. The mask constructor
 * supplies defaults, and the no-argument constructor uses it to build an instance where every
 * field takes its default.
 */
package de.brivoza.app.model.common.message.realm;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.de_brivoza_app_model_common_message_realm_RealmMessageExtrasRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import app.model.StringValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RealmMessageExtras extends RealmObject implements de_brivoza_app_model_common_message_realm_RealmMessageExtrasRealmProxyInterface {

    private String action;
    private double amount;
    private long duration;
    /**
     * Holds StringValue wrappers rather than Strings; RealmMessageExtrasKt unwraps each one into a
     * String when mapping to MessageExtras.
     */
    private RealmList<StringValue> imageUrls;
    private long interval;
    private boolean isLiked;
    private boolean isPaid;
    public long purchasingStatus;
    public int status;
    private String thumbnailUrl;
    public int type;
    private String videoUrl;

    public RealmMessageExtras() {
        // Mask 4095 sets all twelve low bits (2^12 − 1), so each argument takes its default.
        // Numbers become 0 and flags false; imageUrls becomes an empty RealmList, action and
        // videoUrl become "", and thumbnailUrl becomes null. The nulls passed here for imageUrls,
        // action and videoUrl are therefore never checked.
        this(0.0d, 0L, 0, null, 0, null, null, null, 0L, false, false, 0L, 4095, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assigns every field through realmSet$ in parameter order, after the null checks, so a null
     * imageUrls, action or videoUrl throws before anything is stored.
     */
    public RealmMessageExtras(double amount,
            long interval,
            int status,
            RealmList<StringValue> imageUrls,
            int type,
            String action,
            String videoUrl,
            String thumbnailUrl,
            long duration,
            boolean isPaid,
            boolean isLiked,
            long purchasingStatus) {
        // imageUrls, action and videoUrl go through Intrinsics.o. thumbnailUrl does not, so it may be
        // null.
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        // Injecting the context ahead of the realmSet$ calls means a proxy already holds it when
        // the setters reach it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$amount(amount);
        realmSet$interval(interval);
        realmSet$status(status);
        realmSet$imageUrls(imageUrls);
        realmSet$type(type);
        realmSet$action(action);
        realmSet$videoUrl(videoUrl);
        realmSet$thumbnailUrl(thumbnailUrl);
        realmSet$duration(duration);
        realmSet$isPaid(isPaid);
        realmSet$isLiked(isLiked);
        realmSet$purchasingStatus(purchasingStatus);
    }

    // Each set bit of mask makes the matching argument take its default value.
    public RealmMessageExtras(double amount, long interval, int status, RealmList imageUrls, int type, String action, String videoUrl, String thumbnailUrl, long duration, boolean isPaid, boolean isLiked, long purchasingStatus, int mask, DefaultConstructorMarker marker) {
        // Worked case: mask 136 (8 + 128) gives a new empty RealmList for imageUrls and null for
        // thumbnailUrl, keeping the rest. Bits 64 and 1024 test == 0 with swapped branches, which
        // gives the same result. A null imageUrls, action or videoUrl passes only when bit 8, 32
        // or 64 is set; otherwise the full constructor rejects it.
        this(
                (mask & 1) != 0 ? 0.0d : amount,
                (mask & 2) != 0 ? 0L : interval,
                (mask & 4) != 0 ? 0 : status,
                (mask & 8) != 0 ? new RealmList() : imageUrls,
                (mask & 16) != 0 ? 0 : type,
                (mask & 32) != 0 ? "" : action,
                (mask & 64) == 0 ? videoUrl : "",
                (mask & 128) != 0 ? null : thumbnailUrl,
                (mask & 256) != 0 ? 0L : duration,
                (mask & 512) != 0 ? false : isPaid,
                (mask & 1024) == 0 ? isLiked : false,
                (mask & 2048) != 0 ? 0L : purchasingStatus
        );
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getAction() {
        return realmGet$action();
    }

    public final double getAmount() {
        return realmGet$amount();
    }

    public final long getDuration() {
        return realmGet$duration();
    }

    /**
     * On a plain instance this is the same list object given to the constructor or to
     * setImageUrls, so later changes to that list show up here.
     */
    public final RealmList<StringValue> getImageUrls() {
        return realmGet$imageUrls();
    }

    public final long getInterval() {
        return realmGet$interval();
    }

    /**
     * May return null. thumbnailUrl is the only String field whose constructors and setter make no
     * Intrinsics.o call.
     */
    public final String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public final String getVideoUrl() {
        return realmGet$videoUrl();
    }

    /**
     * The liked flag is stored and readable here, but RealmMessageExtrasKt.toMessage does not read
     * it.
     */
    public final boolean isLiked() {
        return realmGet$isLiked();
    }

    public final boolean isPaid() {
        return realmGet$isPaid();
    }

    /**
     * Each realmGet$ returns its field directly; a Realm proxy subclass can replace these
     * overrides of the proxy interface to read managed storage.
     */
    @Override // io.realm.i1_2
    public String realmGet$action() {
        return this.action;
    }

    @Override // io.realm.i1_2
    public double realmGet$amount() {
        return this.amount;
    }

    @Override // io.realm.i1_2
    public long realmGet$duration() {
        return this.duration;
    }

    /**
     * Returns the raw RealmList type; getImageUrls narrows it to RealmList<StringValue> for
     * callers.
     */
    @Override // io.realm.i1_2
    public RealmList realmGet$imageUrls() {
        return this.imageUrls;
    }

    @Override // io.realm.i1_2
    public long realmGet$interval() {
        return this.interval;
    }

    @Override // io.realm.i1_2
    public boolean realmGet$isLiked() {
        return this.isLiked;
    }

    @Override // io.realm.i1_2
    public boolean realmGet$isPaid() {
        return this.isPaid;
    }

    @Override // io.realm.i1_2
    public long realmGet$purchasingStatus() {
        return this.purchasingStatus;
    }

    @Override // io.realm.i1_2
    public int realmGet$status() {
        return this.status;
    }

    @Override // io.realm.i1_2
    public String realmGet$thumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override // io.realm.i1_2
    public int realmGet$type() {
        return this.type;
    }

    @Override // io.realm.i1_2
    public String realmGet$videoUrl() {
        return this.videoUrl;
    }

    /**
     * realmSet$ methods store without checks, so a direct call can leave action, videoUrl or
     * imageUrls null, which the public setters and constructors refuse.
     */
    public void realmSet$action(String action) {
        this.action = action;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    public void realmSet$imageUrls(RealmList imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void realmSet$interval(long interval) {
        this.interval = interval;
    }

    public void realmSet$isLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void realmSet$isPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void realmSet$purchasingStatus(long purchasingStatus) {
        this.purchasingStatus = purchasingStatus;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The check throws on null before realmSet$ runs, so a failed call leaves the old value in
     * place.
     */
    public final void setAction(String action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        realmSet$action(action);
    }

    /**
     * Numeric and flag setters store any value as given; no range is enforced for amount, duration
     * or interval.
     */
    public final void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public final void setDuration(long duration) {
        realmSet$duration(duration);
    }

    public final void setImageUrls(RealmList<StringValue> imageUrls) {
        Intrinsics.checkNotNullParameter(imageUrls, "<set-?>");
        realmSet$imageUrls(imageUrls);
    }

    public final void setInterval(long interval) {
        realmSet$interval(interval);
    }

    public final void setLiked(boolean isLiked) {
        realmSet$isLiked(isLiked);
    }

    public final void setPaid(boolean isPaid) {
        realmSet$isPaid(isPaid);
    }

    /**
     * No Intrinsics.o call here, so null is accepted.
     */
    public final void setThumbnailUrl(String thumbnailUrl) {
        realmSet$thumbnailUrl(thumbnailUrl);
    }

    public final void setVideoUrl(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "<set-?>");
        realmSet$videoUrl(videoUrl);
    }

}
