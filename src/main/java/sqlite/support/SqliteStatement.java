package sqlite.support;

import androidx.annotation.Nullable;

/**
 * Adds execution methods to the binding methods inherited from SqliteProgram.
 */
public interface SqliteStatement extends SqliteProgram {

    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    @Nullable
    String simpleQueryForString();
}
