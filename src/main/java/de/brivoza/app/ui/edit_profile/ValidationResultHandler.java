/*
 * Handles the boolean answer from the unsaved-changes dialog shown by
 * EditProfileActivity.onBackPressed. On true, it gathers the five input wrappers through the
 * activity's view cache and passes them to the view model to validate and save. On false, it
 * leaves the screen through the back dispatcher.
 */
package de.brivoza.app.ui.edit_profile;

import com.google.android.material.textfield.TextInputLayout;

import de.brivoza.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ValidationResultHandler extends Lambda implements Function1 {
    /**
     * Gives access to both the view cache and the view model.
     */
    public final EditProfileActivity activity;

    public ValidationResultHandler(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object state) {
        // The argument must be a Boolean: other types fail the cast, and null fails unboxing.
        if ((Boolean) state) {
            TextInputLayout aboutWrapper = (TextInputLayout) activity.findCachedViewById(R.id.aboutWrapper);
            TextInputLayout nameWrapper = (TextInputLayout) activity.findCachedViewById(R.id.nameWrapper);
            TextInputLayout countryWrapper = (TextInputLayout) activity.findCachedViewById(R.id.countryWrapper);
            TextInputLayout cityWrapper = (TextInputLayout) activity.findCachedViewById(R.id.cityWrapper);
            TextInputLayout birthdayWrapper = (TextInputLayout) activity.findCachedViewById(R.id.birthdayWrapper);
            activity.viewModel.validateAndSave(aboutWrapper, nameWrapper, countryWrapper, cityWrapper, birthdayWrapper);
        } else {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
