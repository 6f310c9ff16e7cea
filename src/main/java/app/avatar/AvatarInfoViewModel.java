/*
 * Holds state for AvatarInfoActivity: a messenger, which AvatarCameraOpener uses to show the
 * no-camera message, and a busy flag that starts as false.
 */
package app.avatar;

import androidx.databinding.ObservableBoolean;

import app.base.ContextViewModel;

import de.brivoza.app.ui.camera.avatar_info.AvatarInfoActivity;

public final class AvatarInfoViewModel extends ContextViewModel<AvatarInfoActivity> {
    public final app.util.CharLimit messenger = new app.util.CharLimit(9);
    public final ObservableBoolean busy = new ObservableBoolean(false);

    public AvatarInfoViewModel(AvatarInfoActivity ctx) {
        super(ctx);
    }
}
