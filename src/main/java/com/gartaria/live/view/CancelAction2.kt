/*
 * Function object that runs the stored no-argument cancel callback each time it is invoked.
 */
package com.gartaria.live.view

class CancelAction2(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() = onCancel.invoke()
}
