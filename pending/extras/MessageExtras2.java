package extras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import message.adapter.MessageActionListener;

/**
 * What the message list hands to every row it binds: where the rows' actions go (the chat
 * screen) and what a tap on the partner's avatar does. One instance serves a whole adapter.
 */
public final class MessageExtras2 {
    public final int kind;
    public MessageActionListener listener;
    public Function0<Unit> onAvatarClick;

    public MessageExtras2(int kind) {
        this.kind = kind;
    }
}
