package results

import app.user.UserPrefs
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.ui.main.MainActivity
import io.reactivex.functions.Consumer

/**
 * The own user as the backend has it now: its avatar is kept, then the main screen is set up.
 */
class ActivityResultListener(private val activity: MainActivity, private val shouldSetupChat: Boolean) : Consumer<BrowsedUser> {
    override fun accept(user: BrowsedUser) {
        UserPrefs.INSTANCE.avatar = user.avatar
        activity.binding.setCount(0)
        activity.setupViews(shouldSetupChat)
    }
}
