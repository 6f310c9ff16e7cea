/*
 * Row model for one chat message that turns clicks on its holder into calls on a
 * MessageActionListener. Each click method ends in applyToHolder. That looks up the held view
 * holder and, if it still has an adapter position, passes the action code, that position, the
 * holder, the message and an ActionCallback to the handler's listener. backgroundResource picks
 * the video or image background from the message type.
 */
package message.view;

import app.actions.ActionCallback;

import androidx.recyclerview.widget.RecyclerView;

import app.base.HolderViewModel;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import message.adapter.MessageActionListener;

import message.holders.MessageHolder;

public class MessageItemActions<T extends MessageHolder> extends HolderViewModel<T> {
    public final Message message;
    public final MessageExtras2 handler;

    public MessageItemActions(T holder, Message message, MessageExtras2 handler) {
        super(holder);
        this.message = message;
        this.handler = handler;
    }

    /**
     * Type 5 gets the video background, and every other type gets the image one.
     */
    public final int backgroundResource() {
        return this.message.getType() == 5
                ? de.brivoza.app.R.drawable.rect_video_background
                : de.brivoza.app.R.drawable.rect_image_background;
    }

    public final void notifyChanged(int position) {
        applyToHolder$default(this, position, null, 2, null);
    }

    /**
     * The row's clicks under the names its bindings call them by; each forwards its action like
     * notifyChanged.
     */
    public final void onClick(int position) {
        notifyChanged(position);
    }

    public final void onReplyButtonClick(int position) {
        notifyChanged(position);
    }

    /**
     * Returns true so the long press counts as consumed.
     */
    public final boolean onLongClick(int position) {
        applyToHolder$default(this, position, null, 2, null);
        return true;
    }

    /**
     * Default-argument helper: bit 2 set in mask means extras was not given, so it is replaced
     * with new ActionCallback(0, 1). For example, mask 2 with a null extras still reaches
     * applyToHolder with a real callback.
     */
    public static void applyToHolder$default(MessageItemActions item, int position, ActionCallback extras, int mask, Object marker) {
        if ((mask & 2) != 0) {
            extras = new ActionCallback(0, 1);
        }

        item.applyToHolder(position, extras);
    }

    public final void applyToHolder(int position, ActionCallback extras) {
        // Callers that pass extras directly must not pass null, because this check throws.
        Intrinsics.checkNotNullParameter(extras, "extras");
        final class HolderAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                MessageHolder holder = (MessageHolder) value;
                Intrinsics.checkNotNullParameter(holder, "it");
                int adapterPosition = holder.getAdapterPosition();
                // A negative adapter position means the holder is not bound to a row, and the
                // action is dropped instead of reporting a stale row.
                if (adapterPosition >= 0) {
                    MessageItemActions<T> item = MessageItemActions.this;
                    ((MessageActionListener) item.handler.listener).onAction(position, adapterPosition, holder, item.message, extras);
                }
                return Unit.INSTANCE;
            }

            public HolderAction() {
                super(1);
            }
        }
        HolderAction action = new HolderAction();
        // If holderRef yields no holder, nothing is reported.
        RecyclerView.ViewHolder viewHolder = holderRef.get();
        if (viewHolder != null) {
            action.invoke(viewHolder);
        }
    }
}
