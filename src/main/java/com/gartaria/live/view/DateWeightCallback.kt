/*
 * Function object that forwards a date and weight string pair unchanged.
 */
package com.gartaria.live.view

internal class DateWeightCallback(private val onOk: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(date: String, weight: String) { onOk(date, weight) }
}
