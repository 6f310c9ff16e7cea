/*
 * Backs the screen where a captured avatar is confirmed or retaken. init must run first to set the
 * image path and mode read by both click handlers. Confirming either returns the path directly or
 * uploads the photo, saves the resulting URL on the user, caches the updated user and finishes
 * registration.
 */
package de.brivoza.app.ui.camera.avatar_selection

import androidx.databinding.ObservableField
import de.brivoza.app.R
import de.brivoza.app.api.ApiException
import de.brivoza.app.api.user.EditUserRequest
import de.brivoza.app.firebase.photos.UploadManager
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.model.user.User
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.prefs.user.UserPrefs

class AvatarSelectionViewModel(activity: AvatarSelectionActivity) : BaseViewModel<AvatarSelectionActivity>(activity) {

    val imageUrl = ObservableField<String>()
    val snackbar = ObservableSnackbar()
    val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))

    /**
     * Stays -1 until init runs, so a click before init takes the upload branch.
     */
    var mode: Long = -1

    fun init(path: String, mode: Long) {
        imageUrl.set(path)
        this.mode = mode
    }

    fun onRetakeClick() {
        onUI { retakePhoto(mode) }
    }

    fun onUseClick() {

        // Mode 0 selects the image directly; any other mode uploads it and stores it on the user
        if (mode == 0L) {
            onUI { selectAvatar(imageUrl.get()) }
            return
        }

        val requestCallback = fun(user: User) {
            UserPrefs.user = user
            onUI { finishRegistration() }
        }
        val errorCallback = fun(error: ApiException) {
            progressAnimator.hideProgress()
            snackbar.show(error.stringRes(R.string.common_error_no_internet))
        }

        // The three lambdas run on upload start (show progress), on success with the uploaded URL,
        // and on failure (hide progress and show the upload error).
        UploadManager().uploadSinglePhoto(imageUrl.get(), {
            progressAnimator.showProgress()
        }, {
            // The request carries only photoUrl, and the user it returns replaces the cached one
            // in requestCallback.
            EditUserRequest(PutUserRequest(photoUrl = it)).run({}, {
                (user) -> requestCallback(user)
            }, { error -> errorCallback(error) })
        }, {
            progressAnimator.hideProgress()
            snackbar.show(R.string.avatar_selection_error_upload)
        })
    }

}
