/*
 * Checks each validator against a TextInputLayout that holds an EditText. On bad input, validate
 * returns false and sets the layout's error text. On good input, it returns true. The expected
 * texts are the English resource strings. A layout is reused across several inputs, so each case
 * also shows its error being replaced, or cleared where null is asserted.
 */
package ui.validation

import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.databinding.ObservableField
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputLayout
import de.brivoza.app.R
import de.brivoza.app.ui.CCApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {
    private fun field(text: String): TextInputLayout {
        // TextInputLayout is a Material component and needs a themed context, so building it on
        // the bare application context would make its constructor throw.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication() as CCApp, R.style.AppTheme)
        val layout = TextInputLayout(context)
        // Adding the EditText as a child is what makes editText non-null for the !! calls that
        // follow.
        layout.addView(EditText(context))
        layout.editText!!.setText(text)
        return layout
    }

    @Test
    fun emailShowsItsErrorAndClearsIt() {
        val validator = EmailValidator()
        val layout = field("")
        assertFalse(validator.validate(layout, false))
        assertEquals("Please enter your email", layout.error.toString())
        layout.editText!!.setText("mail@")
        assertFalse(validator.validate(layout, false))
        assertEquals("Please enter a valid email", layout.error.toString())
        // Spaces around an otherwise valid address still pass validation.
        layout.editText!!.setText(" user@example.com ")
        assertTrue(validator.validate(layout, false))
        assertNull(layout.error)
    }

    @Test
    fun claimAmountKeepsItsMinimum() {
        val validator = ClaimAmountValidator()
        val layout = field("1332")
        assertFalse(validator.validate(layout, false))
        assertEquals("The amount must be at least 1333", layout.error.toString())
        // A negative number gets the invalid-amount error, not the minimum-amount one.
        layout.editText!!.setText("-5")
        assertFalse(validator.validate(layout, false))
        assertEquals("Please enter a valid amount", layout.error.toString())
        // 1333 is accepted while 1332 fails above, so 1333 is the lowest accepted amount.
        assertTrue(validator.validate(field("1333"), false))
    }

    @Test
    fun ibanLengthIsBounded() {
        val validator = IbanValidator()
        // This input has 16 characters, inside the 15 to 34 range. The next two inputs have 12 and
        // 40 characters.
        val layout = field("DE89370400440532")
        assertTrue(validator.validate(layout, false))
        layout.editText!!.setText("DE8937040044")
        assertFalse(validator.validate(layout, false))
        assertEquals("The IBAN must have at least 15 characters", layout.error.toString())
        layout.editText!!.setText("DE89370400440532013000DE8937040044053201")
        assertFalse(validator.validate(layout, false))
        assertEquals("The IBAN can have at most 34 characters", layout.error.toString())
    }

    @Test
    fun passwordNeedsSixCharacters() {
        val validator = PasswordValidator()
        val layout = field("")
        assertFalse(validator.validate(layout, false))
        assertEquals("Please enter your password", layout.error.toString())
        // Five characters fail and the six of the next input pass.
        layout.editText!!.setText("abc12")
        assertFalse(validator.validate(layout, false))
        assertEquals("The password must have at least 6 characters", layout.error.toString())
        layout.editText!!.setText("abc123")
        assertTrue(validator.validate(layout, false))
        assertNull(layout.error)
    }

    @Test
    fun nameIsTrimmedBeforeItsLengthCounts() {
        val validator = NameValidator()
        // This input is eight characters long but four after trimming, so it falls under the
        // minimum of six. The seven-character name passes.
        val layout = field("  Anna  ")
        assertFalse(validator.validate(layout, false))
        assertEquals("The user name must have at least 6 characters", layout.error.toString())
        assertTrue(validator.validate(field("Annabel"), false))
    }

    @Test
    fun pickedValueIsRequired() {
        val city = ObservableField<String>()
        val validator = ObservableValidator(city, R.string.registration_error_select_city)
        // The typed text stays empty throughout, and the result follows whether the
        // ObservableField holds a value.
        val layout = field("")
        assertFalse(validator.validate(layout, false))
        assertEquals("Please select a city", layout.error.toString())
        city.set("Berlin")
        assertTrue(validator.validate(layout, false))
    }
}
