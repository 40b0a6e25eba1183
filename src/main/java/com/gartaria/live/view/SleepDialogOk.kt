/*
 * Wraps a (start, end) callback as a function object that passes both strings through unchanged.
 */
package com.gartaria.live.view

internal class SleepDialogOk(private val onOk: (start: String, end: String) -> Unit) : ((String, String) -> Unit) {
    override fun invoke(start: String, end: String) {
        onOk(start, end)
    }
}
