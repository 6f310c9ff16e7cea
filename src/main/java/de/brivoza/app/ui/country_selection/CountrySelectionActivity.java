/*
 * Opens a country picker by hosting a country selection fragment in a container layout.
 * createIntent stores a show-all flag that onCreate copies into the fragment's arguments. The
 * fragment is added only when there is no saved state, since the FragmentManager restores it
 * otherwise.
 */
package de.brivoza.app.ui.country_selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.countryselection.ui.CountrySelectionFragment;
import app.review.BaseActivity;
import de.brivoza.app.R;

import java.util.LinkedHashMap;

public final class CountrySelectionActivity extends BaseActivity {
    public CountrySelectionActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // This is read on every creation but only used when the fragment is first added. It
        // defaults to false.
        boolean showAllCountries = getIntent().getBooleanExtra("EXTRA_SHOW_ALL_COUNTRIES", false);
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft  = fragmentManager.beginTransaction();
            Fragment f = new CountrySelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_SHOW_ALL_COUNTRIES", showAllCountries);
            f.setArguments(bundle);

            // The tag lets the fragment be looked up later with findFragmentByTag.
            ft.add(R.id.container, f, "CountrySelectionFragment");
            ft.commit();
        }
    }

    /**
     * The showAllCities argument is stored under EXTRA_SHOW_ALL_COUNTRIES, the key onCreate reads.
     */
    public static final Intent createIntent(Context context, boolean showAllCities) {
        Intent intent = (new Intent(context, CountrySelectionActivity.class)).putExtra("EXTRA_SHOW_ALL_COUNTRIES", showAllCities);
        return intent;
    }
}
