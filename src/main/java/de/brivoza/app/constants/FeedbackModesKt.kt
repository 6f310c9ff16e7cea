/*
 * Defines three Long feedback mode constants, valued 0 to 2.
 */
@file:JvmName("FeedbackModesKt")

package de.brivoza.app.constants

const val MODE_GIFT = 0L
const val MODE_COMPLAIN = 1L
const val MODE_CONTACT = 2L
