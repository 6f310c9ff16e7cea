/*
 * Shows the avatar info screen for the user stored in UserPrefs and moves on to taking a picture
 * once camera permission is granted. onCreate must run first: it creates the view model and binds
 * it to the layout, and getViewModel throws until then. The permission callback then starts
 * TakePictureActivity in mode 1 with request code 15. Whether the user is a provider decides two
 * things: a provider also gets the main screen on back, and a non-provider loses this screen once
 * the camera opens.
 */
package de.brivoza.app.ui.camera.avatar_info;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;
import de.brivoza.app.model.user.User;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.ui.camera.take_picture.TakePictureActivity;

import app.avatar.AvatarInfoViewModel;
import app.review.BaseActivity;
import app.databinding.ButtonLayoutBinding;
import app.user.UserPrefs;

import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;

public final class AvatarInfoActivity extends BaseActivity {
    public ButtonLayoutBinding binding;

    public AvatarInfoViewModel viewModel;

    public AvatarInfoActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate assigns viewModel, so
     * it must not be used from the constructor.
     */
    public final AvatarInfoViewModel getViewModel() {
        AvatarInfoViewModel avatarInfoViewModel = this.viewModel;
        if (avatarInfoViewModel != null) {
            return avatarInfoViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first; for providers the main screen is then opened on top of
        // that.
        super.onBackPressed();
        if (UserPrefs.INSTANCE.isProvider()) {
            CCApp.getInstance().openMainScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model has to exist before setViewModel below, because getViewModel throws while
        // the field is null.
        this.viewModel = new AvatarInfoViewModel(this);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_avatar_info);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…out.activity_avatar_info)");
        // The cast only succeeds if the generated binding class for activity_avatar_info is a
        // ButtonLayoutBinding.
        ButtonLayoutBinding buttonLayoutBinding = (ButtonLayoutBinding) contentBinding;
        this.binding = buttonLayoutBinding;
        buttonLayoutBinding.setViewModel(getViewModel());
        AvatarInfoViewModel avatarInfoViewModel = getViewModel();
        User user = UserPrefs.INSTANCE.getUser2();
        // With no stored user, busy keeps whatever value the view model gave it.
        if (user != null) {
            avatarInfoViewModel.busy.set(user.getProvider());
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Applies the bound values at once instead of waiting for the next frame.
        viewDataBinding.executePendingBindings();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // -1 is PackageManager.PERMISSION_DENIED. An interrupted request delivers no results and
        // counts as denied.
        if (grantResults.length > 0 && !ArraysKt.contains(grantResults, -1)) {
            Intent putExtra = new Intent(this, TakePictureActivity.class).putExtra("EXTRA_MODE", 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, TakePict…utExtra(EXTRA_MODE, mode)");
            startActivityForResult(putExtra, 15);
            // Providers keep this screen on the back stack; every other user has it finished right
            // after the camera opens.
            if (!UserPrefs.INSTANCE.isProvider()) {
                finish();
                return;
            }
            return;
        }
        // Reached on any denial or an empty result, and the camera is not opened.
        getViewModel().messenger.showMessage(R.string.camera_permissions);
    }
}
