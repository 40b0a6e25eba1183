/*
 * One detail row: a label as resource id or text, plus its count.
 */
package com.gartaria.live.ui.view.health

data class MonthlyReportAbnormalDetailItem(
    val labelRes: Int = 0,
    val labelText: String? = null,
    val count: Int = 0
)
