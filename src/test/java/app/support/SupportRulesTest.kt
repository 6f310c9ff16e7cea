package app.support

import android.view.ContextThemeWrapper
import android.widget.EditText
import app.animation.ValidationBindings
import app.base.formatGiftCoins
import com.google.android.material.textfield.TextInputLayout
import de.brivoza.app.R
import org.junit.Assert.assertEquals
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
        assertEquals("Gift: 1 coin", formatGiftCoins(1.0))
        assertEquals("Gift: 2 coins", formatGiftCoins(2.9))
        assertEquals("Gift: 0 coins", formatGiftCoins(0.0))
    }

    @Test
    fun aboutTextOverItsLimitShowsTheMessageWhileTyping() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val layout = TextInputLayout(context)
        layout.addView(EditText(context))
        ValidationBindings.bindValidator(layout, CommentLengthValidator())

        layout.editText!!.setText("a".repeat(501))
        assertEquals("At most 500 characters", layout.error.toString())
        layout.editText!!.setText("a".repeat(500))
        assertNull(layout.error)
    }
}
