/*
 * Turns Firebase child events into added, changed and removed model streams. The database listener
 * is attached only between startListening and stopListening or cleanup, whatever the streams'
 * subscribers are doing. The listener pushes snapshots into subjects. Each public stream maps them
 * with getModel and the sync hook on an io thread and delivers the model on the main thread.
 * Events fired while a stream has no subscriber are lost.
 */
package de.brivoza.app.firebase

import android.util.Log
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import de.brivoza.app.api.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class FirebaseChildListenerManual<T> : FirebaseBaseRequest<T> {
    private var childDisposable: Disposable? = null

    /**
     * publish makes this connectable. connect triggers doOnSubscribe, which adds the listener, and
     * disposing the connection triggers doOnDispose, which removes it.
     */
    private val childObservable = PublishSubject.create<DataSnapshot>()
            .doOnSubscribe {
                Log.d("__CHILD", "child subscribe")
                dbRef.addChildEventListener(childListener)
            }
            .doOnDispose {
                Log.d("__CHILD", "child dispose")
                dbRef.removeEventListener(childListener)
            }
            .publish()

    private val addedSubject = PublishSubject.create<DataSnapshot>()
    private val changedSubject = PublishSubject.create<DataSnapshot>()
    private val removedSubject = PublishSubject.create<DataSnapshot>()

    /**
     * share means getModel and syncChanged run once per event, however many subscribers there are.
     */
    val changedObservable = changedSubject
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncChanged(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    val addedObservable = addedSubject
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncAdded(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    val removedObservable = removedSubject
            .observeOn(Schedulers.io())
            .map { getModel(it) }
            .doOnNext { syncRemoved(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .share()

    open fun syncAdded(child: T?) {}
    open fun syncChanged(child: T?) {}
    open fun syncRemoved(child: T?) {}

    /**
     * Keeps the connection's disposable, the only handle for detaching the listener.
     */
    fun startListening() {
        childDisposable = childObservable.connect()
    }

    fun stopListening() {
        childDisposable?.dispose()
        childDisposable = null
    }

    /**
     * Same effect as stopListening; subclasses can override it to release their own state.
     */
    open fun cleanup() {
        childDisposable?.dispose()
        childDisposable = null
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

        // Moves are not forwarded; there is no moved stream here.
        override fun onChildMoved(snapshot: DataSnapshot?, previousChildName: String?) {

        }
    }

    init {
        childObservable.subscribe(addedSubject)
        childObservable.subscribe(changedSubject)
        childObservable.subscribe(removedSubject)
    }
}
