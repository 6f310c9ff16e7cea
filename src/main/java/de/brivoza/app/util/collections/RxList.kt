/*
 * Turns the change callbacks of an observable array list into six RxJava streams: whole-list
 * changes, changed, added, removed and moved items, and the new size. Each public stream's first
 * subscriber subscribes to listChangeObservable, which registers the single list callback, and
 * disposing the last subscriber undoes both steps. The callback splits each range notification
 * into one event per item and sends it into the lazy subjects, on the thread that changed the
 * list.
 */
package de.brivoza.app.util.collections

import androidx.databinding.ObservableList
import de.brivoza.app.firebase.DISPOSED
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class RxList<T> : ObservableChangeableArrayList<T>() {

    /**
     * Never emits; it is only the source whose subscribe and dispose hooks attach and detach the
     * callback.
     */
    private val listChangeSubject = PublishSubject.create<T>()
    // Keeps the list callback registered only while someone is subscribed
    internal val listChangeObservable = listChangeSubject
            .doOnSubscribe { addOnListChangedCallback(listener as ObservableList.OnListChangedCallback<ObservableList<T>>) }
            .doOnDispose { removeOnListChangedCallback(listener as ObservableList.OnListChangedCallback<ObservableList<T>>) }
            .share()

    /**
     * Each holds the inner subscription to listChangeObservable taken by the matching public
     * stream, and starts as DISPOSED until that stream's first subscriber arrives.
     */
    internal var changedDisposable: Disposable = DISPOSED
    internal var itemChangedDisposable: Disposable = DISPOSED
    internal var itemAddedDisposable: Disposable = DISPOSED
    internal var itemRemovedDisposable: Disposable = DISPOSED
    internal var itemMovedDisposable: Disposable = DISPOSED
    internal var sizeChangedDisposable: Disposable = DISPOSED

    /**
     * PublishSubjects keep no history, so events sent before anyone subscribes are dropped.
     */
    internal val changedSubject: Subject<List<T>> by lazy { PublishSubject.create<List<T>>() }
    internal val itemChangedSubject: Subject<ItemInfo<T>> by lazy { PublishSubject.create<ItemInfo<T>>() }
    internal val itemAddedSubject: Subject<ItemInfo<T>> by lazy { PublishSubject.create<ItemInfo<T>>() }
    internal val itemRemovedSubject: Subject<Int> by lazy { PublishSubject.create<Int>() }
    internal val itemMovedSubject: Subject<MoveInfo<T>> by lazy { PublishSubject.create<MoveInfo<T>>() }
    internal val sizeChangedSubject: Subject<Int> by lazy { PublishSubject.create<Int>() }

    /**
     * With share, only the first subscriber runs doOnSubscribe and only the last one's disposal
     * runs doOnDispose, so each stream holds at most one subscription to listChangeObservable.
     */
    val changedObservable: Observable<List<T>> by lazy {
        changedSubject
                .doOnSubscribe { changedDisposable = listChangeObservable.subscribe() }
                .doOnDispose { changedDisposable.dispose() }
                .share()
    }

    val itemChangedObservable: Observable<ItemInfo<T>> by lazy {
        itemChangedSubject
                .doOnSubscribe { itemChangedDisposable = listChangeObservable.subscribe() }
                .doOnDispose { itemChangedDisposable.dispose() }
                .share()
    }

    val itemAddedObservable: Observable<ItemInfo<T>> by lazy {
        itemAddedSubject
                .doOnSubscribe { itemAddedDisposable = listChangeObservable.subscribe() }
                .doOnDispose { itemAddedDisposable.dispose() }
                .share()
    }

    val itemRemovedObservable: Observable<Int> by lazy {
        itemRemovedSubject
                .doOnSubscribe { itemRemovedDisposable = listChangeObservable.subscribe() }
                .doOnDispose { itemRemovedDisposable.dispose() }
                .share()
    }

    val itemMovedObservable: Observable<MoveInfo<T>> by lazy {
        itemMovedSubject
                .doOnSubscribe { itemMovedDisposable = listChangeObservable.subscribe() }
                .doOnDispose { itemMovedDisposable.dispose() }
                .share()
    }

    val sizeChangedObservable: Observable<Int> by lazy {
        sizeChangedSubject
                .doOnSubscribe { sizeChangedDisposable = listChangeObservable.subscribe() }
                .doOnDispose { sizeChangedDisposable.dispose() }
                .share()
    }

    private val listener = object : ObservableList.OnListChangedCallback<ObservableList<*>>() {
        override fun onItemRangeChanged(list: ObservableList<*>, positionStart: Int, itemCount: Int) {
            // Observable.range emits synchronously, one ItemInfo per index: positionStart 2 with
            // itemCount 3 gives positions 2, 3 and 4, and a zero count gives none.
            Observable.range(positionStart, itemCount).subscribe { i -> itemChangedSubject.onNext(ItemInfo(i, list[i] as T)) }
            sizeChangedSubject.onNext(list.size)
        }

        override fun onItemRangeMoved(list: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            Observable.range(0, itemCount).subscribe { i ->
                val item = list[toPosition + i] as T
                val moveInfo = MoveInfo(item, fromPosition + i, toPosition + i)
                itemMovedSubject.onNext(moveInfo)
            }
        }


        override fun onChanged(list: ObservableList<*>) {
            // Emits the list object itself, so subscribers see any later changes to it.
            changedSubject.onNext(list as List<T>)
            sizeChangedSubject.onNext(list.size)
        }

        override fun onItemRangeRemoved(list: ObservableList<*>, positionStart: Int, itemCount: Int) {
            // Only indices are emitted because the removed items are no longer in the list to
            // read.
            Observable.range(positionStart, itemCount).subscribe { i -> itemRemovedSubject.onNext(i) }
            sizeChangedSubject.onNext(list.size)
        }

        override fun onItemRangeInserted(list: ObservableList<*>, positionStart: Int, itemCount: Int) {
            Observable.range(positionStart, itemCount).subscribe { i -> itemAddedSubject.onNext(ItemInfo(i, list[i] as T)) }
            sizeChangedSubject.onNext(list.size)
        }
    }
    /**
     * position is the item's index in the list at the time the event is sent.
     */
    data class ItemInfo<out T>(val position: Int, val item: T)

    data class MoveInfo<out T>(val item: T, val from: Int, val to: Int)
}
