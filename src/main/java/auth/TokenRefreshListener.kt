package auth

import de.brivoza.app.ui.main.MainActivity

/**
 * Started with the request for the own user: the main screen shows its progress meanwhile.
 */
class TokenRefreshListener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.setCount(3)
    }
}
