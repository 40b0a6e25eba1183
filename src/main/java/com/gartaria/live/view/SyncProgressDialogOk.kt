/*
 * Adapts a no-argument callback to a list-taking function type, ignoring the items.
 */
package com.gartaria.live.view

internal class SyncProgressDialogOk(private val onOk: () -> Unit) : ((List<String>) -> Unit) {
    override fun invoke(selectedItems: List<String>) {
        onOk()
    }

}
