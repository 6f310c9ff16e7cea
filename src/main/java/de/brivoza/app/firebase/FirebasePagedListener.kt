/*
 * Turns one Firebase database location into five RxJava streams: the initial page as a single
 * list, plus separate streams of added, changed, removed and moved child models. Each public
 * stream subscribes to the shared childObservable while it has subscribers, so both Firebase
 * listeners stay attached while at least one stream is observed. Snapshots are mapped with
 * getModel and passed to the sync hooks on the io scheduler, then delivered on the main thread.
 * Added children only pass through after the page has arrived.
 */
package de.brivoza.app.firebase

import android.util.Log
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.api.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class FirebasePagedListener<T>: FirebaseBaseRequest<T> {

    /**
     * Reference-counted by share: the listeners are attached when its subscriber count goes from
     * zero to one, and removed when it falls back to zero. Nothing here emits into it; it only
     * tracks lifetime.
     */
    private val childObservable = PublishSubject.create<Any>()
            .doOnSubscribe {
                Log.d("__PAGE", "stop added connection")
                // Drops any earlier added connection, so added children are held back again until
                // a page arrives.
                addedConnection.dispose()

                Log.d("__PAGE", "start range listening")
                dbRef.addChildEventListener(childListener)
                dbRef.addListenerForSingleValueEvent(pageListener)
            }
            .doOnDispose {
                Log.d("__PAGE", "end range listening")
                dbRef.removeEventListener(pageListener)
                dbRef.removeEventListener(childListener)
            }
            .share()!!

    // Added events are only forwarded once the initial page has been delivered
    private val addedSubject = PublishSubject.create<DataSnapshot>()
    /**
     * Until connect, publish leaves addedSubject without an observer, so children added earlier
     * are discarded, not buffered.
     */
    private val addedColdObservable = addedSubject.publish()
    private var addedConnection: Disposable = DISPOSED

    private val changedSubject = PublishSubject.create<DataSnapshot>()
    private val removedSubject = PublishSubject.create<DataSnapshot>()
    private val movedSubject = PublishSubject.create<DataSnapshot>()
    private val pagedSubject = PublishSubject.create<DataSnapshot>()

    /**
     * Each holds one stream's subscription to childObservable, taken when that stream is
     * subscribed and disposed with it or by cleanup.
     */
    private var addedDisposable = DISPOSED
    private var changedDisposable = DISPOSED
    private var removedDisposable = DISPOSED
    private var movedDisposable = DISPOSED
    private var pagedDisposable = DISPOSED

    /**
     * Hooks run on the io scheduler for each mapped model before main-thread subscribers see it;
     * by default they do nothing.
     */
    open fun syncAdded(child: T) {}
    open fun syncChanged(child: T) {}
    open fun syncRemoved(child: T) {}
    open fun syncMoved(child: T) {}
    open fun syncPaged(children: List<T>) {}

    /**
     * Subscribing here starts listening, but no items pass until pagedObservable emits, because
     * only its doOnNext connects addedColdObservable.
     */
    val addedObservable = addedColdObservable
            .doOnSubscribe { addedDisposable = childObservable.subscribe() }
            .doOnDispose { addedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { it: DataSnapshot -> getModel(it) }
            .doOnNext(this::syncAdded)
            .observeOn(AndroidSchedulers.mainThread())
            .share()!!

    val changedObservable = changedSubject
            .doOnSubscribe { changedDisposable = childObservable.subscribe() }
            .doOnDispose { changedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { it: DataSnapshot -> getModel(it) }
            .doOnNext(this::syncChanged)
            .observeOn(AndroidSchedulers.mainThread())
            .share()!!

    val removedObservable = removedSubject
            .doOnSubscribe { removedDisposable = childObservable.subscribe() }
            .doOnDispose { removedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { it: DataSnapshot -> getModel(it) }
            .doOnNext(this::syncRemoved)
            .observeOn(AndroidSchedulers.mainThread())
            .share()!!

    val movedObservable = movedSubject
            .doOnSubscribe { movedDisposable = childObservable.subscribe() }
            .doOnDispose { movedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { it: DataSnapshot -> getModel(it) }
            .doOnNext(this::syncMoved)
            .observeOn(AndroidSchedulers.mainThread())
            .share()!!

    /**
     * Emits at most once, because pageListener completes pagedSubject right after its single
     * snapshot.
     */
    val pagedObservable = pagedSubject
            .doOnNext {
                Log.d("__PAGE", "start added connection")
                // Connecting needs a subscriber on pagedObservable; without one this never runs,
                // and added children are never forwarded.
                addedConnection = addedColdObservable.connect()
            }
            .doOnSubscribe { pagedDisposable = childObservable.subscribe() }
            .doOnDispose { pagedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .flatMap(PagedSnapshotToList(this))
            .doOnNext(this::syncPaged)
            .observeOn(AndroidSchedulers.mainThread())
            .share()!!

    /**
     * Detaches both Firebase listeners directly and drops each stream's subscription to
     * childObservable.
     */
    open fun cleanup() {
        dbRef.removeEventListener(pageListener)
        dbRef.removeEventListener(childListener)

        addedDisposable.dispose()
        changedDisposable.dispose()
        removedDisposable.dispose()
        movedDisposable.dispose()
        pagedDisposable.dispose()
    }

    private val pageListener = object: ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            ApiException.assertFirebaseDatabaseAccessError(error, extraInfo = "in $this")
            // A cancelled page read ends pagedObservable with this error; the child streams
            // receive no error.
            pagedSubject.onError(error.toException())
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            Log.d("__PAGE", "changed: ${snapshot.children.count()}")
            pagedSubject.onNext(snapshot)
            // Because the subject completes here, later subscribers to pagedObservable get only
            // completion.
            pagedSubject.onComplete()
        }

    }

    private val childListener = object: ChildEventListener {
        override fun onCancelled(error: DatabaseError) {
            ApiException.assertFirebaseDatabaseAccessError(error, extraInfo = "in $this")
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            changedSubject.onNext(snapshot)
        }

        override fun onChildRemoved(snapshot: DataSnapshot) {
            removedSubject.onNext(snapshot)
        }

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            Log.d("__PAGE", "added message")
            // Discarded unless addedColdObservable is connected.
            addedSubject.onNext(snapshot)
        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            movedSubject.onNext(snapshot)
        }
    }
}
