/*
 * Realm transaction that replaces a whole cached table with the given list. Kind 0 clears
 * BrowsedUserRealmCache and writes each BrowsedUser with its list index as sort; any other kind
 * clears RealmCurrency and writes each Currency's Realm form. Run through executeTransaction, an
 * exception cancels the transaction, so the delete and the inserts take effect together or not at
 * all.
 */
package app.cities;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.api.browsed.BrowsedUserRealmCache;
import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.model.firebase.currencies.RealmCurrency;

import io.realm.Realm;

import java.util.List;

public final class RealmBatchTransaction implements Realm.Transaction {

    public final int kind;

    public final List items;

    public RealmBatchTransaction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 0: {
                List users = items;
                // Deleting first ensures users missing from the new list do not survive in the
                // cache.
                realm.delete(BrowsedUserRealmCache.class);
                int i = 0;
                for (Object it : users) {
                    BrowsedUserRealmCache cache = BrowsedUserRealmCache.Companion.toRealm((BrowsedUser) it);
                    // Index becomes the sort key: the third user gets 2, and loadBrowsedUsers
                    // reads rows in ascending sort order.
                    cache.setSort(i);
                    realm.insertOrUpdate(cache);
                    i++;
                }
                break;
            }
            default:
                Iterable currencies = items;
                realm.delete(RealmCurrency.class);
                for (Object currency : currencies) {
                    realm.insertOrUpdate(((Currency) currency).toRealm());
                }
                break;
        }
    }
}
