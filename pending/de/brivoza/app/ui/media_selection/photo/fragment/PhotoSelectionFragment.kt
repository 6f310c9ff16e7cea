/*
 * Shows the captured photos in a grid, lets the user select and delete some in an edit mode or
 * open them in a gallery, and returns the final photo list with a price to the calling activity.
 * Fresh launches pass the bundled arguments to the view model, while recreated fragments restore
 * it from saved state under the same keys. The view model is built with the fragment itself, and
 * the public methods such as showEditToolbar, finishPhotoSelection and navigateToCameraForResult
 * are the calls it and the host activity use. The adapter's onEditMode flag is the shared state
 * that decides which menu is shown, what a photo tap does and what back does.
 */
package de.brivoza.app.ui.media_selection.photo.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentPhotoSelectionBinding
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.ui.gallery.GalleryActivity
import de.brivoza.app.ui.media_selection.MediaSelectionActivity
import de.brivoza.app.ui.media_selection.photo.PhotoSelectionAdapter
import de.brivoza.app.ui.media_selection.photo.PhotoSelectionViewModel
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.decorator.GridDecorator
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.extension.safeArguments
import kotlinx.android.synthetic.main.fragment_photo_selection.view.*

class PhotoSelectionFragment : Fragment() {

    companion object {
        const val TAG = "PhotoSelectionFragment"

        /**
         * These keys are shared by the fragment arguments, the saved instance state and the result
         * intent, so renaming one changes all three.
         */
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_ITEMS = "EXTRA_ITEMS"
        const val EXTRA_CAMERA_TYPE = "EXTRA_CAMERA_TYPE"
        const val EXTRA_FLASH_TYPE = "EXTRA_FLASH_TYPE"
        const val EXTRA_PRICE = "EXTRA_PRICE"
        const val EXTRA_IS_ADMIN = "EXTRA_IS_ADMIN"

        /**
         * Only the first photo's path and the camera flags are passed; the photo list and price
         * are filled in later by the view model.
         */
        fun newInstance(path: String, isFrontCamera: Boolean, isFlashOn: Boolean, isAdmin: Boolean): PhotoSelectionFragment {
            val fragment = PhotoSelectionFragment()
            val args = Bundle().apply {
                putString(EXTRA_PATH, path)
                putBoolean(EXTRA_FLASH_TYPE, isFlashOn)
                putBoolean(EXTRA_CAMERA_TYPE, isFrontCamera)
                putBoolean(EXTRA_IS_ADMIN, isAdmin)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * A missing price reads back as Double.MIN_VALUE, which is the smallest positive double
         * and not a negative number. For example, an intent with price 0.0 and an item list gives
         * a result, while one lacking either extra gives null.
         */
        fun parseResult(intent: Intent?): PhotoSelectionResult? {
            intent ?: return null

            val price = intent.getDoubleExtra(EXTRA_PRICE, Double.MIN_VALUE)
            if (price == Double.MIN_VALUE || !intent.hasExtra(EXTRA_ITEMS)) return null

            val photos = intent.getStringArrayListExtra(EXTRA_ITEMS)
            return PhotoSelectionResult(price, photos)
        }
    }

    lateinit var viewModel: PhotoSelectionViewModel
    lateinit var adapter: PhotoSelectionAdapter
    lateinit var binding: FragmentPhotoSelectionBinding

    // The adapter is created before the view exists, so menu and click callbacks can read
    // onEditMode at any point after attach.
    override fun onAttach(context: Context?) {
        adapter = PhotoSelectionAdapter()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A new view model is made every time the view is created, and it is unbound again in
        // onDestroyView.
        viewModel = PhotoSelectionViewModel(this)

        binding = FragmentPhotoSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()
        initRecycler()

        // On recreation the single path argument is ignored; the whole saved list is restored
        // instead.
        if (savedInstanceState == null) {
            val args = safeArguments
            viewModel.init(args.getString(EXTRA_PATH), args.getBoolean(EXTRA_CAMERA_TYPE), args.getBoolean(EXTRA_FLASH_TYPE), args.getBoolean(EXTRA_IS_ADMIN))
        } else {
            val items = savedInstanceState.getStringArrayList(EXTRA_ITEMS)
            viewModel.restore(items, savedInstanceState.getBoolean(EXTRA_CAMERA_TYPE), savedInstanceState.getBoolean(EXTRA_FLASH_TYPE), savedInstanceState.getBoolean(EXTRA_IS_ADMIN))
        }

        // The model is bound only after init or restore, and executePendingBindings applies it at
        // once rather than on the next frame.
        binding.model = viewModel
        binding.executePendingBindings()
    }

    private fun initToolbar() {
        // The cast throws if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity

        view.toolbar.setTitle(R.string.gallery_title)
        activity.setSupportActionBar(view.toolbar)
        setHasOptionsMenu(true)

        view.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    private fun initRecycler() {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so portrait gives 2 columns and
        // landscape 3.
        val spanCount = if (resources.configuration.orientation == 1) 2 else 3
        val manager = GridLayoutManager(context, spanCount)
        view.recycler.adapter = adapter
        view.recycler.layoutManager = manager

        val margin = bindDimen(R.dimen.contact_grid_margin).toInt()
        view.recycler.addItemDecoration(GridDecorator(margin, margin, margin, margin, margin / 2, spanCount))
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is inflated again whenever the options menu is rebuilt, which happens when the
        // mode switches call setSupportActionBar.
        inflater?.inflate(if (adapter.onEditMode) R.menu.photo_selection_edit else R.menu.photo_selection, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            when (item?.itemId ?: 0) {
                R.id.menu_delete -> onDeleteClick()
                R.id.menu_edit -> viewModel.animateToEditMode(view.holder_bottom.measuredHeight, view.toolbar.measuredHeight)
                else -> super.onOptionsItemSelected(item)
            }

    // Returns false when nothing is selected so the item is not consumed; the actual removal waits
    // for the dialog's confirmation.
    private fun onDeleteClick(): Boolean {
        if (adapter.getSelectedCount() == 0) return false

        val selected = adapter.getSelectedItems()
        activity?.let {
            AlertInfoDialog.show(it, R.string.common_delete, R.string.media_selection_remove_selected_photos, R.string.common_yes, R.string.common_no, { isAccepted: Boolean ->
                if (isAccepted) {
                    // A copy is edited so the view model's list is changed only through
                    // setUpdatedPhotos. For example, photos [a, b, c] with [b] selected become [a,
                    // c]; remove drops only the first equal entry.
                    val newPhotos = ArrayList(viewModel.photos)
                    for (item in selected) {
                        newPhotos.remove(item)
                    }

                    viewModel.setUpdatedPhotos(newPhotos)
                    viewModel.animateToPreviewMode(view.holder_bottom.measuredHeight, view.toolbar.measuredHeight)
                }
            })

            return true
        }

        // Reached only when the fragment has no activity.
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The path is not saved because restore works from the list alone.
        outState.putStringArrayList(EXTRA_ITEMS, viewModel.photos as ArrayList<String>)
        outState.putBoolean(EXTRA_CAMERA_TYPE, viewModel.isFront)
        outState.putBoolean(EXTRA_FLASH_TYPE, viewModel.isFlashOn)
        outState.putBoolean(EXTRA_IS_ADMIN, viewModel.isAdmin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 14 is the request code of the gallery opened in onPhotoClick
        if (requestCode != 14 || data == null) return

        // The gallery sends back its possibly edited list under the same EXTRA_ITEMS key; a result
        // without it leaves the photos unchanged.
        data.getStringArrayListExtra(EXTRA_ITEMS)?.let { viewModel.setUpdatedPhotos(it) }
    }

    // Called by the host after the camera returns a new shot.
    fun onImageCaptured(path: String, isFrontCamera: Boolean, isFlashOn: Boolean) {
        viewModel.onImageCaptured(path, isFrontCamera, isFlashOn)
    }

    override fun onDestroyView() {
        // Unbound before super so the view model can still reach the view.
        viewModel.unbind()
        super.onDestroyView()
    }

    fun navigateToCameraForResult(isFront: Boolean, isFlashOn: Boolean) {
        (activity as? MediaSelectionActivity)?.navigateToCameraForResult(0, isFront, isFlashOn)
    }

    // Writes exactly the two extras that parseResult reads, then closes the activity.
    fun finishPhotoSelection(price: Double, photos: ObservableChangeableArrayList<String>) {
        activity?.let {
            it.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(EXTRA_ITEMS, photos as ArrayList<String>).putExtra(EXTRA_PRICE, price))
            it.finish()
        }
    }

    fun onPhotoClick(position: Int, photos: ArrayList<String>, clickedPhoto: String) {
        // In edit mode a tap toggles selection and refreshes the count in the title; otherwise it
        // opens the gallery at the tapped position.
        if (adapter.onEditMode) {
            adapter.onPhotoClicked(clickedPhoto)
            view.toolbar.title = bindPlural(R.plurals.media_selection_selected_photos, adapter.getSelectedCount())
        } else {
            context?.let {
                val intent = GalleryActivity.getIntent(it, photos, position, true)
                startActivityForResult(intent, 14)
            }

        }
    }

    fun showEditToolbar() {
        // notifyDataSetChanged redraws every row so the cells switch to selection mode.
        adapter.onEditMode = true
        adapter.notifyDataSetChanged()

        view.toolbar.setBackgroundColor(Color.BLACK)
        view.toolbar.setNavigationIcon(R.drawable.ic_close_white)
        view.toolbar.setTitleTextAppearance(activity, R.style.ToolbarSelectionTextTheme)
        view.toolbar.title = bindPlural(R.plurals.media_selection_selected_photos, adapter.getSelectedCount())

        (activity as AppCompatActivity).setSupportActionBar(view.toolbar)
        view.toolbar.setNavigationOnClickListener { viewModel.animateToPreviewMode(view.holder_bottom.measuredHeight, view.toolbar.measuredHeight) }
    }

    fun showPreviewToolbar() {
        adapter.onEditMode = false
        // Clearing here means each edit session starts with nothing selected.
        adapter.clearSelected()
        adapter.notifyDataSetChanged()

        view.toolbar.setBackgroundColor(Color.WHITE)
        view.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        view.toolbar.setTitleTextAppearance(activity, R.style.ToolbarTextTheme)
        view.toolbar.title = getString(R.string.gallery_title)

        (activity as AppCompatActivity).setSupportActionBar(view.toolbar)
        view.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

    }


    fun onBackPressed(callback: () -> Unit) {
        // The default back action runs only outside edit mode; in edit mode back returns to
        // preview instead.
        if (!adapter.onEditMode) callback() else viewModel.animateToPreviewMode(view.holder_bottom.measuredHeight, view.toolbar.measuredHeight)
    }

    // Holds what parseResult reads from the returned intent.
    data class PhotoSelectionResult(val price: Double, val photos: ArrayList<String>)
}
