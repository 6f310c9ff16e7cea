package app.util

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import de.brivoza.app.util.NO_MEDIA
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.bindInt
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.extension.lockOrientation
import de.brivoza.app.util.extension.unlockOrientation

import java.io.File

/**
 * The resource, keyboard, orientation and file helpers of de.brivoza.app.util as one class that
 * Java and Kotlin callers reach the same way. The work is done by the top-level functions there.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes res: Int): String = bindString(res)

    @JvmStatic
    fun toTranslatedString(@StringRes res: Int): String = bindString(res)

    @JvmStatic
    fun getQuantityString(@PluralsRes res: Int, quantity: Int): String = bindPlural(res, quantity)

    @JvmStatic
    fun quantityString(@PluralsRes res: Int, quantity: Int): String = bindPlural(res, quantity)

    @JvmStatic
    fun getInteger(@IntegerRes res: Int): Int = bindInt(res)

    @JvmStatic
    fun getDimension(@DimenRes res: Int): Float = bindDimen(res)

    @JvmStatic
    fun dpToPx(dp: Int): Int = de.brivoza.app.util.dpToPx(dp)

    /**
     * Also rounded to whole pixels, like dpToPx.
     */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Int = de.brivoza.app.util.dpToPx(dp)

    @JvmStatic
    fun deviceUuid(): String = de.brivoza.app.util.deviceUuid()

    @JvmStatic
    val isOnline: Boolean
        get() = de.brivoza.app.util.isOnline

    @JvmStatic
    fun isInternetAvailable(): Boolean = de.brivoza.app.util.isOnline

    @JvmStatic
    fun hideKeyboard(context: Context?) = de.brivoza.app.util.hideKeyboard(context)

    /**
     * A fast fling of the chat list hides the keyboard.
     */
    @JvmStatic
    fun handleFastFling(context: Context?) = de.brivoza.app.util.hideKeyboard(context)

    @JvmStatic
    fun dismissLoading(context: Context?) = de.brivoza.app.util.hideKeyboard(context)

    @JvmStatic
    fun restoreKeyboard(activity: Activity) = de.brivoza.app.util.hideKeyboard(activity)

    @JvmStatic
    fun clearFocus(activity: Activity?) = de.brivoza.app.util.clearFocus(activity)

    /*
     * While a request runs the screen keeps its orientation; both outcomes release it again.
     */

    @JvmStatic
    fun showProgress(activity: Activity) = activity.lockOrientation()

    @JvmStatic
    fun showLoading(activity: Activity) = activity.lockOrientation()

    @JvmStatic
    fun prepareKeyboardHide(activity: Activity) = activity.lockOrientation()

    @JvmStatic
    fun initActivity(activity: Activity) = activity.lockOrientation()

    @JvmStatic
    fun hideProgress(activity: Activity) = activity.unlockOrientation()

    @JvmStatic
    fun hideLoading(activity: Activity) = activity.unlockOrientation()

    @JvmStatic
    fun notifyFailure(activity: Activity) = activity.unlockOrientation()

    @JvmStatic
    fun closeActivity(activity: Activity) = activity.unlockOrientation()

    @JvmStatic
    fun finishWithAnimation(activity: Activity) = activity.finish()

    /**
     * The folder for captured videos and pictures, created when missing.
     */
    @JvmStatic
    fun getStorageDirectory(): File =
        File(Environment.getExternalStorageDirectory().absolutePath + "/Brivoza").apply { mkdirs() }

    /**
     * The folder for saved pictures, hidden from the media scanner, created when missing.
     */
    @JvmStatic
    fun getImageDir(): File = File(getStorageDirectory(), NO_MEDIA).apply { mkdirs() }

    @JvmStatic
    fun deleteFile(path: String) {
        File(path).delete()
    }

    @JvmStatic
    fun deleteFiles(paths: Iterable<String>) {
        paths.forEach { deleteFile(it) }
    }
}
