/*
 * Backs AbstractRandom with ThreadLocalRandom, looking up the calling thread's generator on every
 * access.
 */
package app.random2

import app.random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractRandom() {

    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * Returns a value from `from` inclusive to `until` exclusive; it throws
     * IllegalArgumentException unless from < until.
     */
    override fun nextInt2(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
