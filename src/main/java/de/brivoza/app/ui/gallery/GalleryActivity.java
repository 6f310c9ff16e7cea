/*
 * Shows a list of image paths in a swipeable pager and can let the user delete them. createIntent
 * packs the paths, the start position and a deletable flag. onCreate reads these, builds the pager
 * adapter over the paths, and binds the adapter, the shared close listener and an observable int
 * to the layout. The adapter's imagePaths list is handed back as the result on back press and is
 * written into the intent on save, so an activity recreated with that intent reopens with that
 * list and page. The delete menu exists only when the flag was set, and a dialog asks before each
 * delete.
 */
package de.brivoza.app.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import animation.AnimatorHolder;

import app.avatar2.ActivityClickListener;

import cityselection.NavigationClickListener;

import app.databinding.MainPagerBinding;

import de.brivoza.app.R;

import app.dialogs.AlertDialogs;

import app.gallery.DeleteImageAction;
import app.gallery.GalleryPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.review.RateReviewFragment;

public final class GalleryActivity extends RateReviewFragment {
    public static final int DEFAULT_START;
    public GalleryPagerAdapter adapter;
    public MainPagerBinding binding;
    public Map<Integer, View> viewCache;

    /**
     * Observable value bound to the layout, starting at DEFAULT_START (0).
     */
    public final ObservableInt callbackRegistry;
    /**
     * One listener instance, shared by the pager adapter and the layout binding.
     */
    public final View.OnClickListener closeClickListener;

    /**
     * Returns the view for the id from the cache, or finds it through the AppCompat delegate and
     * caches it; a missing view is not cached, so the next call looks it up again.
     */
    public View getCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public AnimatorHolder animatorHolder;

    static {
        DEFAULT_START = 0;
    }

    /**
     * The extra keys set here must match the ones read in onCreate, onCreateOptionsMenu and
     * onSaveInstanceState.
     */
    public static final Intent createIntent(Context context, ArrayList pictures, int startPic, boolean isDeletable) {
        Intent intent = new Intent(context, GalleryActivity.class).putStringArrayListExtra("EXTRA_ITEMS", pictures).putExtra("EXTRA_POS", startPic).putExtra("EXTRA_IS_DELETABLE", isDeletable);
        return intent;
    }

    public final GalleryPagerAdapter getAdapter() {
        return this.adapter;
    }

    public final MainPagerBinding getBinding() {
        return this.binding;
    }

    public GalleryActivity() {
        this.closeClickListener = new ActivityClickListener(this, 1);
        this.callbackRegistry = new ObservableInt(DEFAULT_START);
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onBackPressed() {
        // Returns the adapter's path list, as it stands when the screen closes, with result code
        // -1 (RESULT_OK).
        setResult(-1, new Intent().putStringArrayListExtra("EXTRA_ITEMS", getAdapter().imagePaths));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ArrayList items;
        super.onCreate(bundle);
        MainPagerBinding contentView = (MainPagerBinding) DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        this.binding = contentView;
        ArrayList<String> extra = getIntent().getStringArrayListExtra("EXTRA_ITEMS");
        // A missing extra becomes an empty list, so the adapter never gets null.
        items = extra != null ? extra : new ArrayList();
        this.adapter = new GalleryPagerAdapter(this, items, this.closeClickListener);
        getBinding().setObservable(this.callbackRegistry);
        getBinding().setClickListener(this.closeClickListener);
        getBinding().setViewModel(getAdapter());
        ((Toolbar) getCachedView(R.id.toolbar)).setTitle("");
        setSupportActionBar((Toolbar) getCachedView(R.id.toolbar));
        ((Toolbar) getCachedView(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this, 2));
        // Applies the bindings now instead of at the next frame, so the layout is filled before
        // the page is chosen.
        getBinding().executePendingBindings();
        int page = getIntent().getIntExtra("EXTRA_POS", DEFAULT_START);
        // Clamps the start page to the last image: with 3 paths and EXTRA_POS 5, the pager opens
        // at index 2.
        if (page >= getAdapter().imagePaths.size()) page = getAdapter().imagePaths.size() - 1;
        ((ViewPager) getCachedView(R.id.pager_gallery)).setCurrentItem(page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item exists only for deletable galleries.
        if (getIntent().getBooleanExtra("EXTRA_IS_DELETABLE", false)) {
            getMenuInflater().inflate(R.menu.gallery, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // item being the delete button
        if (item.getItemId() == R.id.item_delete) {
            // ask before removing the image
            AlertDialogs.Companion.showDialogWithDefaults$default(AlertDialogs.companion, this, R.string.common_delete, R.string.common_remove_image, R.string.common_yes, R.string.common_no, new DeleteImageAction(this), 0, 64);
        } else {
            // Any other item goes to the default handling.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page and path list in the activity's own intent under the launch
        // keys, so onCreate reads them in place of the original values if the activity is
        // recreated with this intent.
        getIntent().putExtra("EXTRA_POS", ((ViewPager) getCachedView(R.id.pager_gallery)).getCurrentItem());
        getIntent().putStringArrayListExtra("EXTRA_ITEMS", getAdapter().imagePaths);
    }
}
