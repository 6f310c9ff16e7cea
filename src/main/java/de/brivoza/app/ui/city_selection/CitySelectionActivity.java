/*
 * Opens a city picker by hosting a city selection fragment in a single container layout.
 * createIntent stores a country filter and a show-all flag as extras, and onCreate reads them back
 * under the same keys and copies them into the fragment's arguments. The fragment is added only on
 * first creation, and back presses end the screen through ResourceUtils.finishWithAnimation.
 */
package de.brivoza.app.ui.city_selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.review.BaseActivity;
import cityselection.CitySelectionFragment;
import de.brivoza.app.R;
import app.util.ResourceUtils;

import java.util.LinkedHashMap;

public final class CitySelectionActivity extends BaseActivity {
    public CitySelectionActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onBackPressed() {
        // Back goes through ResourceUtils.finishWithAnimation rather than super.onBackPressed.
        ResourceUtils.finishWithAnimation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // After recreation the FragmentManager restores the fragment it already holds, so adding
        // it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            // This is null when the launcher passed no filter, and the null is handed on to the
            // fragment as is.
            String filteredCountryId = getIntent().getStringExtra("EXTRA_FILTERED_COUNTRY_ID");
            boolean showAllCities = getIntent().getBooleanExtra("EXTRA_SHOW_ALL_CITIES", false);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction ft = fragmentManager.beginTransaction();

            Fragment f = new CitySelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_FILTERED_COUNTRY_ID", filteredCountryId);
            bundle.putBoolean("EXTRA_SHOW_ALL_CITIES", showAllCities);
            f.setArguments(bundle);
            // The tag lets later code find this fragment with findFragmentByTag.
            ft.add(R.id.container, f, "CitySelectionFragment");
            ft.commit();
        }
    }

    /**
     * The extra keys must match the ones onCreate reads. filteredCountry may be null, which
     * onCreate passes through unchanged.
     */
    public static final Intent createIntent(Context context, String filteredCountry, boolean showAllCities) {
        Intent intent = (new Intent(context, CitySelectionActivity.class)).putExtra("EXTRA_FILTERED_COUNTRY_ID", filteredCountry).putExtra("EXTRA_SHOW_ALL_CITIES", showAllCities);
        return intent;
    }
}
