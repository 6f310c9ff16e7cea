/*
 * Click listener that forwards a click to the host activity's onBackPressed, with variant choosing
 * whether the activity is treated as EditProfileActivity or as a plain AppCompatActivity.
 */
package app.profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class BackPressClickListener implements View.OnClickListener {
    // 0: the edit profile screen, otherwise any other host activity
    public final int variant;
    public final Object activity;

    public BackPressClickListener(androidx.appcompat.app.AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Variant 0 requires the stored activity to be an EditProfileActivity, or the cast throws
        // ClassCastException; every other variant accepts any AppCompatActivity.
        switch (variant) {
            case 0:
                {
                    EditProfileActivity profileActivity = (EditProfileActivity) this.activity;
                    profileActivity.onBackPressed();
                    return;
                }
            default:
                {
                    ComponentActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) this.activity;
                    hostActivity.onBackPressed();
                    return;
                }
        }
    }
}
