/*
 * Wraps a list-taking callback as a function object that passes the list through unchanged.
 */
package com.gartaria.live.view

internal class TargetCardSelectDialogOk(private val onOk: (List<String>) -> Unit) : ((List<String>) -> Unit) {
    override fun invoke(it: List<String>) {
        onOk(it)
    }

}
