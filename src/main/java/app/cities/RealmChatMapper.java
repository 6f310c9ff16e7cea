/*
 * Converts a RealmChat to a Chat through its toChat method, shared as the singleton INSTANCE for
 * use as a Kotlin mapping function.
 */
package app.cities;

import de.brivoza.app.model.firebase.chat.realm.RealmChat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RealmChatMapper extends Lambda implements Function1 {

    public static final RealmChatMapper INSTANCE = new RealmChatMapper();

    public RealmChatMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return ((RealmChat) it).toChat();
    }
}
