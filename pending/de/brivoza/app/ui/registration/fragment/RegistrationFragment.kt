/*
 * Hosts the registration form: builds a RegistrationViewModel holding this fragment, inflates the
 * data-binding layout, and gives the model to the binding once the activity exists. Launch
 * arguments (mode, auth provider, access token) feed the model's init on a fresh start, or its
 * restore together with the saved city, country and per-field validation flags after recreation.
 * Public methods show dialogs and start the city, country, terms and policy screens; city and
 * country picks come back through onActivityResult, matched by request code. onSaveInstanceState
 * and the restore branch must use the same keys.
 */
package de.brivoza.app.ui.registration.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentRegistrationBinding
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.city_selection.CitySelectionActivity
import de.brivoza.app.ui.city_selection.fragment.CitySelectionFragment
import de.brivoza.app.ui.country_selection.CountrySelectionActivity
import de.brivoza.app.ui.country_selection.fragment.CountrySelectionFragment
import de.brivoza.app.ui.main.MainActivity
import de.brivoza.app.ui.preferences.webview.WebViewActivity
import de.brivoza.app.ui.registration.RegistrationMode
import de.brivoza.app.ui.registration.RegistrationViewModel
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.extension.safeArguments

class RegistrationFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistrationViewModel
    lateinit var binding: FragmentRegistrationBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A new model is built on every view creation, so state outlives recreation only through
        // the saved bundle read in onActivityCreated.
        viewModel = RegistrationViewModel(this)
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initToolbar reaches the toolbar through view!!, which is set only after onCreateView
        // returns, so it cannot run any earlier.
        initToolbar()

        safeArguments.apply {
            // getLong yields 0 when EXTRA_MODE is missing, and the two strings come back null.
            val mode = getLong(EXTRA_MODE)
            val authProvider = getString(EXTRA_AUTH_PROVIDER)
            val accessToken = getString(EXTRA_ACCESS_TOKEN)

            // A non-null bundle means recreation, so restore is used instead of init to keep the
            // picked city, country and validation state.
            if (savedInstanceState != null) {
                val city = savedInstanceState.getParcelable<City>(EXTRA_CITY)
                val country = savedInstanceState.getParcelable<Country>(EXTRA_COUNTRY)
                viewModel.restore(country, city, mode, authProvider, accessToken)
                // Each flag was stored as !validated, so a validator that had not yet validated
                // before recreation gets skipErrorCheck true; getBoolean gives false for a missing
                // key.
                viewModel.emailValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_EMAIL_VALIDATION)
                viewModel.nameValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_NAME_VALIDATION)
                viewModel.passwordValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_PASSWORD_VALIDATION)
                viewModel.passwordRepeatValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_PASSWORD_REPEAT_VALIDATION)
                viewModel.cityValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_CITY_VALIDATION)
                viewModel.countryValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_COUNTRY_VALIDATION)
                viewModel.birthdateValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_BIRTH_DATE_VALIDATION)
            } else {
                viewModel.init(mode, authProvider, accessToken)
            }
        }

        // Bound only after init or restore, so the first binding pass sees a prepared model;
        // executePendingBindings applies it now rather than on the next frame.
        binding.model = viewModel
        // Makes the links inside the terms text respond to taps.
        binding.registerTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.executePendingBindings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // City and country results are applied only on RESULT_OK; a cancelled picker leaves the
        // model unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CITY) {
            val city = CitySelectionFragment.parseCity(data)
            viewModel.onCitySelected(city)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COUNTRY) {
            val country = CountrySelectionFragment.parseResult(data)
            viewModel.onCountrySelected(country)
        } else if (requestCode == REQUEST_LOGIN) {
            navigateToLogin()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the model release what it holds for the destroyed view; the next onCreateView
        // builds a fresh model.
        viewModel.unbind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the reads in onActivityCreated; a null city or country is stored
        // as null and restored as null.
        outState.putParcelable(EXTRA_CITY, viewModel.city.get())
        outState.putParcelable(EXTRA_COUNTRY, viewModel.country.get())
        // Example: validated true is saved as false, so after restore that validator keeps
        // checking for errors.
        outState.putBoolean(EXTRA_SKIP_EMAIL_VALIDATION, !viewModel.emailValidator.validated)
        outState.putBoolean(EXTRA_SKIP_NAME_VALIDATION, !viewModel.nameValidator.validated)
        outState.putBoolean(EXTRA_SKIP_PASSWORD_VALIDATION, !viewModel.passwordValidator.validated)
        outState.putBoolean(EXTRA_SKIP_PASSWORD_REPEAT_VALIDATION, !viewModel.passwordRepeatValidator.validated)
        outState.putBoolean(EXTRA_SKIP_CITY_VALIDATION, !viewModel.cityValidator.validated)
        outState.putBoolean(EXTRA_SKIP_COUNTRY_VALIDATION, !viewModel.countryValidator.validated)
        outState.putBoolean(EXTRA_SKIP_BIRTH_DATE_VALIDATION, !viewModel.birthdateValidator.validated)
    }

    /**
     * Casting the host to AppCompatActivity throws ClassCastException under any other activity
     * type; the toolbar becomes the support action bar, and its navigation icon triggers the
     * activity's back handling.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).apply {
            view!!.findViewById<Toolbar>(R.id.toolbar).run {
                setTitle(R.string.common_registration)
                setSupportActionBar(this)
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Shows the error text in a one-button dialog whose empty callback does nothing on close;
     * context?.run skips it when the fragment is detached.
     */
    fun showRegistrationErrorDialog(error: String) {
        context?.run {
            AlertInfoDialog.show(this, R.string.registration_dialog_title, error,
                    R.string.common_ok, R.string.common_empty, {

            }, 1)
        }
    }

    /**
     * filteredCountryId is passed into the city picker intent; the pick returns under
     * REQUEST_CITY.
     */
    fun navigateToCitySelectionForResult(filteredCountryId: String?) {
        context?.run {
            startActivityForResult(CitySelectionActivity.getIntent(this, filteredCountryId, false), REQUEST_CITY)
        }
    }

    /**
     * The dialog callback ignores its argument and always opens the country picker afterwards.
     */
    fun showCountryDialog() {
        context?.run {
            AlertInfoDialog.show(this, R.string.registration_dialog_select_country_title,
                    R.string.registration_dialog_select_country_message, R.string.common_ok, R.string.common_empty, {
                navigateToCountrySelectionForResult()
            }, 1)
        }
    }

    fun navigateToCountrySelectionForResult() {
        context?.run {
            startActivityForResult(CountrySelectionActivity.getIntent(this, false), REQUEST_COUNTRY)
        }
    }

    /**
     * Finishes the host activity after starting the main screen, so back does not return to
     * registration.
     */
    fun navigateToMainScreen()      {
        activity?.run {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Goes to login only when the callback reports acceptance; otherwise the dialog just closes.
     */
    fun showUserCreateDialog() {
        context?.run {
            AlertInfoDialog.show(this, R.string.common_success, R.string.registration_instructions,
                    R.string.common_ok, R.string.common_empty, { isAccepted ->
                if (isAccepted) {
                    navigateToLogin()
                }
            }, 1)
        }
    }

    /**
     * Leaves by finishing the host activity; no login screen is started from here.
     */
    fun navigateToLogin() {
        activity?.run {
            finish()
        }
    }

    /**
     * The default URL applies when the caller passes none; the page opens in WebViewActivity with
     * the terms title.
     */
    fun openTerms(url: String = "http://company.example/app_termsofuse.php") {
        activity?.let { context ->
            startActivity(WebViewActivity.getIntent(context, url, R.string.settings_terms))
        }
    }

    /**
     * Same as openTerms, but with the policy title.
     */
    fun openPolicy(url: String = "http://company.example/app_privacypolicy.php") {
        activity?.let {
            startActivity(WebViewActivity.getIntent(it, url, R.string.settings_policy))
        }
    }

    companion object {

        const val EXTRA_IS_WOMAN = "EXTRA_IS_WOMAN"
        /**
         * Mode, auth provider and token keys are written by newInstance and read back in
         * onActivityCreated.
         */
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_AUTH_PROVIDER = "EXTRA_AUTH_PROVIDER"
        const val EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN"
        /**
         * Keys from here down appear only in the saved-instance bundle.
         */
        const val EXTRA_CITY = "EXTRA_CITY"
        const val EXTRA_COUNTRY = "EXTRA_COUNTRY"
        const val EXTRA_SKIP_EMAIL_VALIDATION = "EXTRA_SKIP_EMAIL_VALIDATION"
        const val EXTRA_SKIP_NAME_VALIDATION = "EXTRA_SKIP_NAME_VALIDATION"
        const val EXTRA_SKIP_PASSWORD_VALIDATION = "EXTRA_SKIP_PASSWORD_VALIDATION"
        const val EXTRA_SKIP_PASSWORD_REPEAT_VALIDATION = "EXTRA_SKIP_PASSWORD_REPEAT_VALIDATION"
        const val EXTRA_SKIP_CITY_VALIDATION = "EXTRA_SKIP_CITY_VALIDATION"
        const val EXTRA_SKIP_COUNTRY_VALIDATION = "EXTRA_SKIP_COUNTRY_VALIDATION"
        const val EXTRA_SKIP_BIRTH_DATE_VALIDATION = "EXTRA_SKIP_BIRTH_DATE_VALIDATION"

        /**
         * Request codes tell results apart in onActivityResult, so they must stay distinct.
         */
        private const val REQUEST_CITY = 2
        private const val REQUEST_COUNTRY = 3
        private const val REQUEST_LOGIN = 12

        /** Log tag */
        const val TAG = "RegistrationFragment"

        /**
         * Creates a new fragment instance and initialize its argument.
         */
        fun newInstance(isWoman: Boolean, @RegistrationMode type: Long, authProvider: String, token: String): RegistrationFragment {
            // Values go into the arguments Bundle so they survive fragment recreation.
            val fragment = RegistrationFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_IS_WOMAN, isWoman)
                putLong(EXTRA_MODE, type)
                putString(EXTRA_AUTH_PROVIDER, authProvider)
                putString(EXTRA_ACCESS_TOKEN, token)
            }
            return fragment
        }
    }
}
