/*
 * Wraps a Play Billing client for the shop screen. bind creates and connects a client for a
 * ShopActivity, startPurchase launches the purchase flow, and reportAndConsume checks a result,
 * reports it to the server and then consumes it. The activity is held only weakly, and client is
 * null before bind and after a service disconnect, so launch and consume calls do nothing in that
 * state. Tokens that the store reports as already owned or not owned are stored in
 * UserPrefs.consumedTokensSet, which checkForPurchasedItems uses to filter the purchase history.
 */
package de.brivoza.app.util.inapp

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import de.brivoza.app.R
import de.brivoza.app.api.payment.PurchaseCoinsRequest
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.util.bindString
import java.lang.ref.WeakReference

class InAppHelper {

    var client: BillingClient? = null

    /**
     * When setup finishes, the purchase history is queried. On a disconnect the client is dropped,
     * so later calls do nothing until bind runs again.
     */
    private val billingConnection = object : BillingClientStateListener {
        override fun onBillingSetupFinished(resultCode: Int) {
            checkForPurchasedItems()
        }

        override fun onBillingServiceDisconnected() {
            client = null
        }
    }

    private val purchaseListener: PurchasesUpdatedListener = PurchasesUpdatedListener { resultCode, purchases ->
        if (purchases != null) {
            for (purchase in purchases) {
            }
        }
    }

    private var activityRef = WeakReference<ShopActivity>(null)

    /**
     * Any previous client is ended first, so bind can be called repeatedly, for example after a
     * disconnect has cleared client.
     */
    fun bind(activity: ShopActivity) {
        unbind()
        client = BillingClient.newBuilder(activity).setListener(purchaseListener).build()
        client?.startConnection(billingConnection)
        activityRef = WeakReference(activity)
    }

    fun unbind() {
        // endConnection is called only on a ready client. The weak activity reference is cleared
        // in every case, which stops startPurchase from launching.
        if (client?.isReady == true) {
            client?.endConnection()
        }
        activityRef.clear()
    }

    fun startPurchase(sku: String) {
        // A blank SKU, or an activity that is unbound or collected, is ignored without any
        // callback.
        if (sku.isNotBlank()) {
            val flowParams = BillingFlowParams.newBuilder().setSku(sku).setType(BillingClient.SkuType.INAPP).build()
            if (activityRef.get() != null) {
                client?.launchBillingFlow(activityRef.get(), flowParams)
            }
        }
    }

    /**
     * The checks run in this order: missing purchase, blank signature, non-OK response code, then
     * blank product id or token. Any failure ends the call before a server request is made.
     * Example: USER_CANCELED returns silently, while ITEM_UNAVAILABLE reports its own message.
     */
    fun reportAndConsume(responseCode: Int, purchase: Purchase?, onRequestStart: () -> Unit, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        if (purchase == null) {
            onError(bindString(R.string.coins_shop_error_invalid_result))
        } else {
            val signature = purchase.signature
            if (signature.isNullOrBlank()) {
                onError(bindString(R.string.coins_shop_error_invalid_result))
                return
            }

            if (!isRequestSuccessful(responseCode)) {
                if (shouldShowError(responseCode)) {
                    onError(getResultError(responseCode))
                }
                return
            }

            val productId = purchase.sku
            val purchaseToken = purchase.purchaseToken
            // A missing or empty package name on the purchase falls back to the app's own package
            // name.
            val packageName = purchase.packageName?.takeIf { it.isNotEmpty() } ?: CCApp.getApp().packageName
            if (productId.isBlank() || purchaseToken.isBlank()) {
                onError(bindString(R.string.coins_shop_error_invalid_result))
                return
            }
            // The server is told about the purchase before it is consumed. Consumption therefore
            // happens only after the server accepts it or answers with the error handled below.
            PurchaseCoinsRequest(packageName, productId, purchaseToken).run({
                onRequestStart()
            }, {
                requestPurchaseConsume(purchaseToken, onSuccess, onError)
            }, {
                // error 4021 still lets the purchase be consumed
                if (it.errorCode == 4021L) {
                    requestPurchaseConsume(purchaseToken, onSuccess, onError)
                } else {
                    onError(bindString(it.stringRes(R.string.coins_shop_error_server)))
                }
            })
        }
    }

    private fun requestPurchaseConsume(purchaseToken: String, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        // If client is null, consumeAsync is never called, so neither onSuccess nor onError fires.
        client?.consumeAsync(purchaseToken) { resultCode, _ ->
            when (resultCode) {
                BillingClient.BillingResponseCode.OK -> { // 0
                    onSuccess()
                }

                // Both codes count as success. The token is remembered so that the history check
                // can skip it.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    UserPrefs.consumedTokensSet += purchaseToken
                    onSuccess()
                }

                else -> {
                    onError(bindString(R.string.coins_shop_error_server))
                }
            }
        }
    }

    private fun isRequestSuccessful(resultCode: Int): Boolean {
        return resultCode == BillingClient.BillingResponseCode.OK
    }

    private fun shouldShowError(resultCode: Int): Boolean {
        // Disconnects and user cancellations end reportAndConsume silently. Every other non-OK
        // code reaches getResultError.
        return resultCode != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED && resultCode != BillingClient.BillingResponseCode.USER_CANCELED
    }

    /**
     * Maps a response code to a string resource and resolves it with bindString. Codes not listed
     * here get the generic invalid-result message.
     */
    private fun getResultError(resultCode: Int) = when (resultCode) {
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            R.string.coins_shop_error_result_item_already_owned
        }

        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
            R.string.coins_shop_error_result_item_not_owned
        }

        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
            R.string.coins_shop_error_result_item_unavailable
        }

        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
            R.string.coins_shop_error_result_service_unavailable
        }

        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
            R.string.coins_shop_error_result_billing_unavailable
        }

        else -> {
            R.string.coins_shop_error_invalid_result
        }
    }.let {
        bindString(it)
    }

    private fun checkForPurchasedItems() {
        // Only a successful, non-empty history is considered, and tokens already in
        // consumedTokensSet are filtered out.
        client?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { resultCode, _purchasesList ->
            if (resultCode == BillingClient.BillingResponseCode.OK && !_purchasesList.isNullOrEmpty()) {
                val purchasesList = _purchasesList.filter { purchase ->
                    purchase.purchaseToken !in UserPrefs.consumedTokensSet
                }
            }
        }
    }
}
