/*
 * Binds image-related layout attributes to views. URLs are loaded into ImageViews through Glide,
 * with an optional placeholder, an optional circular crop, or a companion view that is hidden once
 * loading ends. Other adapters set grid image data, alpha and drawable resource ids. The adapters
 * share no state. Data binding chooses among the loadImage overloads by the attribute set and the
 * argument types.
 */
@file:JvmName("ImageBindingAdapterKt")

package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import de.brivoza.app.util.view.ImageGridView

/**
 * Image properties call
 */
@BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = false)
fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
	// A null or empty URL makes no request and shows only the placeholder, which is null when the
	// attribute is absent.
	if (url == null || url.isEmpty()) {
		// Clearing cancels any pending Glide request on this view, so an earlier load that
		// finishes late cannot replace the placeholder.
		Glide.clear(view as View)
		view.setImageDrawable(placeholder)
	} else {
		// SOURCE caches the original downloaded data on disk, and dontAnimate shows the image
		// without Glide's default fade.
		val requestManager = Glide
			.with(view.context)
			.load(url)
			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
			.dontAnimate()
		// With requireAll = false, a missing placeholder attribute arrives as null, so Glide's
		// placeholder is set only when one is given.
		if (placeholder != null) requestManager.placeholder(placeholder).into(view)
		else requestManager.into(view)
	}
}

/**
 * Both attributes are required here, and they pass unchanged to ImageGridView.setData.
 */
@BindingAdapter(value = ["gridItems", "thumbnailRes"])
fun loadGridImages(view: ImageGridView, urls: ArrayList<String>, thumbnailRes: Int) {
	view.setData(urls, thumbnailRes)
}

@BindingAdapter("alpha")
fun setAlpha(view: View, alpha: Float) {
	view.alpha = alpha
}

/**
 * Image properties call
 */
@BindingAdapter("imageUrl", "placeholder", "hideOnLoad")
fun loadImage(view: ImageView, url: String, placeholder: Int, hideOnLoad: View) {
	// The placeholder is a resource id here, not a Drawable, which lets binding pick this overload
	// when hideOnLoad is also set.
	Glide.with(view.context).load(url).placeholder(placeholder).listener(object: RequestListener<String, GlideDrawable> {
		// hideOnLoad is hidden on failure as well, so it never stays visible once the request
		// ends.
		override fun onException(e: Exception, model: String, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
			hideOnLoad.visibility = View.GONE
			// Returning false leaves Glide's default handling in place, so the target still
			// receives its error or result drawable.
			return false
		}
		override fun onResourceReady(resource: GlideDrawable, model: String, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
			hideOnLoad.visibility = View.GONE
			return false
		}
	}).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view)
}


/**
 * Image properties call
 */
@BindingAdapter("imageUrl", "placeholder")
fun loadImageFromObservableField(view: ImageView, url: ObservableField<String?>, placeholder: Drawable) {
	// The field is read once at bind time, and the view reloads only when binding calls this
	// adapter again.
	Glide.with(view.context).load(url.get()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeholder).into(view)
}


/**
 * Rounds image
 */
@BindingAdapter("circleImageUrl", "placeholder")
fun loadCircleImage(view: ImageView, url: String?, placeholder: Drawable) {
	// asBitmap delivers a Bitmap, so the custom target can wrap it instead of receiving a
	// GlideDrawable.
	Glide.with(view.context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeholder).into(object: BitmapImageViewTarget(view) {
		// Overriding setResource replaces the target's default bitmap display with a circular
		// RoundedBitmapDrawable built from the same bitmap.
		override fun setResource(resource: Bitmap?) {
			val drawable = RoundedBitmapDrawableFactory.create(view.resources, resource)
			drawable.isCircular = true
			view.setImageDrawable(drawable)
		}
	})
}

/**
 * This handles android:src when the bound value is an Int drawable id and logs a debug line on
 * each bind.
 */
@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, @DrawableRes resource: Int) {
	Log.d("__IMAGE_RES", "bind")
	imageView.setImageResource(resource)
}
