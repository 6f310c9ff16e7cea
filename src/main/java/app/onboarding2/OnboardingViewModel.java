/*
 * Observable holder for an onboarding page's image resource, title and text, which the page layout
 * binds to; each field stays null until a caller sets it.
 */
package app.onboarding2;

import android.view.View;

import androidx.databinding.ObservableField;

import java.lang.ref.WeakReference;

public final class OnboardingViewModel extends androidx.databinding.BaseObservable {
   public final ObservableField<Integer> imageRes;
   public final ObservableField<String> title;
   public final ObservableField<String> text;

   public OnboardingViewModel(View view) {
      super();
      new WeakReference(view);
      this.imageRes = new ObservableField<>();
      this.title = new ObservableField<>();
      this.text = new ObservableField<>();
   }
}
