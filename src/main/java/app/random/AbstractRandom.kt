/*
 * Backs Random2 with a subclass-supplied java.util.Random; nextBits keeps nextInt's upper bits.
 */
package app.random

import java.util.Random

internal abstract class AbstractRandom: Random2() {

    abstract val random: Random

    override fun nextBits(bitCount: Int): Int =
        random.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int =
        random.nextInt()
}
