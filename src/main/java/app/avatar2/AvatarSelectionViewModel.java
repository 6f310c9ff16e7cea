/*
 * Screen state for avatar selection, held by reference by the callbacks in this package that read
 * or update it.
 */
package app.avatar2;

import androidx.databinding.ObservableField;

import app.base.ContextViewModel;
import app.state.ObservableFlag;
import app.util.CharLimit;
import app.util.FlagPair;

import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity;

public final class AvatarSelectionViewModel extends ContextViewModel<AvatarSelectionActivity> {
    public final ObservableField<String> avatarPath = new ObservableField<>();
    /**
     * Stays -1 until it is set; OpenTakePictureAction sends it as EXTRA_MODE.
     */
    public int mode = -1;
    public final CharLimit textLimit = new CharLimit(9);
    public final ObservableFlag uploadState = new ObservableFlag(200, new FlagPair(false, false), 0, 0, 12);

    public AvatarSelectionViewModel(AvatarSelectionActivity avatarSelectionActivity) {
        super(avatarSelectionActivity);
    }
}
