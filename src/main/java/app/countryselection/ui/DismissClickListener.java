/*
 * Lets a screen's view close that screen by forwarding the click to the held activity's
 * onBackPressed. The kind value is stored as given and only picks a switch branch.
 */
package app.countryselection.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import androidx.appcompat.app.AppCompatActivity;

// Back-navigation handler shared by several screens; kind tells which screen created it.
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public DismissClickListener(AppCompatActivity activityRef, int i) {
        this.kind = i;
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        // Every branch, including default for any kind other than 0 and 1, makes the same call, so
        // all kinds behave alike; changing one kind's behaviour means editing its own case.
        switch (kind) {
            case 0:
                {
                    ComponentActivity activity = this.activity;
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = this.activity;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    ComponentActivity activity = this.activity;
                    activity.onBackPressed();
                    return;
                }
        }
    }
}
