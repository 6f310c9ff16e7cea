/*
 * Backs a screen where a captured video is reviewed, priced and then added. init or restore load
 * the path and the front-camera and admin flags, subscribe to the shared coin rates and attach the
 * price callback. init also builds a thumbnail from the file and reads the duration through a
 * callback, and each refreshes the bindings. Price changes notify two bindable properties, and the
 * euro amount multiplies the coin count by the EUR rate. Fragment actions go through onUI, and
 * unbind detaches the callback and the subscription.
 */
package de.brivoza.app.ui.media_selection.video

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.text.TextUtils
import de.brivoza.app.R
import de.brivoza.app.firebase.payment.CoinRates
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.media_selection.video.fragment.VideoSelectionFragment
import de.brivoza.app.util.bindInt
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.getVideoDuration
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.saveImageFromBitmap
import java.util.Locale

class VideoSelectionViewModel(fragment: VideoSelectionFragment) : BaseFragmentViewModel<VideoSelectionFragment>(fragment) {

    /**
     * Length in seconds, read by formattedDuration; it stays 0 until getVideoDuration reports a
     * value.
     */
    var duration = 0

    val minPrice = bindInt(R.integer.min_media_coins)

    val maxPrice = bindInt(R.integer.max_media_coins)

    val defaultCoins = bindInt(R.integer.default_media_coins)

    @Bindable
    fun getVideoPrice(): String {
        // Joins the plural coin text with the converted amount; for example, 10 coins at a rate of
        // 0.1 pass 1.0 to formatConvertedAmount.
        val template = bindString(R.string.gallery_template_converted_price)
        val coins = bindPlural(R.plurals.profile_coins, price.get())
        return String.format(template, coins, Converter.formatConvertedAmount(doubleConvertedAmount))
    }

    var path = ""

    var isFront = true

    var isAdmin = false

    var thumbnail =  ObservableField<String>()

    val isProvider = UserPrefs.isProvider

    /**
     * Starts at defaultCoins. For example, 10 gives 10.
     */
    val price = ObservableInt(defaultCoins)

    @Bindable
    fun getFormattedVideoPrice(): String {
        // A price of zero shows the free label instead of a coin count.
        return if (price.get() == 0)
            bindString(R.string.common_free)
        else
            bindPlural(R.plurals.profile_coins, price.get())
    }

    val snackbar = ObservableSnackbar()

    /**
     * Starts from the stored rates and is replaced by coinRatesObserver each time UserPrefs
     * publishes new ones.
     */
    val coinRates = ObservableField(UserPrefs.coinRates.get())

    val coinRatesObserver = object: SyncedObserver<CoinRates>() {
        override fun update(value: CoinRates) {
            coinRates.set(value)
        }
    }

    val MIN_OFFER_COINS = bindInt(R.integer.min_offer_coins)

    fun init(path: String, isFront: Boolean, isAdmin: Boolean) {
        this.path = path
        this.isFront = isFront
        this.isAdmin = isAdmin
        UserPrefs.coinRates.subscribe(coinRatesObserver)
        price.addOnPropertyChangedCallback(priceChange)

        // ThumbnailUtils returns null when it cannot take a frame, and then only the error
        // snackbar is shown and duration keeps its old value.
        val t = ThumbnailUtils.createVideoThumbnail(path,  MediaStore.Images.Thumbnails.FULL_SCREEN_KIND)
        if (t != null) {
            t.saveImageFromBitmap({thumbnail.set(it)}, {})
            getVideoDuration(path, {
                duration = it
                // notifyChange refreshes all bindings so the duration and price texts pick up the
                // new value.
                notifyChange()
            })
        } else {
            snackbar.show(R.string.camera_error_video)
        }
    }

    /**
     * Uses saved values instead of recreating the thumbnail and duration, but attaches the same
     * observer and callback as init so that unbind can remove them.
     */
    fun restore(path: String, thumb: String?, duration: Int, isFront: Boolean, isAdmin: Boolean) {
        this.path = path
        this.duration = duration
        this.isFront = isFront
        this.isAdmin = isAdmin
        thumbnail.set(thumb)
        UserPrefs.coinRates.subscribe(coinRatesObserver)
        price.addOnPropertyChangedCallback(priceChange)
    }

    val priceChange = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, position: Int) {
            // Generated data binding property ids
            notifyPropertyChanged(71)
            notifyPropertyChanged(24)
        }
    }

    fun onVideoCaptured(path: String, front: Boolean) {
        this.path = path
        this.isFront = front
        // An empty path keeps the fields set above but skips the thumbnail and duration work.
        if (!TextUtils.isEmpty(path)) {
            val t = ThumbnailUtils.createVideoThumbnail(path,  MediaStore.Images.Thumbnails.FULL_SCREEN_KIND)
            if (t != null) {
                t.saveImageFromBitmap({thumbnail.set(it)}, {})
                getVideoDuration(path, {
                    duration = it
                    notifyChange()
                })
            } else {
                snackbar.show(R.string.camera_error_video)
            }
        }
    }

    val doubleConvertedAmount: Double
        get() {
            // Uses 0.0 as the default when no EUR rate is present; for example, 25 coins at a rate
            // of 0.2 give 5.0.
            return price.get() * coinRates.get().get("EUR", 0.0)
        }

    val formattedDuration: String
        get() {
            // Hours are dropped, so the minutes wrap at each hour: 3725 seconds gives 02:05.
            return String.format("%02d:%02d", duration % 3600 / 60, duration % 60)
        }

    fun formatPrice(price: Int): String {
        return String.format(Locale.getDefault(), bindString(R.string.profile_coins_template), price)
    }

    fun retake() {
        onUI {
            it.navigateToCameraForResult(isFront)
        }
    }

    fun openVideoPlayer() {
        if (!TextUtils.isEmpty(path)) {
            onUI {
                it.startVideoPlayerActivity(path)
            }
        }
    }

    fun addVideo() {
        onUI {
            it.addVideo(path, thumbnail.get(), price.get())
        }
    }

    fun onHelpClick(context: Context) {
        AlertInfoDialog.show(context,
                R.string.info_dialog_image_or_video_price_title,
                R.string.info_dialog_image_or_video_price_text,
                R.string.common_ok,
                R.string.common_cancel,
                {}, 1)
    }

    override fun unbind() {
        super.unbind()
        // Undoes what init or restore attached, so the shared UserPrefs rates stop calling into
        // this view model.
        price.removeOnPropertyChangedCallback(priceChange)
        UserPrefs.coinRates.unsubscribe(coinRatesObserver)
    }
}
