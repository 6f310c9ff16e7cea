/*
 * Gathers small app-wide helpers that all read from the CCApp.app context. They cover resource
 * lookups, keyboard and focus control, connectivity, device identity, density conversions and
 * chat-style date text. None of them keep state, and each call queries the system or resources
 * again.
 */
package de.brivoza.app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager

import de.brivoza.app.R
import de.brivoza.app.ui.CCApp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun bindString(@StringRes res: Int) = CCApp.app.getString(res)!!

fun bindInt(@IntegerRes res: Int) = CCApp.app.resources.getInteger(res)

fun bindDimen(@DimenRes res: Int) = CCApp.app.resources.getDimension(res)

fun bindColor(@ColorRes res: Int): Int = ContextCompat.getColor(CCApp.app, res)

/**
 * The quantity both selects the plural form and fills the format argument.
 */
fun bindPlural(@PluralsRes res: Int, quantity: Int): String =
        CCApp.app.resources.getQuantityString(res, quantity, quantity)!!

/**
 * Truncates toward zero before selecting and formatting, so 2.7 becomes 2.
 */
fun bindPlural(@PluralsRes res: Int, quantity: Double): String =
        CCApp.app.resources.getQuantityString(res, quantity.toInt(), quantity.toInt())

/**
 * A null context does nothing. When the keyboard is accepting text, context must be an Activity
 * with a focused view, or the cast or !! throws.
 */
fun hideKeyboard(context: Context?) {
    context?.let {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (manager.isAcceptingText)
            manager.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, 0)
    }
}

fun clearFocus(activity: Activity?) {
    activity?.let {
        activity.currentFocus?.let { view -> view.clearFocus() }
    }
}

/**
 * False when there is no active network.
 */
val isOnline
    get() = (CCApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting ?: false

fun deviceUuid() = Settings.Secure.getString(CCApp.app.contentResolver, Settings.Secure.ANDROID_ID)

fun deviceModel() = "Android ${Build.MODEL}"

fun dpToPx(dp: Int) = dpToPx(dp.toFloat())

/**
 * Converts using the display density and rounds to the nearest pixel; for example, 10 dp at
 * density 2.625 is 26.25, returned as 26.
 */
fun dpToPx(dp: Float): Int {
    val r = CCApp.app.resources
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
    return Math.round(px)
}

/**
 * Unlike dpToPx, this returns the unrounded Float.
 */
fun spToPx(sp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), CCApp.app.resources.displayMetrics)

/**
 * The today and yesterday labels follow the device time zone, and a date counts as yesterday when
 * adding one day makes it today. Older dates use the locale's full month name.
 */
fun prettyDateLong(c: Context, date: Long): String {
    return when {
        DateUtils.isToday(date) -> c.getString(R.string.chat_today)
        DateUtils.isToday(date + DateUtils.DAY_IN_MILLIS) -> c.getString(R.string.chat_yesterday)
        else -> SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(date))
    }
}

/**
 * Compares calendar days as formatted strings in the default time zone, so 23:59 and 00:01 the
 * next morning count as different days.
 */
fun isSameDate(time1: Long, time2: Long): Boolean {
    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val date1 = sdf.format(Date(time1))
    val date2 = sdf.format(Date(time2))

    return TextUtils.equals(date1, date2)
}
