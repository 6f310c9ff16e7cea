package browse

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.api.ApiProvider
import backend.BackendServer
import de.brivoza.app.model.api.login.PutAuthRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the browsing tests share: the backend stand-in with a signed-in seeded user, a plain screen
 * for a fragment, and waiting on the main thread for the answers of the backend.
 */
object TestHost {

    /** Signs in as one of the seeded accounts (password brivoza1), as the login screen does it. */
    fun signIn(email: String) {
        BackendServer.start(18080)
        val response = ApiProvider.api.putAuth(PutAuthRequest(email, "brivoza1", "")).execute().body()!!
        var signedIn = false
        app.api.signIn(response, { signedIn = true }, { throw AssertionError(it.message) })
        waitFor { signedIn }
    }

    /** Registers providers named "Provider N" (born 1995, in city 1) with the backend. */
    fun addProviders(prefix: String, count: Int) {
        for (i in 1..count) {
            val connection = URL(BackendServer.get().baseUrl + "user").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use {
                it.write(("{\"name\":\"Provider $i\",\"email\":\"$prefix$i@brivoza.test\",\"password\":\"brivoza1\"," +
                        "\"isProvider\":true,\"cityId\":\"1\",\"birthday\":800000000000}").toByteArray())
            }
            check(connection.responseCode == 200) { "registration failed: " + connection.responseCode }
        }
    }

    /** Shows the fragment alone on a screen of the app's theme. */
    fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main thread until the condition holds; answers arrive from the network threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The texts shown under the view, e.g. a snackbar's message. */
    fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()
}
