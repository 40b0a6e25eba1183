package com.gartaria.live.view

/**
 * Wraps an index-and-item callback and passes both arguments straight through.
 */
internal class IndexItemCallbackB(
    private val onOk: (Int,String) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        onOk(index, item)
    }
}
