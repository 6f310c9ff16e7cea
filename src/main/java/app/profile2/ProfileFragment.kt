/*
 * Shows the signed-in user's profile. onAttach creates the view model and onCreateView inflates
 * the binding; onActivityCreated then wires the toolbar, binds the model, subscribes the model's
 * observers to the balance, likes and Facebook likes preferences, and copies the user's fields
 * into it. The edit menu opens the editor with request code 11, and onActivityResult reloads the
 * user after it returns OK. Request code 17 turns a payment code extra into a success message.
 */
package app.profile2

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import de.brivoza.app.R
import de.brivoza.app.ui.edit_profile.EditProfileActivity

import app.databinding.ProgressBinding
import app.user.UserPrefs
import app.locale.LanguageSettings

class ProfileFragment : Fragment() {

    private lateinit var binding: ProgressBinding
    private lateinit var viewModel: ProfileViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // toolbar for editing --> use as toolbar
        val appCompatActivity = activity as AppCompatActivity
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.main_profile)
        appCompatActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        setHasOptionsMenu(true)

        // The model must know the fragment and be bound before executePendingBindings at the end
        // pushes its values into the views.
        viewModel.setFragment(this)
        binding.setProgressModel(viewModel)

        // With no stored user, nothing is subscribed or set, and only the pending bindings run.
        val u = UserPrefs.INSTANCE.user2
        u?.let {
            val balanceObserver = viewModel.balanceObserver
            val likesObserver = viewModel.ratingObserver
            val facebookLikesObserver = viewModel.facebookLikesObserver

            UserPrefs.BALANCE.subscribe(balanceObserver)
            // Each observer is fed the current preference value right after subscribing, so the
            // view has a value without waiting for a change.
            balanceObserver.update(UserPrefs.BALANCE.get())

            UserPrefs.LIKES.subscribe(likesObserver)
            likesObserver.update(UserPrefs.LIKES.get())

            UserPrefs.FACEBOOK_LIKES.subscribe(facebookLikesObserver)
            facebookLikesObserver.update(UserPrefs.FACEBOOK_LIKES.get())

            viewModel.displayName.set(it.name)
            viewModel.description.set(it.avatar)
            viewModel.genderFlag.set(it.provider)

            // The city lookup runs only when the user has a cityId; its result goes to
            // CityNameConsumer asynchronously.
            it.cityId?.let { cityId ->
                viewModel.formatter.loadCityInfoAsync(
                    cityId,
                    LanguageSettings.language,
                    CityNameConsumer(viewModel)
                )
            }
        }

        binding.executePendingBindings()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // changes of user info
        if (resultCode == RESULT_OK && requestCode == 11) {
            // Unlike onActivityCreated, a missing user here clears name and description to empty
            // strings.
            val u = UserPrefs.INSTANCE.user2
            // set name
            viewModel.displayName.set(u?.name ?: "")
            viewModel.description.set(u?.avatar ?: "")
            u?.let {
                // get city name
                it.cityId?.let { cityId ->
                    viewModel.formatter.loadCityInfoAsync(
                        cityId,
                        LanguageSettings.language,
                        CityNameListener(viewModel)
                    )
                }
            }
        }
        // check payment status
        else if (resultCode == RESULT_OK && requestCode == 17) {
            // A missing extra yields Int.MIN_VALUE, and null data yields null; neither matches 18
            // or 19, so no message is shown.
            val paymentRequestCode = data?.getIntExtra(
                "EXTRA_PAYMENT_REQUEST_CODE",
                Int.MIN_VALUE
            )

            paymentRequestCode?.let {
                when (it) {
                    18 -> viewModel.handler.show(R.string.paypal_success)
                    19 -> viewModel.handler.show(R.string.bank_transfer_success)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // The model is created before super.onAttach, so it exists before onActivityCreated and
        // the getters use it.
        viewModel = ProfileViewModel(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.release()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                val context = this.context
                context?.let {
                    viewModel.notifyChange()
                    // Request code 11 is the one onActivityResult checks to reload the user's
                    // name, avatar and city.
                    startActivityForResult(
                        Intent(it, EditProfileActivity::class.java),
                        11
                    )
                }
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile, menu)
    }

    //region Getter
    fun getBinding(): ProgressBinding? {
        // Despite the nullable return type, reading the lateinit binding before onCreateView
        // throws rather than returning null.
        return binding
    }

    fun getViewModel(): ProfileViewModel {
        return viewModel
    }
    //endregion
}
