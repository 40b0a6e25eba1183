/*
 * Extras whose entries can be set by key, starting from the entries of another extras object.
 */
package viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        // Copies the entries once at construction, so later changes to initialExtras are not seen
        // here.
        map += initialExtras.map
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Setting a key that already exists replaces its value.
     */
    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }

}
