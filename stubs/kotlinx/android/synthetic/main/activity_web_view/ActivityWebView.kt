// Stands in for the view accessors that the Kotlin Android Extensions plugin generated for
// res/layout/activity_web_view.xml (the plugin is discontinued and does not run with Kotlin 2):
// each view of the layout by its id, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import de.brivoza.app.R

val Activity.webView: WebView
    get() = findViewById(R.id.webView)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)
