package app.search.presenter

import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.search.SearchFragment
import app.util.ResourceUtils
import browse.UserBrowseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * The user search: the browsing list filtered by the typed text.
 */
class SearchPresenter(fragment: SearchFragment) : UserBrowseViewModel<SearchFragment>(fragment) {

    @JvmField
    val searchText: ObservableField<String> = ObservableField()

    private val debounce: Subject<String> = PublishSubject.create()

    @JvmField
    val searchTextCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            debounce.onNext(searchText.get() ?: "")
        }
    }

    init {
        // Query changes wait 500 ms without new input and repeated values are dropped, so typing
        // sends one request after a pause. Blank text still resets filter.search but sends no
        // request.
        debounce.debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("__SEARCH", it)
                filter.search = it
                if (it.isNotBlank())
                    fetchUsers(false, true)
            }
        // Every set of the text goes through the debounce, including clear; restore bypasses it.
        searchText.addOnPropertyChangedCallback(searchTextCallback)
    }

    /**
     * A search list is loaded by its query only, so an empty list stays empty here.
     */
    override fun reloadIfEmpty() {
        removeLoadingPlaceholder()
    }

    /**
     * A query sent from the keyboard closes it.
     */
    fun hideKeyboard() = withFragment { ResourceUtils.hideKeyboard(it.activity) }
}
