package sqlite.support;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

/**
 * Database handle contract. It extends Closeable, so whoever opens one should close it, for
 * example with try-with-resources.
 */
public interface SqliteDatabase extends Closeable {

    void beginTransaction();

    void beginTransactionNonExclusive();

    void beginTransactionWithListener(@NonNull SQLiteTransactionListener transactionListener);

    void beginTransactionNonExclusive(@NonNull SQLiteTransactionListener transactionListener);

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean yieldIfContendedSafely();

    boolean yieldIfContendedSafely(long sleepAfterYieldDelay);

    boolean isOpen();

    boolean needUpgrade(int newVersion);

    @Nullable
    String getPath();

    int getVersion();

    void setVersion(int version);

    long getMaximumSize();

    long setMaximumSize(long numBytes);

    long getPageSize();

    void setPageSize(long numBytes);

    @NonNull
    SqliteStatement compileStatement(@NonNull String sql);

    int delete(@NonNull String table, @Nullable String whereClause, @Nullable Object[] bindArgs);

    long insert(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values) throws SQLException;

    int updateWithOnConflict(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values,
            @Nullable String whereClause, @Nullable Object[] whereArgs);

    void execSQL(@NonNull String sql) throws SQLException;

    void execSQLBind(@NonNull String sql, @NonNull Object[] bindArgs) throws SQLException;

    void execPerConnectionSQL(@NonNull String sql, @SuppressLint("ArrayReturn") @Nullable Object[] bindArgs);

    boolean isReadOnly();

    boolean isOpenOrClosing();

    boolean isDatabaseIntegrityOk();

    void setMaxSqlCacheSize(int cacheSize);

    void setLocale(@NonNull Locale locale);

    /**
     * Marked for API 16 and above, so callers on older releases must guard this call with a
     * Build.VERSION check. The overload without a CancellationSignal has no such mark.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @NonNull
    Cursor query(@NonNull SqliteQuery query, @Nullable CancellationSignal cancel);

    @NonNull
    Cursor query(@NonNull SqliteQuery query);

    @NonNull
    Cursor queryString(@NonNull String query, @NonNull Object[] await);

    @NonNull
    Cursor queryString(@NonNull String query);

    /**
     * The same API 16 guard applies here and to isWriteAheadLoggingEnabled and
     * setForeignKeyConstraintsEnabled. enableWriteAheadLogging carries no such annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void disableWriteAheadLogging();

    boolean enableWriteAheadLogging();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    boolean isWriteAheadLoggingEnabled();

    @Nullable
    List<Pair<String, String>> getAttachedDbs();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void setForeignKeyConstraintsEnabled(boolean enabled);
}
