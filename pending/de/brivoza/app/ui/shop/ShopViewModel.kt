/*
 * Backs the shop screen. While bound, it listens to the Firebase shop node and to locale changes,
 * and unbind drops both listeners. Each data change replaces list with the snapshot's children
 * converted to ShopItem and sorted by pos, then clears isDataLoading. Selecting an item runs
 * listener, which on the UI thread opens a payment web page built from the current user id, the
 * item's sku and its EUR price.
 */
package de.brivoza.app.ui.shop

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.model.common.ShopItem
import de.brivoza.app.model.common.toShopItem
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableListMode
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.observers.SyncedObserver

class ShopViewModel(activity: ShopActivity) : BaseViewModel<ShopActivity>(activity) {
    val snackbar: ObservableSnackbar = ObservableSnackbar()
    val mode: ObservableListMode = ObservableListMode()
    val progressAnimator: ObservableProgressAnimator = ObservableProgressAnimator()
    val isDataLoading = ObservableBoolean(true)
    var list = ObservableArrayList<ShopItem>()

    /**
     * The position argument is ignored. Nothing opens if the activity reference is gone or no user
     * id is stored.
     */
    val listener: (Int, ShopItem) -> Unit = { _, item ->
        onUI {
            contextRef.get()?.let { activity ->
                UserPrefs.getUser()?.id?.let { id ->
                    activity.openWebView("https://shop.example/de/app_payment.php?userid=" + id +
                            "&package=" + item.sku +
                            "&eurocosts=" + item.price["EUR"])
                }
            }
        }
    }

    override fun bind(context: ShopActivity) {
        super.bind(context)
        LocaleHelper.registerObserver(languageSyncedObserver)
        // unbind removes these same instances, so eventListener and languageSyncedObserver must
        // stay the same objects for the whole lifetime.
        FirebaseManager.getShopRef().addValueEventListener(eventListener)
    }

    override fun unbind() {
        super.unbind()
        LocaleHelper.unregisterObserver(languageSyncedObserver)
        FirebaseManager.getShopRef().removeEventListener(eventListener)
    }

    val eventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // The comparator subtracts pos values, so items are sorted ascending: pos 3 against
            // pos 1 gives 2, and pos 1 comes first.
            val items = snapshot.children.map { it.toShopItem() }.sortedWith(Comparator { lhs, rhs -> lhs.pos - rhs.pos })
            isDataLoading.set(false)
            // The list is cleared and refilled rather than replaced, so observers of this same
            // list object see the change.
            list.clear()
            list.addAll(items)
        }

        // A cancelled read leaves list and isDataLoading unchanged.
        override fun onCancelled(error: DatabaseError) {
        }
    }

    val languageObserver: (String) -> Unit = { onUI { updateLocale() } }
    /**
     * This wrapper, not languageObserver itself, is the instance registered with and removed from
     * LocaleHelper.
     */
    private val languageSyncedObserver = SyncedObserver(languageObserver)
}
