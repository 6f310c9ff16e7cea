/*
 * Hosts the login screen: on first creation it adds a LoginFragment to the container layout,
 * passing along the EXTRA_IS_WOMAN flag from the launching intent. On back press it starts
 * GenderSelectionActivity before letting the normal back handling run.
 */
package de.brivoza.app.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import de.brivoza.app.R;
import de.brivoza.app.ui.gender_selection.GenderSelectionActivity;

import java.util.LinkedHashMap;

import app.login2.LoginFragment;
import app.review.BaseActivity;

public final class LoginActivity extends BaseActivity {
    public LoginActivity() {
        new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if(savedInstanceState == null) {
            // Defaults to true when the launching intent has no such extra.
            boolean currentGender = getIntent().getBooleanExtra("EXTRA_IS_WOMAN", true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle arguments = new Bundle();
            arguments.putBoolean("EXTRA_IS_WOMAN", currentGender);
            LoginFragment fragment = new LoginFragment();
            fragment.setArguments(arguments);
            transaction.add(R.id.container, fragment, "LoginFragment");
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Reopens gender selection with EXTRA_ANIMATE false, then hands the event to the
        // dispatcher for its normal back handling.
        Intent intent = new Intent(this, GenderSelectionActivity.class).putExtra("EXTRA_ANIMATE", false);
        startActivity(intent);
        getOnBackPressedDispatcher().onBackPressed();
    }
}
