/*
 * Wraps ChatKt.toChat as a Kotlin one-argument function, turning a database snapshot into a Chat
 * for whatever ChatCache.currentUserId holds when it is invoked; one shared instance is provided.
 */
package app.sync2;

import com.google.firebase.database.DataSnapshot;

import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.model.firebase.chat.ChatKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Deserialize DataSnapshot into Chat
 */
public final class ChatSnapshotMapper extends Lambda<Chat> implements Function1<DataSnapshot, Chat> {

    public static final ChatSnapshotMapper instance = new ChatSnapshotMapper();

    public ChatSnapshotMapper() {
        // Arity 1, matching the single DataSnapshot argument that invoke takes.
        super(1);
    }

    @NotNull
    @Override
    public final Chat invoke(@NotNull DataSnapshot it) {
        return ChatKt.toChat(it, ChatCache.currentUserId);
    }
}
