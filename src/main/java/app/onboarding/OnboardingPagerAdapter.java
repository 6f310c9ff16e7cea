/*
 * Supplies a ViewPager with onboarding pages, each an OnboardingPageView filled from the icon,
 * title and text at the same index of three parallel arrays. ViewPager calls instantiateItem to
 * build and attach a page, and the returned view itself serves as the page key, which
 * isViewFromObject compares and destroyItem removes.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.onboarding2.OnboardingPageView;

/**
 * an adapter for app onboarding pages
 */
public final class OnboardingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final Context context;

    public final int[] icons;

    public final String[] titles;

    public final String[] texts;

    public OnboardingPagerAdapter(Context context, int[] icons, String[] titles, String[] texts) {
        this.context = context;
        this.icons = icons;
        this.titles = titles;
        this.texts = texts;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "object");
        // The object is the page view that instantiateItem added to the container, so it is removed directly.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // Fixed at three pages whatever the array lengths, so each array needs at least three
        // entries or instantiateItem throws ArrayIndexOutOfBoundsException.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "object");
        return kotlin.jvm.internal.Intrinsics.areEqual(view, obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        OnboardingPageView wrapper = new OnboardingPageView(this.context, null, 0, 6);
        int iconRes = this.icons[i];
        String title = this.titles[i];
        String text = this.texts[i];
        // The values are set on the page's view model before the page is added to the container.
        wrapper.viewModel.imageRes.set(iconRes);
        wrapper.viewModel.title.set(title);
        wrapper.viewModel.text.set(text);
        container.addView(wrapper);
        return wrapper;
    }
}
