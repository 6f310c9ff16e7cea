package chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.collection.MultiCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.actions.ActionCallback
import app.chat3.ChatFragment
import app.chat3.PurchaseConfirmListener
import app.databinding.ChatOfferBinding
import app.databinding.MessageInputBinding
import app.databinding.UserReviewBinding
import app.databinding.MessageItemBinding
import app.databinding.MessageItemBinding10
import app.databinding.MessageItemBinding11
import app.databinding.MessageItemBinding3
import app.databinding.MessageItemBinding5
import app.databinding.MessageItemBinding6
import app.databinding.MessageItemBinding7
import app.databinding.MessageItemBinding8
import app.databinding.MessageItemBinding9
import app.dialogs.OfferDialogViewModel
import app.gallery.DeleteImageAction
import app.review2.RateDialogFragment
import app.session.calls.CreateNewSessionCall
import app.session.calls.PutSessionStatusCall
import app.sync2.ChatCache
import app.sync2.MessageLoader
import app.cities.RealmChatMapper
import chat.list.ConfirmDeleteChat
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.brivoza.app.R
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest
import de.brivoza.app.model.api.session.SessionOffer
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.common.message.MessageExtras
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.PendingOffer
import de.brivoza.app.ui.chat.ChatActivity
import de.brivoza.app.ui.feedback.FeedbackActivity
import de.brivoza.app.ui.gallery.GalleryActivity
import de.brivoza.app.ui.main.chat_list.ChatListFragment
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.ui.video_player.VideoPlayerActivity
import de.brivoza.app.util.dialogs.MessageActionDialog
import message.adapter.MessageListAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * The Robolectric application, used as the context for intents, for files in the cache
     * directory and for the adapter.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The user asks a provider for a chat: POST session with the first text. */
    private fun startSession(withUserId: String, text: String) {
        // Only the second callback marks the call done, and ChatHost.waitFor idles the main looper
        // between checks so it gets to run; the error callback throws an AssertionError with the
        // call's message.
        var done = false
        CreateNewSessionCall(PostCreateNewSessionRequest(withUserId, text = text))
            .run({}, { done = true }, { throw AssertionError(it.message) })
        ChatHost.waitFor { done }
    }

    /** A session status change as the chat's dialogs send it. */
    private fun putStatus(sessionId: String, request: PutSessionStatusRequest) {
        // The same completion pattern as startSession, here around a PUT of the session's status
        // made by whichever account is signed in.
        var done = false
        PutSessionStatusCall(sessionId, request).execute({}, { done = true }, { throw AssertionError(it.message) })
        ChatHost.waitFor { done }
    }

    /**
     * Launches ChatActivity the way the app does, either with a known chat or with null and the
     * other user's profile fetched from the backend, so a chat that has no id yet can start from
     * its first message.
     */
    private fun openChat(chat: Chat?, browsedUserId: String?): ChatFragment {
        val intent = ChatActivity.Companion.createIntent(app, chat, browsedUserId?.let { ChatHost.user(it) }, null, false)
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // by the time it is looked up by its tag.
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
    }

    private fun send(fragment: ChatFragment, text: String) {
        // Sets the bound input field and then taps send, so the fragment's own send path runs,
        // including its check for blank text.
        fragment.viewModel.messageInput.set(text)
        (fragment.binding.composerBinding as MessageInputBinding).sendButton.performClick()
    }

    @Test
    fun chatListShowsTheChatsAndOpensOne() {
        // A fresh account has no other chats, so the list only holds the sessions this test
        // starts.
        ChatHost.signIn(ChatHost.newAccount("listuser", false))
        startSession("seed-anna", "Hello Anna")
        val fragment = ChatHost.show(ChatListFragment())

        // The list fills asynchronously from the database, so the row is found by the other user's
        // id and not by its position.
        ChatHost.waitFor { fragment.adapter.items.any { it.withUserId == "seed-anna" } }
        val chat = fragment.adapter.items.first { it.withUserId == "seed-anna" }
        // a tap on the row
        MultiCallback(fragment, 15).onChatAction(0, 0, null, chat)

        // The tap has to start ChatActivity for result with request code 4 and pass the chosen
        // chat as the EXTRA_CHAT parcelable; comparing the chat ids checks that it survives the
        // parcel.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(4, started.requestCode)
        assertEquals(ChatActivity::class.java.name, started.intent.component!!.className)
        assertEquals(chat.chatId, started.intent.getParcelableExtra<Chat>("EXTRA_CHAT")!!.chatId)
    }

    @Test
    fun deletingAChatTakesItOffTheList() {
        ChatHost.signIn(ChatHost.newAccount("deleteuser", false))
        startSession("seed-olga", "Hi Olga")
        val fragment = ChatHost.show(ChatListFragment())
        ChatHost.waitFor { fragment.adapter.items.any { it.withUserId == "seed-olga" } }
        val chat = fragment.adapter.items.first { it.withUserId == "seed-olga" }

        // Delete, the only item of the row's action sheet: DELETE chat/{id}
        ConfirmDeleteChat(fragment, chat).invoke(BottomSheetDialog(fragment.requireContext()), MessageActionDialog.ITEM_DELETE)

        // The row has to leave the adapter, so the deletion must come back through the list's data
        // and not just from the tap.
        ChatHost.waitFor { fragment.adapter.items.none { it.chatId == chat.chatId } }
    }

    @Test
    fun aChatDeletedWhileTheFullListWaitsToBeParsedLeavesTheList() {
        ChatHost.signIn(ChatHost.newAccount("waituser", false))
        startSession("seed-olga", "Hi Olga")
        val fragment = ChatHost.show(ChatListFragment())
        ChatHost.waitFor { fragment.adapter.items.any { it.withUserId == "seed-olga" } }
        val chat = fragment.adapter.items.first { it.withUserId == "seed-olga" }
        // the full list, which the database sends again with each change, waits to be parsed
        RxJavaPlugins.setSingleSchedulerHandler { TestScheduler() }
        try {
            // The pause gives background deliveries time to arrive, and idling runs what they
            // posted to the main thread before the delete goes out.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            ConfirmDeleteChat(fragment, chat).invoke(BottomSheetDialog(fragment.requireContext()), MessageActionDialog.ITEM_DELETE)

            // the chat's own change: deleted, and with its messages its last-message time is gone
            ChatHost.waitFor { ChatCache.deletedChats.any { it.chatId == chat.chatId } }
            // With the full list held back, only the chat's own change can remove it, and both the
            // cache and the adapter must drop it.
            assertTrue(ChatCache.chats.none { it.chatId == chat.chatId })
            assertTrue(fragment.adapter.items.none { it.chatId == chat.chatId })
        } finally {
            // Reset in finally, so a failing assertion does not leave later tests with single()
            // work that never runs.
            RxJavaPlugins.setSingleSchedulerHandler(null)
        }
    }

    @Test
    fun aSnapshotParsedLateDoesNotHideANewerOne() {
        // what the sign-in loaded is still being parsed when the new chat's snapshot comes, and
        // work off the main thread may run side by side (as on a phone with more cores)
        var late = true
        // Each computation task gets a new thread, so parses can finish out of order, as they can
        // on a device with several cores.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.newThread() }
        // The flag is read when a task is scheduled, not when it runs, so work queued during
        // sign-in stays delayed by 300 ms even after late turns false, while later work runs at
        // once.
        RxJavaPlugins.setScheduleHandler { task ->
            val delay = late
            Runnable { if (delay && Looper.myLooper() != Looper.getMainLooper()) Thread.sleep(300); task.run() }
        }
        try {
            ChatHost.signIn(ChatHost.newAccount("lateuser", false))
            shadowOf(Looper.getMainLooper()).idle()
            // The new chat's snapshot is parsed without delay and can finish before the older,
            // delayed one.
            late = false
            startSession("seed-olga", "Hi Olga")
            // One second outlasts the 300 ms delays, so the late parse has ended before the check;
            // the chat must still be in the cache, so the older result did not replace the newer.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()
            ChatHost.waitFor { ChatCache.chats.any { it.withUserId == "seed-olga" } }
        } finally {
            RxJavaPlugins.setScheduleHandler(null)
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun notificationsTurnedOffAreAskedForOnceADay() {
        ChatHost.signIn(ChatHost.newAccount("promptuser", false))
        // The NotificationManager shadow now reports notifications as disabled, which makes the
        // chat list ask for them.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        ChatHost.show(ChatListFragment())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // asked again on the same day: no second prompt
        ChatHost.show(ChatListFragment())
        // If no new prompt appears, the latest alert is still the first one, which was dismissed,
        // so it is not showing.
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun aTextStartsTheChatAndComesBackFromTheDatabase() {
        ChatHost.signIn(ChatHost.newAccount("textuser", false))
        // There is no chat yet, only the other user, so sending has to create the chat.
        val fragment = openChat(null, "seed-marie")

        send(fragment, "Hello Marie")

        // chatWith waits until the cache holds a chat with this user, that is until the userChats
        // write from the database has arrived.
        val chat = ChatHost.chatWith("seed-marie")
        // the chat's id comes with the answer to the POST, which may follow the database's write
        ChatHost.waitFor { fragment.viewModel.chatId == chat.chatId }
        ChatHost.waitFor { MessageLoader.messageList.any { it.text == "Hello Marie" } }
        // After a send that goes through, the input field is empty again.
        assertEquals("", fragment.viewModel.messageInput.get())
    }

    @Test
    fun aChatLeftWhileItsPageLoadsDoesNotStopTheNextOne() {
        val userId = ChatHost.signIn(ChatHost.newAccount("leaveuser", false))
        startSession("seed-anna", "Still there?")
        // another chat's first page is on its way when this one opens
        MessageLoader.startLoading("chat-left", userId, null)

        openChat(ChatHost.chatWith("seed-anna"), null)

        ChatHost.waitFor { MessageLoader.messageList.any { it.text == "Still there?" } }
    }

    @Test
    fun aBlankMessageIsNotSent() {
        ChatHost.signIn(ChatHost.newAccount("blankuser", false))
        val fragment = openChat(null, "seed-olga")

        send(fragment, "   ")
        // The pause and the idle give any asynchronous send time to happen; afterwards no chat
        // exists with the user and the input keeps its text.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertNull(ChatCache.findChat(null, "seed-olga"))
        assertEquals("   ", fragment.viewModel.messageInput.get())
    }

    @Test
    fun aChatReadBackFromTheDeviceKeepsItsOffersType() {
        // an offer to prolong a running session (type 1)
        val chat = Chat("chat-kept", "session-1", "Marie", "seed-marie", null, 2, null, 1L, false, HashSet(), ArrayList(),
            0L, 0L, PendingOffer(20.0, "offer-1", 86_400_000L, 1), false, false)
        // Round-trips the chat through toRealm and the mapper; the pending offer's type must still
        // be 1 afterwards.
        assertEquals(1, (RealmChatMapper.INSTANCE.invoke(chat.toRealm()) as Chat).pendingOffer.type)
    }

    @Test
    fun anOfferStaysWithinItsCoinsAndDays() {
        val model = OfferDialogViewModel()
        // the seek bars hold the amounts above their minimums
        assertEquals(50, model.totalOfferCoins)
        assertEquals(7, model.totalOfferTime)
        // Bars at 0 give the minimums: 0 + 10 = 10 coins and 0 + 1 = 1 day.
        model.offerCoins.set(0)
        model.offerTime.set(0)
        assertEquals(10, model.totalOfferCoins)
        assertEquals(1, model.totalOfferTime)
        // Bars at 490 and 29 give the maximums: 490 + 10 = 500 coins and 29 + 1 = 30 days.
        model.offerCoins.set(500 - 10)
        model.offerTime.set(30 - 1)
        assertEquals(500, model.totalOfferCoins)
        assertEquals(30, model.totalOfferTime)
    }

    @Test
    fun theUserAcceptsTheProvidersOfferAndCoinsMove() {
        // Each signIn switches the acting account: the user opens the session, the provider
        // answers with status 1 and an offer of 20 coins for 86,400,000 ms (one day), then the
        // user is signed in again to accept.
        ChatHost.signIn("tom@brivoza.test")
        startSession("seed-marie", "Can we talk?")
        val sessionId = ChatHost.chatWith("seed-marie").lastSessionId
        ChatHost.signIn("marie@brivoza.test")
        putStatus(sessionId, PutSessionStatusRequest(sessionStatus = 1, offer = SessionOffer(20.0, 86_400_000L)))
        val tomId = ChatHost.signIn("tom@brivoza.test")
        // The balance is read before accepting, so the assertion checks a difference and not a
        // fixed amount.
        val balance = ChatHost.node("usersPublic/$tomId/balance").getValue(Double::class.java)!!

        // the pending offer opens the accept/reject dialog (an AppCompat one, which ShadowAlertDialog
        // does not see); its accept button sends status 2
        openChat(ChatHost.chatWith("seed-marie"), null)
        ChatHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAccept).performClick()

        // The chat node reaching status 2 shows the accept went through; only then is the balance
        // compared, expecting the 20-coin offer taken off, within 0.001.
        ChatHost.waitFor { ChatHost.chatWith("seed-marie").sessionStatus == 2 }
        assertEquals(balance - 20.0, ChatHost.node("usersPublic/$tomId/balance").getValue(Double::class.java)!!, 0.001)
    }

    /** A new user asks Anna for a session; her chat with that user is opened on her device. */
    private fun annasChatWithNewUser(name: String, text: String): Triple<String, Chat, ChatFragment> {
        // Returns the new user's id, the chat as cached on the provider's side and the provider's
        // open chat screen, so the media tests act as the sender.
        val userId = ChatHost.signIn(ChatHost.newAccount(name, false))
        startSession("seed-anna", text)
        ChatHost.signIn("anna@brivoza.test")
        val chat = ChatHost.chatWith(userId)
        return Triple(userId, chat, openChat(chat, null))
    }

    @Test
    fun aPricedPhotoIsUploadedAndSent() {
        val (userId, chat, fragment) = annasChatWithNewUser("photouser", "Show me")
        // Sixteen bytes are written so the later URL read can check that exactly this content was
        // uploaded.
        val photo = java.io.File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(16)) }

        // what media selection answers (request 9): the photos and their price
        fragment.onActivityResult(9, Activity.RESULT_OK, Intent()
            .putExtra("EXTRA_PRICE", 30.0)
            .putStringArrayListExtra("EXTRA_ITEMS", arrayListOf(photo.path)))

        // Each poll reads the receiver's userMessages node again, until a type 2 message has
        // amount 30, exactly one image URL, and that URL serves 16 bytes.
        ChatHost.waitFor {
            ChatHost.node("userMessages/$userId/${chat.chatId}").children.any {
                it.child("type").getValue(Long::class.java) == 2L &&
                        it.child("extras/amount").getValue(Double::class.java) == 30.0 &&
                        it.child("extras/imageUrls").children.count() == 1 &&
                        // the picture loads from its URL, with the size option the app appends
                        java.net.URL(it.child("extras/imageUrls/0").getValue(String::class.java) + "=s0").readBytes().size == 16
            }
        }
        // once posted, the sender's own row keeps the arrived copy, which shows the picture from its URL
        ChatHost.waitFor {
            // Both must hold together: a type 2 entry in messagesById with sentStatus 0, and the
            // list's first type 2 message holding a single image whose address has a scheme and is
            // not the local path.
            MessageLoader.messagesById.values.any { it.type == 2L && it.sentStatus == 0L } &&
                MessageLoader.messageList.first { it.type == 2L }.extras.imageUrls.single().contains("://")
        }
    }

    @Test
    fun aPricedVideoIsSentWithItsThumbnail() {
        val (userId, chat, fragment) = annasChatWithNewUser("videouser", "A video?")
        // The video (24 bytes) and thumbnail (16 bytes) differ in size, and only the thumbnail's
        // upload is checked by size.
        val video = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(24)) }
        val thumb = java.io.File(app.cacheDir, "clip.jpg").apply { writeBytes(ByteArray(16)) }

        // what the video selection answers (request 9): the video, its thumbnail and its price
        fragment.onActivityResult(9, Activity.RESULT_OK, Intent().putExtra("EXTRA_PATH", video.path)
            .putExtra("THUMBNAIL_PATH", thumb.path).putExtra("EXTRA_PRICE", 40.0))

        ChatHost.waitFor {
            ChatHost.node("userMessages/$userId/${chat.chatId}").children.any {
                // Type 5 with amount 40 and a non-empty video URL marks the priced video in the
                // receiver's node.
                it.child("type").getValue(Long::class.java) == 5L &&
                        it.child("extras/amount").getValue(Double::class.java) == 40.0 &&
                        it.child("extras/videoUrl").getValue(String::class.java).orEmpty().isNotEmpty() &&
                        // the receiver loads the uploaded thumbnail from its URL
                        java.net.URL(it.child("extras/thumbnailUrl").getValue(String::class.java) + "=s0").readBytes().size == 16
            }
        }
    }

    /** Anna sends the user a paid photo; the user's chat is opened with it loaded. */
    private fun paidPhotoFor(price: Double, email: String): Pair<ChatFragment, Message> {
        // The buyer opens the session so the provider has a chat to send into; the provider then
        // sends a priced photo through the same media result as the upload tests.
        val userId = ChatHost.signIn(email)
        startSession("seed-anna", "Photos?")
        ChatHost.signIn("anna@brivoza.test")
        val chat = ChatHost.chatWith(userId)
        val photo = java.io.File(app.cacheDir, "paid.jpg").apply { writeBytes(ByteArray(16)) }
        val annaScreen = openChat(chat, null)
        annaScreen.onActivityResult(9, Activity.RESULT_OK, Intent()
            .putExtra("EXTRA_PRICE", price)
            .putStringArrayListExtra("EXTRA_ITEMS", arrayListOf(photo.path)))
        ChatHost.waitFor { ChatHost.node("userMessages/$userId/${chat.chatId}").children.any { it.child("type").getValue(Long::class.java) == 2L } }

        // Back as the buyer, the chat is opened and waited on until the received type 2 message is
        // in the list; that message is returned with the screen.
        ChatHost.signIn(email)
        val fragment = openChat(ChatHost.chatWith("seed-anna"), null)
        ChatHost.waitFor { MessageLoader.messageList.any { it.type == 2L && it.isReceived } }
        return fragment to MessageLoader.messageList.first { it.type == 2L && it.isReceived }
    }

    @Test
    fun unlockingAPaidPhotoMovesCoinsAndOpensIt() {
        val (fragment, message) = paidPhotoFor(30.0, "tom@brivoza.test")
        val balance = ChatHost.node("usersPublic/seed-tom/balance").getValue(Double::class.java)!!

        // "Open" in the purchase dialog: PUT message
        PurchaseConfirmListener(fragment, message).invoke(true)
        ChatHost.waitFor { MessageLoader.messageList.first { it.messageId == message.messageId }.extras.isPaid }
        assertEquals(balance - 30.0, ChatHost.node("usersPublic/seed-tom/balance").getValue(Double::class.java)!!, 0.001)

        // a tap on the paid photo (the row holds the list's message, now paid) opens the gallery
        val paid = MessageLoader.messageList.first { it.messageId == message.messageId }
        MultiCallback(fragment, 14).onAction(0, 0, null, paid, ActionCallback(0))
        assertEquals(GalleryActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        // and it can be liked
        val likes = ChatHost.node("usersPublic/seed-anna/likes").getValue(Long::class.java)!!
        fragment.viewModel.likeMessage(message)
        ChatHost.waitFor { ChatHost.node("usersPublic/seed-anna/likes").getValue(Long::class.java) == likes + 1 }
    }

    @Test
    fun shortOfCoinsTheShopOpens() {
        // a new account has no coins
        val (fragment, message) = paidPhotoFor(100.0, ChatHost.newAccount("pooruser", false))

        // buyMediaMessage is called directly; the shop opens after an asynchronous step, so the
        // test waits for any started activity before checking that it is ShopActivity.
        fragment.viewModel.buyMediaMessage(message)

        ChatHost.waitFor { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        assertEquals(ShopActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theGalleryDeletesAPictureAndHandsBackTheRest() {
        // Two file URLs with the first one shown; after the delete is confirmed, going back
        // returns RESULT_OK with only the second URL in EXTRA_ITEMS.
        val intent = GalleryActivity.createIntent(app, arrayListOf("file:///a.jpg", "file:///b.jpg"), 0, true)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()

        // "yes" in the delete dialog
        DeleteImageAction(activity).invoke(true)
        activity.onBackPressed()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf("file:///b.jpg"), shadowOf(activity).resultIntent.getStringArrayListExtra("EXTRA_ITEMS"))
    }

    @Test
    fun theVideoPlayerPlaysThePath() {
        // The file only has to exist; the test checks that the player fragment is attached under
        // its tag and has a VideoView, not that anything plays.
        val video = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.createIntent(app, video.path, true)).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")!!
        assertTrue(fragment.requireView().findViewById<VideoView>(R.id.videoView) != null)
    }

    @Test
    fun afterASessionThePayerRatesThePartner() {
        // A full session across two accounts: the user opens it, the provider offers 10 coins with
        // status 1, the user accepts with 2 and the provider sets 4; each PUT is made by the
        // account signed in just before it.
        ChatHost.signIn("tom@brivoza.test")
        startSession("seed-olga", "A session?")
        val sessionId = ChatHost.chatWith("seed-olga").lastSessionId
        ChatHost.signIn("olga@brivoza.test")
        putStatus(sessionId, PutSessionStatusRequest(sessionStatus = 1, offer = SessionOffer(10.0, 86_400_000L)))
        ChatHost.signIn("tom@brivoza.test")
        putStatus(sessionId, PutSessionStatusRequest(sessionStatus = 2))
        ChatHost.signIn("olga@brivoza.test")
        putStatus(sessionId, PutSessionStatusRequest(sessionStatus = 4))
        val tomId = ChatHost.signIn("tom@brivoza.test")

        // any screen of the app asks for the pending review
        val fragment = openChat(ChatHost.chatWith("seed-olga"), null)
        // The review dialog is added to the fragment manager asynchronously, so the test waits for
        // its tag.
        ChatHost.waitFor { fragment.parentFragmentManager.findFragmentByTag("RateDialogFragment") != null }
        val dialog = fragment.parentFragmentManager.findFragmentByTag("RateDialogFragment") as RateDialogFragment
        // the like goes out only after the main thread has run what the tap left for it
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            (dialog.getBinding() as UserReviewBinding).likeButton.performClick() // view 4: the like
            shadowOf(Looper.getMainLooper()).idle()
            io.triggerActions()
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }

        // The pending review node disappearing shows that the backend received the rating.
        ChatHost.waitFor { !ChatHost.node("pendingReviews/$tomId").exists() }
    }

    @Test
    fun fromTheChatTheProfileAndTheComplaintOpen() {
        ChatHost.signIn(ChatHost.newAccount("navuser", false))
        val fragment = openChat(null, "seed-anna")

        // Each nextStartedActivity call takes one started intent, so the profile is checked before
        // the complaint, which must carry EXTRA_MODE 4, with -1 standing for a missing extra.
        fragment.openBrowsedUserProfile(ChatHost.user("seed-anna"))
        assertEquals("de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity",
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        fragment.reportUser()
        val feedback = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals(4, feedback.getIntExtra("EXTRA_MODE", -1))
    }

    @Test
    fun eachMessageKindGetsItsRow() {
        val adapter = MessageListAdapter(app)
        val parent = android.widget.FrameLayout(app)
        // view type = type + destination * 9
        val rows = mapOf(
            0 to MessageItemBinding8::class.java, 1 to MessageItemBinding7::class.java,
            2 to MessageItemBinding6::class.java, 5 to MessageItemBinding9::class.java,
            6 to MessageItemBinding10::class.java, 7 to MessageItemBinding5::class.java,
            10 to MessageItemBinding3::class.java, 11 to MessageItemBinding::class.java,
            14 to ChatOfferBinding::class.java, 16 to MessageItemBinding11::class.java)
        // Each view type must inflate a row whose generated binding class matches the map, read
        // back through DataBindingUtil.
        for ((viewType, binding) in rows) {
            val holder = adapter.onCreateViewHolder(parent, viewType)
            assertEquals("view type $viewType", binding, DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.javaClass)
        }
        // Works the formula: a received image of type 2 with destination 1 gives 2 + 1 × 9 = 11,
        // the view type that maps to MessageItemBinding.
        val receivedImage = Message(chatId = "c", type = 2L, extras = MessageExtras(), destinationType = 1L)
        assertEquals(11, receivedImage.typeWithDestination)
    }
}
