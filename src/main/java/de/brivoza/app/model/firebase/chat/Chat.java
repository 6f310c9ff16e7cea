/*
 * Models one chat entry that can be passed through a Parcel, observed by data binding, sorted and
 * stored in Realm. The main constructor stores every value and derives the isBlocked and isLocked
 * flags once from the current clock. The Parcel constructor and writeToParcel share one field
 * order, and toRealm maps the same fields into Realm types. Display getters combine the session
 * status, unread ids, admin flag, user role and last message to decide what preview text, icon,
 * placeholder and badges a row shows. The nested Companion turns timestamps into relative labels
 * and remaining-time strings built from string and plural resources.
 */
package de.brivoza.app.model.firebase.chat;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import androidx.appcompat.content.res.AppCompatResources;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.chat.realm.RealmChat;
import de.brivoza.app.model.firebase.chat.realm.RealmChatMessage;
import de.brivoza.app.model.firebase.chat.realm.RealmPendingOffer;
import de.brivoza.app.model.firebase.chat.realm.RealmUserTyping;
import de.brivoza.app.ui.CCApp;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import app.model.StringValue;

import de.brivoza.app.util.extension.RealmExtensionsKt;

import app.util.ResourceUtils;

import app.support.AppUtils;

import kotlin.text.StringsKt;

import app.user.UserPrefs;

/**
 * Ordered by lastMessageTime through compareTo, while equals and hashCode look only at chatId, so
 * two instances with the same id but different content are equal; deepEquals is the content
 * comparison.
 */
public final class Chat extends BaseObservable implements Parcelable, Comparable<Chat> {
    /**
     * Session status codes held in sessionStatus; in this class only STATUS_OFFER and
     * STATUS_FINISHED are tested, and STATUS_UNSET is what the no-argument constructor uses.
     */
    public static final int STATUS_UNSET = -1;
    public static final int STATUS_NEW = 0;
    public static final int STATUS_OFFER = 1;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_OFFER_FINISHED = 3;
    public static final int STATUS_FINISHED = 4;

    /**
     * Single instance to which the static formatting helpers forward.
     */
    public static final Companion Companion = new Companion();

    /**
     * Rebuilds a Chat through the Parcel constructor, so values come back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Chat> CREATOR = new Parcelable.Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel parcel) {
            return new Chat(parcel);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    private final String chatId;
    private final String lastSessionId;
    private final String title;
    private final String withUserId;
    private final String avatar;
    private final int sessionStatus;
    private final ChatMessage lastMessage;
    private final long lastMessageTime;
    private final boolean isAdmin;
    /**
     * Ids of unread messages; as a set it holds each id once, and its size is the unread count.
     */
    private final HashSet<String> unreadMessagesList;
    private final ArrayList<UserTyping> userTypingList;
    private long blockedUntil;
    private final long sessionEndTime;
    private final PendingOffer pendingOffer;
    private final boolean isDeleted;
    private final boolean isChatDeleted;
    /**
     * Observable flags for binding, computed at construction and replaceable through their
     * setters; they do not follow the clock afterwards.
     */
    private ObservableBoolean isBlocked;
    private ObservableBoolean isLocked;

    /**
     * Empty entry with blank strings, empty collections and zero times, which makes isBlocked
     * false and isLocked true, because zero is earlier than any current time.
     */
    public Chat() {
        this("", "", "", "", null, STATUS_UNSET, null, 0L, false, new HashSet<>(), new ArrayList<>(), 0L, 0L, null,
                false, false);
    }

    // Reads the fields in the order written by writeToParcel.
    public Chat(Parcel parcel) {
        // Missing strings become "" and a missing typing list becomes empty, except avatar, which
        // may stay null; booleans arrive as ints where 1 means true.
        this(orEmpty(parcel.readString()),
                orEmpty(parcel.readString()),
                orEmpty(parcel.readString()),
                orEmpty(parcel.readString()),
                parcel.readString(),
                parcel.readInt(),
                (ChatMessage) parcel.readParcelable(ChatMessage.class.getClassLoader()),
                parcel.readLong(),
                1 == parcel.readInt(),
                toHashSet(parcel.createStringArrayList()),
                orEmpty(parcel.createTypedArrayList(UserTyping.CREATOR)),
                parcel.readLong(),
                parcel.readLong(),
                (PendingOffer) parcel.readParcelable(PendingOffer.class.getClassLoader()),
                1 == parcel.readInt(),
                1 == parcel.readInt());
    }

    public Chat(String chatId, String lastSessionId, String title, String withUserId, String avatar, int sessionStatus,
            ChatMessage lastMessage, long lastMessageTime, boolean isAdmin, HashSet<String> unreadMessagesList,
            ArrayList<UserTyping> userTypingList, long blockedUntil, long sessionEndTime, PendingOffer pendingOffer,
            boolean isDeleted, boolean isChatDeleted) {
        this.chatId = chatId;
        this.lastSessionId = lastSessionId;
        this.title = title;
        this.withUserId = withUserId;
        this.avatar = avatar;
        this.sessionStatus = sessionStatus;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.isAdmin = isAdmin;
        this.unreadMessagesList = unreadMessagesList;
        this.userTypingList = userTypingList;
        this.blockedUntil = blockedUntil;
        this.sessionEndTime = sessionEndTime;
        this.pendingOffer = pendingOffer;
        this.isDeleted = isDeleted;
        this.isChatDeleted = isChatDeleted;
        // Example: blockedUntil one hour ahead gives isBlocked true, and sessionEndTime one hour
        // ago gives isLocked true.
        isBlocked = new ObservableBoolean(blockedUntil > System.currentTimeMillis());
        isLocked = new ObservableBoolean(sessionEndTime < System.currentTimeMillis());
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static ArrayList<UserTyping> orEmpty(ArrayList<UserTyping> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Copies into a set, so duplicate ids read from the parcel collapse to one; a null list gives
     * an empty set.
     */
    private static HashSet<String> toHashSet(ArrayList<String> list) {
        return list != null ? new HashSet<>(list) : new HashSet<>();
    }

    /**
     * Static shortcuts that forward to the Companion instance.
     */
    public static final String getFormattedTimestamp(long time) {
        return Companion.getFormattedTimestamp(time);
    }

    public static final String getFormattedUntil(long until) {
        return Companion.getFormattedUntil(until);
    }

    public final int getUnreadMessagesCount() {
        return unreadMessagesList.size();
    }

    /**
     * The date is shown exactly when the lock overlay is not, so the two never appear together.
     */
    public final boolean getShowDate() {
        return !isLockedVisible();
    }

    public final boolean isFinished() {
        return sessionStatus == STATUS_FINISHED;
    }

    public final boolean isLockedVisible() {
        // An offer session with unread messages is never shown as locked, even when isLocked is
        // true; otherwise the overlay appears for locked sessions unless the chat is an admin
        // chat.
        if (sessionStatus == STATUS_OFFER && !unreadMessagesList.isEmpty()) {
            return false;
        }
        return isLocked.get() && !isAdmin;
    }

    public final boolean getShowUnread() {
        // Example: a locked non-admin chat hides its date, so its unread badge shows only when
        // UserPrefs reports a provider user.
        return !unreadMessagesList.isEmpty() && (getShowDate() || UserPrefs.INSTANCE.isProvider());
    }

    public final String getLastMessageText() {
        // Deleted chats and chats without a last message show an empty preview.
        if (isDeleted || lastMessage == null) {
            return "";
        }

        int textRes;
        // Media and system types map to fixed string resources; any type without its own case is
        // treated as HTML and reduced to plain text.
        switch (lastMessage.getType()) {
            case 2:
                textRes = R.string.chat_image_message;
                break;
            case 3:
                // The extras type picks the system message string; extras types not listed give an
                // empty preview.
                switch (lastMessage.getExtras().getType()) {
                    case 0:
                        textRes = R.string.system_message_session_ended;
                        break;
                    case 1:
                        textRes = R.string.system_message_offer_accepted;
                        break;
                    case 2:
                        textRes = R.string.system_message_offer_rejected;
                        break;
                    case 3:
                        textRes = R.string.system_message_image_bought;
                        break;
                    case 5:
                        textRes = R.string.system_message_offer_new;
                        break;
                    default:
                        return "";
                }
                break;
            case 5:
                textRes = R.string.chat_video_message;
                break;
            case 6:
                textRes = R.string.system_message_prolong_text;
                break;
            case 7:
                // A gift message with its own non-blank text shows that text, otherwise the
                // generic gift string.
                if (!StringsKt.isBlank(lastMessage.getText())) {
                    return lastMessage.getText();
                }
                textRes = R.string.chat_gift_message;
                break;
            default:
                String text = lastMessage.getText();
                // API 24 and later use the flags overload of fromHtml, where 0 is the legacy mode;
                // older versions use the one-argument call.
                if (Build.VERSION.SDK_INT >= 24) {
                    return Html.fromHtml(text, 0).toString();
                }
                return Html.fromHtml(text).toString();
        }
        return ResourceUtils.getString(textRes);
    }

    /**
     * Returns a drawable id for the same three message types that lastMessageHasImage accepts, and
     * null for any other type or when there is no message.
     */
    public final Integer getMediaIcon() {
        if (lastMessage == null) {
            return null;
        }
        switch (lastMessage.getType()) {
            case 2:
                return R.drawable.ic_image_grey;
            case 5:
                return R.drawable.ic_movie_grey;
            case 7:
                return R.drawable.ic_gift_grey;
            default:
                return null;
        }
    }

    public final Drawable getPlaceholder() {
        // Admin chats take precedence; otherwise the placeholder depends on the current user's
        // role from UserPrefs, not on this chat.
        if (isAdmin) {
            return AppCompatResources.getDrawable(AppUtils.Companion.getApp(), R.drawable.rect_admin_background);
        }
        if (UserPrefs.INSTANCE.isProvider()) {
            return AppCompatResources.getDrawable(AppUtils.Companion.getApp(), R.drawable.rect_man_background);
        }
        return AppCompatResources.getDrawable(AppUtils.Companion.getApp(), R.drawable.rect_woman_background);
    }

    public final boolean lastMessageHasImage() {
        return lastMessage != null
                && (lastMessage.getType() == 2 || lastMessage.getType() == 5 || lastMessage.getType() == 7);
    }

    public final boolean hasLastMessageText() {
        // True only for a present last message whose text is not empty.
        return lastMessage != null && lastMessage.getText().length() != 0;
    }

    public final boolean hasLastMessage() {
        return lastMessage != null;
    }

    public final ObservableBoolean isBlocked() {
        return isBlocked;
    }

    public final void setBlocked(ObservableBoolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public final ObservableBoolean isLocked() {
        return isLocked;
    }

    public final void setLocked(ObservableBoolean isLocked) {
        this.isLocked = isLocked;
    }

    public final String getChatId() {
        return chatId;
    }

    public final String getLastSessionId() {
        return lastSessionId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWithUserId() {
        return withUserId;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final int getSessionStatus() {
        return sessionStatus;
    }

    public final ChatMessage getLastMessage() {
        return lastMessage;
    }

    public final long getLastMessageTime() {
        return lastMessageTime;
    }

    public final boolean isAdmin() {
        return isAdmin;
    }

    public final HashSet<String> getUnreadMessagesList() {
        return unreadMessagesList;
    }

    public final ArrayList<UserTyping> getUserTypingList() {
        return userTypingList;
    }

    public final long getBlockedUntil() {
        return blockedUntil;
    }

    /**
     * Stores only the time; isBlocked keeps its earlier value until setBlocked replaces it.
     */
    public final void setBlockedUntil(long blockedUntil) {
        this.blockedUntil = blockedUntil;
    }

    public final long getSessionEndTime() {
        return sessionEndTime;
    }

    public final PendingOffer getPendingOffer() {
        return pendingOffer;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final boolean isChatDeleted() {
        return isChatDeleted;
    }

    // Newest message first, then by chat id descending.
    @Override
    public int compareTo(Chat other) {
        // Example: with this at 200 and other at 100, Long.compare(100, 200) is negative, so the
        // newer chat sorts first.
        if (lastMessageTime != other.lastMessageTime) {
            return Long.compare(other.lastMessageTime, lastMessageTime);
        }

        // Equal times fall back to chatId in reverse order, e.g. "b" before "a", so ties still get
        // a fixed order.
        return other.chatId.compareTo(chatId);
    }

    /**
     * Field-by-field comparison for detecting content changes, unlike equals; strings go through
     * TextUtils.equals so two nulls match, and last messages are compared through
     * ChatMessage.Companion.equals.
     */
    public boolean deepEquals(Chat other) {
        return TextUtils.equals(chatId, other.chatId) && TextUtils.equals(lastSessionId, other.lastSessionId)
                && TextUtils.equals(title, other.title) && TextUtils.equals(withUserId, other.withUserId)
                && TextUtils.equals(avatar, other.avatar) && sessionStatus == other.sessionStatus
                && ChatMessage.Companion.equals(lastMessage, other.lastMessage)
                && lastMessageTime == other.lastMessageTime && isAdmin == other.isAdmin
                && Objects.equals(unreadMessagesList, other.unreadMessagesList)
                && Objects.equals(userTypingList, other.userTypingList)
                && blockedUntil == other.blockedUntil && sessionEndTime == other.sessionEndTime
                && Objects.equals(pendingOffer, other.pendingOffer) && isDeleted == other.isDeleted
                && isChatDeleted == other.isChatDeleted;
    }

    public boolean deepEquals(Object other) {
        return deepEquals((Chat) other);
    }

    /**
     * Same comparison without userTypingList, so a change in who is typing alone does not count as
     * a difference.
     */
    public final boolean deepEqualsWithoutTyping(Chat other) {
        return TextUtils.equals(chatId, other.chatId) && TextUtils.equals(lastSessionId, other.lastSessionId)
                && TextUtils.equals(title, other.title) && TextUtils.equals(withUserId, other.withUserId)
                && TextUtils.equals(avatar, other.avatar) && sessionStatus == other.sessionStatus
                && ChatMessage.Companion.equals(lastMessage, other.lastMessage)
                && lastMessageTime == other.lastMessageTime && isAdmin == other.isAdmin
                && Objects.equals(unreadMessagesList, other.unreadMessagesList) && blockedUntil == other.blockedUntil
                && sessionEndTime == other.sessionEndTime && Objects.equals(pendingOffer, other.pendingOffer)
                && isDeleted == other.isDeleted && isChatDeleted == other.isChatDeleted;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is the chat id alone, matching hashCode; objects that are not a Chat go to the
        // superclass equals.
        return other instanceof Chat ? TextUtils.equals(((Chat) other).chatId, chatId) : super.equals(other);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay identical to the read order in Chat(Parcel); adding or moving
        // a field means changing both.
        parcel.writeString(chatId);
        parcel.writeString(lastSessionId);
        parcel.writeString(title);
        parcel.writeString(withUserId);
        parcel.writeString(avatar);
        parcel.writeInt(sessionStatus);
        parcel.writeParcelable(lastMessage, 0);
        parcel.writeLong(lastMessageTime);
        parcel.writeInt(isAdmin ? 1 : 0);
        // The set is written as a list and turned back into a HashSet on reading, so element order
        // is not kept.
        parcel.writeStringList(new ArrayList<>(unreadMessagesList));
        parcel.writeTypedList(userTypingList);
        parcel.writeLong(blockedUntil);
        parcel.writeLong(sessionEndTime);
        parcel.writeParcelable(pendingOffer, 0);
        parcel.writeInt(isDeleted ? 1 : 0);
        parcel.writeInt(isChatDeleted ? 1 : 0);
    }

    @Override
    public int hashCode() {
        // Hashes only chatId so chats that are equal share a hash; chatId must be non-null here.
        return chatId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Companion {
        private Companion() {}

        public final String getFormattedTimestamp(long time) {
            // Zero or negative times give an empty label.
            if (time <= 0L) {
                return "";
            }

            if (DateUtils.isToday(time)) {
                // Whole hours since the time, truncated; e.g. 90 minutes ago gives 5400000 /
                // 3600000 = 1, so the hour template with 1.
                long hours = (System.currentTimeMillis() - time) / 3600000L;
                if (hours <= 0L) {
                    long minutes = (System.currentTimeMillis() - time) / 60000L;
                    // Less than one minute ago, and any time later than now, is shown as one
                    // minute rather than zero.
                    if (minutes <= 0L) {
                        return String.format(Locale.getDefault(),
                                ResourceUtils.getString(R.string.chat_minute_template), 1);
                    }
                    return String.format(Locale.getDefault(),
                            ResourceUtils.getString(R.string.chat_minute_template), minutes);
                }
                return String.format(Locale.getDefault(), ResourceUtils.getString(R.string.chat_hour_template), hours);
            }

            Application application = CCApp.getInstance();
            // Adding one day lands on today exactly when the time was yesterday.
            if (DateUtils.isToday(86400000L + time)) {
                return application.getString(R.string.chat_yesterday);
            }
            // Older dates show the day and abbreviated month in the default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM", Locale.getDefault());
            return formatter.format(new Date(time));
        }

        public final String getFormattedUntil(long until) {
            // Milliseconds from now until the target; each unit below is the whole count left
            // after removing the larger units.
            long delta = until - System.currentTimeMillis();

            long msInWeek = 604800000L;
            long weekRemainder = delta % msInWeek;

            // Split the remaining time into whole weeks, days, hours and minutes.
            int weeks = (int) (delta / msInWeek);
            int weekDays = weeks * 7;
            int days = (int) (delta / 86400000L - weekDays);
            int dayHours = days * 24;
            int weekHours = weekDays * 24;
            int hours = (int) (delta / 3600000L - (dayHours + weekHours));
            // Example: a delta of 9 days 5 hours 3 minutes gives weeks 1, days 9 - 7 = 2, hours
            // 221 - 216 = 5 and minutes 13263 - 13260 = 3.
            int minutes = (int) (delta / 60000L - (weekHours * 60 + (dayHours * 60 + hours * 60)));

            // Every unit is formatted with its plural resource up front, even when the chosen
            // branch does not use it.
            String minutesString = ResourceUtils.getQuantityString(R.plurals.common_duration_in_minutes, minutes);
            String hoursString = ResourceUtils.getQuantityString(R.plurals.common_duration_in_hours, hours);
            String daysString = ResourceUtils.getQuantityString(R.plurals.common_duration_in_days, days);
            String weeksString = ResourceUtils.getQuantityString(R.plurals.common_duration_in_weeks, weeks);

            // If until date is exactly on the lower week boundary from now, e.g. in a week from now
            if (weekRemainder == 0L) {
                // A delta of zero also lands here, giving the weeks string for a count of 0.
                return weeksString;
            }

            // Under one week the nonzero larger units are joined, and minutes are dropped only
            // when both days and hours are present and minutes is zero.
            if (weeks <= 0) {
                if (days <= 0) {
                    if (hours <= 0) {
                        if (minutes == 0) {
                            return ResourceUtils.getString(R.string.chat_less_than_minute);
                        }
                        return minutesString;
                    }
                    return hoursString + " " + minutesString;
                }
                if (hours <= 0) {
                    return daysString + " " + minutesString;
                }
                if (minutes > 0) {
                    return daysString + " " + hoursString + " " + minutesString;
                }
                return daysString + " " + hoursString;
            }

            // One week or more keeps minutes only when days or hours are missing, so the example
            // above prints weeks, days and hours without its 3 minutes.
            if (days <= 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(weeksString);
                if (hours > 0) {
                    builder.append(" ");
                    builder.append(hoursString);
                }
                builder.append(" ");
                builder.append(minutesString);
                return builder.toString();
            }
            if (hours <= 0) {
                return weeksString + " " + daysString + " " + minutesString;
            }
            return weeksString + " " + daysString + " " + hoursString;
        }
    }

    public final RealmChat toRealm() {
        // Nested values are converted by their own toRealm helpers; a null last message or pending
        // offer stays null.
        RealmChatMessage realmLastMessage = lastMessage != null ? ChatMessageKt.toRealm(lastMessage) : null;

        RealmList<StringValue> realmUnreadMessages = new RealmList<>();
        // Each unread id is wrapped in a StringValue; the set's iteration order decides the list
        // order.
        for (String messageId : unreadMessagesList) {
            realmUnreadMessages.add(new StringValue(messageId));
        }

        // Passes the RealmUserTyping constructor reference as the mapper for userTypingList.
        RealmList<RealmUserTyping> realmUserTyping = RealmExtensionsKt.realmList(userTypingList, RealmUserTyping::new);
        RealmPendingOffer realmPendingOffer = pendingOffer != null ? pendingOffer.toRealm() : null;

        return new RealmChat(chatId, lastSessionId, withUserId, title, avatar, sessionStatus, realmLastMessage,
                lastMessageTime, isAdmin, realmUnreadMessages, realmUserTyping, blockedUntil, sessionEndTime,
                realmPendingOffer, isDeleted, isChatDeleted);
    }
}
