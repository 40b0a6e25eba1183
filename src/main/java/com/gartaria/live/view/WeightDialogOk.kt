/*
 * Wraps a (date, weight) callback as a function object that passes both strings through unchanged.
 */
package com.gartaria.live.view

internal class WeightDialogOk(private val onOk: (date: String, weight: String) -> Unit) : ((String, String) -> Unit) {
    override fun invoke(date: String, weight: String) {
        onOk(date, weight)
    }
}
