package app.lifecycle.viewmodel

/**
 *
 * [CreationExtras] class stores all the needed input to create ViewModels.
 *
 * It contains a map of data that can be used to create ViewModels.
 */
abstract class CreationExtras {

    /**
     * The underlying map for this class. The map is internal to disallow updating the map in
     * unexpected ways.
     */
    internal val values: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Key for the elements of [CreationExtras] and corresponding values.
     */
    interface Key<T>

    /**
     * Returns the value for a key.
     *
     * @param key the key for which we return the value.
     *
     * @return The value corresponding to [key] or null.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * An empty initial CreationExtras.
     */
    object Empty : CreationExtras() {
        // Holds no values, so every lookup returns null, and copying it into MutableCreationExtras
        // adds nothing.
        override fun <T> get(key: Key<T>): T? = null
    }
}
