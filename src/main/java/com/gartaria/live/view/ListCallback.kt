package com.gartaria.live.view

/**
 * Passes each received string list directly to the wrapped callback.
 */
internal class ListCallback(
    private val onOk: (List<String>) -> Unit,
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        onOk(list)
    }
}
