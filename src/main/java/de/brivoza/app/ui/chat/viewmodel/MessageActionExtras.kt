/*
 * Carries per-action data to the performer; postion defaults to 0 when unused.
 */
package de.brivoza.app.ui.chat.viewmodel

open class MessageActionExtras(
    val postion: Int = 0
)
