package com.gartaria.live.view

/**
 * Forwards a pair of Int arguments, in order, to the wrapped callback.
 */
internal class IntPairCallback(
    private val onOk: (Int, Int) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        onOk(first, second)
    }
}
