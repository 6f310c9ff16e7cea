/*
 * One shared DisposedDisposable, used as the starting value of Disposable fields.
 */
@file:JvmName("DisposedDisposableKt")

package de.brivoza.app.firebase

import io.reactivex.disposables.Disposable

val DISPOSED: Disposable = DisposedDisposable()
