package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Storage's FileDownloadTask: copies the object from the bucket's folder on
 * its own thread and calls the listeners on the main thread, progress as the bytes go; a listener
 * added after the end is called at once, as with a finished task.
 */
public class FileDownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * This is not a Task, so unlike Firebase's FileDownloadTask it offers no
     * addOnCompleteListener, cancel, pause or continuation.
     */
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private TaskSnapshot result;
    private Exception error;

    FileDownloadTask(String path, File destination) {
        new Thread(() -> copy(path, destination), "storage-download").start();
    }

    private void copy(String path, File destination) {
        File bucket = FirebaseStorage.bucket();
        File source = bucket == null ? null : new File(bucket, path);
        if (source == null || !source.isFile()) {
            // Failures reach listeners as a plain FileNotFoundException or IOException. Firebase
            // Storage wraps them in a StorageException with an error code such as
            // ERROR_OBJECT_NOT_FOUND, so callers that check that type or code see other behaviour.
            MAIN.post(() -> finish(null, new FileNotFoundException("Object does not exist at location: " + path)));
            return;
        }
        long total = source.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                TaskSnapshot snapshot = new TaskSnapshot(done, total);
                MAIN.post(() -> progress(snapshot));
            }
        } catch (IOException e) {
            MAIN.post(() -> finish(null, e));
            return;
        }
        TaskSnapshot snapshot = new TaskSnapshot(done, total);
        MAIN.post(() -> finish(snapshot, null));
    }

    private void progress(TaskSnapshot snapshot) {
        List<OnProgressListener<? super TaskSnapshot>> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(progressListeners);
        }
        for (OnProgressListener<? super TaskSnapshot> listener : listeners) listener.onProgress(snapshot);
    }

    private void finish(TaskSnapshot snapshot, Exception e) {
        List<OnSuccessListener<? super TaskSnapshot>> successes;
        List<OnFailureListener> failures;
        synchronized (this) {
            result = snapshot;
            error = e;
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
        }
        if (snapshot != null) for (OnSuccessListener<? super TaskSnapshot> listener : successes) listener.onSuccess(snapshot);
        if (e != null) for (OnFailureListener listener : failures) listener.onFailure(e);
    }

    public synchronized FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        TaskSnapshot snapshot = result;
        if (snapshot != null) MAIN.post(() -> listener.onSuccess(snapshot));
        return this;
    }

    public synchronized FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        Exception e = error;
        if (e != null) MAIN.post(() -> listener.onFailure(e));
        return this;
    }

    public synchronized FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    /** What a download has done so far. */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
