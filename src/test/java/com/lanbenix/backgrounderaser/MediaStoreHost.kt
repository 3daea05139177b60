/*
 * Registered under MediaStore.AUTHORITY by install, it keeps image rows in an in-memory SQLite
 * table and their bytes in real files. insert derives each file path from relative_path and the
 * display name, and openFile opens that path. So a caller inserts a row and then writes through
 * its Uri, as savePicture does. query, update and delete all take their filter from rows.
 */
package com.lanbenix.backgrounderaser

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The device's media store, which Robolectric lacks (host side, like Start): image rows in SQLite,
 * each file at its relative path under the external storage. Pending rows stay out of queries.
 */
class MediaStoreHost : ContentProvider() {

    /**
     * Made in onCreate, which setupContentProvider runs, so install must come before any call.
     */
    private lateinit var db: SQLiteDatabase

    companion object {
        fun install(): MediaStoreHost = Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)

        /** Saves a small PNG the way the editor does: a row under Pictures/BackgroundEraser. */
        fun savePicture(name: String): Uri {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/BackgroundEraser")
            }
            // The !! fails at once if no provider answers for the media authority.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            return uri
        }
    }

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so rows last only as long as this provider.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT, " +
                "relative_path TEXT, is_pending INTEGER DEFAULT 0, date_modified INTEGER, _data TEXT)"
        )
        return true
    }

    /** A Uri that ends in an id picks that row; the collection's Uri takes the caller's selection. */
    private fun rows(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        if (uri.lastPathSegment!!.all { it.isDigit() }) "_id = ?" to arrayOf(uri.lastPathSegment!!)
        else "is_pending = 0" + (selection?.let { " AND ($it)" } ?: "") to args

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Only images/media is kept; other tables (thumbnails) are empty.
        if (uri.pathSegments.getOrNull(2) != "media") return MatrixCursor(projection ?: emptyArray())
        val (where, args) = rows(uri, selection, selectionArgs)
        return db.query("images", projection, where, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // A copy, so the caller's values gain no _data or date; values must hold relative_path and
        // _display_name.
        val row = ContentValues(values)
        val dir = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path"))
        dir.mkdirs()
        row.put("_data", File(dir, row.getAsString("_display_name")).path)
        row.put("date_modified", System.currentTimeMillis() / 1000)
        // The row id goes onto the collection Uri, e.g. .../images/media/3, which rows and
        // openFile then read as an id.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = rows(uri, selection, selectionArgs)
        return db.update("images", values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = rows(uri, selection, selectionArgs)
        // Files go first, matched by the same filter, since their paths are read from the rows
        // being deleted.
        db.query("images", arrayOf("_data"), where, args, null, null, null).use {
            while (it.moveToNext()) File(it.getString(0)).delete()
        }
        return db.delete("images", where, args)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Looks up by the last segment alone, so it needs an id Uri of an existing row, pending or
        // not.
        val path = db.query("images", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment!!), null, null, null)
            .use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String = "image/png"
}
