/*
 * Base RecyclerView holder for chat messages; bind only rejects null arguments, and subclasses
 * override it to fill their views.
 */
package message.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

public class MessageHolder extends RecyclerView.ViewHolder {
    public MessageHolder(View view) {
        super(view);
    }

    /**
     * The shown subclasses override this without calling super and repeat these checks themselves.
     */
    public void bind(Message provided, MessageExtras2 messageExtras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provided, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageExtras, "extras");
    }
}
