/*
 * Declares one callback, onViewRevealed, which receives a CircularRevealHelper instance.
 */
package de.brivoza.app.util

import de.brivoza.app.model.onboarding.CircularRevealHelper

interface CircularRevealCallback {

    fun onViewRevealed(helper: CircularRevealHelper)
}
