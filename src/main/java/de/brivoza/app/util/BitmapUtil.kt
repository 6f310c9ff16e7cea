package de.brivoza.app.util

import android.annotation.TargetApi
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class BitmapUtil {
    companion object {
        @JvmStatic
        fun getBitmap(res: Resources, resId: Int): Bitmap = getBitmapDrawableFromRes(res, resId).bitmap

        @JvmStatic
        private fun getBitmapDrawableFromRes(res: Resources, resId: Int, reqWidth: Int = 100, reqHeight: Int = 100): BitmapDrawable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Render vector resources, fall back to decoding raster resources
                    val vectorDrawable = VectorDrawableCompat.create(res, resId, null)
                    // create returns null when the resource is not a vector, so it is decoded as a
                    // raster instead.
                    if (vectorDrawable == null) {
                        decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight)
                    } else {
                        getBitmap(res, vectorDrawable, reqWidth, reqHeight)
                    }
                } else {
                    decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight)
                }

        @JvmStatic
        private fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): BitmapDrawable {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set this returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeResource(res, resId, options)
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            return BitmapDrawable(res, BitmapFactory.decodeResource(res, resId, options))
        }

        @JvmStatic
        @TargetApi(21)
        private fun getBitmap(res: Resources, vectorDrawable: VectorDrawableCompat, reqWidth: Int, reqHeight: Int): BitmapDrawable {
            val bitmap = Bitmap.createBitmap(reqWidth,
                    reqHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Stretches the vector over the whole bitmap, so its own aspect ratio is not kept.
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return BitmapDrawable(res, bitmap)
        }

        @JvmStatic
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

            // Raw height and width of image
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            // Images already within the requested size are decoded at full resolution with
            // inSampleSize 1.
            if (height > reqHeight || width > reqWidth) {

                // Calculate ratios of height and width to requested height and
                // width
                val heightRatio = Math.round(height.toFloat() / reqHeight)
                val widthRatio = Math.round(width.toFloat() / reqWidth)

                // Choose the smallest ratio as inSampleSize value, this will
                // guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }

            return inSampleSize
        }
    }
}
