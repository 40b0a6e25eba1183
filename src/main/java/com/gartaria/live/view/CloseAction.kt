/*
 * Function object that runs the stored no-argument callback each time it is invoked.
 */
package com.gartaria.live.view

class CloseAction(private val onCancle: () -> Unit) : () -> Unit {
    override fun invoke() = onCancle.invoke()
}
