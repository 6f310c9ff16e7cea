// Backend stand-in (replaces the app's REST backend, which can't be had): coins. Moving coins between
// users with a transaction on each side, shop purchases reported by the app, payout claims and the
// transaction list.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Payments {

    private final State state;
    private final Nodes nodes;

    Payments(State state, Nodes nodes) {
        this.state = state;
        this.nodes = nodes;
    }

    // Coins go from payer to payee, or nothing moves when the payer has too few.
    void transfer(State.User payer, State.User payee, double amount, int type, String sessionId, State.Message message) {
        if (payer.balance < amount) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough coins");
        payer.balance -= amount;
        payee.balance += amount;
        String messageId = message == null ? null : message.id;
        int messageType = message == null ? 0 : message.type;
        transaction(payer, -amount, type, sessionId, payee, messageId, messageType);
        transaction(payee, amount, type, sessionId, payer, messageId, messageType);
        nodes.balance(payer);
        nodes.balance(payee);
    }

    private void transaction(State.User owner, double amount, int type, String sessionId, State.User other,
                             String messageId, int messageType) {
        State.Txn txn = new State.Txn();
        txn.id = state.newId("t");
        txn.amount = amount;
        txn.created = System.currentTimeMillis();
        txn.type = type;
        txn.sessionId = sessionId;
        txn.otherUserId = other == null ? null : other.id;
        txn.otherUserName = other == null ? null : other.name;
        txn.messageId = messageId;
        txn.messageType = messageType;
        owner.transactions.add(txn);
    }

    // POST purchase/android: the billing result the app reports must name this app and a catalogue
    // item and carry a token the store confirmed, and each purchase token is credited once.
    void purchase(State.User user, Json request) {
        String packageName = Json.nonBlank(request.str("packageName"));
        String sku = Json.nonBlank(request.str("itemId"));
        String token = Json.nonBlank(request.str("purchaseToken"));
        Long coins = sku == null ? null : state.skuCoins.get(sku);
        if (token == null || coins == null || !state.packageName.equals(packageName)
                || !state.verifiedPurchaseTokens.contains(token)) {
            throw new ApiError(ApiError.IN_APP_PURCHASE, "Purchase could not be verified");
        }
        if (state.creditedPurchaseTokens.containsKey(token)) {
            throw new ApiError(ApiError.PAYMENT_PASSED, "Purchase was already credited");
        }
        state.creditedPurchaseTokens.put(token, user.id);
        user.balance += coins;
        transaction(user, coins, State.TXN_PURCHASE, null, null, null, 0);
        nodes.balance(user);
    }

    // POST claim: a provider pays out coins by PayPal or bank transfer.
    void claim(State.User user, Json request) {
        if (!user.provider) throw new ApiError(ApiError.NOT_ALLOWED, "Only providers can claim coins");
        Double amount = request.dbl("amount");
        if (amount == null || amount <= 0) throw new ApiError(ApiError.INVALID_DATA, "Amount is required");
        String method = Json.nonBlank(request.str("type"));
        if (!"PAYPAL".equals(method) && !"BANK_TRANSFER".equals(method)) throw new ApiError(ApiError.INVALID_DATA, "Unknown payout method");
        if (amount > user.balance) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Amount above the available balance");
        user.balance -= amount;
        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("userId", user.id);
        claim.put("method", method);
        claim.put("amount", amount);
        claim.put("details", request.body.toString());
        claim.put("created", System.currentTimeMillis());
        state.claims.put(state.newId("c"), claim);
        transaction(user, -amount, State.TXN_DIRECT_CREDIT, null, null, null, 0);
        nodes.balance(user);
    }

    // GET transaction?from&count, newest first.
    Map<String, Object> transactions(State.User user, Json request) {
        List<State.Txn> all = new ArrayList<>(user.transactions);
        all.sort(Comparator.comparingLong((State.Txn txn) -> -txn.created).thenComparing(txn -> txn.id, Comparator.reverseOrder()));
        int from = Math.max(0, request.intParam("from") == null ? 0 : request.intParam("from"));
        int count = request.intParam("count") == null || request.intParam("count") <= 0
                ? Browsing.DEFAULT_PAGE : Math.min(Browsing.MAX_PAGE, request.intParam("count"));
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            State.Txn txn = all.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", txn.id);
            item.put("amount", txn.amount);
            item.put("created", txn.created);
            item.put("type", txn.type);
            item.put("sessionId", txn.sessionId);
            item.put("otherUserId", txn.otherUserId);
            item.put("otherUserName", txn.otherUserName);
            item.put("messageId", txn.messageId);
            item.put("messageType", txn.messageType);
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("from", from);
        answer.put("count", items.size());
        answer.put("total", all.size());
        answer.put("items", items);
        return answer;
    }
}
