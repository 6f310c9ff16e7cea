/*
 * Turns Firebase child events under a request's query into four RxJava streams (added, changed,
 * removed, moved) that attach the database listener on demand. The listener pushes each raw
 * snapshot into a subject for its event type. Each public stream converts it with getModel and
 * runs the matching sync hook on an io thread, then delivers the model on the main thread. The
 * listener stays attached while at least one public stream has a subscriber, which the shared
 * childObservable tracks.
 */
package de.brivoza.app.firebase

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import de.brivoza.app.api.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class FirebaseChildListenerAuto<T> : FirebaseBaseRequest<T> {
    /**
     * Never emits; its shared subscription count only decides when the listener is added and
     * removed. getReference runs at both points, so it must give a query for the same location
     * each time.
     */
    private val childObservable = PublishSubject.create<Any>()
            .doOnSubscribe { dbRef.addChildEventListener(childListener) }
            .doOnDispose { dbRef.removeEventListener(childListener) }
            .share()

    private val addedSubject = PublishSubject.create<DataSnapshot>()
    private val changedSubject = PublishSubject.create<DataSnapshot>()
    private val removedSubject = PublishSubject.create<DataSnapshot>()
    private val movedSubject = PublishSubject.create<DataSnapshot>()

    /**
     * DISPOSED lets dispose and cleanup run before any subscription without a null check.
     */
    private var addedDisposable: Disposable = DISPOSED
    private var changedDisposable: Disposable = DISPOSED
    private var removedDisposable: Disposable = DISPOSED
    private var movedDisposable: Disposable = DISPOSED

    /**
     * share gives all subscribers one conversion, so getModel and syncChanged run once per event.
     * The first subscriber takes a hold on childObservable, and disposing the last one releases
     * it.
     */
    val changedObservable = changedSubject
            .doOnSubscribe { changedDisposable = childObservable.subscribe() }
            .doOnDispose { changedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncChanged(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    val addedObservable = addedSubject
            .doOnSubscribe { addedDisposable = childObservable.subscribe() }
            .doOnDispose { addedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncAdded(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    val removedObservable = removedSubject
            .doOnSubscribe { removedDisposable = childObservable.subscribe() }
            .doOnDispose { removedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncRemoved(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    val movedObservable = movedSubject
            .doOnSubscribe { movedDisposable = childObservable.subscribe() }
            .doOnDispose { movedDisposable.dispose() }
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncMoved(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    open fun syncAdded(child: T?) {}
    open fun syncChanged(child: T?) {}

    open fun syncRemoved(child: T?) {}

    open fun syncMoved(child: T?) {}

    /**
     * Releases each stream's hold on childObservable, which removes the listener; public
     * subscribers stay subscribed but get no further events.
     */
    open fun cleanup() {
        addedDisposable.dispose()
        changedDisposable.dispose()
        removedDisposable.dispose()
        movedDisposable.dispose()
    }

    private val childListener = object : ChildEventListener {
        override fun onCancelled(error: DatabaseError) {
            ApiException.assertFirebaseDatabaseAccessError(error, extraInfo = "in $this")
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            changedSubject.onNext(snapshot)
        }

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            addedSubject.onNext(snapshot)
        }

        override fun onChildRemoved(snapshot: DataSnapshot) {
            removedSubject.onNext(snapshot)
        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            movedSubject.onNext(snapshot)
        }
    }
}
