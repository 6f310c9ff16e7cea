/*
 * Holds the shop screen's state, a loading flag and an observable item list, and refills that list
 * from a Firebase ValueEventListener. Query changes and item selections run actions against the
 * activity through withContext. release removes the query callback from LanguageSettings and takes
 * the listener off the "store" reference.
 */
package app.shop2

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.base.ContextViewModel
import app.chat2.ChatRepository
import de.brivoza.app.mvvm.observable.ObservableListMode as ContactInfo
import app.state.ContactInfo as ShopTimeout
import app.util.CharLimit
import app.locale.LanguageSettings
import app.sorting.ShopItemComparator
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.model.common.ShopItem
import de.brivoza.app.model.common.ShopItemKt
import app.cities.picker.LambdaStringConsumer
import events.Callback
import de.brivoza.app.ui.shop.ShopActivity

class ShopPresenter(activity: ShopActivity) : ContextViewModel<ShopActivity>(activity) {
    @JvmField
    val loading = ObservableBoolean(true)
    @JvmField
    var items = ObservableArrayList<ShopItem>()
    private val contactInfo = ContactInfo(1L)
    @JvmField
    var range = ShopTimeout(0, 1)
    @JvmField
    val keyCache = CharLimit(9)
    @JvmField
    val snapshotListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Every snapshot replaces the whole list. Each child becomes a ShopItem, the items are
            // sorted with ShopItemComparator, loading is switched off, and the list is cleared and
            // refilled. An empty snapshot leaves an empty list with loading false.
            snapshot.children
                .map { ShopItemKt.toShopItem(it) }
                .sortedWith(ShopItemComparator)
                .also { loading.set(false) }
                .also { items.clear() }
                .also { items.addAll(it) }
        }

        // A cancellation changes nothing, so loading stays true if no data ever arrived.
        override fun onCancelled(p0: DatabaseError) = Unit
    }
    val onQueryChanged: (String) -> Unit = {
        withContext(ShopBindingInit.INSTANCE as (ShopActivity) -> Unit)
    }
    var selectedItem: ShopItem? = null
    /**
     * The chosen item is stored before the purchase action runs against the activity.
     */
    val onItemSelected: (Int, ShopItem) -> Unit = { _, item ->
        selectedItem = item
        withContext(ShopPurchaseAction(this, item) as (ShopActivity) -> Unit)
    }

    override fun release() {
        super.release()
        LanguageSettings.remove(LambdaStringConsumer(onQueryChanged, 3) as Callback<String?>)
        // Detached from "store", so a closed shop gets no more changes from there.
        ChatRepository.database.getReference("store").removeEventListener(snapshotListener)
    }
}
