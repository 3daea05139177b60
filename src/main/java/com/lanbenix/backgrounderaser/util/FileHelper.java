/*
 * Provides file helpers: copying files and app assets, recursive listing and deletion, Java
 * serialization into the app's private files directory, and finding images saved under
 * Pictures/BackgroundEraser. createImageFile names new PNGs with the BGEraser_ prefix plus a
 * timestamp. queryImageUris later recognizes saved images by that same prefix, through MediaStore
 * on Android Q and later and by scanning the folder directly on older versions. loadImageUris
 * wraps that query in an RxJava Single so the work runs only on subscription. copyAssets walks an
 * asset tree recursively and hands each leaf file to copyAssetFile.
 */
package com.lanbenix.backgrounderaser.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileHelper {
    public static final String APP_FOLDER = "BackgroundEraser";

    public static final String FILE_PREFIX = "BGEraser_";

    /**
     * Copies in 1 KB chunks and creates or truncates dst; try-with-resources closes both streams
     * even when a read or write throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Mirrors the asset path under toPath, e.g. "models/a/x.bin" lands at toPath/models/a/x.bin,
     * and returns each file copied; IOExceptions are printed and the files copied so far are still
     * returned.
     */
    public static List<File> copyAssets(Context context, String fromAssetPath, File toPath) {
        List<File> listFile = new ArrayList<>();

        AssetManager assetManager = context.getAssets();
        String[] files;

        try {
            files = assetManager.list(fromAssetPath);
            if (files.length == 0) {
                // is file
                try {
                    listFile.add(copyAssetFile(context, fromAssetPath, toPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // is folder
                File directory = new File(toPath, fromAssetPath);
                // mkdir makes only one level, which is enough because recursion visits a parent
                // folder before its children; toPath itself must already exist.
                if (!directory.exists()) directory.mkdir();
                for (String file : files) {
                    listFile.addAll(
                            copyAssets(context, fromAssetPath + "/" + file, toPath));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return listFile;
    }

    /**
     * fileName serves as both the asset path and the relative destination path, so its parent
     * directory under toPath must already exist or opening the output stream throws.
     */
    public static File copyAssetFile(Context context, String fileName, File toPath)
            throws IOException {
        File resultFile = new File(toPath, fileName);
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(resultFile)) {

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }

        return resultFile;
    }

    /**
     * Depth first, so children are removed before their directory, since File.delete does not
     * remove a non-empty directory; delete results are not checked.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    /**
     * Check if a given file system entry exists.
     *
     * @param path      The parent folder or any other system entry.
     * @param childName The name of a child entry in that parent folder.
     * @return <code>true</code> in case such a file exists, <code>false</code> if not.
     */
    public static boolean childExists(File path, String childName) {
        File checkFile = new File(path, childName);
        return checkFile.exists();
    }

    public static boolean isExistingDirectory(File targetDirectory) {
        return targetDirectory.exists() && targetDirectory.isDirectory();
    }

    /**
     * Nothing runs until subscription; queryImageUris emits the list, and a Throwable thrown
     * inside the lambda is routed to the subscriber as an error by Single.create.
     */
    public static Single<List<Uri>> loadImageUris(Context context) {
        return Single.create(emitter -> queryImageUris(context, emitter));
    }

    /**
     * Appends only regular files, found depth first across the whole tree; directories themselves
     * are never added, and a missing directory or a null listing leaves the list unchanged.
     */
    public static void collectFiles(File dir, List<File> files) {
        if (dir.exists()) {
            File[] listFiles = dir.listFiles();
            if (listFiles == null) return;
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    collectFiles(file, files);
                } else {
                    files.add(file);
                }
            }
        }
    }

    /**
     * Yields an empty list when the path does not exist.
     */
    public static List<File> listFiles(String path) {
        File top = new File(path);
        List<File> files = new ArrayList<>();
        collectFiles(top, files);
        return files;
    }

    /**
     * Reads from the app's private files directory, so it pairs with writeObjectToFile under the
     * same name; ClassNotFoundException is thrown if the stored class can't be loaded.
     */
    public static Object readObjectFromFile(Context context, String fileName)
            throws IOException, ClassNotFoundException {
        File file = new File(context.getFilesDir(), fileName);
        try (FileInputStream fis = new FileInputStream(file);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            return ois.readObject();
        }
    }

    /**
     * Returns null when the folder cannot be created; the name uses the pattern yyyyMMdd_HHmmss,
     * so two calls within the same second produce the same path.
     */
    public static File createImageFile() {
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                APP_FOLDER);

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        return new File(storageDir.getPath()
                + File.separator
                + FILE_PREFIX
                + timeStamp
                + ".png");
    }

    /**
     * Arguments are swapped to sort newest first: with o1 modified at 100 and o2 at 200,
     * compare(200, 100) is positive, so o1 is placed after o2.
     */
    public static int compareLastModified(File o1, File o2) {
        return Long.compare(o2.lastModified(), o1.lastModified());
    }

    public static void queryImageUris(Context context, SingleEmitter<List<Uri>> emitter) throws Throwable {
        List<Uri> imageUris = new ArrayList<>();
        if (AppUtils.INSTANCE.isQOrLater()) {
            //Lấy đường dẫn ảnh's Picture\Picture android Q trở lên
            String selection = MediaStore.Images.Media.RELATIVE_PATH + " like ?";
            // The trailing % is the SQL LIKE wildcard, so any relative path starting with
            // Pictures/BackgroundEraser matches, subfolders included.
            String[] selectionArgs = new String[]{Environment.DIRECTORY_PICTURES + File.separator + APP_FOLDER + "%"};
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME
            };
            //chú ý ta dùng EXTERNAL_CONTENT_URI nhé
            Cursor query = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            );
            new StringBuilder().append("run: ").append(query.getCount());
            // Rows arrive ordered by DATE_MODIFIED descending, so the list is newest first, as the
            // file-based branch also produces.
            if (query.moveToFirst()) {
                while (true) {
                    int id = query.getColumnIndex(projection[0]);
                    int displayName = query.getColumnIndex(projection[1]);
                    // A negative index means the column is absent, in which case the row is
                    // skipped rather than read.
                    if ((id >= 0) && (displayName >= 0)) {
                        long idVal = query.getLong(id);
                        String name = query.getString(displayName);
                        // The folder match alone is not enough; only names containing the
                        // BGEraser_ prefix written by createImageFile are kept.
                        if (name.contains(FILE_PREFIX)) {
                            //Nhớ lưu ý: uri gốc là EXTERNAL_CONTENT_URI, nhưng id ta dùng là idVal
                            Uri uri = ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    idVal
                            );
                            imageUris.add(uri);
                        }
                    }
                    //Nhớ kiểm tra điều kiện dừng con trỏ
                    query.moveToNext();
                    // moveToNext past the last row leaves the cursor after the last row, which
                    // ends the loop.
                    if (query.isAfterLast()) {
                        break;
                    }
                }
            }
            query.close();
        } else {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_FOLDER);
            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    emitter.onError(new Throwable());
                }
            }

            List<File> files = listFiles(directory.getPath());
            // Sorted newest first by last-modified time through compareLastModified.
            if (files.size() > 0) Collections.sort(files, (o1, o2) -> compareLastModified(o1, o2));
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                if (file.exists() && file.getPath().contains(FILE_PREFIX)) {
                    imageUris.add(Uri.fromFile(file));
                }
            }
        }
        emitter.onSuccess(imageUris);
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap decodeBitmapFile(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * Overwrites any existing file of that name; the object graph must be Serializable or
     * writeObject throws NotSerializableException.
     */
    public static void writeObjectToFile(Context context, Object object, String fileName)
            throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(object);
        }
    }
}
