/*
 * Opens MediaSelectionActivity on one photo file and checks what PhotoSelectionFragment produces.
 * The result intent must carry the selected paths and the price. The price slider's value must
 * stay clamped to the slider's range.
 */
package gallery.selection

import android.app.Activity
import android.content.Intent
import app.databinding.PriceSettingsBinding
import app.profile2.ProfileSession
import de.brivoza.app.ui.media_selection.MediaSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import photoselection.PhotoSelectionFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaSelectionTest {

    private fun open(): Pair<MediaSelectionActivity, PhotoSelectionFragment> {
        ProfileSession.signIn("anna@brivoza.test")
        // Sixteen zero bytes are enough to make a file exist at this path in the cache directory.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "pic_1.jpg").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaSelectionActivity::class.java)
                .putExtra("EXTRA_PATH", photo.path).putExtra("EXTRA_MEDIA_TYPE", 0)
        val activity = Robolectric.buildActivity(MediaSelectionActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PhotoSelectionFragment") as PhotoSelectionFragment
        return activity to fragment
    }

    @Test
    fun theChosenPhotosAndTheirPriceGoBackToTheChat() {
        val (activity, fragment) = open()
        // The price is set directly on the view model's observable field.
        fragment.viewModel.price.set(25)
        (fragment.binding as PriceSettingsBinding).removeButton.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The result lists exactly the fragment's selection, in the same order.
        assertEquals(fragment.viewModel.selectedMedia.toList(), result.getStringArrayListExtra("EXTRA_ITEMS"))
        // The price comes back as a double, so 25 arrives as 25.0; the default of -1.0 would show
        // that the extra is missing.
        assertEquals(25.0, result.getDoubleExtra("EXTRA_PRICE", -1.0), 0.0)
    }

    @Test
    fun aPriceOutsideTheSliderRangeIsKeptInsideIt() {
        val (_, fragment) = open()
        val slider = (fragment.binding as PriceSettingsBinding).rangeSlider

        // 1000 is above the slider's max, so setting progress clamps it to max, and the view
        // model's price follows.
        slider.progress = 1000
        assertEquals(slider.max, fragment.viewModel.price.get())
        // Negative progress clamps to 0.
        slider.progress = -5
        assertEquals(0, fragment.viewModel.price.get())
    }
}
