/*
 * Holds the integer request codes used to start activities and requests and to match their
 * results. The values run from 0 to 21 with no repeats, so each result can be traced to its
 * request. A new code needs a value not already used.
 */
package de.brivoza.app.constants

/**
 * Activity request codes
 */
interface ActivityRequestCodes {
    companion object {
        const val FILTER = 0
        const val SEARCH = 1
        const val CITY_SELECTION = 2
        const val COUNTRY_SELECTION = 3
        const val CHAT = 4
        const val ANDROID_SYSTEM_SETTING = 5
        const val COARSE_LOCATION_PERMISSION = 6
        const val APP_DETAILS = 7
        const val CAMERA = 8
        const val MEDIA_SELECTION = 9
        const val GOOGLE_SIGN_IN = 10
        const val EDIT_PROFILE = 11
        const val EMAIL = 12
        const val GIFT = 13
        const val GALLERY = 14
        const val TAKE_AVATAR = 15
        const val IN_APP_PURCHASE = 16
        const val CLAIM_COINS = 17
        const val PAYPAL = 18
        const val BANK_TRANSFER = 19
        const val OFFER = 20
        const val CURRENCY_SELECTION = 21
    }
}
