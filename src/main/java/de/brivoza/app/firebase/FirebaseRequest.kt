/*
 * Runs a one-shot read of a query through callbacks. It checks connectivity first, converts the
 * snapshot on an IO thread, and reports through the chosen scheduler. run sets the running flag,
 * builds the query and listener, and posts a timeout on the handler. Data arrival, cancellation or
 * stop clears the flag, so a later timeout callback does nothing. stop removes the listener stored
 * by run, so it only has an effect after run.
 */
package de.brivoza.app.firebase

import android.os.Handler
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.util.ResourceUtils.isInternetAvailable as isOnline
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

abstract class FirebaseRequest<T : Any> {
    companion object {
        const val REQUEST_TIMEOUT = 30_000L
    }

    /**
     * Set to true at the start of run. Only while it is true does the delayed timeout call stop
     * and report an error.
     */
    var running = AtomicBoolean(false)
    val isRunning: Boolean
        get() = running.get()

    /**
     * The no-argument Handler binds to the looper of the thread that creates the request, and the
     * timeout callback runs on that thread.
     */
    val handler = Handler()

    var query: Query? = null
    var listener: ValueEventListener? = null

    abstract fun createQuery(): Query
    abstract fun getData(snapshot: DataSnapshot): T

    open fun sync(data: T) {}

    fun run(
            onStart: () -> Unit = {},
            onNext: (T) -> Unit = {},
            onError: (Throwable) -> Unit = {},
            scheduler: Scheduler = AndroidSchedulers.mainThread()
    ) {
        // When offline, onError fires and run returns before onStart. No query is created in that
        // case.
        if (!isOnline()) {
            onError.invoke(IOException("No internet connection"))
            return
        }

        onStart.invoke()

        running.set(true)
        query = createQuery()
        listener = object : ValueEventListener {
            // The DatabaseError is replaced by a SecurityException. The timeout stays posted, but
            // the cleared flag keeps it from reporting.
            override fun onCancelled(snapshot: DatabaseError) {
                onError.invoke(SecurityException("Request cancelled exception"))
                running.set(false)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                Observable
                        .create<T> {
                            // Runs on the IO thread. It clears every pending callback on this
                            // handler, including the timeout, before conversion starts, so slow
                            // parsing cannot trigger a timeout.
                            handler.removeCallbacksAndMessages(null)
                            running.set(false)
                            try {
                                val data = getData(snapshot)
                                // sync sees the data on the IO thread before onNext delivers it on
                                // the scheduler. A throw from either step reaches onError instead.
                                sync(data)
                                it.onNext(data)
                            } catch (throwable: Throwable) {
                                it.onError(throwable)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(scheduler)
                        .subscribe(
                                { onNext.invoke(it) },
                                { onError.invoke(it) })
            }
        }

        query?.addListenerForSingleValueEvent(listener)
        // Stops listening if no data arrived within the timeout
        handler.postDelayed({
            if (isRunning) {
                stop()
                onError.invoke(IOException("Request timed out"))
            }
        }, REQUEST_TIMEOUT)
    }

    /**
     * Does not cancel the posted timeout. Because the flag is cleared, that timeout finds
     * isRunning false and stays silent.
     */
    fun stop() {
        listener?.let {
            query?.removeEventListener(it)
        }
        running.set(false)
    }
}
