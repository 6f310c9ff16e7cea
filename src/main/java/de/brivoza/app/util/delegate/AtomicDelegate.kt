/*
 * Factory for an AtomicBooleanDelegate, starting false when no value is given.
 */
package de.brivoza.app.util.delegate

fun atomicBoolean(initialValue: Boolean = false) = AtomicBooleanDelegate(initialValue)
