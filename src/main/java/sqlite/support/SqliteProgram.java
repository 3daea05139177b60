package sqlite.support;

import androidx.annotation.NonNull;

import java.io.Closeable;

/**
 * Closeable, so a compiled program should be closed after its last use.
 */
public interface SqliteProgram extends Closeable {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, @NonNull String value);

    void bindBlob(int index, @NonNull byte[] value);

    void clearBindings();
}
