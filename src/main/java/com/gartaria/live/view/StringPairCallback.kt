package com.gartaria.live.view

/**
 * Forwards a time string and a rate string, in order, to onOk.
 */
internal class StringPairCallback(
    private val onOk: (String, String) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(time: String, rate: String) {
        onOk(time, rate)
    }
}
