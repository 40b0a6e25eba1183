/*
 * String callback that ignores its argument, for use where no handling is needed.
 */
package com.gartaria.live.ui.view.device

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        Unit
    }
}
