/*
 * Path constants for the database: node prefixes end with a slash so an id can follow directly,
 * while field suffixes start with one to follow an id. JvmName fixes the Java class name that
 * holds them.
 */
@file:JvmName("FirebaseManagerKt")

package de.brivoza.app.firebase

const val REF_CONNECTED = ".info/connected"
const val REF_STORE = "store"
const val REF_CURRENCIES = "currencies/"
const val REF_CITIES_LOCALE = "citiesLocale/"
const val REF_COUNTRIES = "countries/"
const val REF_SETTINGS_COIN_RATE = "settings/COIN_RATE/"
const val REF_SETTINGS_FACEBOOK_LIKES = "settings/FACEBOOK_LIKES_COUNT/"
const val REF_VIEW_PROFILE = "userActivities/"
const val REF_USER_AVATAR = "/avatar"
const val REF_USER_RATING = "/likes"
const val REF_USER_BALANCE = "/balance"
const val REF_USER_ACTIVE = "/isActive"
const val REF_USER_PUBLIC = "usersPublic/"
const val REF_USER_CHATS = "userChats/"
const val REF_USER_CHAT_MESSAGES = "userMessages/"
const val REF_PENDING_REVIEWS = "pendingReviews/"
