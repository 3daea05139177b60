package app.lifecycle.viewmodel

/**
 * [CreationExtras] class implementation that is mutable.
 */
public class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        // Copies the entries once. Later changes to initialExtras are not seen here, and set()
        // here does not change it.
        this.values.putAll(initialExtras.values)
    }

    override fun <T> get(key: Key<T>): T? {
        // set() ties each value's type to its Key<T>, which keeps this cast consistent.
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }

    /**
     * Sets a value for a key.
     *
     * @param key the key for which we add the value.
     * @param t the value for the key.
     */
    public operator fun <T> set(key: Key<T>, t: T) {
        values[key] = t
    }
}
