/*
 * Checks small rules in isolation: formatGiftCoins, the length validator bound to a text field,
 * and UpdPrefs.checkUpdate when the stored version is older. Each test sets up its own state
 * directly, without a backend.
 */
package app.support

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.EditText
import app.animation.ValidationBindings
import app.base.formatGiftCoins
import app.user.UserPrefs
import com.google.android.material.textfield.TextInputLayout
import de.brivoza.app.R
import de.brivoza.app.db.RealmBrowsedUsersManager
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.prefs.APP_VERSION
import de.brivoza.app.prefs.CURRENT_VERSION
import de.brivoza.app.prefs.UpdPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.validation.CommentLengthValidator

@RunWith(RobolectricTestRunner::class)
class SupportRulesTest {

    @Test
    fun giftCoinsUseThePluralOfTheWholeAmount() {
        // The noun follows the whole part of the amount, so 2.9 becomes 2 coins and 0.0 takes the
        // plural.
        assertEquals("Gift: 1 coin", formatGiftCoins(1.0))
        assertEquals("Gift: 2 coins", formatGiftCoins(2.9))
        assertEquals("Gift: 0 coins", formatGiftCoins(0.0))
    }

    @Test
    fun aboutTextOverItsLimitShowsTheMessageWhileTyping() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val layout = TextInputLayout(context)
        layout.addView(EditText(context))
        // bindValidator attaches CommentLengthValidator to the layout's EditText, so each setText
        // runs it again and sets or clears layout.error.
        ValidationBindings.bindValidator(layout, CommentLengthValidator())

        // 501 characters is one over the limit of 500; exactly 500 clears the error again.
        layout.editText!!.setText("a".repeat(501))
        assertEquals("At most 500 characters", layout.error.toString())
        layout.editText!!.setText("a".repeat(500))
        assertNull(layout.error)
    }

    @Test
    fun updatingFromAnOlderVersionClearsTheLoggedInUsersCache() {
        val app = RuntimeEnvironment.getApplication()
        val updPrefs = app.getSharedPreferences("upd_prefs", Context.MODE_PRIVATE)
        // commit writes at once, so checkUpdate reads this older stored version. The test expects
        // it to clear the login flag and the cached browsed users, then store APP_VERSION.
        updPrefs.edit().putInt(CURRENT_VERSION, 22).commit()
        UserPrefs.INSTANCE.userLoggedIn = true
        RealmBrowsedUsersManager.writeUsers(listOf(BrowsedUser(id = "seed-cached")))

        UpdPrefs().checkUpdate()

        assertFalse(UserPrefs.INSTANCE.userLoggedIn)
        assertEquals(emptyList<BrowsedUser>(), RealmBrowsedUsersManager.getBrowsedUsers())
        assertEquals(APP_VERSION, updPrefs.getInt(CURRENT_VERSION, 0))
    }
}
