/*
 * Turns camera JPEG bytes into saved JPEG files off the main thread, and answers small camera and
 * video queries. saveImage and saveImageWithoutCropping share one path. They decode the bytes
 * downsampled toward 1920x1080, rotate by the EXIF orientation and mirror front-camera shots.
 * saveImage also scales and crops to the view. Both then lower JPEG quality in steps of 5 until
 * the encoded size is at most MAX_PHOTO_SIZE megabytes. saveImageFromBitmap writes an existing
 * bitmap and registers it with MediaStore, and each save runs on the io scheduler and delivers the
 * path or the error to callbacks on the main thread.
 */
package de.brivoza.app.util

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.media.MediaPlayer
import android.os.Environment
import android.provider.MediaStore

import com.drew.imaging.ImageMetadataReader
import com.drew.imaging.ImageProcessingException
import com.drew.metadata.Metadata
import com.drew.metadata.exif.ExifIFD0Directory

import de.brivoza.app.ui.CCApp

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.min

/**
 * Bytes per megabyte, used to turn byte counts into the megabyte values compared against
 * MAX_PHOTO_SIZE.
 */
const val MB = 1024 * 1024
/**
 * Upper bound in megabytes for the encoded JPEG written by the two camera save functions.
 */
const val MAX_PHOTO_SIZE = 2.0
/**
 * Name of the subdirectory under Brivoza that the camera saves create and write their files into.
 */
const val NO_MEDIA = ".nomedia"
const val DEFAULT_QUALITY = 100

/**
 * The surf dimensions describe the camera surface, the view dimensions the crop area, and the pic
 * dimensions the captured size used for the scale factors. Either onSuccess with the saved path or
 * onError is called on the main thread. Exceptions thrown before the try, such as during decoding,
 * still reach onError because Observable.create routes them there.
 */
fun saveImage(
    data: ByteArray,
    surfWidth: Int, surfHeight: Int,
    viewWidth: Int, viewHeight: Int,
    picHeight: Int, picWidth: Int,
    isFront: Boolean,
    onSuccess: (String) -> Unit,
    onError: (Throwable) -> Unit
) {
    Observable.create(ObservableOnSubscribe<String> { e ->
        val maxSize = 1920 to 1080
        val options = BitmapFactory.Options()
        // This is a bounds-only decode that fills outWidth and outHeight without allocating
        // pixels. The resulting sampleSize therefore matches the factor createBitmapFromByteArray
        // uses for the same 1920x1080 target.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        val sampleSize = calculateInSampleSize(options, maxSize.first, maxSize.second)
        // This bitmap is already downsampled by that same factor, which is why the view
        // coordinates below are divided by sampleSize.
        val orientedBitmap = getBitmapWithCorrectOrientation(data)

        // right and bottom are used as the crop width and height below
        val rec = when {
            // For the back camera the crop starts at the top-left corner.
            !isFront -> {
                val left = 0
                val top = 0
                val right = viewWidth / sampleSize
                val bottom = viewHeight / sampleSize

                Rect(left, top, right, bottom)
            }
            else -> {
                // For the front camera the crop is shifted right by the amount the surface is
                // wider than the view. For example, surfWidth 1200, viewWidth 1080 and sampleSize
                // 2 give left 60 and a crop width of 540.
                val left = (surfWidth - viewWidth) / sampleSize
                val top = 0
                val right = viewWidth / sampleSize
                val bottom = viewHeight / sampleSize

                Rect(left, top, right, bottom)
            }
        }
        // The scale maps the captured size to the surface size; for example, surfWidth 1080 over
        // picWidth 2160 gives widthScale 0.5.
        val heightScale = surfHeight.toFloat() / picHeight.toFloat()
        val widthScale = surfWidth.toFloat() / picWidth.toFloat()
        val matrix = Matrix()
        // Front shots are mirrored horizontally, and preScale makes the flip apply before the
        // postScale below.
        if (isFront) {
            matrix.preScale(-1f, 1f)
        }

        matrix.postScale(widthScale, heightScale)

        // The crop below reads from this scaled and possibly mirrored bitmap, so rec must fit
        // within its bounds or createBitmap throws.
        val scaledBitmap = Bitmap.createBitmap(orientedBitmap, 0, 0, orientedBitmap.width, orientedBitmap.height, matrix, true)
        val cropped = Bitmap.createBitmap(scaledBitmap, rec.left, rec.top, rec.right, rec.bottom)

        val path = Environment.getExternalStorageDirectory().absolutePath + "/Brivoza"

        // The file goes inside a .nomedia directory under Brivoza, and mkdirs creates both levels
        // if they are missing.
        val directory = File(path, NO_MEDIA)
        directory.mkdirs()

        // The name is based on a timestamp, and a clash with an existing file replaces that file.
        val fName = "pic_${System.currentTimeMillis()}.jpg"
        val file = File(directory, fName)
        if (file.exists()) {
            file.delete()
        }
        try {
            var quality = DEFAULT_QUALITY
            FileOutputStream(file).use { fos ->

            // check and reset quality according to image convert sizes
            var imgSize = getImageSize(cropped, quality)

            // Each check compresses the whole bitmap into memory and measures the result in
            // megabytes through getImageSize.
            if (imgSize <= MAX_PHOTO_SIZE) {
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            } else {
                // Quality drops by 5 per pass from 100 (95, 90, ...), and the first quality whose
                // output is at most MAX_PHOTO_SIZE is used for the real write.
                while (imgSize > MAX_PHOTO_SIZE) {
                    quality -= 5
                    imgSize = getImageSize(cropped, quality)
                }
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            }

            fos.flush()
            fos.close()
            }
            // Only the cropped bitmap is recycled, and it must not be used after this point.
            cropped.recycle()

            // Emits the saved file's path, which reaches onSuccess on the main thread.
            e.onNext(file.path)
        } catch (ignore: Throwable) {
            // Failures while writing are forwarded to onError.
            e.onError(ignore)
        }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { onSuccess.invoke(it) }, Consumer { onError.invoke(it) })
}

/**
 * Runs the same pipeline as saveImage without scaling or cropping. The bitmap is only corrected
 * for orientation, mirrored for front shots and limited in size.
 */
fun saveImageWithoutCropping(data: ByteArray, isFront: Boolean, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
    Observable.create(ObservableOnSubscribe<String> { e ->
        val orientedBitmap = getBitmapWithCorrectOrientation(data)
        val matrix = Matrix()
        if (isFront) {
            matrix.preScale(-1f, 1f)
        }
        val cropped = Bitmap.createBitmap(orientedBitmap, 0, 0, orientedBitmap.width, orientedBitmap.height, matrix, true)

        val path = Environment.getExternalStorageDirectory().absolutePath + "/Brivoza"

        val directory = File(path, NO_MEDIA)
        directory.mkdirs()

        val fName = "pic_${System.currentTimeMillis()}.jpg"
        val file = File(directory, fName)
        if (file.exists()) {
            file.delete()
        }
        try {
            var quality = DEFAULT_QUALITY
            FileOutputStream(file).use { fos ->

            // check and reset quality according to image convert sizes
            var imgSize = getImageSize(cropped, quality)

            if (imgSize <= MAX_PHOTO_SIZE) {
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            } else {
                while (imgSize > MAX_PHOTO_SIZE) {
                    quality -= 5
                    imgSize = getImageSize(cropped, quality)
                }
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            }

            fos.flush()
            fos.close()
            }
            cropped.recycle()

            e.onNext(file.path)
        } catch (ignore: Throwable) {
            e.onError(ignore)
        }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { onSuccess.invoke(it) }, Consumer { onError.invoke(it) })
}

/**
 * Encodes the whole bitmap to an in-memory JPEG at the given quality and returns its length in
 * megabytes; for example, 3,145,728 bytes gives 3.0.
 */
private fun getImageSize(bitmap: Bitmap, quality: Int): Float {
    val compressedImage = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, compressedImage)
    val bytes = compressedImage.toByteArray()
    val bSize = bytes.size
    return (bSize.toFloat()) / MB.toFloat()
}

/**
 * If the EXIF IFD0 orientation tag exists and is not 1, rotate applies the matching transform. A
 * missing tag, orientation 1 or any metadata exception falls back to a plain downsampled decode.
 */
private fun getBitmapWithCorrectOrientation(byteArray: ByteArray): Bitmap {

    var rotatedBitmap: Bitmap? = null
    try {
        val metadata = originalImageMetaData(byteArray)
        val directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory::class.java)
        if (directory != null && directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
            val orientation = directory.getInt(ExifIFD0Directory.TAG_ORIENTATION)
            if (orientation != 1) {
                rotatedBitmap = rotate(orientation, byteArray)
                directory.setInt(ExifIFD0Directory.TAG_ORIENTATION, 1)
            }
        }
    } catch (e: Exception) { e.printStackTrace()
    }

    rotatedBitmap = rotatedBitmap ?: createBitmapFromByteArray(byteArray)

    return rotatedBitmap
}

/**
 * Reads all metadata from the in-memory JPEG with metadata-extractor, and throws on unreadable
 * data, which the caller catches.
 */
@Throws(ImageProcessingException::class, IOException::class)
private fun originalImageMetaData(originalImageData: ByteArray): Metadata {
    val inputStream = BufferedInputStream(ByteArrayInputStream(originalImageData))
    return ImageMetadataReader.readMetadata(inputStream, originalImageData.size.toLong())
}

/**
 * Builds a matrix for the EXIF orientation code and applies it to a fresh downsampled decode.
 * NORMAL and any values not listed leave the identity matrix, so the pixels stay as decoded.
 */
private fun rotate(exifOrientation: Int, data: ByteArray): Bitmap {
    val bitmapMatrix = Matrix()
    when (exifOrientation) {
        ExifInterface.ORIENTATION_NORMAL -> {
        }
        ExifInterface.ORIENTATION_ROTATE_180 -> bitmapMatrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_90 -> bitmapMatrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_270 -> bitmapMatrix.postRotate(270f)
        // The mirrored orientations combine a rotation with a horizontal flip; for example,
        // TRANSPOSE rotates 90 degrees and then mirrors.
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> bitmapMatrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
            bitmapMatrix.postRotate(180f)
            bitmapMatrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            bitmapMatrix.postRotate(90f)
            bitmapMatrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            bitmapMatrix.postRotate(270f)
            bitmapMatrix.postScale(-1f, 1f)
        }
    }

    val originalBitmap = createBitmapFromByteArray(data)

    // filter is false, so pixels are not smoothed during the transform.
    val rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                                         originalBitmap.width, originalBitmap.height, bitmapMatrix, false)

    return rotatedBitmap
}

/**
 * Decodes in two passes: first the bounds only, then the pixels with the power-of-two sample size
 * for a 1920x1080 target. inMutable makes the result mutable.
 */
fun createBitmapFromByteArray(data: ByteArray): Bitmap {
    val options = BitmapFactory.Options()
    options.inMutable = true
    options.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(data, 0, data.size, options)
    options.inJustDecodeBounds = false
    val sampleSize = calculateInSampleSize(options, 1920, 1080)
    options.inSampleSize = sampleSize
    return BitmapFactory.decodeByteArray(data, 0, data.size, options)
}

/**
 * Doubles the factor while both halved dimensions divided by it still reach the request, so the
 * decoded size stays at least reqWidth x reqHeight. For example, 4000x3000 against 1920x1080 gives
 * halves of 2000x1500. A factor of 1 passes and becomes 2, then 1000x750 fails, so the result is
 * 2. If either dimension alone is below its target, the result stays 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight = height / 2
        val halfWidth = width / 2

        // Calculate the largest inSampleSize value that is a power of 2
        // and keeps both height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight
            && halfWidth / inSampleSize >= reqWidth
        ) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

/**
 * Saves the given bitmap directly into the Brivoza directory, with no .nomedia level, and then
 * adds it to the MediaStore images collection. The bitmap is not recycled here.
 */
fun saveImageFromBitmap(bitmap: Bitmap, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
    Observable.create(ObservableOnSubscribe<String> { e ->
        val path = Environment.getExternalStorageDirectory().absolutePath + "/Brivoza"

        val directory = File(path)
        directory.mkdirs()

        val fName = "pic_${System.currentTimeMillis()}.jpg"
        val file = File(directory, fName)
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { fos ->
            val sizeMb = bitmap.byteCount / MB

            // Quality comes from the uncompressed size in whole megabytes, found by integer
            // division, and under 10 MB it stays 100.
            if (sizeMb < 10) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } else {
                // Quality is 1000 divided by the megabyte count. For example, a 4000x3000
                // ARGB_8888 bitmap is 48,000,000 bytes, or 45 MB, giving quality 22. At exactly 10
                // MB the quality is 100.
                val packageSize = 1000 / sizeMb

                bitmap.compress(Bitmap.CompressFormat.JPEG, min(100, packageSize), fos)
            }
            fos.flush()
            fos.close()
            }
            // Adds the written file to the MediaStore images with fName as its title and a fixed
            // description, using the app-wide context.
            MediaStore.Images.Media.insertImage(CCApp.app.contentResolver, file.path, fName, "Image saved via Brivoza")

            e.onNext(file.path)
        } catch (ignore: Throwable) {
            e.onError(ignore)
        }
    })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { onSuccess.invoke(it) }, Consumer { onError.invoke(it) })
}

/**
 * Reports a video's duration in whole seconds on the main thread; for example, 90,500 ms gives 90.
 * Errors are only printed, so onSuccess is then never called.
 */
fun getVideoDuration(path: String, onSuccess: (Int) -> Unit) {
    Observable.create(ObservableOnSubscribe<Int> { e ->
        val mpr = MediaPlayer()
        val duration = try {
            val fis = FileInputStream(path)
            // The descriptor is needed only by setDataSource, so the stream is closed right after.
            // The outer finally releases the player even if prepare throws.
            try {
                mpr.setDataSource(fis.fd)
            } finally {
                fis.close()
            }
            mpr.prepare()
            mpr.duration / 1000
        } finally {
            mpr.release()
        }
        e.onNext(duration)
    })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { onSuccess.invoke(it) }, Consumer { it.printStackTrace() })
}

fun isCameraAvailable(): Boolean {
    // True when either a back or a front camera is present.
    val isCamera = CCApp.app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) || CCApp.app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

    return isCamera
}

fun isFrontCameraAvailable(): Boolean = CCApp.app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

fun isBackCameraAvailable(): Boolean = CCApp.app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
