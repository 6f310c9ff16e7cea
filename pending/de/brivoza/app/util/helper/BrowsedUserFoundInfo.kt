/*
 * Pairs a browsed user's list position and new like count with its stored entry and rating-updated
 * copy.
 */
package de.brivoza.app.util.helper

import androidx.annotation.IntRange
import de.brivoza.app.model.api.browsed.BrowsedUser

data class BrowsedUserFoundInfo(@IntRange(from = 0) val position: Int,
                                val newLikeCount: Int,
                                val oldUser: BrowsedUser,
                                val newUser: BrowsedUser)
