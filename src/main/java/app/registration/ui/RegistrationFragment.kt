/*
 * Hosts the registration form and feeds RegistrationViewModel. onCreateView makes a fresh view
 * model and binding. onActivityCreated then sets the toolbar, copies mode, auth provider and
 * access token from the arguments and registers onChange for language changes. On recreation it
 * also restores the city, country and validator flags that onSaveInstanceState wrote. Picked
 * countries and cities come back through onActivityResult, which keeps the city and country
 * consistent with each other, and onDestroyView releases the view model.
 */
package app.registration.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.countryselection.ui.DismissClickListener
import app.countrypicker.ConsumerAdapter
import app.cities.picker.LambdaStringConsumerInit
import app.databinding.ProfileFormBinding
import app.locale.LanguageSettings
import app.registration.CountrySelectedHandler
import app.registration.RegistrationViewModel
import events.Callback
import de.brivoza.app.util.extension.getSafeArguments
import de.brivoza.app.R
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.country_selection.CountrySelectionActivity

class RegistrationFragment : Fragment() {

    /**
     * Both this and viewModel are set in onCreateView, the view model first, and are read in
     * onActivityCreated and the later callbacks.
     */
    lateinit var binding: ProfileFormBinding
    lateinit var viewModel: RegistrationViewModel

    /**
     * A new view model is built each time the view is created, so only what the saved bundle holds
     * carries over a recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = RegistrationViewModel(this).let {
        viewModel = it
        ProfileFormBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an AppCompatActivity or this cast throws.
        val activity = activity as AppCompatActivity
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.common_registration)
        activity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(DismissClickListener(activity, 2))
        val arguments = getSafeArguments()
        // A missing mode reads as 0, which register treats as a new-user registration; a missing
        // provider or token becomes an empty string.
        val mode = arguments.getInt("EXTRA_MODE")
        val authProvider = arguments.getString("EXTRA_AUTH_PROVIDER")?:""
        val accessToken = arguments.getString("EXTRA_ACCESS_TOKEN")?:""
        // Only the city, country and validator flags come from the saved bundle; mode, provider
        // and token are taken from the arguments in both branches.
        if (savedInstanceState != null) {
            val city = savedInstanceState.getParcelable<City>("EXTRA_CITY")
            val country = savedInstanceState.getParcelable<Country>("EXTRA_COUNTRY")
            viewModel.apply {
                // The city and the country are each restored when they were saved.
                if (city != null) {
                    this.city.set(city)
                }
                if (country != null) {
                    this.country.set(country)
                }
                this.authProvider = authProvider
                this.accessToken = accessToken
                this.mode.set(mode)
                // On restore onChange is wrapped in ConsumerAdapter, while a first creation wraps
                // it in LambdaStringConsumerInit.
                LanguageSettings.add(ConsumerAdapter(onChange, 2) as Callback<String?>)
                // Each flag was written as !autoValidate in onSaveInstanceState and is read back
                // into skipValidation.
                emailValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_EMAIL_VALIDATION")
                nameValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_NAME_VALIDATION")
                passwordValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_PASSWORD_VALIDATION")
                repeatPasswordValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_PASSWORD_REPEAT_VALIDATION")
                cityValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_CITY_VALIDATION")
                countryValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_COUNTRY_VALIDATION")
                birthDateValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_BIRTH_DATE_VALIDATION")
            }
        } else {
            viewModel.apply {
                this.authProvider = authProvider
                this.accessToken = accessToken
                this.mode.set(mode)
                LanguageSettings.add(LambdaStringConsumerInit(onChange, 3) as Callback<String?>)
            }
        }

        binding.setViewModel(viewModel)
        // Makes links in the title text clickable.
        binding.registerTitle.movementMethod = LinkMovementMethod.getInstance()
        // Pushes the bound values to the views immediately.
        binding.executePendingBindings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null city or country is written as null, which the restore branch then skips.
        outState.putParcelable("EXTRA_CITY", viewModel.city.get())
        outState.putParcelable("EXTRA_COUNTRY", viewModel.country.get())
        outState.putBoolean("EXTRA_SKIP_EMAIL_VALIDATION", !viewModel.emailValidator.autoValidate)
        outState.putBoolean("EXTRA_SKIP_NAME_VALIDATION", !viewModel.nameValidator.autoValidate)
        outState.putBoolean("EXTRA_SKIP_PASSWORD_VALIDATION", !viewModel.passwordValidator.autoValidate)
        outState.putBoolean("EXTRA_SKIP_PASSWORD_REPEAT_VALIDATION", !viewModel.repeatPasswordValidator.autoValidate)
        outState.putBoolean("EXTRA_SKIP_CITY_VALIDATION", !viewModel.cityValidator.autoValidate)
        outState.putBoolean("EXTRA_SKIP_COUNTRY_VALIDATION", !viewModel.countryValidator.autoValidate)
        outState.putBoolean("EXTRA_SKIP_BIRTH_DATE_VALIDATION", !viewModel.birthDateValidator.autoValidate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model once its view is gone.
        viewModel.release()
    }

    fun openCountrySelection() {
        // Returns without starting anything when the fragment has no context; request code 3 is
        // matched in onActivityResult.
        startActivityForResult(CountrySelectionActivity.createIntent(context?:return, false), 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, and request 2 carries a picked city.
        if (resultCode == -1 && requestCode == 2) {
            val city = data?.getParcelableExtra<City>("EXTRA_CITY")
            viewModel.apply {
                if (city != null) {
                    // TextUtils.equals treats two nulls as equal. Picking the city already set,
                    // say id 7 again, changes nothing, while id 8 replaces it.
                    if (!TextUtils.equals(this.city.get()?.cityId, city.cityId)) {
                        this.city.set(city)
                        // Only when no country is chosen yet is the city's country loaded
                        // asynchronously and handed to CountrySelectedHandler.
                        if (this.country.get() == null && city.hasCountry()) {
                            userRepository.loadCountryAsync(city.countryId, LanguageSettings.language, { CountrySelectedHandler(this).invoke(it) })
                        }
                    }
                }
            }
        } else if (resultCode == -1 && requestCode == 3) {
            // A country picked through openCountrySelection. A different country id clears the
            // city first so no city from the old country remains, while the same id keeps the
            // city.
            val country = data?.getParcelableExtra<Country>("EXTRA_COUNTRY")
            viewModel.apply {
                if (country != null) {
                    if (!TextUtils.equals(country.countryId, this.country.get()?.countryId)){
                        this.city.set(null)
                    }
                    // The country is set even when its id is unchanged, replacing the stored
                    // object.
                    this.country.set(country)
                }
            }
        } else if(requestCode == 12){
            // Request 12 finishes the host activity whatever the result code.
            activity?.finish()
        }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
