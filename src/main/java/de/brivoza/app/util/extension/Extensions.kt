/*
 * General collection, data-binding and toast helpers.
 */
package de.brivoza.app.util.extension

import androidx.databinding.Observable
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Checks only that every element of other appears in this list, ignoring order and duplicates;
 * extra elements here don't make it false.
 */
fun <T> ArrayList<T>.sameAs(other: ArrayList<T>) : Boolean {
    val set1 = HashSet<T>(this)
    val set2 = HashSet<T>(other)
    return set2.all {
        set1.contains(it)
    }
}

fun <T> List<T>.stringConcat(delimiter: String, converter: ((T) -> String)? = null): String {
    val conv = converter ?: { t: T -> t.toString() }
    return this
        .fold(StringBuilder(), { sb, elem ->
            if (sb.isNotEmpty()) sb.append(delimiter)
            sb.append(conv.invoke(elem))
            sb
        })
        .toString()
}

fun<T> List<T>.commaConcat(converter: ((T) -> String)? = null) = stringConcat(", ", converter)

fun Observable.ObservableOnChangeCallback(onChange: (Observable, Int) -> Unit) = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        onChange.invoke(sender, propertyId)
    }
}

fun Toast.showMultithreaded() {
    // Posting to the main looper lets callers on any thread show the toast.
    Handler(Looper.getMainLooper()).post { show() }
}
