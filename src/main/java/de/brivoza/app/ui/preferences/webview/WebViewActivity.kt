package de.brivoza.app.ui.preferences.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties

import de.brivoza.app.R

import app.review.RateReviewFragment
import app.dialog.CloseCallback
import app.dialog.SslProceedClickListener
import app.dialog.SslCancelClickListener
import ui.clicks.ActivityClickListener
import app.databinding.WebBaseBinding
import app.util.ResourceUtils

import kotlinx.android.synthetic.main.activity_web_view.*

import org.json.JSONException
import org.json.JSONObject

class WebViewActivity : RateReviewFragment(), CloseCallback {

    lateinit var binding: WebBaseBinding

    companion object {
        private const val ZERO = 0
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * The url parameter accepts null, but onCreate throws IllegalArgumentException when the
         * extra is missing, so callers must pass one. Passing 0 as toolbarTitle keeps the default
         * toolbar title.
         */
        fun createIntent(context: Context, url: String?, @StringRes toolbarTitle: Int): Intent {
            return Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, toolbarTitle)
        }
    }

    /**
     * onPageStarted sets this to false and onPageFinished sets it to true. The delayed hide in
     * onPageFinished checks it, so a page that starts loading within the delay keeps its bar.
     */
    var pageLoaded = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.executePendingBindings()
        // webView, toolbar and progressBar come from the activity_web_view layout through the
        // synthetic import, so these lines must run after setContentView.
        webView.webViewClient = webViewClient
        webView.settings.userAgentString = "Brivoza-Android"
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
        // Page script reaches the JavascriptBridge methods through the object named by the second
        // argument, window.Android.
        webView.addJavascriptInterface(
            JavascriptBridge(
                applicationContext,
                this
            ), "Android"
        )

        val url = intent.getStringExtra(EXTRA_URL) ?: throw IllegalArgumentException("Url not found")
        val titleRes = intent.getIntExtra(EXTRA_TITLE, ZERO)
        // History, form data and the cache, disk files included, are wiped before the load so the
        // page starts without earlier state.
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        webView.loadUrl(url)

        setSupportActionBar(toolbar)

        if (titleRes != ZERO) {
            supportActionBar?.title = ResourceUtils.getString(titleRes)
        }
        toolbar.setNavigationOnClickListener(ActivityClickListener(this, 5))
    }

    val webViewClient: WebViewClient = object : WebViewClient() {

        // Links of the form af-event://...?eventName=...&eventValue={json} are logged to AppsFlyer
        private fun handleUrl(view: WebView, url: String): Boolean {
            if (url.startsWith("af-event://")) {
                val args = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Without a query part no event is logged, but the URL is still swallowed.
                if (args.size > 1) {
                    var eventName: String? = null
                    val eventValues = HashMap<String, Any>()

                    val keyValuePairs = args[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (keyValuePair in keyValuePairs) {
                        // dropLastWhile removes a trailing empty value, so a pair such as
                        // eventName= has size 1 and is ignored.
                        val keyValue = keyValuePair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val key = keyValue[0]
                        if (keyValue.size > 1) {
                            if (key == "eventName") {
                                eventName = keyValue[1]
                            } else if (key == "eventValue") {
                                try {
                                    val event = JSONObject(keyValue[1])
                                    val keys = event.names()
                                    for (i in 0 until keys.length()) {
                                        // getString turns every JSON value into text, so numbers
                                        // and booleans are sent as strings, unlike trackEvent,
                                        // which keeps their types.
                                        eventValues[keys.getString(i)] = event.getString(keys.getString(i))
                                    }
                                } catch (e: JSONException) {
                                    // If the JSON cannot be parsed, none of its values are added,
                                    // but the event is still logged with its name and the user id.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    val custId = AppsFlyerProperties.getInstance().getString("AppUserId")
                    // The user id goes into the values and is also appended to the event name
                    // below.
                    eventValues["af_customer_user_id"] = custId
                    Log.d("getAppsFlyerUID", AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext) + "")
                    Log.d("APP_USER_ID", AppsFlyerProperties.getInstance().getString("AppUserId") + "")
                    AppsFlyerLib.getInstance().logEvent(
                        applicationContext,
                        eventName + "_" + AppsFlyerProperties.getInstance().getString("AppUserId"),
                        eventValues
                    )
                }
                return true
            } else {
                view.loadUrl(url)
                return true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            pageLoaded = true
            // The 100 ms delay lets a following onPageStarted reset pageLoaded first, so the bar
            // is hidden only once loading has settled.
            webView.postDelayed({
                if (pageLoaded) progressBar.visibility = View.GONE
            }, 100)
        }

        // This overload runs on API 24 and up, and the string overload below runs on older
        // versions. Both go through handleUrl, so the behaviour matches.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUrl(view, request.url.toString())
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // 0 equals View.VISIBLE, so the bar shows for every new load.
            progressBar.visibility = ZERO
            pageLoaded = false
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrl(view, url)
        }

        // The handler is passed to SslProceedClickListener and SslCancelClickListener, which run
        // when the user taps continue or cancel.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            AlertDialog.Builder(this@WebViewActivity).apply {
                setMessage(ResourceUtils.getString(R.string.ssl_cert_error_title))
                setPositiveButton(ResourceUtils.getString(R.string.common_continue), SslProceedClickListener(handler, 0))
                setNegativeButton(ResourceUtils.getString(R.string.common_cancel), SslCancelClickListener(handler, 0))
            }.create().show()
        }
    }

    class JavascriptBridge(val context: Context, val listener: CloseCallback) {
        @JavascriptInterface
        fun startPurchase() {
            listener.onClose()
        }

        @JavascriptInterface
        fun trackEvent(name: String, jsonString: String?) {
            // The map stays null when no JSON is given or it cannot be parsed, because it is
            // created only after parsing succeeds. opt keeps each value's JSON type.
            var eventValues: HashMap<String, Any>? = null
            if (jsonString != null) {
                try {
                    val json = JSONObject(jsonString)
                    eventValues = HashMap()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = json.opt(key)
                        eventValues[key] = value
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            AppsFlyerLib.getInstance().logEvent(context, name, eventValues)
        }
    }

    /**
     * Reached from the bridge's startPurchase. RESULT_OK is set before finish so the starting
     * screen receives it.
     */
    override fun onClose() {
        setResult(RESULT_OK)
        finish()
    }
}
