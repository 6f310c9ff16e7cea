/*
 * Drives the avatar info screen: init sets the provider flag that the view observes, and the click
 * handlers forward picture taking or skipping through onUI, while denied camera permissions
 * surface as a snackbar.
 */
package de.brivoza.app.ui.camera.avatar_info

import androidx.databinding.ObservableBoolean
import de.brivoza.app.BuildConfig
import de.brivoza.app.R
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs

class AvatarInfoViewModel(activity: AvatarInfoActivity) : BaseViewModel<AvatarInfoActivity>(activity) {

    val snackbar = ObservableSnackbar()
    val isProvider = ObservableBoolean(false)

    /**
     * Only release builds read the flag from the stored user; other build types force it to false,
     * and a null user leaves it at its current value.
     */
    fun init() {
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            UserPrefs.user?.let {
                isProvider.set(it.provider)
            }
        } else {
            isProvider.set(false)
        }
    }

    fun takePicture() {
        onUI { takePicture() }
    }

    fun showPermissionsDeniedSnackbar() {
        snackbar.show(R.string.camera_permissions)
    }

    fun skipTakePikture() {
        onUI { skipTakePicture() }
    }

}
