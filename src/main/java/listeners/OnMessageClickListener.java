package listeners;

/**
 * Told the id of each message as its row is bound, so the chat can mark it as read.
 */
public interface OnMessageClickListener {
    void onMessageBound(String messageId);
}
