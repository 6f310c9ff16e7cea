package upload;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;

/**
 * Uploads one local image of a chat message to its storage path. On success the path joins the
 * uploaded list and is the Single's value; a failed upload ends the Single with its error.
 */
public final class UploadOnSubscribe implements SingleOnSubscribe<String> {
    public final StorageReference reference;
    public final Uri uri;
    public final ArrayList<String> uploaded;
    public final String remotePath;

    public UploadOnSubscribe(StorageReference reference, Uri uri, ArrayList<String> uploaded, String remotePath) {
        this.reference = reference;
        this.uri = uri;
        this.uploaded = uploaded;
        this.remotePath = remotePath;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        UploadTask task = reference.putFile(uri);
        task.addOnSuccessListener(snapshot -> {
            uploaded.add(remotePath);
            emitter.onSuccess(remotePath);
        });
        task.addOnFailureListener(emitter::onError);
    }
}
