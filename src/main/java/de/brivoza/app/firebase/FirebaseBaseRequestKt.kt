/*
 * Property-style access to a request's query; each read calls getReference again.
 */
@file:JvmName("FirebaseBaseRequestKt")

package de.brivoza.app.firebase

import com.google.firebase.database.Query

val <T> FirebaseBaseRequest<out T>.dbRef: Query
    get() = getReference()
