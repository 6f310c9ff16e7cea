/*
 * Runs the search screen on top of the shared browsing list logic. Each change to the bound query
 * is pushed into a subject. The subject waits 500 ms of quiet, then updates the filter and
 * requests users. Pressing the keyboard action searches at once without waiting. Restore reloads
 * saved list state without setting off a search.
 */
package de.brivoza.app.ui.search

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.ui.main.browsing.BrowsingViewModel
import de.brivoza.app.ui.search.fragment.SearchFragment
import de.brivoza.app.util.hideKeyboard

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

class SearchViewModel(
        context: SearchFragment
) : BrowsingViewModel<SearchFragment>(context) {

    private val query: ObservableField<String> = ObservableField()

    private val debounce: Subject<String>

    private val queryCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            debounce.onNext(query.get())
        }
    }

    init {
        debounce = PublishSubject.create()
        // Debounce then distinctUntilChanged emits a value only after 500 ms of no input, and only
        // if it differs from the last value emitted. Typing "an" and then "ann" within 500 ms
        // emits only "ann".
        debounce.debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("__SEARCH", it)
                    filter.search = it
                    // A blank query still resets filter.search but requests nothing.
                    if (it.isNotBlank())
                        requestBrowsedUsers(false, true)
                }
        // Every set of query goes through the debounce, including clear; restore bypasses it.
        query.addOnPropertyChangedCallback(queryCallback)
    }

    fun getQuery() = query

    fun getDebounce() = debounce

    override fun init() {
        removeProgressFromList()
    }

    /**
     * Detaching the callback while the saved query is set stops it from reaching the subject and
     * starting a second request. A new request is made only when the restored mode equals 3.
     */
    fun restore(mode: Long, offset: Int, total: Int, query: String, list: ArrayList<BrowsedUser>) {
        this.query.removeOnPropertyChangedCallback(queryCallback)
        this.query.set(query)
        this.query.addOnPropertyChangedCallback(queryCallback)
        this.mode.type = mode
        setOffset(offset)
        setTotal(total)
        this.list.update(list)
        filter.search = query
        removeProgressFromList()
        if (mode == 3L)
            requestBrowsedUsers()
    }

    /**
     * After the 500 ms wait this empties filter.search, and no request follows.
     */
    fun clear() {
        query.set("")
    }

    /**
     * Returns false for an empty query so the event is not consumed. Otherwise it searches
     * immediately without the debounce and returns true.
     */
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (TextUtils.isEmpty(query.get()))
            return false

        filter.search = query.get()
        onUI { c -> c.hideKeyboard() }
        requestBrowsedUsers()
        return true
    }
}
