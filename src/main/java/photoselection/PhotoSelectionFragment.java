/*
 * The fragment owns the adapter and a view model created anew in each onCreateView; the view model
 * reaches back into it through withFragment actions, and its reveal callback calls showEditToolbar
 * or showPreviewToolbar by the reveal color. Setup runs in onActivityCreated, after the view and
 * binding exist, and ends by binding the view model. The selection and three flags survive
 * recreation through the four EXTRA_ keys written in onSaveInstanceState and read back by restore.
 * onDestroyView releases the view model and empties the view cache.
 */
package photoselection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.camera.ui.ClickHandler;
import app.databinding.BaseBinding2;
import app.dialogs.AlertDialogs;
import app.util.ResourceUtils;
import de.brivoza.app.R;
import de.brivoza.app.util.decorator.GridDecorator;
import de.brivoza.app.util.extension.FragmentExtensionsKt;
import gallery.selection.MediaPriceViewModel;
import gallery.selection.PhotoAdapter;

/**
 * Shows the photos taken for a paid media message, lets the user add, remove and price them, and
 * hands them back to the chat.
 */
public final class PhotoSelectionFragment extends Fragment {
    /**
     * Set in onCreateView, so onActivityCreated and every later use depend on that call having
     * run.
     */
    public BaseBinding2 binding;
    /**
     * Registrations made by init or restore stay live until release runs in onDestroyView.
     */
    public MediaPriceViewModel viewModel;
    /**
     * Created before any view, because the options menu and the click handlers read its
     * selection mode.
     */
    public final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * Maps view ids to views of the current hierarchy; onDestroyView empties it so a new view
     * never gets views of the old one.
     */
    public final Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final PhotoAdapter getAdapter() {
        return adapter;
    }

    public final MediaPriceViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model keeps this fragment so its actions can run against it through
        // withFragment.
        viewModel = new MediaPriceViewModel(this);
        binding = BaseBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        toolbar.setTitle(R.string.gallery_title);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        // The same handler is set again in showPreviewToolbar, so leaving edit mode restores this
        // navigation.
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 2));

        // Two columns in portrait, three otherwise.
        int spanCount = getResources().getConfiguration().orientation == 1 ? 2 : 3;
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        int margin = (int) ResourceUtils.getDimension(R.dimen.contact_grid_margin);
        // The same spanCount goes to the layout manager and the decorator, so both agree on the
        // number of columns.
        binding.list.addItemDecoration(new GridDecorator(margin, margin, margin, margin, margin / 2, spanCount));

        // On a fresh start the state comes from the arguments, after recreation from the saved
        // state, which keeps the photo list but not the first path.
        if (savedInstanceState == null) {
            Bundle args = FragmentExtensionsKt.getSafeArguments(this);
            // init registers the rates observer and the price callback; release removes both.
            viewModel.init(args.getString("EXTRA_PATH"), args.getBoolean("EXTRA_CAMERA_TYPE"), args.getBoolean("EXTRA_FLASH_TYPE"), args.getBoolean("EXTRA_IS_ADMIN"));
        } else {
            // restore also recomputes the add button's alpha, since a restored list may already
            // hold the maximum of nine photos.
            viewModel.restore(savedInstanceState.getStringArrayList("EXTRA_ITEMS"), savedInstanceState.getBoolean("EXTRA_CAMERA_TYPE"), savedInstanceState.getBoolean("EXTRA_FLASH_TYPE"), savedInstanceState.getBoolean("EXTRA_IS_ADMIN"));
        }
        // Bound after init or restore, so the layout first sees the filled state;
        // executePendingBindings applies it now instead of on the next frame.
        binding.setFilterModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // selecting is set by showEditToolbar and cleared by showPreviewToolbar, so the inflated
        // menu follows the current mode.
        inflater.inflate(adapter.selecting ? R.menu.photo_selection_edit : R.menu.photo_selection, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Heights are measured on each menu tap; animateToEditMode compares the negated holder
        // height with the bottom margin, so a holder of 200 slides the margin to -200, and a
        // second tap at -200 returns false.
        int holderHeight = ((LinearLayout) findCachedView(R.id.holder_bottom)).getMeasuredHeight();
        int toolbarHeight = findCachedView(R.id.toolbar).getMeasuredHeight();
        if (item.getItemId() == R.id.menu_delete) {
            // Nothing selected leaves the event unconsumed. The selection is copied now, so later
            // taps do not change what the dialog deletes.
            if (adapter.selectedCount() == 0) {
                return false;
            }
            ArrayList<String> selected = new ArrayList<>(adapter.selectedUrls);
            // DeleteConfirmAction gets the copied list, not the adapter's live selection.
            AlertDialogs.companion.show(requireContext(), R.string.common_delete, R.string.media_selection_remove_selected_photos, R.string.common_yes, R.string.common_no, new DeleteConfirmAction(this, selected), 0);
            return true;
        }
        if (item.getItemId() == R.id.menu_edit) {
            // False when the holder is already out, which leaves the event unconsumed.
            return viewModel.animateToEditMode(holderHeight, toolbarHeight);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys and values match what onActivityCreated reads on recreation; isSmall is stored
        // under EXTRA_IS_ADMIN, as init and restore take it.
        outState.putStringArrayList("EXTRA_ITEMS", viewModel.selectedMedia);
        outState.putBoolean("EXTRA_CAMERA_TYPE", viewModel.isFront);
        outState.putBoolean("EXTRA_FLASH_TYPE", viewModel.isFlashOn);
        outState.putBoolean("EXTRA_IS_ADMIN", viewModel.isSmall);
    }

    /**
     * 14 is the gallery opened on a photo; it hands back the photos that are left.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a missing intent are ignored.
        if (requestCode != 14 || data == null) {
            return;
        }
        ArrayList<String> items = data.getStringArrayListExtra("EXTRA_ITEMS");
        if (items != null) {
            // An empty list sends the user back to the camera through setItems.
            viewModel.setItems(items);
        }
    }

    @Override
    public void onDestroyView() {
        // release cancels the mode animation and removes the price callback and the rates
        // subscription.
        viewModel.release();
        super.onDestroyView();
        // Cleared once the view is gone, since the cached views belong to it.
        viewCache.clear();
    }

    public final void showEditToolbar() {
        adapter.selecting = true;
        // Rebinds every row so each shows its selection state for the new mode.
        adapter.notifyDataSetChanged();
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        toolbar.setBackgroundColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        // The title is set once, from the selected count at the moment edit mode opens.
        toolbar.setTitle(ResourceUtils.getQuantityString(R.plurals.media_selection_selected_photos, adapter.selectedCount()));
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // In edit mode the bottom margin equals the negated holder height, so setBottomHeights
        // finds them different and slides back; with a holder of 200 the margin -200 differs from
        // 200 and the white reveal runs.
        toolbar.setNavigationOnClickListener(v -> viewModel.setBottomHeights(((LinearLayout) findCachedView(R.id.holder_bottom)).getMeasuredHeight(), toolbar.getMeasuredHeight()));
    }

    /**
     * Leaving edit mode clears the selection, so the next edit starts with none selected.
     */
    public final void showPreviewToolbar() {
        adapter.selecting = false;
        // Cleared here so the next edit starts with nothing selected.
        adapter.selectedUrls.clear();
        adapter.notifyDataSetChanged();
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitle(R.string.gallery_title);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Only found views are cached, so a missing id is looked up again next time.
     */
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists nothing is looked up or cached, and callers get null.
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                // Missing ids are not cached, so they are searched again on the next call.
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
