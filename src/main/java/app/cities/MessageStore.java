/*
 * Reads and writes stored chat messages through Realm. Both query methods open the default Realm
 * instance on the calling thread, copy what they need out of the results and close that instance
 * before returning. The delete and save methods wrap their work in a callback and pass it to
 * CitiesKt.realmAsync while holding the shared lock. The lock covers only that handoff; the
 * callback body runs whenever realmAsync invokes it.
 */
package app.cities;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.realm.RealmMessage;
import de.brivoza.app.model.common.message.realm.RealmMessageKt;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import db.CitiesKt;

public final class MessageStore {
  public static final MessageStore INSTANCE = null;
  public static final Object lock = new Object();

  /**
   * Returns the chat's messages whose created time is in the inclusive range fromTS..toTS, newest
   * first, each converted with toMessage while the Realm is still open.
   */
  public static final List<Message> findMessages(String userId, long fromTS, long toTS) {
    Realm realm = Realm.getDefaultInstance();
    RealmQuery<RealmMessage> query = realm.where(RealmMessage.class);
    query.equalTo("chatId", userId);
    query.greaterThanOrEqualTo("created", fromTS);
    query.lessThanOrEqualTo("created", toTS);
    query.sort("created", Sort.DESCENDING);
    RealmResults results = query.findAll();
    // Presizes the list to the number of results.
    List<Message> messages = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
    java.util.Iterator iterator = results.iterator();

    while (iterator.hasNext()) {
      RealmMessage message = (RealmMessage) iterator.next();
      messages.add(RealmMessageKt.toMessage(message));
    }

    realm.close();
    return messages;
  }

  /**
   * Takes the newest number messages of the chat created at or before until and returns the
   * created time of the first, which is the newest. With number 20 and only 15 such messages it
   * returns null; with number 0 the list is empty, so firstOrNull also yields null.
   */
  public static final Long findLastCreated(String userId, long until, int number) {
    Realm realm = Realm.getDefaultInstance();
    RealmQuery<RealmMessage> query = realm.where(RealmMessage.class);
    query.equalTo("chatId", userId);
    query.lessThanOrEqualTo("created", until);
    query.sort("created", Sort.DESCENDING);
    List list = kotlin.collections.CollectionsKt.take(query.findAll(), number);
    // Only answer when there are at least `number` messages before `until`
    if (list.size() >= number) {
      RealmMessage message = (RealmMessage) kotlin.collections.CollectionsKt.firstOrNull(list);
      if (message != null) {
        // Read before close, since a managed Realm object can't be read after its Realm is closed.
        Long created = message.getCreated();
        realm.close();
        return created;
      }
    }

    realm.close();
    return null;
  }

  public static final void deleteMessage(final Message message) {
    synchronized (lock) {
      final class DeleteTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object receiver) {
          Realm realm = (Realm) receiver;
          RealmQuery<RealmMessage> query = realm.where(RealmMessage.class);
          // The match is on messageId alone, so every stored row with that id is removed.
          query.equalTo("messageId", message.getMessageId());
          query.findAll().deleteAllFromRealm();
          return kotlin.Unit.INSTANCE;
        }

        public DeleteTask() {
          super(1);
        }
      }
      CitiesKt.realmAsync(new DeleteTask());
    }
  }

  public static final void saveMessage(final Message message) {
    synchronized (lock) {
      final class SaveTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object receiver) {
          Realm realm = (Realm) receiver;
          // insertOrUpdate overwrites an object that shares the primary key, if the model has one,
          // and otherwise inserts a new one.
          realm.insertOrUpdate(message.toRealm());
          return kotlin.Unit.INSTANCE;
        }

        public SaveTask() {
          super(1);
        }
      }
      CitiesKt.realmAsync(new SaveTask());
    }
  }
}
