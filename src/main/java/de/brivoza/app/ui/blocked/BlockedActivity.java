package de.brivoza.app.ui.blocked;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.SingleTextBinding;
import app.review.BaseActivity;

import de.brivoza.app.R;

import ui.clicks.ActivityClickListener;

/**
 * Shown instead of the app while the account is deactivated; the user can only write to support.
 */
public final class BlockedActivity extends BaseActivity {
    public SingleTextBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blocked);
        binding.executePendingBindings();
        // The underlined support address opens the mail chooser addressed to support.
        binding.textView.setOnClickListener(new ActivityClickListener(this, 0));
    }
}
