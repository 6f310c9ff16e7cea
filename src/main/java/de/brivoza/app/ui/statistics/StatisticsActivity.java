package de.brivoza.app.ui.statistics;

import android.os.Bundle;

import app.review.BaseActivity;

import de.brivoza.app.R;

import statistics.ui.StatisticsFragment;

/**
 * The provider's statistics: a host for StatisticsFragment, which lists the transactions. Opened
 * from the profile and from the balance in the toolbars.
 */
public final class StatisticsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new StatisticsFragment(), "StatisticsFragment")
                    .commit();
        }
    }
}
