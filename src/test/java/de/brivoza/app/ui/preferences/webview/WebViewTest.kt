/*
 * Opens WebViewActivity with the intent from its own createIntent and reads what the WebView
 * shadow recorded. Robolectric's WebView renders nothing, so only those records can be checked.
 * The activity's webViewClient and its JavascriptBridge are called directly, the way the WebView
 * or the page's script would call them.
 */
package de.brivoza.app.ui.preferences.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import de.brivoza.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * Web pages: the page of the intent is loaded under its title, links stay in the page, the page's
 * purchase call closes the screen, and an SSL error asks before going on.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    /**
     * Building the intent through createIntent sends the extras under the keys the activity reads;
     * the title goes as a string resource id.
     */
    private fun open(url: String): WebViewActivity = Robolectric.buildActivity(WebViewActivity::class.java,
        WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), url, R.string.settings_terms)).setup().get()

    @Test
    fun thePageLoadsAndItsPurchaseCallClosesTheScreen() {
        val page = open("file:///android_asset/terms.html")
        val webView = page.findViewById<WebView>(R.id.webView)

        // lastLoadedUrl is the shadow's record of the last loadUrl call.
        assertEquals("file:///android_asset/terms.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(page.getString(R.string.settings_terms), page.supportActionBar!!.title)

        // A true return means the client handled the link itself, and the next assert shows it
        // loaded the link into the same WebView.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(webView, "file:///android_asset/privacy.html"))
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).lastLoadedUrl)

        WebViewActivity.JavascriptBridge(page, page).startPurchase()
        assertTrue(page.isFinishing)
        // The activity finishes with RESULT_OK, so its caller learns that the purchase was
        // started.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun anSslErrorGoesOnOnlyWhenTheUserContinues() {
        val page = open("file:///android_asset/privacy.html")
        var proceeded = false
        // Only proceed is overridden, so proceeded stays false unless the dialog's positive button
        // leads to it.
        val handler = object : SslErrorHandler() {
            override fun proceed() {
                proceeded = true
            }
        }
        // The names and dates are arbitrary; the error passed below is SSL_UNTRUSTED.
        val certificate = SslCertificate("brivoza", "brivoza", Date(), Date())

        page.webViewClient.onReceivedSslError(page.findViewById(R.id.webView), handler,
            SslError(SslError.SSL_UNTRUSTED, certificate))
        // The client asks through an AlertDialog instead of proceeding on its own.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's effect is posted to the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(proceeded)
    }
}
