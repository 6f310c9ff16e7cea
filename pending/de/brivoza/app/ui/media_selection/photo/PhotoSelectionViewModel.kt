/*
 * Holds the state of a photo selection screen: up to nine photo paths, a coin price and the slide
 * and circular-reveal animations that switch between preview and edit modes. init or restore must
 * run first, since they set the camera flags, fill photos, subscribe to coin rate updates and
 * register priceChange; unbind stops the animation and undoes both registrations. Camera captures
 * append to photos and refresh the add-button alpha, and addPhotos hands the price and photos to
 * the fragment. Price texts combine the coin count with its value at the EUR rate held in
 * coinRates.
 */
package de.brivoza.app.ui.media_selection.photo

import android.animation.ValueAnimator
import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import android.graphics.Color
import java.lang.ref.WeakReference
import kotlin.math.pow
import kotlin.math.sqrt

import de.brivoza.app.R
import de.brivoza.app.firebase.payment.CoinRates
import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.mvvm.observable.ObservableListMode
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.media_selection.photo.fragment.PhotoSelectionFragment
import de.brivoza.app.util.CircularRevealCallback
import de.brivoza.app.util.bindInt
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.animator.StoppableValueAnimator
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.observers.SyncedObserver

class PhotoSelectionViewModel(fragment: PhotoSelectionFragment) : BaseFragmentViewModel<PhotoSelectionFragment>(fragment), CircularRevealCallback {

    val minPrice = bindInt(R.integer.min_media_coins)
    val maxPrice = bindInt(R.integer.max_media_coins)
    val defaultCoins = bindInt(R.integer.default_media_coins)
    val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))
    val mode: ObservableListMode = ObservableListMode(3L)
    val isProvider = UserPrefs.isProvider
    val buttonAlpha = ObservableFloat(1f)
    /**
     * Caps photos: at this size startCameraActivity does nothing and updateAplha dims the button.
     */
    val photosMaxSize = 9
    //Observable Fields
    val photos = ObservableChangeableArrayList<String>()
    /**
     * Starts at defaultCoins minus minPrice; for example, a default of 10 with a minimum of 2
     * gives 2 less than the default, which is 8.
     */
    val price = ObservableInt(defaultCoins - minPrice)
    val pictureSendBottom = ObservableInt(0)
    val snackbar = ObservableSnackbar()
    val circularReveal = ObservableField<CircularRevealHelper>()
    /**
     * Seeded from the rates stored when the view model is built; coinRatesObserver keeps it
     * current after init or restore subscribes it.
     */
    val coinRates = ObservableField<CoinRates>(UserPrefs.getCoinRates().get())
    //Observers
    val coinRatesObserver = object : SyncedObserver<CoinRates>() {

        override fun update(param: CoinRates) {
            coinRates.set(param)
        }
    }
    var isFront: Boolean = true
    var isFlashOn: Boolean = false
    var isAdmin: Boolean = false

    var modeAnimator: StoppableValueAnimator? = null
    /**
     * Forwards a click on the UI to the fragment together with the current photos list.
     */
    val listener: (Int, String) -> Unit = { index: Int, path: String ->
        onUI {
            it.onPhotoClick(index, photos, path)
        }
    }

    /**
     * Replaces any existing photos with the single captured path.
     */
    fun init(path: String, isFront: Boolean, isFlashOn: Boolean, isAdmin: Boolean) {
        this.isFront = isFront
        this.isFlashOn = isFlashOn
        this.isAdmin = isAdmin
        photos.clear()
        photos.add(path)
        UserPrefs.getCoinRates().subscribe(coinRatesObserver)
        price.addOnPropertyChangedCallback(priceChange)
    }

    /**
     * Unlike init, this takes a whole saved list, so the button alpha must be recomputed at once.
     */
    fun restore(p: ArrayList<String>, isFront: Boolean, isFlashOn: Boolean, isAdmin: Boolean) {
        this.isFront = isFront
        this.isFlashOn = isFlashOn
        this.isAdmin = isAdmin
        photos.update(p)
        updateAplha()
        UserPrefs.getCoinRates().subscribe(coinRatesObserver)
        price.addOnPropertyChangedCallback(priceChange)
    }

    fun startCameraActivity() {
        if (photos.size < photosMaxSize) {
            onUI {
                it.navigateToCameraForResult(isFront, isFlashOn)
            }
        }
    }

    fun onImageCaptured(path: String, isFront: Boolean, isFlashOn: Boolean) {
        photos.add(path)
        this.isFront = isFront
        this.isFlashOn = isFlashOn
        updateAplha()
    }

    /**
     * If editing removed every photo, the camera opens again, provided the screen is under the
     * cap.
     */
    fun setUpdatedPhotos(photos: ArrayList<String>) {
        this.photos.update(photos)
        updateAplha()
        if (photos.isEmpty()) {
            startCameraActivity()
        }
    }

    /**
     * Example: 9 photos gives 0.5, 8 photos gives 1.
     */
    fun updateAplha() {
        if (photos.size >= photosMaxSize) {
            buttonAlpha.set(0.5f)
        } else {
            buttonAlpha.set(1f)
        }
    }

    /**
     * Fires on every price change so that both bindable price getters are read again.
     */
    val priceChange = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Refresh both bound price texts
            notifyPropertyChanged(44)
            notifyPropertyChanged(23)
        }
    }

    /**
     * Example: price 10 at an EUR rate of 0.1 gives the plural coin text for 10 and the formatted
     * 1.0 placed into the template.
     */
    @Bindable
    fun getPhotosPrice(): String {
        val coins = bindPlural(R.plurals.profile_coins, price.get())
        val price = Converter.formatConvertedAmount(getDoubleConvertedAmount())
        return String.format(bindString(R.string.gallery_template_converted_price), coins, price)
    }

    @Bindable
    fun getFormattedPhotosPrice(): String {
        // A price of zero shows the free text instead of a coin count.
        return if (price.get() == 0) {
            bindString(R.string.common_free)
        } else {
            bindPlural(R.plurals.profile_coins, price.get())
        }
    }

    /**
     * Falls back to a rate of 0.0 when there is no EUR entry, which makes the amount 0.
     */
    fun getDoubleConvertedAmount(): Double = price.get() * coinRates.get().get("EUR", 0.0)

    /**
     * An empty list is never handed back to the fragment.
     */
    fun addPhotos() {
        if (!photos.isEmpty()) {
            onUI {
                it.finishPhotoSelection(price.get().toDouble(),photos)
            }
        }
    }

    /**
     * Removes the callback and the subscription added by init or restore, so neither keeps
     * reaching this view model.
     */
    override fun unbind() {
        super.unbind()
        stopAnimation()
        price.removeOnPropertyChangedCallback(priceChange)
        UserPrefs.getCoinRates().unsubscribe(coinRatesObserver)
    }

    fun onHelpClick(context:Context) {
        AlertInfoDialog.show(context,
                R.string.info_dialog_image_or_video_price_title,
                R.string.info_dialog_image_or_video_price_text,
                R.string.common_ok,
                R.string.common_cancel, {}, 1)
    }

    /**
     * Stops the animator only while it runs, but always drops the reference so the next mode
     * change builds a new one.
     */
    private fun stopAnimation() {
        if (modeAnimator != null && modeAnimator?.isRunning == true)
            modeAnimator?.stop()
        modeAnimator = null
    }

    /**
     * Returns false without animating when pictureSendBottom already equals -pictureSendHeight;
     * otherwise slides the bar to -pictureSendHeight over 350 ms.
     */
    fun animateToEditMode(pictureSendHeight: Int, toolbarHeight: Int): Boolean {
        if (-pictureSendHeight != pictureSendBottom.get()) {
            stopAnimation()
            // Slides the bar from its current offset, so a reversal halfway through continues
            // without a jump.
            modeAnimator = StoppableValueAnimator(ValueAnimator.ofInt(pictureSendBottom.get(), -pictureSendHeight))
            modeAnimator?.duration = 350
            modeAnimator?.addUpdateListener { animation -> pictureSendBottom.set(animation.animatedValue as Int) }
            modeAnimator?.start()
            //Circular reveal with black background
            val metrics = CCApp.app.resources.displayMetrics
            val cx = metrics.widthPixels / 2
            val cy = toolbarHeight / 2
            // The reveal radius is the distance from the screen corner to the centre point; for
            // example, width 1080 and toolbar 112 give cx 540, cy 56 and about 542.9.
            val revealFrom = sqrt(cx.toDouble().pow(2.0) + cy.toDouble().pow(2.0)).toFloat()
            // The callback is held weakly; onViewRevealed receives it when the reveal ends, and
            // the black colour there selects the edit toolbar.
            circularReveal.set(CircularRevealHelper(true, Color.BLACK, cx, cy, 0f, revealFrom, WeakReference<CircularRevealCallback>(this)))
            return true
        } else {
            return false
        }
    }

    /**
     * Black means the edit reveal ended and any other colour means the preview one. The helper is
     * then re-published with its two radius arguments in reverse order and an empty callback
     * reference, so it no longer refers to this view model.
     */
    override fun onViewRevealed(helper: CircularRevealHelper) {
        onUI {
            if (helper.color == Color.BLACK) {
                it.showEditToolbar()
            } else {
                it.showPreviewToolbar()
            }
        }
        circularReveal.set(CircularRevealHelper(helper.animate, helper.color, helper.x, helper.y, helper.to, helper.from, WeakReference<CircularRevealCallback>(null)))
    }

    /**
     * Slides the bar back to offset 0 and starts a white reveal whose end shows the preview
     * toolbar.
     */
    fun animateToPreviewMode(pictureSendHeight: Int, toolbarHeight: Int) {
        if (pictureSendHeight != pictureSendBottom.get()) {
            stopAnimation()
            modeAnimator = StoppableValueAnimator(ValueAnimator.ofInt(pictureSendBottom.get(), 0))
            modeAnimator?.duration = 350
            modeAnimator?.addUpdateListener { animation -> pictureSendBottom.set(animation.animatedValue as Int) }
            modeAnimator?.start()
            //Circular reveal with white background
            val metrics = CCApp.app.resources.displayMetrics
            val cx = metrics.widthPixels / 2
            val cy = toolbarHeight / 2
            val revealFrom = sqrt(cx.toDouble().pow(2.0) + cy.toDouble().pow(2.0)).toFloat()
            circularReveal.set(CircularRevealHelper(true, Color.WHITE, cx, cy, 0f, revealFrom, WeakReference<CircularRevealCallback>(this)))
        }
    }
}
