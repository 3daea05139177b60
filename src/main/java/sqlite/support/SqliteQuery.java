package sqlite.support;

import fa.k_2;

/**
 * Pairs SQL text with getArgCount arguments that bindTo applies to a program.
 */
public interface SqliteQuery {

    @k_2
    String getSql();

    void bindTo(@k_2 SqliteProgram statement);

    int getArgCount();
}
