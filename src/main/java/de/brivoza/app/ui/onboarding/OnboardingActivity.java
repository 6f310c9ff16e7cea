package de.brivoza.app.ui.onboarding;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.PagerBinding;
import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.OnboardingPresenter;
import app.review.BaseActivity;

import de.brivoza.app.R;
import de.brivoza.app.model.onboarding.CircularRevealHelper;

/**
 * The three onboarding pages after gender selection; the last one's button opens log in.
 */
public final class OnboardingActivity extends BaseActivity {
    public PagerBinding binding;
    public final OnboardingPresenter presenter = new OnboardingPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pictures and texts of the pages depend on the gender picked.
        boolean isWoman = getIntent().getBooleanExtra("EXTRA_IS_WOMAN", false);
        int[] pics = new int[]{R.drawable.ic_chat_onboarding,
                isWoman ? R.drawable.ic_sponsor : R.drawable.ic_sponsor_coins,
                isWoman ? R.drawable.ic_discretion : R.drawable.ic_thankful};
        Resources resources = getResources();
        presenter.adapter = new OnboardingPagerAdapter(this, pics,
                resources.getStringArray(isWoman ? R.array.onboarding_woman_title : R.array.onboarding_man_title),
                resources.getStringArray(isWoman ? R.array.onboarding_woman_text : R.array.onboarding_man_text));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        binding.setViewModel(presenter);
        // The indicator follows the screen's own pager.
        binding.setPagerView(binding.pagerView);
        binding.executePendingBindings();
        // The colour picked on gender selection covers the pages and shrinks back to the tapped
        // point; a reveal animates only an attached view, so it starts once the layout is shown.
        CircularRevealHelper reveal = getIntent().getParcelableExtra("EXTRA_REVEAL");
        binding.getRoot().post(() -> presenter.revealHelper.set(reveal));
    }
}
