/*
 * Realm write callback that first deletes every stored message whose messageId is in messageIds
 * and then inserts or updates the given messages, skipping either step when its input is empty.
 * The receiver passed to invoke must be a Realm, and invoke always returns kotlin.Unit.
 */
package app.cities;

import de.brivoza.app.model.common.message.realm.RealmMessage;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.List;

public final class BulkMessageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final String[] messageIds;
  public final List<RealmMessage> messages;

  @Override
  public Object invoke(Object receiver) {
    Realm realm = (Realm) receiver;
    if (this.messageIds.length != 0) {
      RealmQuery<RealmMessage> query = realm.where(RealmMessage.class);
      // Deleting before inserting means an id present in both inputs ends up stored with the new
      // copy.
      query.in("messageId", messageIds);
      query.findAll().deleteAllFromRealm();
    }

    if (!this.messages.isEmpty()) {
      realm.insertOrUpdate(this.messages);
    }

    return kotlin.Unit.INSTANCE;
  }

  public BulkMessageAction(String[] messageIds, List<? extends RealmMessage> messages) {
    super(1);
    this.messageIds = messageIds;
    this.messages = (List<RealmMessage>) messages;
  }
}
