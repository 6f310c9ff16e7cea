package de.brivoza.app.prefs.user

/**
 * Each string is the stored key, so changing a value orphans data already saved under the old
 * string. Rename the constant, not the string.
 */
const val USER_ABOUT = "USER_ABOUT"
const val USER_ACCESS_TOKEN = "USER_ACCESS_TOKEN"
const val USER_ACCESS_TOKEN_EXPIRES_IN = "USER_ACCESS_TOKEN_EXPIRES_IN"
const val USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP = "USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP"
const val USER_ACTIVE = "USER_ACTIVE"
const val USER_AVATAR = "USER_AVATAR"
const val USER_BALANCE = "USER_BALANCE"
const val USER_BIRTHDAY = "USER_BIRTHDAY"
const val USER_CITY_ID = "USER_CITY_ID"
const val USER_CONFIRMED = "USER_CONFIRMED"
const val USER_CURRENCY = "USER_CURRENCY"
const val USER_CURRENCY_SET = "USER_CURRENCY_SET"
const val USER_EMAIL = "USER_EMAIL"
const val USER_FACEBOOK_ID = "USER_FACEBOOK_ID"
const val USER_FIREBASE_ID = "USER_FIREBASE_ID"
const val USER_FIREBASE_TOKEN = "USER_FIREBASE_TOKEN"
const val USER_GOOGLE_ID = "USER_GOOGLE_ID"
const val USER_IS_AVATAR_PROPOSED = "USER_IS_AVATAR_PROPOSED"
const val USER_IS_PROVIDER = "USER_IS_PROVIDER"
const val USER_LIKES = "USER_LIKES"
const val USER_LOCALE = "USER_LOCALE"
const val USER_LOGGED_IN = "USER_LOGGED_IN"
const val USER_NAME = "USER_NAME"
const val USER_REFRESH_TOKEN = "USER_REFRESH_TOKEN"
const val COIN_RATES = "COIN_RATES"

/**
 * Every value here must be distinct, since two constants with the same string would read and
 * overwrite each other's saved data.
 */
const val PAYPAL_COUNTRY = "PAYPAL_COUNTRY"
const val PAYPAL_EMAIL = "PAYPAL_EMAIL"
const val PAYPAL_NAME = "PAYPAL_NAME"
const val BANK_TRANSFER_COUNTRY = "BANK_TRANSFER_COUNTRY"
const val BANK_TRANSFER_IBAN = "BANK_TRANSFER_IBAN"
const val BANK_TRANSFER_CARD_HOLDER = "BANK_TRANSFER_CARD_HOLDER"
const val BANK_TRANSFER_SWIFT_OR_BIC_NUMBER = "BANK_TRANSFER_SWIFT_OR_BIC_NUMBER"

const val PUSH_TOKEN = "PUSH_TOKEN"
const val CONSUMED_TOKENS = "CONSUMED_TOKENS"
const val HANDLE_NOTIFICATIONS = "HANDLE_NOTIFICATIONS"
const val FACEBOOK_LIKES = "FACEBOOK_LIKES"
