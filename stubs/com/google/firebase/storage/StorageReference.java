package com.google.firebase.storage;

import java.io.File;

/** Stand-in for Firebase Storage's StorageReference: a path inside the bucket's folder. */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Paths are joined exactly as given, unlike Firebase, which normalises slashes in child
        // paths.
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Starts copying the object at this path into [destinationFile]. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(path, destinationFile);
    }
}
