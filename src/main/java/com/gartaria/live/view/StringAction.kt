/*
 * Function object that passes each received String to the stored callback unchanged.
 */
package com.gartaria.live.view

class StringAction(private val onOk: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) = onOk.invoke(it)
}
