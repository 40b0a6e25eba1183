/*
 * Range validation and bit helpers shared by Random2 and AbstractRandom. An empty range, until <=
 * from, throws IllegalArgumentException.
 */
package app.random

internal fun rangeEmptyMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
internal fun checkRangeNotEmpty(from: Int, until: Int) {
    if (until <= from) {
        throw IllegalArgumentException(rangeEmptyMessage(from, until))
    }
}
/**
 * Gives the floor of log2 for positive values, so 8 gives 3.
 */
internal fun Int.log2(): Int = 31 - Integer.numberOfLeadingZeros(this)
// Keeps the top bitCount bits; yields 0 when bitCount is 0.
internal fun Int.takeUpperBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount shr 31)
