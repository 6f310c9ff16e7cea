/*
 * Small shared helpers for locking on a receiver, a null-safe hash and the current thread id.
 */
package de.brivoza.app.util.extension

import de.brivoza.app.ui.CCApp

inline fun <T> Any.synced(callback: () -> T): T = synchronized(this, callback)

/**
 * A null receiver hashes to 0.
 */
val Any?.hash get() = this?.hashCode() ?: 0

val app get() = CCApp.app

val currentThreadId get() = Thread.currentThread().id
