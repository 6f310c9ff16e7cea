/*
 * Sets up the reset-password screen. It inflates the layout through data binding, binds it to a
 * view model that is built with the activity, and makes the toolbar the action bar with a title
 * and a navigation click handler. A saved instance state carries a skip-validation flag back into
 * the view model's events after recreation.
 */
package de.brivoza.app.ui.reset_password;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.review.BaseActivity;

import app.camera.ui.ClickHandler;

import app.databinding.AbstractInputBinding;

import app.ui.resetpassword.ResetPasswordViewModel;

import de.brivoza.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordActivity extends BaseActivity {

  public static final int DEFAULT_ID = 0;

  public AbstractInputBinding binding;
  public final ResetPasswordViewModel viewModel = new ResetPasswordViewModel(this);
  public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

  /**
   * Asks the AppCompat delegate only on a cache miss, and caches only non-null views. A missing id
   * therefore returns null and is looked up again on the next call.
   */
  public View findCachedView(int i) {
    View view = viewCache.get(i);
    if (view == null) {
      view = this.getDelegate().findViewById(i);
      if (view != null) {
        viewCache.put(i, view);
        return view;
      }

      view = null;
    }

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding vDB = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
    Intrinsics.checkNotNullExpressionValue(vDB, "setContentView(this, R.l….activity_reset_password)");
    binding = (AbstractInputBinding) vDB;
    binding.setViewModel(viewModel);
    // Applies the view model to the bound views now rather than on the next frame, before the
    // toolbar is changed by hand.
    binding.executePendingBindings();
    ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.login_reset_password);
    setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
    ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 3));
    // On a first launch there is no bundle, so the events object keeps its own default for
    // skipValidation.
    if (savedInstanceState != null) {
      boolean skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_EMAIL_VALIDATION");
      viewModel.events.skipValidation = skipValidation;
    }

  }
}
