package androidx.collection

import analytics.EventReceiver
import analyticsbridge.EventForwarder
import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiException2
import app.api.RefreshingApiCall
import app.chat3.ChatFragment
import app.chat3.MessageMenuListener
import app.chat3.PurchaseConfirmListener
import app.dialogs.AlertDialogs
import app.menus.ActionMenus
import app.resources.ResourceStrings
import app.support.AppUtils
import billing.BillingRepository
import billing.BillingSetupListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.camera2.impl.Camera2ImplConfig
import chat.list.ChatActionListener
import chat.list.ChatHolder
import chat.list.ConfirmDeleteChat
import com.google.android.exoplayer2.source.l_2
import com.google.firebase.abt.AbtException
import configs.ConfigSnapshot
import crashreports.ReportWithId
import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.chat.ChatActivity
import de.brivoza.app.ui.gallery.GalleryActivity
import de.brivoza.app.ui.main.chat_list.ChatListFragment
import de.brivoza.app.ui.video_player.VideoPlayerActivity
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout
import eventstore.EventStore
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import logging.CrashLogger
import message.adapter.MessageActionListener
import message.holders.MessageHolder
import app.actions.ActionCallback
import metrics.DroppedEvent
import org.json.JSONArray
import org.json.JSONException
import paging.PageLoader
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import players.PlayerCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import registry.RegistryEntry
import registry.RegistryEvents
import registry.RegistryIndex
import remoteconfigs.RemoteConfigClient
import session.SessionManager
import session.StateIdle
import session.StateStopping
import tasks.CompletionHandle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * One callback object standing in for many small callbacks; [owner] is the object the callback
 * works on and [kind] selects the variant where one method serves several of them.
 */
class MultiCallback(@JvmField val owner: Any, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, EventStore.Transform<Any?, Any?>, ListenerSet.IterationFinishedEvent<Any?>,
    PlayerCallback, l_2.a_2, EventReceiver, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    RegistryEvents.Handler, ObservableOnSubscribe<Any?>, RangeSeekBarLayout.OnProgressChangedListener, Function<Any?, Any?>,
    MessageActionListener, ChatActionListener, Consumer<Any?>, SingleOnSubscribe<Any?>, SkuDetailsResponseListener {
    /**
     * Any Throwable from execute, including an unchecked one, is printed and then passed to the
     * emitter as an ApiException2 error instead of propagating. The catch casts the emitter to
     * CreatedStream.Emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val _this = owner as RefreshingApiCall<*, *>
        try {
            _this.execute(emitter)
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = ApiException2.create(null)
            emitter.onError(error)
        }
    }

    override fun apply(o: Any?): Any? {
        // Kind 1 reads a Cursor of dropped events. Every other kind returns the PageInfo owner
        // unchanged.
        when (kind) {
            1 -> {
                val _this = owner as EventStore
                val cursor = o as Cursor

                // Each row is recorded as dropped for MESSAGE_TOO_OLD, with column 0 as the count
                // and column 1 as the name. An empty cursor records nothing.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val name = cursor.getString(1)
                    _this.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, name)
                }
                return null
            }

            else -> {
                val _this = owner as PageLoader.PageInfo
                // The cast only checks the type. The list itself is not used.
                o as List<*>

                return _this
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val _this = owner as BillingRepository

        val application: CCApp = AppUtils.getApp()
        val listener = _this.purchasesListener
        // Without a purchases listener this throws IllegalArgumentException before any client is
        // built.
        require(listener != null) { "Please provide a valid listener for purchases updates." }
        val client = BillingClient.newBuilder(application).enablePendingPurchases().setListener(listener).build()

        client.startConnection(BillingSetupListener(emitter, client))
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        val _this = owner as SingleEmitter<*>
        // Only response code 0 with a non-null list reaches the emitter. Any other outcome leaves
        // it without a value here.
        if (billingResult.responseCode == 0 && skuDetails != null) {
            @Suppress("UNCHECKED_CAST")
            (_this as SingleEmitter<Any?>).onSuccess(skuDetails)
        }
    }

    override fun invoke(listener: Any?, flags: ExoFlags) {
        val _this = owner as com.google.android.exoplayer2.k_2

        (listener as Player.EventListener).onEvents(
            _this.f,
            Player.Events(flags)
        )
    }

    override fun handle(value: Any?, extra: Any?) {
        val _this = owner as RegistryEntry
        val handle = value as CompletionHandle

        // The entry is registered before the handle completes, so anything waiting on the handle
        // finds it in the index.
        RegistryIndex.instance.register(_this)
        handle.complete()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>?): Any? {
        val _this = owner as CaptureController.PreCaptureTask
        val metering: MeteringControl = _this.controller.meteringControl
        // When metering is inactive, no request is submitted and the completer is handed the
        // message "Camera is not active."
        if (!metering.isActive) {
            if (completer != null) {
                androidx.activity.result.d.L("Camera is not active.", completer)
            }
        } else {
            val builder = CaptureConfig.Builder()
            builder.template = metering.template
            builder.useRepeatingSurface = true

            val config = MutableOptionsBundle.create()
            val captureRequestKey: CaptureRequest.Key<Int> = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
            val trigger: Int = CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
            // The option name is "camera2.captureRequest.option." combined with the capture
            // request key.
            val optionName = androidx.activity.result.d.F(
                captureRequestKey,
                StringBuilder("camera2.captureRequest.option.")
            )
            // The trigger is OPTIONAL, so it does not override a conflicting required value.
            config.insertOption(
                Config.Option.create<Any>(optionName, Any::class.java, captureRequestKey),
                Config.OptionPriority.OPTIONAL,
                trigger
            )
            builder.addOptions(Camera2ImplConfig(OptionsBundle.from(config)))

            // The completer goes with the submitted request, so the future completes from that
            // request's callback.
            builder.addCallback(PrecaptureCallback(metering, completer))

            metering.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()))
        }

        // This flag is set even when the camera was inactive. The returned string tags the future.
        _this.captureResult.aePrecaptureTriggered = true
        return "AePreCapture"
    }

    override fun onEvent(name: String?, params: Bundle?) {
        val _this = (owner as EventForwarder).receiver

        _this.onEvent(name, params)
    }

    override fun then(result: Task<Any?>): Any? {
        var success = false
        // Kind 6 handles a crash report send, kind 7 releases a latch, and any other kind
        // activates remote configs.
        when (kind) {
            6 -> {
                if (result.isSuccessful()) {
                    val reportWithFileId = result.getResult() as ReportWithId
                    val logger = CrashLogger.DEFAULT
                    logger.debug(
                        StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(reportWithFileId.getSessionId()).toString()
                    )
                    val reportFile = reportWithFileId.getReportFile()
                    // A failed delete is only logged. The result stays true because the report was
                    // already enqueued.
                    if (reportFile.delete()) {
                        logger.debug(
                            StringBuilder("Deleted report file: ").append(reportFile.path).toString()
                        )
                    } else {
                        logger.warning(
                            StringBuilder("Crashlytics could not delete report file: ")
                                .append(reportFile.path).toString()
                        )
                    }
                    success = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        result.getException()
                    )
                }
                return success
            }

            7 -> {
                val _this = owner as CountDownLatch

                _this.countDown()
                return null
            }

            else -> {
                val _this = owner as RemoteConfigClient
                if (result.isSuccessful()) {
                    val cache = _this.activatedConfigs
                    // Each lock is held only for its own step. The cached task is replaced before
                    // the stored file is deleted.
                    synchronized(cache) {
                        cache.cachedContainerTask = Tasks.forResult(null)
                    }
                    val storage = cache.storage
                    synchronized(storage) {
                        storage.context.deleteFile(storage.fileName)
                    }
                    // A null snapshot is logged but still counts as success.
                    if (result.getResult() != null) {
                        val experiments: JSONArray = (result.getResult() as ConfigSnapshot).abtExperiments
                        val abTesting = _this.abTesting
                        // The ABT update is skipped when abTesting is null. Parse and ABT errors
                        // are logged, not rethrown, so the result stays true.
                        if (abTesting != null) {
                            try {
                                val list: List<Map<String, String>> = RemoteConfigClient.toExperimentMaps(experiments)
                                abTesting.replaceExperiments(list)
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.",
                                    e
                                )
                            } catch (e: AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    success = true
                }
                return success
            }
        }
    }

    override fun then(value: Any?): Task<Any?> {
        val _this = owner as com.google.firebase.remoteconfig.internal.a_2.a_3
        // The cast only checks the type. The task completes with the owner.
        value as ConfigSnapshot

        return Tasks.forResult(_this)
    }

    override fun onChatAction(action: Int, position: Int, holder: ChatHolder?, chat: Chat) {
        val _this = owner as ChatListFragment

        // Action 0 opens the chat, action 1 shows the delete confirmation, and any other action is
        // ignored.
        if (action != 0) {
            if (action == 1) {
                val context = _this.context
                if (context != null) {
                    ActionMenus.show(context, 2, ConfirmDeleteChat(_this, chat))
                }
            }
        } else if (chat.isDeleted) {
            // A deleted chat shows a toast instead of opening.
            _this.viewModel.toastEvents.post(R.string.chat_user_deleted_message)
        } else {
            // Opening needs both an activity and a context. The result returns under request code
            // 4.
            val activity: ComponentActivity? = _this.activity
            if (activity != null) {
                val context = _this.context
                if (context != null) {
                    activity.startActivityForResult(
                        ChatActivity.createIntent(context, chat, null, fromPush = false),
                        4
                    )
                }
            }
        }
    }

    override fun onMessageAction(
        action: Int,
        position: Int,
        holder: MessageHolder?,
        message: Message,
        callback: ActionCallback?
    ) {
        val _this = owner as ChatFragment
        // Nothing happens while the fragment has no context.
        val context = _this.context ?: return

        when (action) {
            0 -> {
                val intent: Intent
                when (message.type) {
                    2 -> {
                        // Received media that is not paid for is never opened.
                        if (!message.extras.isPaid && message.isReceived) {
                            return
                        }
                        // callback must be non-null here, or `!!` throws.
                        intent = GalleryActivity.createIntent(
                            context,
                            message.extras.imageUrls,
                            callback!!.position,
                            false
                        )
                    }

                    5 -> {
                        if (!message.extras.isPaid && message.isReceived) {
                            return
                        }
                        val videoUrl = message.extras.videoUrl
                        val retriever = MediaMetadataRetriever()
                        // stays true when the rotation can't be read
                        var rotated = true
                        try {
                            retriever.setDataSource(_this.requireContext(), Uri.parse(videoUrl))
                            val rotation =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                            // Only "270" and "180" count as rotated. "90", "0" and a missing key
                            // do not.
                            rotated = rotation == "270" || rotation == "180"
                        } catch (e: Exception) {
                        }
                        // This throws if the activity is null or not an AppCompatActivity.
                        val activity = _this.activity as AppCompatActivity
                        intent = VideoPlayerActivity.createIntent(activity, videoUrl, rotated)
                    }

                    6 -> {
                        _this.viewModel.openChatPartner(context, null, true)
                        return
                    }

                    else -> return
                }
                _this.startActivity(intent)
            }

            1 -> {
                val actionFlags = message.actionFlags
                // Flags of 0 mean there is nothing to show in the menu.
                if (actionFlags != 0) {
                    val menuContext = _this.context
                    if (menuContext != null) {
                        ActionMenus.show(menuContext, actionFlags, MessageMenuListener(_this, message, menuContext))
                    }
                }
            }

            6, 7 -> {
                // The amount is truncated toward zero. For example, 12.9 shows as 12 coins.
                val coins = ResourceStrings.plural(R.plurals.profile_coins, message.extras.amount.toInt())
                // Action 7 uses the video template with coins only. Action 6 adds the photo count
                // before the coins.
                val text = if (action == 7) {
                    String.format(
                        ResourceStrings.string(R.string.media_purchase_confirm_dialog_video_template),
                        coins
                    )
                } else {
                    val photos = ResourceStrings.plural(
                        R.plurals.media_purchase_confirm_dialog_photos,
                        message.extras.imageUrls.size
                    )
                    String.format(
                        ResourceStrings.string(R.string.media_purchase_confirm_dialog_image_template),
                        photos,
                        coins
                    )
                }
                AlertDialogs.showConfirm(
                    context,
                    R.string.media_purchase_confirm_dialog_title,
                    text,
                    R.string.common_open,
                    R.string.common_cancel,
                    PurchaseConfirmListener(_this, message),
                    0
                )
            }

            8 -> _this.viewModel.handleMessageAction(message)

            9 -> _this.handleSecondaryAction()
        }
    }

    override fun accept(o: Any?) {
        val _this = owner as SessionManager

        // The order matters. Listeners see Stopping while disposables are cleared, and Idle only
        // after running is false.
        _this.setState(StateStopping)
        _this.disposables.clear()
        _this.running.set(false)
        _this.setState(StateIdle)
    }
}
