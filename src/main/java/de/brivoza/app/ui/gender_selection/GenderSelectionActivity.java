/*
 * Sets up the gender selection screen by binding a RevealController to the layout and playing its
 * reveal. Unless the intent sets EXTRA_ANIMATE to false, revealProgress starts at 0 and a 700 ms
 * animator from 0 to 1 is attached to the controller and started; otherwise progress is set to 1
 * at once.
 */
package de.brivoza.app.ui.gender_selection;

import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import animation.AnimatorHolder;

import app.databinding.TwoPaneBinding;

import de.brivoza.app.R;

import java.util.LinkedHashMap;

import app.onboarding.reveal.RevealAnimUpdateListener;
import app.onboarding.reveal.RevealController;

import app.review.BaseActivity;

public final class GenderSelectionActivity extends BaseActivity {
    public TwoPaneBinding binding;
    public RevealController viewModel;

    public GenderSelectionActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new RevealController(this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_gender_selection);
        TwoPaneBinding binding = (TwoPaneBinding) contentView;
        this.binding = binding;
        binding.setModel(this.viewModel);
        this.binding.executePendingBindings();
        RevealController model = this.viewModel;
        // Any animator the controller already holds is cancelled and dropped first, so only one
        // runs at a time.
        if (getIntent().getBooleanExtra("EXTRA_ANIMATE", true)) {
            model.revealProgress.set(0.0f);
            AnimatorHolder holder = model.revealAnimator;
            if (holder != null) {
                holder.cancel();
                model.revealAnimator = null;
            }
            // The new holder is stored on the controller before it starts, so a later run can find
            // and cancel it.
            AnimatorHolder newHolder = new AnimatorHolder(ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(700L));
            model.revealAnimator = newHolder;
            // Each animation update goes to a RevealAnimUpdateListener built with the controller.
            newHolder.addUpdateListener(new RevealAnimUpdateListener(model, 0));
            AnimatorHolder current = model.revealAnimator;
            if (current != null) {
                current.animator.start();
            }
        } else {
            model.revealProgress.set(1.0f);
        }
        // translucent status bar
        getWindow().addFlags(67108864);
    }
}
