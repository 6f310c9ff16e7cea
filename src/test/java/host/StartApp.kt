package host

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatRepository
import de.brivoza.app.model.firebase.chat.Chat
import app.sync2.ChatCache
import app.user.UserPrefs
import app.sync2.MessageLoader
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.brivoza.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale

/**
 * The start command's host: it plays the device for the app under Robolectric. It starts the
 * backend stand-in, then the app as the manifest gives it (the Application, then the launcher
 * activity), lets time pass, starts each activity the app asks for, and for every screen that
 * opens prints the activity's name and its visible texts and writes a PNG under target/screens/.
 *
 * What a user does is read from the script (-Dstart.script=FILE, or -Dstart.user=EMAIL for the
 * logged-in form, which first logs in through the app's own screens). One command a line:
 *   wait MS | tap TEXT-OR-ID | type ID-OR-HINT TEXT (or the hint's first word) | menu TITLE | back | shot
 *   push KEY=VALUE,... (a push message to the app's messaging service) | notification (taps the
 *   latest one) | locale TAG (the device's language changes) | block EMAIL (the operators deactivate
 *   that seeded account on the backend) | as EMAIL METHOD PATH [JSON] (that seeded account's device
 *   sends the request to the backend; {chat}, {session} and {message} are the shown user's chat with
 *   it, the chat's last session and its latest message there, {files} the backend's file URL) | register N (N new
 *   providers sign up on their own devices) | scroll [up] (a swipe to the end, or the start, of the shown list) |
 *   hold TEXT (a long press) | pinch (two fingers spread apart in the screen's middle) | tap %Class (the first view of that class, an image cell) |
 *   signout EMAIL (that account's sessions end on the backend, as a new password does) |
 *   blockchat EMAIL (the operators block this device's chat with that account for a day) |
 *   notifications off|on (the app's notifications in the device's settings) |
 *   typing EMAIL (that account types in this device's chat with it)
 * Run only by the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [StartApp.RenderThread::class])
class StartApp {
    /**
     * A device's render thread runs circular reveals to their end; Robolectric's native graphics has
     * no render thread, so here a reveal is a plain animator of the radius on the main looper.
     */
    @Implements(ViewAnimationUtils::class)
    class RenderThread {
        companion object {
            @JvmStatic @Implementation
            fun createCircularReveal(view: View, x: Int, y: Int, from: Float, to: Float): Animator = ValueAnimator.ofFloat(from, to)
        }
    }

    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Screen>()
    private var shots = 0
    private var shown: Any? = null
    private val outDir = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val decoded = HashSet<String>()
    private val VIDEO_MS = 4000

    @Test
    fun start() {
        // The device grants what the app asks for (camera, microphone, storage, location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // It has a back and a front camera (the CameraX stand-in films for them).
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
        // The back camera has a flash.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        BackendServer.start(Uri.parse(app.getString(R.string.api_base_url)).port)
        // Its display asks for a frame every 16 ms as time passes (by default Robolectric runs an
        // animation's frames at once, which never ends for one that restarts itself).
        ShadowChoreographer.setPaused(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(VIDEO_MS, 0) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        println("== start: ${launch.component?.className}")
        open(launch, -1)
        settle(3000)
        val user = System.getProperty("start.user").orEmpty()
        if (user.isNotEmpty()) logIn(user)
        val script = System.getProperty("start.script").orEmpty()
        if (script.isNotEmpty()) File(script).readLines().forEach { run(it) }
        report(force = true)
    }

    /** The logged-in form: a new user's way through the app's own screens to the main screen. */
    private fun logIn(email: String) {
        val password = BackendServer.get().seededAccounts.firstOrNull { it[1] == email }?.get(2)
            ?: error("no seeded account $email")
        val woman = BackendServer.get().seededAccounts.first { it[1] == email }[3] == "provider"
        listOf("tap I am a ${if (woman) "woman" else "man"}", "wait 3000", "tap Skip", "wait 1500",
            "type Email $email", "type Password $password", "tap Log in", "wait 4000").forEach { run(it) }
    }

    private fun run(line: String) {
        val cmd = line.trim()
        if (cmd.isEmpty() || cmd.startsWith("#")) return
        println("> $cmd")
        val word = cmd.substringBefore(' ')
        val rest = cmd.substringAfter(' ', "").trim()
        when (word) {
            "wait" -> settle(rest.toLong())
            "shot" -> report(force = true)
            // Back closes a showing dialog first, as on a device.
            "back" -> dialog()?.onBackPressed() ?: top()?.activity?.onBackPressed()
            "tap" -> tap(rest)
            "hold" -> hold(rest)
            "pinch" -> pinch()
            "type" -> {
                // A hint of several words ("Repeat password") names its field as a whole.
                val hinted = roots().flatMap { views(it).toList() }.filterIsInstance<EditText>()
                    .mapNotNull { hint(it) }.firstOrNull { ' ' in it && rest.startsWith("$it ", true) }
                if (hinted != null) type(hinted, rest.substring(hinted.length + 1))
                else type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
            }
            "menu" -> menu(rest)
            "push" -> push(rest)
            "notification" -> notification()
            // The user turns the app's notifications off (or on) in the device's settings.
            "notifications" -> shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(rest != "off")
            "locale" -> locale(rest)
            "block" -> block(rest)
            "signout" -> signOut(rest)
            "blockchat" -> blockChat(rest)
            "typing" -> typing(rest)
            "as" -> actAs(rest)
            "register" -> register(rest.toInt())
            "scroll" -> scroll(rest == "up")
            else -> println("   (unknown command)")
        }
        if (word != "wait" && word != "shot") settle(1500)
    }

    // --- the device's part: activities, time, input ---

    private fun top(): Screen? = stack.lastOrNull()

    private fun open(intent: Intent, requestCode: Int) {
        decodeVideos()
        val info = app.packageManager.resolveActivity(intent, 0)
        val name = info?.activityInfo?.name
        if (name == null || info.activityInfo.packageName != app.packageName) {
            println("   (outside the app: ${intent.action ?: ""} ${intent.dataString ?: ""} ${intent.type ?: ""})".trimEnd())
            if (requestCode >= 0) top()?.let { shadowOf(it.activity).receiveResult(intent, Activity.RESULT_CANCELED, null) }
            return
        }
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
        }
        top()?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, parcelled(intent)!!.setClassName(app, name)).setup()
        stack.add(Screen(controller, requestCode))
        top()?.let { s -> stack.dropLast(1).lastOrNull()?.let { if (!it.activity.isFinishing) it.controller.stop() } }
    }

    /** The device's video decoder: each video the camera wrote plays [VIDEO_MS] of one grey 320x240 frame. */
    private fun decodeVideos() {
        File(Environment.getExternalStorageDirectory(), "Brivoza").walk().filter { it.extension == "mp4" && decoded.add(it.path) }.forEach {
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$VIDEO_MS")
            val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
            ShadowMediaMetadataRetriever.addFrame(it.path, VIDEO_MS * 1000L / 2, frame)
        }
    }

    /** Lets [ms] of time pass on the main looper while background threads (network) run. */
    private fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        var seen = top()
        var since = 0
        while (left > 0) {
            Thread.sleep(10)
            looper.idleFor(Duration.ofMillis(10))
            left -= 10
            follow()
            // A screen that opened is shown once it has had 300 ms to lay itself out.
            if (top() !== seen) { seen = top(); since = 0 } else if (++since == 30) report()
        }
        report()
    }

    /** Starts what the app asked for and closes what it finished. */
    private fun follow() {
        val wrapper = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = wrapper.getNextStartedActivityForResult() ?: break
            wrapper.getNextStartedActivity()
            open(next.intent, next.requestCode)
        }
        while (true) {
            val s = top() ?: break
            if (!s.activity.isFinishing) break
            stack.removeAt(stack.size - 1)
            val resultCode = shadowOf(s.activity).resultCode
            val data = shadowOf(s.activity).resultIntent
            s.controller.pause().stop().destroy()
            top()?.let {
                if (s.requestCode >= 0) shadowOf(it.activity).receiveResult(s.activity.intent, resultCode, parcelled(data))
                it.controller.restart().resume()
            }
        }
    }

    /** An intent as the receiving side gets it on a device: its extras are copies, not the sender's objects. */
    private fun parcelled(intent: Intent?): Intent? {
        if (intent == null) return null
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView ?: top()?.activity?.window?.decorView)

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun find(what: String): View? {
        val all = roots().flatMap { views(it).toList() }.filter { it.isShown }
        if (what.startsWith("@")) return all.firstOrNull { idName(it) == what.substring(1) }
        // A view that shows no text and has no id (an image cell) is named by its class.
        if (what.startsWith("%")) return all.firstOrNull { it.javaClass.simpleName == what.substring(1) }
        return all.firstOrNull { it is TextView && it.text.toString().equals(what, true) }
            ?: all.firstOrNull { it.contentDescription?.toString().equals(what, true) }
            ?: all.firstOrNull { it is TextView && it.text.toString().contains(what, true) }
    }

    private fun tap(what: String) {
        // A control showing the text is preferred to a label (a title) showing the same.
        val control = roots().flatMap { views(it).toList() }.filter { it.isShown && it.isClickable }
            .firstOrNull { it is TextView && it.text.toString().equals(what, true) }
        var v = control ?: find(what) ?: return field(what)?.let { touch(it) } ?: println("   (nothing shows \"$what\")")
        val shown = v
        while (!v.isClickable && v.parent is View) v = v.parent as View
        // Nothing around it takes clicks: a view laid over it (a cell's cover) gets the finger.
        // A device's touch does nothing on a disabled control (performClick alone would click it).
        if (v.isClickable && !v.isEnabled) println("   (\"$what\" is disabled)")
        else if (v.isClickable) v.performClick() else touch(shown)
    }

    /** A finger held on [what]: the view around it that takes long presses gets it. */
    private fun hold(what: String) {
        var v = find(what) ?: return println("   (nothing shows \"$what\")")
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        if (!v.performLongClick()) println("   (\"$what\" takes no long press)")
    }

    /** Two fingers spread apart from the middle of the shown screen, as to zoom in. */
    private fun pinch() {
        val root = top()?.activity?.window?.decorView ?: return
        val x = root.width / 2f
        val y = root.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        val ids = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(action: Int, spread: Float, fingers: Int) {
            val at = Array(fingers) { i -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y + if (i == 0) -spread else spread; pressure = 1f; size = 1f } }
            val event = MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), action, fingers, ids.copyOf(fingers).requireNoNulls(), at, 0, 0, 1f, 1f, 0, 0, 0, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 50f, 1)
        send(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f, 2)
        for (step in 1..10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_MOVE, 50f + step * 25f, 2) }
        send(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 2)
        send(MotionEvent.ACTION_UP, 300f, 1)
    }

    /** An input field named by its hint (a picker's field is often covered by a clickable view). */
    private fun field(hint: String): EditText? =
        roots().flatMap { views(it).toList() }.filterIsInstance<EditText>().firstOrNull { it.isShown && hint(it).equals(hint, true) }

    /** A finger's tap at the middle of [v]: whatever view lies on top there gets it. */
    private fun touch(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val root = v.rootView
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun type(field: String, text: String) {
        val v = find(field)
        val edit = when (v) {
            is EditText -> v
            is TextInputLayout -> v.editText
            else -> roots().flatMap { views(it).toList() }.filterIsInstance<EditText>()
                .let { all -> all.firstOrNull { hint(it).equals(field, true) } ?: all.firstOrNull { hint(it)?.startsWith(field, true) == true } }
        } ?: return println("   (no field \"$field\")")
        edit.requestFocus()
        edit.setText(text)
    }

    /** A field's hint, which a TextInputLayout around it shows in its place. */
    private fun hint(edit: EditText): String? {
        var p = edit.parent
        while (p is View && p !is TextInputLayout) p = p.parent
        return (edit.hint ?: (p as? TextInputLayout)?.hint)?.toString()
    }

    private fun menu(title: String) {
        // A popup menu that is showing is chosen from first.
        ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }?.let { popup ->
            val found = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.firstOrNull { it.title.toString().equals(title, true) }
            if (found != null) { shadowOf(popup).onMenuItemClickListener?.onMenuItemClick(found); return }
        }
        val toolbar = roots().flatMap { views(it).toList() }.filterIsInstance<Toolbar>().firstOrNull()
        val item = toolbar?.menu?.let { m -> (0 until m.size()).map { m.getItem(it) } }
            ?.firstOrNull { it.title.toString().equals(title, true) }
        if (item == null || !toolbar.menu.performIdentifierAction(item.itemId, 0)) {
            top()?.activity?.let { a ->
                val found = item ?: return println("   (no menu item \"$title\")")
                a.onOptionsItemSelected(found)
            }
        }
    }

    // --- events that come from outside the app ---

    private fun push(data: String) {
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).firstOrNull()
            ?: return println("   (no messaging service declared)")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.serviceInfo.name) as Class<FirebaseMessagingService>
        val service = Robolectric.buildService(cls).create().get()
        val builder = RemoteMessage.Builder("${app.packageName}@gcm.googleapis.com")
        data.split(',').filter { '=' in it }.forEach { builder.addData(it.substringBefore('=').trim(), it.substringAfter('=').trim()) }
        service.onMessageReceived(builder.build())
    }

    private fun notification() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The manager keeps notifications by id, not in order: the latest is the one posted last.
        val last = shadowOf(manager).allNotifications.maxByOrNull { it.`when` } ?: return println("   (no notification)")
        println("   notification: ${last.extras.getCharSequence("android.title")} / ${last.extras.getCharSequence("android.text")}")
        last.contentIntent?.send()
    }

    /** The operators deactivate the account [email] on the backend (the app shows its blocked screen). */
    private fun block(email: String) {
        val id = BackendServer.get().seededAccounts.firstOrNull { it[1] == email }?.get(0) ?: return println("   (no seeded account $email)")
        BackendServer.get().setUserActive(id, false)
    }

    /** The account [email] sets a new password through the e-mailed link, which ends its sessions on the backend. */
    private fun signOut(email: String) {
        val id = BackendServer.get().seededAccounts.firstOrNull { it[1] == email }?.get(0) ?: return println("   (no seeded account $email)")
        BackendServer.get().endSessions(id)
    }

    /** The operators block this device's chat with the seeded account [email] for a day. */
    private fun blockChat(email: String) {
        val chat = chatWith(email) ?: return
        BackendServer.get().blockChat(chat.chatId)
    }

    /** This device's chat with the seeded account [email], or null (said) when there is none. */
    private fun chatWith(email: String): Chat? {
        val id = BackendServer.get().seededAccounts.firstOrNull { it[1] == email }?.get(0) ?: return null.also { println("   (no seeded account $email)") }
        return ChatCache.findChat(null, id) ?: null.also { println("   (no chat with $email)") }
    }

    /** The seeded account [email] types in this device's chat with it: its app stamps the chat's typing node. */
    private fun typing(email: String) {
        val chat = chatWith(email) ?: return
        ChatRepository.getUserTypingRef(UserPrefs.INSTANCE.firebaseId, chat.withUserId, chat.chatId).setValue(System.currentTimeMillis())
    }

    /** N new people register as providers on their own devices (named "Provider N", in Berlin). */
    private fun register(count: Int) {
        val stamp = System.nanoTime()
        for (i in 1..count) http("POST", "user", "{\"name\":\"Provider $i\",\"email\":\"p$stamp-$i@brivoza.test\"," +
            "\"password\":\"brivoza1\",\"isProvider\":true,\"cityId\":\"1\",\"birthday\":800000000000}", null)
    }

    /** A finger swipes the shown list to its end, or with [up] back to its start. */
    private fun scroll(up: Boolean) {
        val list = roots().flatMap { views(it).toList() }.filterIsInstance<RecyclerView>().firstOrNull { it.isShown }
            ?: return println("   (no list)")
        repeat(50) { list.scrollBy(0, (if (up) -1 else 1) * list.height.coerceAtLeast(1)) }
        settle(1500)
        println("   (the list holds ${list.adapter?.itemCount} rows)")
    }

    /** Another person's device: the seeded account sends one request to the backend with its own token. */
    private fun actAs(args: String) {
        val email = args.substringBefore(' ')
        val account = BackendServer.get().seededAccounts.firstOrNull { it[1] == email } ?: return println("   (no seeded account $email)")
        val chat = ChatCache.findChat(null, account[0])
        val message = MessageLoader.messageList.lastOrNull { it.authorId == account[0] && it.chatId == chat?.chatId }
        val request = args.substringAfter(' ', "").replace("{chat}", chat?.chatId.orEmpty())
            .replace("{session}", chat?.lastSessionId.orEmpty()).replace("{message}", message?.messageId.orEmpty())
            .replace("{files}", BackendServer.get().baseUrl.replace("/api/", "/avatars/"))
        val parts = request.split(' ', limit = 3)
        val login = http("PUT", "auth", "{\"email\":\"$email\",\"password\":\"${account[2]}\",\"locale\":\"\"}", null)
        val token = com.google.gson.JsonParser.parseString(login.substringAfter(' ')).asJsonObject.get("accessToken").asString
        println("   (${parts[0]} ${parts[1]}: ${http(parts[0], parts[1], parts.getOrElse(2) { "" }, token)})")
    }

    private fun http(method: String, path: String, body: String, token: String?): String {
        val connection = java.net.URL(BackendServer.get().baseUrl + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        if (body.isNotEmpty()) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode.toString() + " " + (stream?.bufferedReader()?.readText() ?: "")
    }

    private fun locale(tag: String) {
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val config = app.resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(config, app.resources.displayMetrics)
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
    }

    // --- what the screen shows ---

    private fun report(force: Boolean = false) {
        val s = top() ?: return
        val key = Pair(s, dialog())
        if (!force && key == shown) return
        shown = key
        val root = roots().firstOrNull() ?: return
        val texts = views(root).filter { it.isShown }.mapNotNull {
            when {
                it is EditText -> (it.text?.toString()?.ifEmpty { hint(it) })?.let { t -> "[$t]" }
                it is TextView -> it.text?.toString()
                else -> null
            }
        }.map { it.trim() }.filter { it.isNotEmpty() }.distinct().toList()
        shots++
        val name = s.activity.javaClass.simpleName + if (dialog() != null) "-dialog" else ""
        val png = File(outDir, String.format("%02d-%s.png", shots, name))
        runCatching {
            val view = s.activity.window.decorView
            val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bmp))
            dialog()?.window?.decorView?.let { d ->
                val c = Canvas(bmp)
                c.translate(((view.width - d.width) / 2).toFloat(), ((view.height - d.height) / 2).toFloat())
                d.draw(c)
            }
            FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== screen $shots: ${s.activity.javaClass.name}${if (dialog() != null) " (with a dialog)" else ""}")
        println("   texts: " + texts.joinToString(" | ") { "\"$it\"" })
        println("   png: ${png.path}")
    }
}
