package app.platform

import app.random.Random2
import app.random2.ThreadLocalRandomSource

/**
 * Picks the generator behind Random2.Default: the platform's ThreadLocalRandom.
 */
internal object PlatformRandomProvider {
    fun defaultPlatformRandom(): Random2 = ThreadLocalRandomSource()
}
