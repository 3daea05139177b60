package sqlite.support;

import androidx.annotation.NonNull;

/**
 * Pairs SQL text with getArgCount arguments that bindTo applies to a program.
 */
public interface SqliteQuery {

    @NonNull
    String getSql();

    void bindTo(@NonNull SqliteProgram statement);

    int getArgCount();
}
