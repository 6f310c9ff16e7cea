// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path
// in the local bucket folder; uploads copy into it, download URLs are file:// URIs of the copies.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final FirebaseStorage storage;
    /** Slash-separated, without leading or trailing slashes; "" at the root. */
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (childPath.length() > 0) childPath.append('/');
            childPath.append(segment);
        }
        return new StorageReference(storage, childPath.toString());
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, context -> context.getContentResolver().openInputStream(uri));
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, context -> new ByteArrayInputStream(bytes));
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Nothing is stored at " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    File file() {
        return new File(storage.root, path);
    }
}
