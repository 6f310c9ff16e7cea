package androidx.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.cities.ChatCacheKt;
import app.cities.picker.CityPickerPresenter;
import app.shop2.ShopPresenter;
import app.sync2.ChatCache;
import app.sync2.MessageLoader;
import app.util.ResourceUtils;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.model.firebase.chat.ChatKt;
import de.brivoza.app.model.firebase.chat.realm.RealmChat;
import de.brivoza.app.ui.shop.ShopActivity;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

/**
 * One step of the chat streams, picked by kind: 16 runs the start callback before a page loads,
 * 18 reads every chat of a userChats snapshot (sorted), 19 stores the server range a page of
 * messages covers in its PageInfo. 20 starts a city search for a new query, 22 ends the shop's
 * progress once a purchase was reported.
 */
public final class CitySearchAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, Callable {

    public final Object target;
    public final int kind;

    public CitySearchAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 20: {
                // A new (debounced) query restarts the search from the first page and allows
                // loading again.
                CityPickerPresenter presenter = (CityPickerPresenter) target;
                presenter.page = 0;
                presenter.emptyResults = false;
                presenter.loadCities(false, false);
                return;
            }
            case 22: {
                // The purchase was reported to the backend; the shop leaves its progress state.
                ShopActivity activity = (ShopActivity) target;
                ResourceUtils.hideProgress(activity);
                ShopPresenter shopPresenter = activity.viewModel;
                if (shopPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                shopPresenter.range.set(1);
                return;
            }
            default:
                ((kotlin.jvm.functions.Function0) target).invoke();
        }
    }

    @Override
    public Object call() {
        com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) target;
        final ArrayList<Chat> chats = new ArrayList<>();
        for (com.google.firebase.database.DataSnapshot child : snapshot.getChildren()) {
            chats.add(ChatKt.toChat(child, ChatCache.currentUserId));
        }
        Collections.sort(chats);
        // The chats are stored off the main thread too. An empty list leaves the stored chats
        // untouched; delete and insert share one transaction, so readers see either the old set
        // or the new one.
        if (!chats.isEmpty()) {
            synchronized (ChatCacheKt.lock) {
                try (Realm db = Realm.getDefaultInstance()) {
                    db.executeTransaction(realm -> {
                        realm.delete(RealmChat.class);
                        for (Chat chat : chats) {
                            realm.insertOrUpdate(chat.toRealm());
                        }
                    });
                }
            }
        }
        // The first full list has arrived, so the chats are no longer loading.
        ChatCache.loading.set(false);
        return chats;
    }

    @Override
    public Object apply(Object value) {
        MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo) target;
        pageInfo.serverRange = new MessageLoader.Range(pageInfo.prevLocalCreatedAnchor, (List<Message>) value);
        return pageInfo;
    }
}
