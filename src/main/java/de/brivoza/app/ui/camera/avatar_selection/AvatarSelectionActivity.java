/*
 * Shows a chosen avatar image for confirmation, with a toolbar whose title and navigation button
 * are set here. The caller must supply the image path in EXTRA_PATH; an optional EXTRA_MODE is
 * also read. Both go into the data-bound view model. Toolbar lookups go through findCachedView,
 * which keeps found views in viewCache so repeated calls skip the view tree search.
 */
package de.brivoza.app.ui.camera.avatar_selection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

import app.avatar2.ActivityClickListener;
import app.avatar2.AvatarSelectionViewModel;
import app.review.BaseActivity;
import app.databinding.ButtonPairBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AvatarSelectionActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public ButtonPairBinding binding;
    public AvatarSelectionViewModel viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for an id, or looks it up through the AppCompat delegate and stores
     * it. A missing view returns null and is not cached, so a later call searches again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View found = getDelegate().findViewById(id);
            if (found == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            view = found;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new AvatarSelectionViewModel(this);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_avatar_selection);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…ctivity_avatar_selection)");
        ButtonPairBinding buttonPairBinding = (ButtonPairBinding) contentBinding;
        this.binding = buttonPairBinding;
        AvatarSelectionViewModel avatarSelectionViewModel = this.viewModel;
        if (avatarSelectionViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        buttonPairBinding.setViewModel(avatarSelectionViewModel);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewDataBinding.executePendingBindings();
        // The path is checked only after the layout is bound, so a missing path throws
        // IllegalArgumentException from onCreate with the screen already inflated.
        String stringExtra = getIntent().getStringExtra("EXTRA_PATH");
        if (stringExtra == null) {
            throw new IllegalArgumentException("Path not found");
        }
        // Without EXTRA_MODE the view model gets mode -1.
        int intExtra = getIntent().getIntExtra("EXTRA_MODE", -1);
        AvatarSelectionViewModel selectionViewModel = this.viewModel;
        if (selectionViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        selectionViewModel.avatarPath.set(stringExtra);
        selectionViewModel.mode = intExtra;
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.registration_avatar_photo);
        // The title is set on the toolbar before it becomes the support action bar.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(new ActivityClickListener(this, 0));
    }
}
