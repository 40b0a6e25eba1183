package com.gartaria.live.view

/**
 * Forwards each (index, item) call unchanged to the wrapped callback.
 */
internal class IndexItemCallback(
    private val onOk: (Int, String) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        onOk(index, item)
    }
}
