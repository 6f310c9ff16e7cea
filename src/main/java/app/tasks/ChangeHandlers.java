package app.tasks;

import android.util.Log;

import app.sync2.MessageLoader;

import de.brivoza.app.model.common.message.Message;

/**
 * Consumer of the removals a page's range listener reports: the message leaves the shown list.
 */
public final class ChangeHandlers implements io.reactivex.functions.Consumer<Message> {

    public static final ChangeHandlers CHANGED_ITEMS_CONSUMER = new ChangeHandlers();

    @Override
    public void accept(Message message) {
        Log.d("__PAGE", "listener removed " + Thread.currentThread().getId() + " " + message);
        MessageLoader.instance.removeListItem2(message);
    }
}
