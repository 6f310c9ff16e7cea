/*
 * Backs the onboarding screen with observable state that follows the ViewPager scroll. The page
 * listener turns each scroll callback into a fractional position and derives from it both the
 * button label and the button alpha. Each observable is set only when its value changes.
 */
package app.onboarding;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import app.base.ContextViewModel;

import de.brivoza.app.R;
import de.brivoza.app.model.onboarding.CircularRevealHelper;
import de.brivoza.app.ui.onboarding.OnboardingActivity;

/**
 * handles interactions with onboarding screen
 */
public final class OnboardingPresenter extends ContextViewModel<OnboardingActivity> {
    public OnboardingPagerAdapter adapter;

    public final ObservableField<Integer> skipLabel = new ObservableField<>(R.string.onboarding_skip);

    public final ObservableField<Float> buttonAlpha = new ObservableField<>(1.0f);
    public final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int labelRes;
            // Fractional position: page 1 scrolled 60% gives 1.6, which is above 1.5, so the start
            // label shows; anything up to 1.5 keeps the skip label.
            float position2 = position + positionOffset;
            if (position2 > 1.5d) {
                labelRes = R.string.onboarding_start;
            } else {
                labelRes = R.string.onboarding_skip;
            }
            Object value = OnboardingPresenter.this.skipLabel.get();
            if (value == null || ((Integer) value).intValue() != labelRes) {
                OnboardingPresenter.this.skipLabel.set(labelRes);
            }
            // fades the button out and in again while scrolling between the second and third page
            float alpha = 1f;
            if (position2 > 1f && position2 < 2f) {
                // Alpha is 1 at either page edge and 0 halfway: offset 0.25 gives 0.5 and offset
                // 0.5 gives 0, which is where the label switches, so the swap happens while the
                // button is invisible.
                alpha = Math.abs(positionOffset - 0.5f) * 2;
            }
            Object value2 = OnboardingPresenter.this.buttonAlpha.get();
            boolean change =
                value2 == null || ((Float) value2).floatValue() != alpha;
            if (change) {
                OnboardingPresenter.this.buttonAlpha.set(alpha);
            }
        }
    };

    public ObservableField<CircularRevealHelper> revealHelper = new ObservableField<>();

    public OnboardingPresenter(OnboardingActivity contextual) {
        super(contextual);
    }
}
