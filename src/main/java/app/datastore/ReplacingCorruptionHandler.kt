package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

/**
 * Wrap this function to make a [CorruptionHandler].
 * On corruption, the handler returns the data produced by [produceNewData].
 * Example usage:
 * ReplacingCorruptionHandler { ex -> fail() }
 */
public class ReplacingCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    /**
     * Lets Java callers catch the IOException that produceNewData may throw.
     */
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        // The returned value replaces the corrupt data. An exception from produceNewData passes
        // through unchanged.
        return produceNewData(ex)
    }
}
