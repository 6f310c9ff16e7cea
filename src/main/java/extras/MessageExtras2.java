package extras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared by all rows of one message list and handed to each holder's bind: the listener the rows'
 * item actions go to (a message.adapter.MessageActionListener) and the avatar click of the list.
 */
public final class MessageExtras2 {

    public Object listener;

    public Function0<Unit> onAvatarClick;

    /**
     * The class id is ignored: this class has only one kind.
     */
    public MessageExtras2(int classId) {
    }
}
