/*
 * Opens the system share chooser from a ProfileFragment. The shared intent is a plain-text
 * ACTION_SEND with a localized subject and a fixed link as its body, and the chooser has a
 * localized title.
 */
package app.profile2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ShareAppAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<ProfileFragment, kotlin.Unit> {
    public final static ShareAppAction INSTANCE = new ShareAppAction();

    public ShareAppAction() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(ProfileFragment onUI) {
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Fragment fragment = onUI;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The text/plain type limits the offered targets to apps that accept plain text.
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(de.brivoza.app.R.string.profile_you_will_love_this));
        String shareBody = "https://www.shareapp.example";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in createChooser makes the system ask which app to use each time,
        // instead of falling back to a default handler.
        Intent chooser = Intent.createChooser(sharingIntent, ResourceUtils.getString(de.brivoza.app.R.string.profile_share_with_your_friends));
        fragment.startActivity(chooser);

        return kotlin.Unit.INSTANCE;
    }
}
