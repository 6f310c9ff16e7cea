/*
 * Click listener that runs one of four actions, chosen by the type code given at construction, on
 * a target object whose class must match that code. Type 0 sends a back press to the avatar
 * selection screen. Type 1 animates a value on the gallery screen between 0 and minus the action
 * bar height. Type 2 runs OpenFilterLambda on the presenter of the main screen's browsing
 * fragment. Any other code dismisses an AlertDialog, and a target of the wrong class fails with
 * ClassCastException only when clicked.
 */
package app.avatar2;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import animation.AnimatorHolder;
import browse.BrowsingFragment;
import browse.OpenFilterLambda;
import browse.UserBrowseViewModel;
import app.camera.AnimationUpdateListener;

import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity;
import de.brivoza.app.ui.gallery.GalleryActivity;
import de.brivoza.app.ui.main.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and stays fixed for the listener's life.
     */
    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second; nothing checks that they match before a click.
     */
    public ActivityClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ComponentActivity avatarSelectionActivity = (AvatarSelectionActivity) this.target;
                int companion = AvatarSelectionActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(avatarSelectionActivity, "this$0");
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the activity's default back behaviour.
                avatarSelectionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                final GalleryActivity gallery = (GalleryActivity) this.target;
                final int mask = GalleryActivity.DEFAULT_START;
                Intrinsics.checkNotNullParameter(gallery, "this$0");
                AnimatorHolder helper = gallery.animatorHolder;
                // The running animation is cancelled and dropped first, so at most one holder
                // drives the gallery's updates at a time.
                if (helper != null) {
                    helper.cancel();
                    gallery.animatorHolder = null;
                }
                // Slide the bar out by the action bar height when shown, back to 0 otherwise
                int end = gallery.callbackRegistry.get();
                int start = 0;
                // Example: with a 56 px action bar, a read of 0 animates from 0 to -56, while a
                // read of -56 animates from -56 back to 0.
                if (end == 0) {
                    final int[] attrs = {android.R.attr.actionBarSize};
                    final TypedArray a = gallery.getTheme().obtainStyledAttributes(attrs);
                    Intrinsics.checkNotNullExpressionValue(a, "theme.obtainStyledAttrib…id.R.attr.actionBarSize))");
                    // getDimension returns pixels as a float, and the cast truncates any fraction.
                    start = (int) a.getDimension(0, 0.0F);
                    // A TypedArray must be recycled after use; the size has already been copied
                    // into start.
                    a.recycle();
                    start = -start;
                }
                // Animates from the value just read (end) to the target (start) over 350 ms.
                final ValueAnimator animator = ValueAnimator.ofInt(end, start).setDuration(350L);
                (gallery.animatorHolder = new AnimatorHolder(animator)).addUpdateListener(new AnimationUpdateListener(gallery, 1));
                helper = gallery.animatorHolder;
                if (helper != null) {
                    helper.animator.start();
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                int companion2 = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag("BrowsingFragment");
                // This acts only when the tagged fragment exists and is not detached; otherwise the
                // click does nothing.
                if (fragment != null && !fragment.isDetached()) {
                    // This assumes the fragment tagged BrowsingFragment is a BrowsingFragment;
                    // requireNonNull then throws if its presenter is unset.
                    UserBrowseViewModel userBrowseViewModel = ((BrowsingFragment) fragment).presenter;
                    Objects.requireNonNull(userBrowseViewModel);
                    userBrowseViewModel.withFragment(new OpenFilterLambda(userBrowseViewModel));
                    return;
                }
                return;
            // Every code other than 0, 1 and 2 ends up here, so the target must be an AlertDialog.
            default:
                ((AlertDialog) this.target).dismiss();
                return;
        }
    }
}
