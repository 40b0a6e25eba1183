/*
 * Function object that runs the stored no-argument confirm callback on every invocation.
 */
package com.gartaria.live.view

class ConfirmAction2(private val onOk: () -> Unit) : () -> Unit {
    override fun invoke() = onOk.invoke()
}
