/*
 * Given a TakePictureFragment, opens avatar selection with the CameraViewModel's picture path and
 * selected position, then finishes the hosting activity.
 */
package app.camera2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.camera.ui.TakePictureFragment
import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity

class AvatarSelectionLauncher(val request : CameraViewModel) : Function1<TakePictureFragment, Unit> {

    override fun invoke(fragment: TakePictureFragment) {
        val activity = fragment.activity as AppCompatActivity
        fragment.startActivity(
            Intent(
                activity,
                AvatarSelectionActivity::class.java
            )
                .putExtra("EXTRA_PATH", request.picturePath)
                .putExtra("EXTRA_MODE", request.selectedPosition)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
        fragment.activity?.finish()
    }
}
