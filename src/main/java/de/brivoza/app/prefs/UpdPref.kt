/*
 * Key under which the last run version is stored, plus the app's version number.
 */
package de.brivoza.app.prefs

const val CURRENT_VERSION = "CURRENT_VERSION"
const val APP_VERSION = 26
