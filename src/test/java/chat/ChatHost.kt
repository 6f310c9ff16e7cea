package chat

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.api.ApiProvider
import app.sync2.ChatCache
import backend.BackendServer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.firebase.chat.Chat
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the chat tests share: the backend stand-in with a seeded account signed in as the app does
 * it, a screen for a fragment, reading the database nodes the backend writes and waiting on the
 * main thread for answers.
 */
object ChatHost {

    /** Signs in with one of the seeded accounts (password brivoza1); returns its id. */
    fun signIn(email: String): String {
        BackendServer.start(18080)
        val response = ApiProvider.api.putAuth(PutAuthRequest(email, "brivoza1", "")).execute().body()!!
        var signedIn = false
        app.api.signIn(response, { signedIn = true }, { throw AssertionError(it.message) })
        waitFor { signedIn }
        return response.user.id
    }

    /** Registers a user (no coins) or a provider with the backend; returns the e-mail to sign in with. */
    fun newAccount(name: String, provider: Boolean): String {
        BackendServer.start(18080)
        val email = "$name@chat.brivoza.test"
        val connection = URL(BackendServer.get().baseUrl + "user").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(("{\"name\":\"$name\",\"email\":\"$email\",\"password\":\"brivoza1\"," +
                    "\"isProvider\":$provider,\"cityId\":\"1\",\"birthday\":800000000000}").toByteArray())
        }
        check(connection.responseCode == 200) { "registration failed: " + connection.responseCode }
        return email
    }

    fun user(id: String): BrowsedUser = ApiProvider.api.getUser(id).execute().body()!!

    /** The cached chat with the user, once the userChats node has arrived. */
    fun chatWith(userId: String): Chat {
        waitFor { ChatCache.findChat(null, userId) != null }
        return ChatCache.findChat(null, userId)!!
    }

    fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The value of a database node, as the backend left it. */
    fun node(path: String): DataSnapshot {
        var snapshot: DataSnapshot? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) {
                snapshot = data
            }

            override fun onCancelled(error: DatabaseError) {
                throw AssertionError(error)
            }
        })
        waitFor { snapshot != null }
        return snapshot!!
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
