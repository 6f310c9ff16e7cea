/*
 * Bridges a data-binding field to an Rx stream. The lazily built observable adds a
 * property-changed callback when its first subscriber arrives, feeds each new value into a subject
 * and removes the callback on disposal. Because of share(), all subscribers use that one callback,
 * and values are delivered on the main thread.
 */
package de.brivoza.app.util.view

import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * An observable field that can be subscribed to with Rx; changes are delivered on the main thread
 */
class RxObservableField<T> constructor(value: T) : ObservableField<T>(value) {

    val observable: Observable<T> by lazy {
        val ref = WeakReference<RxObservableField<T>>(this)
        val subject = PublishSubject.create<T>()
        val callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                ref.get()?.apply {
                    // Values are forwarded only when the change comes from this same field.
                    if (this == sender) {
                        subject.onNext(get())
                    }
                } ?: run {
                    removeOnPropertyChangedCallback(this)
                }


            }
        }

        subject.doOnSubscribe {
            addOnPropertyChangedCallback(callback)
        }.doOnDispose {
            removeOnPropertyChangedCallback(callback)
        }.share()
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun subscribe(onNext: (T) -> Unit) = observable.subscribe(onNext)

    /**
     * Within each window, only the latest value is emitted; for example, with 300 ms, a burst of
     * edits yields one value per window.
     */
    fun throttleLast(timeout: Long, unit: TimeUnit) = observable
            .throttleLast(timeout, unit, AndroidSchedulers.mainThread())

}
