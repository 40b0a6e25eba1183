/*
 * Wraps a String callback as a function object that passes each item through.
 */
package com.gartaria.live.view

internal class FeedBackDialogOnOk(
    private val onOk: (item: String) -> Unit
) : (String) -> Unit {
    override fun invoke(item: String) {
        onOk(item)
    }
}
