/*
 * Hands AbstractRandom the calling thread's own java.util.Random, created lazily on that thread's
 * first access.
 */
package app.random

import java.util.Random

internal class DefaultRandom : AbstractRandom() {

    // One java.util.Random per thread.
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = implStorage.get()
}
