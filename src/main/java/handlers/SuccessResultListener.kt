package handlers

import de.brivoza.app.ui.main.MainActivity
import io.reactivex.functions.Consumer

/**
 * The own user could not be loaded: the main screen is set up with what the prefs hold.
 */
class SuccessResultListener(private val activity: MainActivity, private val shouldSetupChat: Boolean) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.binding.setCount(0)
        activity.setupViews(shouldSetupChat)
    }
}
