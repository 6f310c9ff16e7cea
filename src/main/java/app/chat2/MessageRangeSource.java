/*
 * Binds a ChatPager to the messages of one user in one chat whose created value falls in a fixed
 * range. createQuery builds the Firebase query, ordered by the created child and bounded by
 * startAt and endAt. Listener declares callbacks for loaded, added, changed, moved and removed
 * messages.
 */
package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.Message;

import java.util.List;


public final class MessageRangeSource extends ChatPager<Message> {
    public final String chatId;
    public final double endAt;
    public final MessageRangeSource.Listener listener;
    public final double startAt;
    public final String userId;

    public interface Listener {
        void onMessageAdded(Message message);

        void onMessageChanged(Message message);

        void onMessagesLoaded(List<Message> messages);

        void onMessageMoved(Message message);

        void onMessageRemoved(Message message);
    }

    /**
     * The long bounds are widened to double, the numeric type Firebase range queries take. Values
     * beyond 2^53 lose precision.
     */
    public MessageRangeSource(String chatId, String userId, long startAt, long endAt, MessageRangeSource.Listener listener) {
        super();
        this.chatId = chatId;
        this.userId = userId;
        this.startAt = startAt;
        this.endAt = endAt;
        this.listener = listener;
    }

    public com.google.firebase.database.Query createQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageRangeListener() id: ").append(Thread.currentThread().getId()).append(" query: ").append("startAt(").append(this.startAt).append("), ").append("endAt(").append(this.endAt).append(')');
        Log.d("__PAGE", sb.toString());
        // Both bounds are inclusive. With startAt 1000 and endAt 2000, messages created at 1000,
        // 1500 and 2000 match, and one created at 2001 does not.
        com.google.firebase.database.Query orderByChild = ChatRepository.instance.getUserMessagesRef(this.chatId, this.userId).orderByChild("created");
        double startAt = this.startAt;
        // startAt(startAt) on the ordered query, then endAt; the query is kept synced.
        com.google.firebase.database.Query endAt = orderByChild.startAt(startAt).endAt(this.endAt);
        endAt.keepSynced(true);
        return endAt;
    }
}
