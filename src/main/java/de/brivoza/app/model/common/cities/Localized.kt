/*
 * Holds one text in three translations and picks the one for the current app language, falling
 * back to the first non-empty of en, ge and ru. Sorting compares those chosen texts. Search
 * helpers test case-insensitive containment in both directions between a query and the
 * translations. Parcelling writes en, ge, ru in the order the Parcel constructor reads them.
 */
package de.brivoza.app.model.common.cities

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import de.brivoza.app.model.common.cities.realm.RealmLocalized
import java.util.Locale
import app.locale.LanguageSettings

data class Localized(
    val en: String = "",
    val ge: String = "",
    val ru: String = ""
) : Parcelable, Comparable<Localized> {
    // Falls back to the first non-empty translation when the current language has none.
    fun localized(): String {
        // Example: language "ru" with ru empty and en "x" gives "x"; if all three are empty the
        // result is empty.
        var str = get(LanguageSettings.language)
        if (str.isEmpty()) {
            when {
                en.isNotEmpty() -> str = en
                ge.isNotEmpty() -> str = ge
                ru.isNotEmpty() -> str = ru
            }
        }
        return str
    }

    override fun compareTo(other: Localized): Int {
        return this.localized().compareTo(other.localized())
    }

    fun containsTextIgnoreCase(text: String?): Boolean {
        if (text == null) return false
        // Only the translations are lowercased, so text must already be lowercase to match; an
        // empty text matches any entry.
        return en.lowercase(Locale.getDefault()).contains(text)
                || ru.lowercase(Locale.getDefault()).contains(text)
                || ge.lowercase(Locale.getDefault()).contains(text)
    }

    // Checks whether the query contains one of the translations.
    fun containsTextPartIgnoreCase(query: String?): Boolean {
        if (query == null) return false
        // Empty translations are skipped because every query contains the empty string. Example:
        // query "old town hall" with en "Town" matches.
        if (en.isNotEmpty() && query.contains(en.lowercase(Locale.getDefault()))) return true
        if (ru.isNotEmpty() && query.contains(ru.lowercase(Locale.getDefault()))) return true
        if (ge.isNotEmpty() && query.contains(ge.lowercase(Locale.getDefault()))) return true
        return false
    }

    fun containsIgnoreCase(text: String): Boolean {
        return containsTextIgnoreCase(text)
                || containsTextPartIgnoreCase(text)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(ge)
        dest.writeString(ru)
    }

    override fun hashCode(): Int {
        var result = en.hashCode()
        result = 31 * result + ge.hashCode()
        result = 31 * result + ru.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Localized> = object : Parcelable.Creator<Localized> {
            override fun createFromParcel(source: Parcel): Localized = Localized(source)
            override fun newArray(size: Int): Array<Localized?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
    )

    fun toRealm(): RealmLocalized {
        return RealmLocalized(en, ge, ru)
    }

    fun get(locale: String): String {
        // Logs the locale and all fields at debug level on every lookup; "de" maps to ge and any
        // unknown code to en.
        Log.d("__LOCALIZE", "$locale str: $this")
        return when (locale) {
            "en" -> en
            "ru" -> ru
            "de" -> ge
            else -> en
        }
    }
}
