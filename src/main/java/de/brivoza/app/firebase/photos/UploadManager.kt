/*
 * Uploads a message's local photos or video, or a single photo path, to Firebase Storage under a
 * per-user folder, and reports back through callbacks. Each method calls onStart first, and the
 * photo and video methods stop with an IOException when offline. Remote names use the part of the
 * local path after "Brivoza/", or the whole path when that marker is absent. Results pass through
 * an RxJava Observable so that onSuccess runs on the Android main thread.
 */
package de.brivoza.app.firebase.photos

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import de.brivoza.app.model.common.message.Message
import app.user.UserPrefs.INSTANCE as UserPrefs
import app.util.ResourceUtils.isInternetAvailable as isOnline
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class UploadManager {

    /**
     * Starts every photo upload at once and tracks the unfinished local paths. When the last one
     * settles, onSuccess gets the remote paths that succeeded, or onError is called if none did.
     */
    fun uploadPhotos(message: Message, onStart: () -> Unit = {}, onSuccess: (ArrayList<String>) -> Unit, onError: (Throwable) -> Unit) {
        onStart()
        if (!isOnline()) {
            onError(IOException("No internet connection"))
            return
        }

        FirebaseStorage.getInstance().reference.let { storage ->

            val photoArray = ArrayList<String>()
            // Paths still pending: each success or failure removes its entry, and whichever
            // listener finds the list empty delivers the result.
            val localPhotos = ArrayList(message.extras.imageUrls)

            message.extras.imageUrls.forEach { photo ->
                Uri.fromFile(File(photo))?.let { file ->
                    val remotePhoto = "image/byChat/${UserPrefs.firebaseId}/${photo.substringAfter("Brivoza/", photo)}"
                    storage.child(remotePhoto)
                            .putFile(file)
                            .addOnSuccessListener {
                                Observable.create<ArrayList<String>> {
                                    // The success branch runs on an io thread through subscribeOn
                                    // while the failure branch runs on the listener thread, so the
                                    // lock keeps add, remove and the emptiness check atomic.
                                    synchronized(localPhotos) {
                                        photoArray.add(remotePhoto)
                                        localPhotos.remove(photo)
                                        // emit the collected remote paths once every local photo is handled
                                        if (localPhotos.isEmpty()) {
                                            it.onNext(photoArray)
                                        }
                                    }
                                }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(onSuccess)
                            }
                            .addOnFailureListener {
                                val finished = synchronized(localPhotos) {
                                    localPhotos.remove(photo)
                                    if (localPhotos.isEmpty()) ArrayList(photoArray) else null
                                }
                                // Every upload failed and nothing was collected, so the caller
                                // gets a bare Throwable instead of an empty list.
                                if (finished != null && finished.isEmpty()) {
                                    onError(Throwable())
                                } else if (finished != null) {
                                    onSuccess(finished)
                                }
                            }
                } ?: run {
                    // forEach is inline, so this return leaves uploadPhotos entirely and later
                    // paths are never started.
                    onError(Throwable("delete message"))
                    return
                }
            }
        }
    }

    /**
     * Uploads the message's single video and gives onSuccess the text of the snapshot's
     * downloadUrl, not the storage path that the photo methods return.
     */
    fun uploadVideo(message: Message, onStart: () -> Unit = {}, onSuccess: (String?) -> Unit, onError: (Throwable) -> Unit) {
        onStart()
        if (!isOnline()) {
            onError(IOException("No internet connection"))
            return
        }
        message.extras.videoUrl.run {
            Uri.fromFile(File(this))?.let { file ->
                FirebaseStorage.getInstance().reference
                        .child("video/byChat/${UserPrefs.firebaseId}/${substringAfter("Brivoza/", this)}")
                        .run {
                            putFile(file)
                                    .addOnSuccessListener { taskSnapshot ->
                                        Observable.create<String> {
                                            // The string template turns a null downloadUrl into
                                            // the text "null".
                                            it.onNext("${taskSnapshot.downloadUrl}")
                                        }
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(onSuccess)
                                    }
                                    .addOnFailureListener { onError(it) }
                        }
            } ?: onError(Throwable("delete message"))
        }

    }

    /**
     * A null path skips the upload and goes straight to onError. On success the caller receives
     * the remote storage path.
     */
    fun uploadSinglePhoto(path: String?, onStart: () -> Unit = {}, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        onStart()

        FirebaseStorage.getInstance().reference.let { storage ->

            path?.let { Uri.fromFile(File(it)) }?.let { anyFile ->
                path?.let {
                    val remotePhoto = "image/byChat/${UserPrefs.firebaseId}/${path.substringAfter("Brivoza/", path)}"

                    storage.child(remotePhoto).run {
                        putFile(anyFile)
                                .addOnSuccessListener {
                                    Observable.create<String> {
                                        it.onNext(remotePhoto)
                                    }
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(onSuccess)
                                }
                                .addOnFailureListener { onError(it) }
                    }
                }
            } ?: onError(Throwable("delete message"))
        }
    }
}
