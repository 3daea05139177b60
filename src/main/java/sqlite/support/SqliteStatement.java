package sqlite.support;

import fa.l_2;

/**
 * Adds execution methods to the binding methods inherited from SqliteProgram.
 */
public interface SqliteStatement extends SqliteProgram {

    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    @l_2
    String simpleQueryForString();
}
