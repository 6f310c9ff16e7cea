/*
 * Acts as an RxJava Function that turns a BillingClient into a Single created from ShopCallbacks
 * for that client. It also acts as a ChatActionListener whose callback only checks that the chat
 * is non-null.
 */
package billing;

import app.review2.ShopCallbacks;

import chat.list.ChatActionListener;
import chat.list.ChatItemViewHolder;

import de.brivoza.app.model.firebase.chat.Chat;

public final class BillingClientMapper implements io.reactivex.functions.Function, ChatActionListener {
    
    /**
     * Two separate shared instances; they behave the same because the class has no state.
     */
    public static final BillingClientMapper mapperInstance = new BillingClientMapper();
    
    public static final BillingClientMapper consumerInstance = new BillingClientMapper();
    
    @Override
    public Object apply(Object o) {
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
        ShopCallbacks callbacks = new ShopCallbacks(client);
        return io.reactivex.Single.create(callbacks);
    }
    
    @Override
    public void onChatAction(int path, int stamp, ChatItemViewHolder holder, Chat chat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chat, "chat");
    }
}
