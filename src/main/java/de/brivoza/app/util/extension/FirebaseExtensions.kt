/*
 * Helpers for Firebase Realtime Database snapshots and queries. Typed readers turn a snapshot's
 * value into Kotlin types, falling back to a default or zero when the value is null, or returning
 * null when the node doesn't exist. Collection helpers walk a snapshot's children.
 * toSingleEventObservable wraps a query's one-shot value listener in an RxJava Observable that
 * emits one snapshot and completes, or errors when the read is cancelled.
 */
package de.brivoza.app.util.extension

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.api.ApiException
import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * Builds a listener from lambdas; onCancelled defaults to a no-op, so cancellation is ignored
 * unless a handler is passed.
 */
fun ValueEventListener(onDataChange: (DataSnapshot) -> Unit, onCancelled: (DatabaseError) -> Unit = {}) = object : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        onDataChange(dataSnapshot)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        onCancelled(databaseError)
    }
}

operator fun DataSnapshot.get(key: String) = child(key)

/**
 * Falls back to default whenever the stored value is null, which includes a missing node.
 */
fun <T : Any> DataSnapshot.getValue(clazz: KClass<T>, default: T): T = getValue(clazz.java) ?: default

/**
 * A missing node gives null without reading; an existing node can still give null from getValue.
 */
fun <T : Any> DataSnapshot.getNullableValue(clazz: KClass<T>): T? = if (exists()) getValue(clazz.java) else null

fun <T> DataSnapshot.to(converter: DataSnapshot.() -> T): T = converter.invoke(this)

fun DataSnapshot.boolean(default : Boolean = false) = getValue(Boolean::class, default)
fun DataSnapshot.double(default : Double = 0.0) = getValue(Double::class, default)
/**
 * With KClass<Int> the non-generic overload below is picked as more specific, so a missing value
 * reads as 0.
 */
fun DataSnapshot.int() : Int = getValue(Int::class)
fun DataSnapshot.float() : Float = getValue(Float::class)
fun DataSnapshot.string(default : String = "") = getValue(String::class, default)
/**
 * Calls the Java getValue directly, with no existence check and no default.
 */
fun DataSnapshot.nullableString() : String? = getValue(String::class.java)
fun DataSnapshot.long(default : Long = 0L) = getValue(Long::class, default)

val DataSnapshot.boolean get() : Boolean = boolean()
val DataSnapshot.int get() : Int = int()
val DataSnapshot.long get() : Long = long()
val DataSnapshot.float get() : Float = float()
val DataSnapshot.double get() : Double = double()
val DataSnapshot.string get() : String = string()

val DataSnapshot.nullableBoolean get() : Boolean? = getNullableValue(Boolean::class)
val DataSnapshot.nullableInt get() : Int? = getNullableValue(Int::class)
val DataSnapshot.nullableLong get() : Long? = getNullableValue(Long::class)
val DataSnapshot.nullableFloat get() : Float? = getNullableValue(Float::class)
val DataSnapshot.nullableDouble get() : Double? = getNullableValue(Double::class)

val DataSnapshot.nullableString get() : String? = getNullableValue(String::class)

/**
 * One list element per child, in iteration order; no children gives an empty list.
 */
inline fun <reified T> DataSnapshot.arrayList(converter: DataSnapshot.() -> T): ArrayList<T> {
    val list = ArrayList<T>()
    children.forEach {
        list.add(it.converter())
    }
    return list
}

/**
 * Collects only the children's keys, not their values.
 */
fun DataSnapshot.set(): HashSet<String> {
    val keys = HashSet<String>()
    children.forEach {
        keys.add(it.key)
    }
    return keys
}

fun <T : Any> DataSnapshot.getValue(clazz: KClass<T>): T? = getValue(clazz.java)

// Typed overloads that fall back to the type's zero value when the snapshot holds nothing
fun DataSnapshot.getValue(clazz: KClass<Double>): Double = getValue(clazz.java) ?: 0.0

fun DataSnapshot.getValue(clazz: KClass<Float>): Float = getValue(clazz.java) ?: 0f

fun DataSnapshot.getValue(clazz: KClass<Int>): Int = getValue(clazz.java) ?: 0

fun DataSnapshot.getValue(clazz: KClass<Long>): Long = getValue(clazz.java) ?: 0L

fun DataSnapshot.getValue(clazz: KClass<String>): String = getValue(clazz.java) ?: ""

/**
 * converter runs only for an existing node.
 */
inline fun <reified T : Any> DataSnapshot.existsOrNull(converter: DataSnapshot.() -> T): T? {
    return if (exists()) converter.invoke(this) else null
}

/**
 * Each subscription reruns the create block and registers its own single-value listener, so two
 * subscriptions issue two reads.
 */
fun Query.toSingleEventObservable(): Observable<DataSnapshot> {
    val observable = Observable.create<DataSnapshot> { emitter ->
        if (!emitter.isDisposed) {
            val listener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    ApiException.assertFirebaseDatabaseAccessError(error, this@toSingleEventObservable)
                    if (!emitter.isDisposed) {
                        val e = error.toException()
                        e.printStackTrace()
                        emitter.onError(e)
                    }
                }

                override fun onDataChange(snackbar: DataSnapshot) {
                    // A snapshot that arrives after disposal is only logged and dropped.
                    if (emitter.isDisposed) {
                        Log.d("__SINGLE", "disposed")
                    } else {
                        // An exception thrown while delivering downstream goes to onError rather
                        // than escaping the listener callback.
                        try {
                            emitter.onNext(snackbar)
                            emitter.onComplete()
                        } catch (e: Throwable) {
                            emitter.onError(e)
                        }
                    }
                }
            }
            Log.d("__SINGLE", "startListening")
            addListenerForSingleValueEvent(listener)
        }
    }
    return Observable.defer<DataSnapshot> { observable }
}
