/*
 * Defines a random source on two primitives, nextBits and nextInt, and derives nextInt2 from them
 * as a uniform draw over a half-open range. The companion Default forwards all three to an
 * instance from PlatformRandomProvider. It serializes as a token that resolves back to Default
 * itself.
 */
package app.random

import java.io.Serializable
import app.platform.PlatformRandomProvider

abstract class Random2 {
    open fun nextInt2(from: Int, until: Int): Int {
        checkRangeNotEmpty(from, until)
        val range = until - from
        val rand =
            if (range <= 0 && range != Int.MIN_VALUE) {
                // The range does not fit in an Int: draw until a value lands inside it.
                var n: Int
                do {
                    n = nextInt()
                } while (n < from || n >= until)
                return n
            } else if (range and -range == range) {
                nextBits(range.log2())
            } else {
                // Rejection sampling to avoid modulo bias.
                var bits: Int
                var n: Int
                do {
                    bits = (nextInt().toUInt() shr 1).toInt()
                    n = bits % range
                } while (bits - n + (range - 1) < 0)
                n
            }
        return from + rand
    }

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    companion object Default : Random2(), Serializable {
        private val defaultImplementation: Random2 = PlatformRandomProvider.defaultPlatformRandom()

        private object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0L
            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = SerializedForm

        override fun nextBits(bitCount: Int): Int = defaultImplementation.nextBits(bitCount)

        override fun nextInt(): Int = defaultImplementation.nextInt()

        override fun nextInt2(from: Int, until: Int): Int =
            defaultImplementation.nextInt2(from, until)
    }
}
