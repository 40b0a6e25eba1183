package viewmodel

abstract class CreationExtras {

    /**
     * Backing store for all keys; MutableCreationExtras copies entries out of it at construction.
     */
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Key for the [CreationExtras]
     *
     * @param [T] type of the element associated with the key.
     */
    interface Key<T>

    /**
     * Empty [CreationExtras] implementation
     */
    object Empty : CreationExtras() {
        // Returns null for every key, since nothing can be stored here.
        override fun <T> get(key: Key<T>) = null
    }

    /**
     * Returns a value associated with the [key].
     *
     * In order to read the value it is first necessary to set it by calling [set].
     *
     * @param [key] to identify the value
     *
     * @return The value stored associated with the key
     */
    abstract fun <T> get(key: Key<T>): T?

}
