package de.brivoza.app.ui.search;

import android.os.Bundle;

import app.review.BaseActivity;
import app.search.SearchFragment;
import de.brivoza.app.R;

/**
 * The user search screen, opened from browsing for request code 1. It only hosts SearchFragment.
 */
public final class SearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // Only on first creation. After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new SearchFragment(), "SearchFragment")
                    .commit();
        }
    }
}
