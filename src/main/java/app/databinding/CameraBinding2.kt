/*
 * Binds a camera screen layout to a CameraViewModel presenter through a bitmask of pending
 * changes. Setting the presenter, a full invalidation, or a BR._all change on the presenter or its
 * processing, progress or flashOn observables ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * bits are set. View clicks go through PositionClickListener instances, which call onItemClick
 * with a fixed position that selects the presenter action.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.camera2.CameraBinder
import app.camera2.CameraViewModel
import app.camera2.PhotoRulesDialog
import app.camera2.ToggleCameraFacing
import app.camera2.ToggleFlash
import app.support.AppUtils
import app.util.CharLimit
import app.ui.listeners.PositionClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.brivoza.app.BR
import de.brivoza.app.R
import de.brivoza.app.util.view.camera.FocusRectView

/**
 * mapBindings returns the layout's views in an 11-slot array, and the private constructor hands
 * fixed slots to BaseCameraBinding, flashIcon and closeIcon, so the slot numbers must agree with
 * the layout and VIEW_ID_INDEX.
 */
open class CameraBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    BaseCameraBinding(bindingComponent, root, 4, os[4] as FloatingActionButton, os[1] as PreviewView,
        os[0] as FrameLayout, os[10] as FocusRectView, os[9] as FrameLayout, os[2] as LinearLayout,
        os[6] as Button, os[7] as FrameLayout, os[8] as Toolbar), PositionClickListener.ClickCallback {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_INDEX))

    val flashIcon: ImageView
    val closeIcon: ImageView
    val onToggleClick: View.OnClickListener
    val onCaptureClick: View.OnClickListener
    val onFlashClick: View.OnClickListener
    val onSwitchClick: View.OnClickListener

    /**
     * Pending-change bits: 1 presenter, 2 processing, 4 progress, 8 flashOn, 16 everything. Every
     * mask tested in executeBindings includes 16, so a full invalidation refreshes all views.
     */
    var dirtyFlags: Long

    init {
        dirtyFlags = -1
        captureButton.setTag(null)
        cameraPreview.setTag(null)
        focusContainer.setTag(null)
        flashIcon = os[3] as ImageView
        with (flashIcon) { tag = null }
        closeIcon = os[5] as ImageView
        with (closeIcon) { tag = null }
        tabLayoutContainer.setTag(null)
        switchButton.setTag(null)
        progressOverlay.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this)
        onToggleClick = PositionClickListener(this, 3)
        onCaptureClick = PositionClickListener(this, 1)
        onFlashClick = PositionClickListener(this, 4)
        onSwitchClick = PositionClickListener(this, 2)
        // Sets only bit 16 and requests the first rebind, so the first executeBindings updates
        // every view and attaches the listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of ORing into it, because bit 16 alone already selects
            // every block in executeBindings.
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Local ids match the updateRegistration ids: 0 presenter, 1 processing, 2 progress, 3
     * flashOn. Returning true marks the change as needing a rebind, and unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, flag: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePresenter(obj, flag)
            1 -> return onChangePresenterProcessing(obj, flag)
            2 -> return onChangePresenterProgress(obj, flag)
            3 -> return onChangePresenterFlashOn(obj, flag)
        }
        return false
    }

    override fun setPresenter(presenter: CameraViewModel?) {
        updateRegistration(0, presenter)
        this.presenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(37)
        requestRebind()
    }

    private fun onChangePresenter(obj: Any?, eventId: Int): Boolean {
        // Only BR._all counts here and in the three handlers below; a change reported for a
        // specific property id returns false and leaves dirtyFlags untouched.
        if (eventId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangePresenterProcessing(obj: Any?, eventId: Int): Boolean {
        if (eventId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangePresenterProgress(obj: Any?, eventId: Int): Boolean {
        if (eventId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangePresenterFlashOn(obj: Any?, eventId: Int): Boolean {
        if (eventId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * A null presenter makes every position a no-op. Position 2 runs CameraBinder only while
     * processing is false, so clicks during processing are ignored.
     */
    final override fun onItemClick(position: Int, view: View) {
        when (position) {
            1 -> presenter?.withFragmentAndContext(ToggleFlash(presenter!!))
            2 -> presenter?.let { presenter: CameraViewModel -> if (!presenter.processing.get())
                presenter.withFragment(CameraBinder(presenter)) }
            3 -> presenter?.withFragment(ToggleCameraFacing(presenter!!))
            4 -> presenter?.withFragmentAndContext(PhotoRulesDialog.INSTANCE)
        }
    }

    public override fun executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during binding sets
        // a fresh bit for another pass instead of being lost.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val presenter: CameraViewModel? = presenter
        var presenterProcessingGONEViewVISIBLE: Int = 0
        var progress: Int = 0
        var drawableFlashIconJavaLangObjectObjectAppCompatResourcesGetDrawable: Drawable? = null
        var presenterErrorMessages: CharLimit? = null
        var presenterProcessing: ObservableBoolean? = null
        var presenterProgress: ObservableInt? = null
        var presenterFlashOn: ObservableBoolean? = null
        // Example: a progress change sets only bit 4. Since 4 and 21 is non-zero, progress is
        // re-read and applied, while 4 and 19, 25 and 17 are zero, so visibility, flash icon and
        // snackbar stay untouched.
        if ((dirtyFlags and 31) != 0L) {
            if ((dirtyFlags and 19) != 0L) {
                presenterProcessing = presenter?.processing
                // Re-registered on each pass because a new presenter brings a new observable to
                // watch under id 1.
                updateRegistration(1, presenterProcessing)
                // A null presenter counts as not processing, which hides progressOverlay.
                val presenterProcessingGet: Boolean = presenterProcessing?.get() ?: false

                if ((dirtyFlags and 19) != 0L)
                    dirtyFlags = if (presenterProcessingGet == true) (dirtyFlags or 256)
                    else (dirtyFlags or 128)

                if (presenterProcessingGet != true)
                    presenterProcessingGONEViewVISIBLE = View.GONE
                else presenterProcessingGONEViewVISIBLE = View.VISIBLE
            }
            if ((dirtyFlags and 21) != 0L) {
                presenterProgress = presenter?.progress
                updateRegistration(2, presenterProgress)
                // With no presenter or no progress observable, progress stays 0, so the margin,
                // height and padding all become 0.
                if (presenterProgress != null) {
                    progress = presenterProgress.get()
                }
            }
            if ((dirtyFlags and 25) != 0L) {
                presenterFlashOn = presenter?.flashOn
                updateRegistration(3, presenterFlashOn)
                val presenterFlashOnGet: Boolean = presenterFlashOn?.get() ?: false

                if ((dirtyFlags and 25) != 0L)
                    dirtyFlags = if (presenterFlashOnGet == true) (dirtyFlags or 64)
                    else (dirtyFlags or 32)

                // A null presenter or flashOn is treated as off and shows ic_flash_off.
                if (!presenterFlashOnGet) {
                    drawableFlashIconJavaLangObjectObjectAppCompatResourcesGetDrawable =
                            AppCompatResources.getDrawable(flashIcon.context, R.drawable.ic_flash_off)
                } else {
                    drawableFlashIconJavaLangObjectObjectAppCompatResourcesGetDrawable =
                            AppCompatResources.getDrawable(flashIcon.context, R.drawable.ic_flash_on)
                }
            }
            if ((dirtyFlags and 17) != 0L) {
                // Read only when the presenter changes or everything is invalidated; it is null
                // when there is no presenter and is passed on as is.
                presenterErrorMessages = presenter?.errorMessages
            }
        }
        // The listeners don't depend on the presenter, so they are attached only on full
        // invalidation. By position, captureButton triggers 2, flashIcon 1, closeIcon 3 and
        // switchButton 4.
        if ((dirtyFlags and 16) != 0L) {
            captureButton.setOnClickListener(onSwitchClick)
            flashIcon.setOnClickListener(onCaptureClick)
            closeIcon.setOnClickListener(onToggleClick)
            switchButton.setOnClickListener(onFlashClick)
        }
        // One progress value sets the preview's bottom margin, the tab container's height and
        // progressOverlay's bottom padding.
        if ((dirtyFlags and 21) != 0L) {
            val marginX = progress
            val marginXJavaLangIntInteger: Int = marginX
            val previewParams = cameraPreview.layoutParams as ViewGroup.MarginLayoutParams
            previewParams.bottomMargin = marginXJavaLangIntInteger
            cameraPreview.layoutParams = previewParams
            val containerParams = tabLayoutContainer.layoutParams
            containerParams.height = marginXJavaLangIntInteger
            tabLayoutContainer.layoutParams = containerParams
            // round to whole pixels, a non-zero value never becomes zero
            val padding = marginXJavaLangIntInteger.toFloat()
            val rounded = (0.5f + padding).toInt()
            // Example: progress -1 gives -0.5, which toInt truncates to 0, so the sign check
            // returns -1; progress 7 gives 7.5 and becomes 7.
            val bottomPadding = if (rounded != 0) rounded else if (padding == 0f) 0 else if (padding > 0f) 1 else -1
            progressOverlay.setPadding(progressOverlay.paddingLeft, progressOverlay.paddingTop, progressOverlay.paddingRight,
                bottomPadding)
        }
        if ((dirtyFlags and 17) != 0L) {
            AppUtils.setSnackbarView(focusContainer, presenterErrorMessages)
        }
        if ((dirtyFlags and 25) != 0L) {
            flashIcon.setImageDrawable(drawableFlashIconJavaLangObjectObjectAppCompatResourcesGetDrawable)
        }
        if ((dirtyFlags and 19) != 0L) {
            progressOverlay.setVisibility(presenterProcessingGONEViewVISIBLE)
        }
    }

    companion object {

        /**
         * Maps view ids to slots in the mapBindings array; toolbar, main_container and focusView
         * land in slots 8, 9 and 10, which the constructor passes to BaseCameraBinding.
         */
        val VIEW_ID_INDEX: SparseIntArray = SparseIntArray()

        init {
            VIEW_ID_INDEX.put(R.id.toolbar, 8)
            VIEW_ID_INDEX.put(R.id.main_container, 9)
            VIEW_ID_INDEX.put(R.id.focusView, 10)
        }
    }

}
