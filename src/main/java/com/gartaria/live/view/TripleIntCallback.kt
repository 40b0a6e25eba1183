package com.gartaria.live.view

/**
 * Passes the ECG, heart-rate and RR minimum values unchanged to onOk.
 */
internal class TripleIntCallback(
    private val onOk: (Int, Int, Int) -> Unit,
) : (Int, Int, Int) -> Unit {
    override fun invoke(ecgMin: Int, hrMin: Int, rrMin: Int) {
        onOk(ecgMin, hrMin, rrMin)
    }
}
