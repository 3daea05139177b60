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

import fa.k_2;
import fa.l_2;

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

    void beginTransactionWithListener(@k_2 SQLiteTransactionListener transactionListener);

    void beginTransactionNonExclusive(@k_2 SQLiteTransactionListener transactionListener);

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean yieldIfContendedSafely();

    boolean yieldIfContendedSafely(long sleepAfterYieldDelay);

    boolean isOpen();

    boolean needUpgrade(int newVersion);

    @l_2
    String getPath();

    int getVersion();

    void setVersion(int version);

    long getMaximumSize();

    long setMaximumSize(long numBytes);

    long getPageSize();

    void setPageSize(long numBytes);

    @k_2
    SqliteStatement compileStatement(@k_2 String sql);

    int delete(@k_2 String table, @l_2 String whereClause, @l_2 Object[] bindArgs);

    long insert(@k_2 String table, int conflictAlgorithm, @k_2 ContentValues values) throws SQLException;

    int updateWithOnConflict(@k_2 String table, int conflictAlgorithm, @k_2 ContentValues values,
            @l_2 String whereClause, @l_2 Object[] whereArgs);

    void execSQL(@k_2 String sql) throws SQLException;

    void execSQLBind(@k_2 String sql, @k_2 Object[] bindArgs) throws SQLException;

    void execPerConnectionSQL(@k_2 String sql, @SuppressLint("ArrayReturn") @l_2 Object[] bindArgs);

    boolean isReadOnly();

    boolean isOpenOrClosing();

    boolean isDatabaseIntegrityOk();

    void setMaxSqlCacheSize(int cacheSize);

    void setLocale(@k_2 Locale locale);

    /**
     * Marked for API 16 and above, so callers on older releases must guard this call with a
     * Build.VERSION check. The overload without a CancellationSignal has no such mark.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @k_2
    Cursor query(@k_2 SqliteQuery query, @l_2 CancellationSignal cancel);

    @k_2
    Cursor query(@k_2 SqliteQuery query);

    @k_2
    Cursor queryString(@k_2 String query, @k_2 Object[] await);

    @k_2
    Cursor queryString(@k_2 String query);

    /**
     * The same API 16 guard applies here and to isWriteAheadLoggingEnabled and
     * setForeignKeyConstraintsEnabled. enableWriteAheadLogging carries no such annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void disableWriteAheadLogging();

    boolean enableWriteAheadLogging();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    boolean isWriteAheadLoggingEnabled();

    @l_2
    List<Pair<String, String>> getAttachedDbs();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void setForeignKeyConstraintsEnabled(boolean enabled);
}
