/*
 * Receives push messages and posts them as system notifications, and uploads the push token.
 * onMessageReceived turns the message into a NotificationModel and picks a path. Visit messages
 * load the visitor and go to ProfileNotifier. Chat messages become a ChatActivity intent if the
 * chat is stored locally, or else a single remote-database read handled by ChatNotifier or
 * SplashNotifier. Any other message is shown through showNotification and postNotification. The
 * companion's disposables hold every Rx subscription; sendPushToken also adds to them, and
 * unbindService clears them.
 */
package de.brivoza.app.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import avatar.PlaceholderAvatarCallable
import app.api.browsed.BrowsedUserRequest
import app.chat2.ChatRepository
import de.brivoza.app.db.RealmChatManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.data.CallbackDispatcher
import app.data.RequestHandler
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PostTokenRequest
import de.brivoza.app.model.common.NotificationModel
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.chat.ChatActivity
import de.brivoza.app.ui.splash.SplashActivity
import de.brivoza.app.util.BitmapUtil as PlaceholderBitmaps
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.Random
import app.firebase.CancelableCallback
import login.PostTokenCall
import app.notification.ChatNotifier
import app.notification.NotificationErrorRetry
import app.notification.ProfileNotifier
import app.notification.SplashNotifier
import app.user.UserPrefs
import app.sync2.MessageLoader
import app.sync2.PageCallback.deleteMessage

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // When the user has turned notifications off, the message is dropped before the superclass
        // sees it.
        if (!UserPrefs.INSTANCE.handleNotifications)
            return
        super.onMessageReceived(message)

        val notification = message.notification

        // A data payload takes precedence. Otherwise the notification block is used, with a null
        // title or body read as an empty string. With neither, n is null and the method returns.
        val n = if (message.data.isNotEmpty())
            NotificationModel.getNotification(message)
        else
            notification?.let {
                NotificationModel(it.title ?: "", it.body ?: "")
            }
        n ?: return
        if (n.body.isEmpty()) return

        // A visit message with no visitorId is dropped. Otherwise ProfileNotifier is given the
        // loaded visitor, so this path builds no intent here.
        if (n.isSomeoneVisited) {
            if (n.visitorId.isEmpty())
                return
            val disp = BrowsedUserRequest(n.visitorId)
                    .runAsObservable()
                    .subscribe({ ProfileNotifier(this, n).invoke(it) }, { it.printStackTrace() })
            disposables.add(disp)
            return
        }

        // No notification for the chat that is open while the app is in the foreground
        if (MessageLoader.chatId.isNotEmpty() && n.chatId == MessageLoader.chatId && CCApp.isInForeground)
            return

        // With no chatId the tap opens SplashActivity. With a chat in the local database, a
        // ChatActivity PendingIntent is handed to SplashActivity.createIntent.
        val intent = if (n.chatId.isEmpty()) {
            Intent(this, SplashActivity::class.java)
        } else {
            val chat = RealmChatManager.getChatWithId(n.chatId)
            if (chat != null) {
                val chatIntent = ChatActivity.Companion.createIntent(this, chat.toChat(), null, null, false)
                // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT
                // alone.
                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
                val pendingChatIntent = PendingIntent.getActivity(this,
                        Random().nextInt(), chatIntent, flag)
                SplashActivity.createIntent(this, pendingChatIntent)
            }
            else {
                // The chat is not stored locally, so it is read from
                // userChats/<firebaseId>/<chatId> in the remote database. Without a firebase id
                // the message is dropped.
                val userId = UserPrefs.INSTANCE.firebaseId
                val chats = ChatRepository.database
                if (userId == null || userId.isBlank()) return
                // chatId is non-empty on this branch, so this throws only for an id made of
                // whitespace.
                if (n.chatId.isBlank()) throw Exception("ChatId is not set")
                val ref = chats.getReference("userChats/$userId/${n.chatId}")
                val listener = CancelableCallback({ ChatNotifier(this, userId, n).invoke(it) }, { SplashNotifier(this, n).invoke(it) })
                ref.addListenerForSingleValueEvent(listener)
                // The notification is posted later by ChatNotifier or SplashNotifier, so nothing
                // more happens here.
                return
            }
        }

        val pendingIntent = createPendingIntent(intent)
        showNotification(pendingIntent, n)
    }

    /**
     * The token is stored first so that sendPushToken, starting at retry 0, can read it. AppsFlyer
     * gets the stored token even when the user is logged out.
     */
    override fun onNewToken(pushToken: String) {
        super.onNewToken(pushToken)
        UserPrefs.PUSH_TOKEN.setValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[17], pushToken)
        if (UserPrefs.INSTANCE.userLoggedIn && !TextUtils.isEmpty(pushToken)) {
            sendPushToken(0)
        }

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, UserPrefs.INSTANCE.pushToken)
    }

    fun createPendingIntent(intent: Intent): PendingIntent {
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(this, Random().nextInt(), intent, flag)
    }

    /**
     * Without an avatar URL the placeholder is chosen synchronously. Otherwise
     * PlaceholderAvatarCallable runs on the io scheduler. Its result goes to RequestHandler and
     * its error to CallbackDispatcher, both on the main thread.
     */
    fun showNotification(intent: PendingIntent, notification: NotificationModel) {
        if (notification.avatarUrl.isEmpty()) {
            val avatar = getPlaceholderAvatar(notification)
            postNotification(intent, notification, avatar)
        }
        else {
            val d = Single.fromCallable(PlaceholderAvatarCallable(this, notification))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RequestHandler(this, intent, notification),
                            CallbackDispatcher(this, intent, notification, 0))
            disposables.add(d)
        }
    }

    fun postNotification(intent: PendingIntent, notification: NotificationModel, avatar: Bitmap?) {
        val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a channel is needed. Its id and name are both the app name string, and it is
        // created only when missing, then reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.common_app_name)
            val desc = getString(R.string.common_app_name)
            var mChannel: NotificationChannel? = nManager.getNotificationChannel(name)
            if (mChannel == null) {
                mChannel = NotificationChannel(name, desc, NotificationManager.IMPORTANCE_HIGH)
                nManager.createNotificationChannel(mChannel)
            }
        }
        val message = notification.localizedMessage
        // This channel id must match the id of the channel created above.
        val builder = NotificationCompat.Builder(this, getString(R.string.common_app_name))
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(notification.title)
        builder.setContentText(message)
        // The given PendingIntent is wrapped once more in a SplashActivity intent with its own
        // random-coded PendingIntent.
        builder.setContentIntent(createPendingIntent(SplashActivity.createIntent(this, intent)))
        builder.setWhen(System.currentTimeMillis())
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setLargeIcon(avatar)
        // Messages of one chat share an id, so the newest replaces the earlier one. For example,
        // two messages with chatId "abc" both use "abc".hashCode(). Messages without a chat get
        // random ids and stack.
        val notificationId = if (notification.chatId.isBlank()) {
            Random().nextInt()
        }
        else notification.chatId.hashCode()
        val notify = builder.build()
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notify.flags = notify.flags or (Notification.FLAG_SHOW_LIGHTS
                or Notification.FLAG_AUTO_CANCEL)
        nManager.notify(notificationId, notify)
    }

    /**
     * A null isProvider gives no large icon. True picks the woman background and false the man
     * background. Any Throwable also yields null, so the notification is still posted.
     */
    fun getPlaceholderAvatar(notification: NotificationModel): Bitmap? {
        return try {
            if (notification.isProvider != null) {
                // return placeholder
                if (notification.isProvider)
                    PlaceholderBitmaps.getBitmap(resources, R.drawable.rect_woman_background)
                else
                    PlaceholderBitmaps.getBitmap(resources, R.drawable.rect_man_background)
            }
            else null
        }
        catch (e: Throwable) {
            null
        }
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        // CompositeDisposable.clear disposes the pending subscriptions but leaves the shared
        // container usable.
        disposables.clear()
    }

    companion object {
        /**
         * Shared by every service instance and by sendPushToken, which runs from the companion.
         */
        val disposables = CompositeDisposable()

        @JvmStatic
        fun sendPushToken(retryCount: Int) {
            // Calls with retryCount 0 through 10 proceed, and 11 or more return at once.
            if (retryCount > 10)
                return

            val prefs = UserPrefs.INSTANCE
            // The stored token is preferred, then FirebaseInstanceId's token. An empty result
            // aborts the upload.
            val pushToken = prefs.pushToken ?: FirebaseInstanceId.getInstance().token ?: ""
            if (TextUtils.isEmpty(pushToken)) {
                return
            }

            prefs.user2 ?: return

            // A fetched token is saved only when none was stored, so a stored token is never
            // overwritten here.
            if (TextUtils.isEmpty(prefs.pushToken)) {
                UserPrefs.PUSH_TOKEN.setValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[17], pushToken)
            }

            AppsFlyerLib.getInstance().updateServerUninstallToken(CCApp.instance.applicationContext, prefs.pushToken)
            val sub = PostTokenCall(PostTokenRequest(token = pushToken))
                    .execute()
                    .subscribe(deleteMessage, { NotificationErrorRetry(retryCount).invoke(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            disposables.add(sub)
        }
    }

}
