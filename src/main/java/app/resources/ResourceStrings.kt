/*
 * Gives callers static access to string and plural resources by id, delegating each call to
 * bindString or bindPlural.
 */
package app.resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString

/**
 * Strings of the app's resources, read through de.brivoza.app.util's resource functions.
 */
object ResourceStrings {

    @JvmStatic
    fun string(@StringRes res: Int): String = bindString(res)

    /**
     * Returns the same result as string, since both delegate to bindString with the same id.
     */
    @JvmStatic
    fun get(@StringRes res: Int): String = bindString(res)

    @JvmStatic
    fun plural(@PluralsRes res: Int, quantity: Int): String = bindPlural(res, quantity)
}
