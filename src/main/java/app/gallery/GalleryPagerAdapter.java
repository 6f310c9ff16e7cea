/*
 * A ViewPager adapter with one zoomable image page per file path; the page count is the size of
 * the path list. Each page is a ZoomImageView filled by Glide as a bitmap, with disk caching off.
 * The view itself is returned as the page key, so isViewFromObject compares by equals and
 * destroyItem removes that same view. Every page shares one click listener.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import zoom.ZoomImageView;

public final class GalleryPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * The list that pages are built from. DeleteImageAction builds a new adapter from a shortened
     * copy instead of editing this list.
     */
    public final ArrayList<String> imagePaths;
    public final View.OnClickListener itemClickListener;

    public GalleryPagerAdapter(Context context2, ArrayList<String> arrayList, View.OnClickListener onClickListener) {
        this.context = context2;
        this.imagePaths = arrayList;
        this.itemClickListener = onClickListener;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // removeViewInLayout detaches the page without requesting a new layout pass.
        viewGroup.removeViewInLayout((View) obj);
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        final ZoomImageView zoomImageView = new ZoomImageView(this.context);
        // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache.
        RequestBuilder<Bitmap> request = (RequestBuilder<Bitmap>) Glide.with(this.context).asBitmap().load(this.imagePaths.get(i)).diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide calls setResource when the bitmap is ready, and this override puts the bitmap into
        // the page's view.
        request.into(new ImageViewTarget<Bitmap>(zoomImageView) {
            @Override
            public void setResource(Bitmap bitmap) {
                zoomImageView.setImageBitmap(bitmap);
            }
        });
        zoomImageView.setOnClickListener(this.itemClickListener);
        viewGroup.addView(zoomImageView);
        // The view is returned as the key object that isViewFromObject and destroyItem expect.
        return zoomImageView;
    }
}
