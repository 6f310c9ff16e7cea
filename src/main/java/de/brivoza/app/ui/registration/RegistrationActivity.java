package de.brivoza.app.ui.registration;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.registration.ui.RegistrationFragment;
import app.review.BaseActivity;

import de.brivoza.app.R;

/**
 * Registration screen: hosts RegistrationFragment and hands it the extras it was started with
 * (gender, mode, auth provider and access token).
 */
public final class RegistrationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // Only on first creation; after a restore the fragment manager brings the fragment back.
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            RegistrationFragment fragment = new RegistrationFragment();
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment, "RegistrationFragment");
            transaction.commit();
        }
    }
}
