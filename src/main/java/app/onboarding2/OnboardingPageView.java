/*
 * Custom FrameLayout for one onboarding page: the constructor inflates the page layout through
 * data binding directly into this view, creates an OnboardingViewModel for it and sets that model
 * on the binding. Callers fill the model's observable fields, reached through getViewModel, to
 * change the image, title and text shown.
 */
package app.onboarding2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import de.brivoza.app.R;

import app.databinding.SingleItemBinding;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageView extends FrameLayout {
   public final OnboardingViewModel viewModel;
   public final SingleItemBinding binding;

   public OnboardingPageView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
      // bit 4 of the mask means the style attribute was not given
      super(context, (AttributeSet)null, (mask & 4) != 0 ? 0 : defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      new LinkedHashMap();
      this.viewModel = new OnboardingViewModel(this);
      LayoutInflater inflater = LayoutInflater.from(context);
      int layoutId = SingleItemBinding.INIT_MARKER;
      DataBindingComponent component = DataBindingUtil.getDefaultComponent();
      // attachToParent is true, so the inflated layout becomes a child of this view.
      SingleItemBinding binding = (SingleItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_onboarding_page, this, true, null);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = binding;
      binding.setModel(this.viewModel);
   }

   public final SingleItemBinding getBinding() {
      return this.binding;
   }

   public final OnboardingViewModel getViewModel() {
      return this.viewModel;
   }

   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Runs bindings queued before attachment right away, so values set on the model earlier
      // appear without waiting for the next frame.
      this.binding.executePendingBindings();
   }
}
