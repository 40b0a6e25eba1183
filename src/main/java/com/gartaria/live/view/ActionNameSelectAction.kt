/*
 * Wraps an index-and-action-name callback, so invoking the object or calling invokeOk passes both
 * arguments straight through.
 */
package com.gartaria.live.view

class ActionNameSelectAction(private val onOk: (Int, String) -> Unit) : (Int, String) -> Unit {
    fun invokeOk(index: Int, actionName: String) = onOk(index, actionName)

    override fun invoke(index: Int, actionName: String) = invokeOk(index, actionName)
}
