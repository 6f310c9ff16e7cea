package de.brivoza.app.model.api.feedback

import de.brivoza.app.firebase.FirebaseManager

/**
 * Omitting messageId calls FirebaseManager.key() per construction; copy() keeps the existing id.
 */
data class PostGiftRequest(val userId: String, val messageId: String = FirebaseManager.key(), val text: String?, val amount: Int)
