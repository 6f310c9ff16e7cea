/*
 * Shows a profile screen through data binding and opens other screens from it. A ProfileViewModel
 * is made on attach and the layout is inflated in onCreateView. Once the activity exists, the
 * toolbar is set up, the model is bound and run, and it is unbound when the view is destroyed.
 * Edit and claim screens start with request codes 11 and 17, and onActivityResult routes their OK
 * results back to the view model.
 */
package de.brivoza.app.ui.main.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentProfileBinding
import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity
import de.brivoza.app.ui.edit_profile.EditProfileActivity
import de.brivoza.app.ui.preferences.SettingsActivity
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.ui.statistics.StatisticsActivity
import de.brivoza.app.util.bindString

class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding
    lateinit var viewModel: ProfileViewModel

    override fun onAttach(context: Context?) {
        // The view model is made before super.onAttach, so it exists for every later callback;
        // each attach replaces it with a new one.
        viewModel = ProfileViewModel(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileBinding.inflate(inflater, container, false) // for data binding
        return binding.root // return the fully initialized view (its still not attached yet!)
    }

    override fun onDestroyView() {
        // Unbinding here pairs with bind in onActivityCreated, so the model is tied to this
        // fragment only while its view exists.
        viewModel.unbind()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        // Order matters: bind, hand the model to the layout, then init. executePendingBindings
        // then pushes any values init set into the views at once instead of on the next frame.
        viewModel.bind(this)
        binding.model = viewModel
        viewModel.init()
        binding.executePendingBindings() // Ensure updated UI asap
    }

    private fun initToolbar() {
        // The cast throws if the host is not an AppCompatActivity, and view!! throws if this runs
        // before onCreateView returned a view.
        val act: AppCompatActivity = activity as AppCompatActivity
        view!!.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.main_profile)
        act.setSupportActionBar(view!!.findViewById(R.id.toolbar))
        // Without this the framework never calls onCreateOptionsMenu, so the edit item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.profile, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the edit item starts an activity, and nothing starts if context is null. Every
        // item, edit included, still falls through to super, whose result is returned.
        if (item?.itemId == R.id.menu_edit)
            context?.let {
                viewModel.onEditClick()
                // request code 11: edit profile
                startActivityForResult(EditProfileActivity.getIntent(it), 11)
            }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not OK, any other request code, and any parsed claim result other
        // than 18 or 19 is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) { // successfully edited profile -> refresh data
            viewModel.refreshAfterEdit()

        } else if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            // 18: PayPal payout, 19: bank transfer payout
            when (ClaimSelectionActivity.parseResult(data)) {
                18 -> viewModel.snackbar.show(R.string.paypal_success)
                19 -> viewModel.snackbar.show(R.string.bank_transfer_success)
            }
        }
    }

    fun inviteFriends(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, bindString(R.string.profile_you_will_love_this))
        intent.putExtra(Intent.EXTRA_TEXT, url)
        // The chooser lists the apps that accept a plain-text ACTION_SEND; the url is the text and
        // a string resource is the subject.
        startActivity(Intent.createChooser(intent, bindString(R.string.profile_share_with_your_friends)))
    }

    fun navigateToStatistics() {
        context?.let {
            startActivity(StatisticsActivity.getIntent(it))
        }
    }

    fun navigateToClaimForResult() {
        // Code 17 must match the check in onActivityResult.
        context?.let { startActivityForResult(ClaimSelectionActivity.getIntent(it), 17) }
    }

    fun showShop() {
        context?.let {
            startActivity(ShopActivity.getIntent(it))
        }
    }

    fun showPrefs() {
        context?.let { startActivity(SettingsActivity.getIntent(it)) }
    }

    companion object {
        const val TAG = "ProfileFragment"

        fun newInstance() = ProfileFragment()
    }
}
