package app.animation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target

import de.brivoza.app.util.view.ImageGridView
import de.brivoza.app.util.view.image_view.SquareByWidthImageView

/**
 * With a null or empty URL the pending load for this view is cancelled first, so a late result
 * cannot overwrite the placeholder.
 */
fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
    if (url == null || url.isEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(placeholder)
    } else {
        // DATA keeps the downloaded original in the disk cache; dontAnimate shows the image
        // without a crossfade.
        Glide.with(view)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
            .placeholder(placeholder)
            .into(view)
    }
}

fun bindAvatar(view: ImageView, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)

fun bindImage(view: ImageView, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)

/**
 * The image is decoded as a bitmap and shown as a circle.
 */
fun loadLargeImageRound(view: ImageView, url: String?, placeholder: Drawable?) {
    Glide.with(view).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholder)
        .into(object : BitmapImageViewTarget(view) {
            override fun setResource(resource: Bitmap?) {
                val drawable = RoundedBitmapDrawableFactory.create(view.resources, resource)
                drawable.isCircular = true
                view.setImageDrawable(drawable)
            }
        })
}

/**
 * progress is hidden once the load ends, on success and on failure; Glide still puts the image
 * or the error drawable into the view itself.
 */
fun loadImageWithProgress(view: ImageView, url: String?, @DrawableRes placeholder: Int, progress: View) {
    Glide.with(view).load(url).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.DATA)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }
        })
        .into(view)
}

fun loadLargeImage(view: ImageView, url: String?, @DrawableRes placeholder: Int, progress: View) =
    loadImageWithProgress(view, url, placeholder, progress)

fun setImageResource(view: ImageView, @DrawableRes resource: Int) {
    view.setImageResource(resource)
}

fun bindImageResource(view: ImageView, @DrawableRes resource: Int) = setImageResource(view, resource)

/**
 * Fills the grid with square cells, getColumnCount per row. Each cell's id is its index in urls,
 * which the grid's click handler reports as the image id.
 */
fun setImages(view: ImageGridView, urls: List<String>?, @DrawableRes placeholder: Int) {
    view.imageUrls.clear()
    if (urls != null) view.imageUrls.addAll(urls)
    view.removeAllViews()
    view.orientation = LinearLayout.VERTICAL
    val columns = view.columnCount
    for (row in 0 until view.rowCount) {
        val rowLayout = LinearLayout(view.context)
        rowLayout.orientation = LinearLayout.HORIZONTAL
        for (column in 0 until columns) {
            val index = row * columns + column
            val cell = SquareByWidthImageView(view.context, null)
            cell.scaleType = ImageView.ScaleType.CENTER_CROP
            // Cells share the row width equally; the last row keeps empty cells so every row has
            // the same cell size.
            rowLayout.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            if (index < view.imageUrls.size) {
                cell.id = index
                cell.setOnClickListener(view)
                cell.setOnLongClickListener(view)
                Glide.with(view).load(view.imageUrls[index]).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeholder).into(cell)
            }
        }
        view.addView(rowLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }
}

fun setImageUrls(view: ImageGridView, urls: List<String>?, @DrawableRes placeholder: Int) = setImages(view, urls, placeholder)
