package chat.unread

/**
 * The change callback an UnreadTracker falls back to once its screen is gone.
 */
object DefaultCallback : () -> Unit {

    override fun invoke() {
    }
}
