package sqlite.support;

import fa.k_2;

import java.io.Closeable;

/**
 * Closeable, so a compiled program should be closed after its last use.
 */
public interface SqliteProgram extends Closeable {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, @k_2 String value);

    void bindBlob(int index, @k_2 byte[] value);

    void clearBindings();
}
