package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage's FirebaseStorage: the bucket is a local folder named by the
 * system property {@code firebase.storage.bucket}; without it every download fails.
 */
public class FirebaseStorage {
    static final String BUCKET_PROPERTY = "firebase.storage.bucket";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The bucket's folder, read at each download; null when the setting is absent. */
    static File bucket() {
        String folder = System.getProperty(BUCKET_PROPERTY);
        return folder == null ? null : new File(folder);
    }
}
