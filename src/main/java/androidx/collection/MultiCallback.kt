/*
 * Implements several unrelated callback interfaces in one class, where each override casts owner
 * to the type it expects and then works on it. The callbacks cover an API call run inside an
 * Observable, a page loader mapping, billing client setup inside a Single, a SKU details reply
 * forwarded to a Single emitter, chat list and chat message actions, and a review dialog reset.
 * The only state is owner and kind, and no override changes either of them. The when on kind in
 * apply has a single branch, so every kind takes it. An owner of the wrong type fails with a
 * ClassCastException at the first cast.
 */
package androidx.collection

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
import app.api.ApiException
import app.api.RefreshingApiCall
import app.chat3.ChatFragment
import app.chat3.MessageMenuListener
import app.chat3.PurchaseConfirmListener
import app.dialogs.AlertDialogs
import de.brivoza.app.util.dialogs.MessageActionDialog as ActionMenus
import app.resources.ResourceStrings
import app.support.AppUtils
import billing.ListenerWrapper
import billing.BillingSetupListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import chat.list.ChatActionListener
import chat.list.ChatItemViewHolder as ChatHolder
import chat.list.ConfirmDeleteChat
import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.chat.ChatActivity
import de.brivoza.app.ui.gallery.GalleryActivity
import de.brivoza.app.ui.main.chat_list.ChatListFragment
import de.brivoza.app.ui.video_player.VideoPlayerActivity
import app.review2.HideRateAction
import app.review2.RateDialogFragment
import app.review2.ReviewViewModel
import app.review2.ShowRateAction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import message.adapter.MessageActionListener
import message.holders.MessageHolder
import app.actions.ActionCallback
import org.json.JSONArray
import org.json.JSONException
import app.sync2.MessageLoader
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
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
    ObservableOnSubscribe<Any?>, Function<Any?, Any?>,
    MessageActionListener, ChatActionListener, Consumer<Any?>, SingleOnSubscribe<Any?>, SkuDetailsResponseListener {
    /**
     * Any Throwable from execute, including an unchecked one, is printed and then passed to the
     * emitter as an ApiException error instead of propagating. The catch casts the emitter to
     * CreatedStream.Emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // This cast runs before the try, so a ClassCastException from a wrong owner propagates as
        // is and is not turned into an ApiException.
        val _this = owner as RefreshingApiCall
        try {
            _this.deliverWithRefresh(emitter as ObservableEmitter<Any>)
        } catch (t: Throwable) {
            t.printStackTrace()
            // The ApiException is built without the caught throwable, so the cause is visible only
            // in the printed stack trace.
            val error = ApiException()
            emitter.onError(error)
        }
    }

    override fun apply(o: Any): Any? {
        // Kind 28: the loaded local items are done; the PageInfo owner is passed on
        // unchanged.
        when (kind) {
            else -> {
                val _this = owner as MessageLoader.PageInfo
                // The cast only checks that the input is a List, and its contents are ignored; an
                // empty list passes, while any other input throws ClassCastException.
                o as List<*>

                return _this
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val _this = owner as ListenerWrapper

        val application: CCApp = AppUtils.getApp()
        val listener = _this.listener
        // A wrapper without a listener throws IllegalArgumentException here, before any client is
        // built or connection started.
        require(listener != null) { "Please provide a valid listener for purchases updates." }
        val client = BillingClient.newBuilder(application).enablePendingPurchases().setListener(listener).build()

        // startConnection returns at once and this method never touches the emitter itself; the
        // emitter and client go to BillingSetupListener, which receives the setup result.
        client.startConnection(BillingSetupListener(emitter as SingleEmitter<BillingClient>, client))
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        val _this = owner as SingleEmitter<*>
        // Only response code 0 with a non-null list, including an empty one, reaches onSuccess;
        // any other code or a null list leaves the emitter untouched here.
        if (billingResult.responseCode == 0 && skuDetails != null) {
            @Suppress("UNCHECKED_CAST")
            (_this as SingleEmitter<Any?>).onSuccess(skuDetails)
        }
    }

    override fun onChatAction(action: Int, position: Int, holder: ChatHolder?, chat: Chat) {
        val _this = owner as ChatListFragment

        // Action 0 opens the chat, action 1 offers deletion through a menu, and any other value
        // does nothing.
        if (action != 0) {
            if (action == 1) {
                val context = _this.context
                if (context != null) {
                    ActionMenus.show(context, 2, ConfirmDeleteChat(_this, chat))
                }
            }
        } else if (chat.isDeleted) {
            // A deleted chat is never opened; the user only gets the snackbar.
            _this.viewModel.snackbar.show(R.string.chat_user_deleted_message)
        } else {
            val activity: ComponentActivity? = _this.activity
            if (activity != null) {
                val context = _this.context
                if (context != null) {
                    // The chat is started for a result from the activity with request code 4, so
                    // the result is delivered to that activity.
                    activity.startActivityForResult(
                        ChatActivity.Companion.createIntent(context, chat, null, null, false),
                        4
                    )
                }
            }
        }
    }

    override fun onAction(
        action: Int,
        position: Int,
        holder: MessageHolder?,
        message: Message,
        callback: ActionCallback?
    ) {
        val _this = owner as ChatFragment
        // Without a context no action runs, including actions 8 and 9, which do not use it.
        val context = _this.context ?: return

        when (action) {
            0 -> {
                val intent: Intent
                when (message.type) {
                    2L -> {
                        // An unpaid received message is not opened, but a message that was not
                        // received opens whether it is paid or not.
                        if (!message.extras.isPaid && message.isReceived) {
                            return
                        }
                        // callback is asserted non-null, so an image message with a null callback
                        // throws NullPointerException; its position is passed to the gallery
                        // intent.
                        intent = GalleryActivity.createIntent(
                            context,
                            message.extras.imageUrls,
                            callback!!.position,
                            false
                        )
                    }

                    5L -> {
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
                            // A null result from extractMetadata equals neither string, so rotated
                            // becomes false; only an exception leaves it true. For example, "90"
                            // gives false and "180" gives true.
                            rotated = rotation == "270" || rotation == "180"
                        } catch (e: Exception) {
                        }
                        // A null activity, or one that is not an AppCompatActivity, throws here.
                        val activity = _this.activity as AppCompatActivity
                        intent = VideoPlayerActivity.createIntent(activity, videoUrl, rotated)
                    }

                    6L -> {
                        // Type 6 opens the offer dialog instead of starting an activity.
                        _this.viewModel.showOfferDialog(context, null, true)
                        return
                    }

                    else -> return
                }
                _this.startActivity(intent)
            }

            1 -> {
                val actionFlags = message.getActionFlags()
                // Flags of zero mean there is nothing to offer, so no menu is shown.
                if (actionFlags != 0L) {
                    val menuContext = _this.context
                    if (menuContext != null) {
                        ActionMenus.show(menuContext, actionFlags, MessageMenuListener(_this, message, menuContext))
                    }
                }
            }

            6, 7 -> {
                // The coin text is used by both variants. Action 7 puts only this text into the
                // video template, while action 6 puts the photo count from imageUrls first and the
                // coins second into the image template.
                val coins = ResourceStrings.plural(R.plurals.profile_coins, message.extras.amount.toInt())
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
                // The button outcome is handled by PurchaseConfirmListener, which gets the
                // fragment and the message.
                AlertDialogs.companion.buildDialog(
                    context,
                    R.string.media_purchase_confirm_dialog_title,
                    text,
                    R.string.common_open,
                    R.string.common_cancel,
                    PurchaseConfirmListener(_this, message),
                    0
                )
            }

            8 -> _this.viewModel.likeMessage(message)

            9 -> _this.scrollToEnd(false)
        }
    }

    override fun accept(o: Any?) {
        // Kind 16: the like was sent. As after a failure the dialog is released and another like
        // may be sent, then the dialog closes as dismissed.
        val _this = owner as ReviewViewModel
        // Hiding comes before the throttler and inFlight are reset, and showing comes after, so
        // the two withFragment calls bracket the reset.
        _this.withFragment(HideRateAction.instance as (RateDialogFragment) -> Unit)
        _this.throttler.reset()
        _this.inFlight.set(false)
        _this.withFragment(ShowRateAction.instance as (RateDialogFragment) -> Unit)
    }
}
