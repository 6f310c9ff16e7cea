/*
 * Holds the shared lock object that the CreateNewSessionRequest sync synchronizes on.
 */
@file:JvmName("CreateNewSessionRequestKt")

package de.brivoza.app.api.session

val CREATE_SESSION_LOCK = Any()
