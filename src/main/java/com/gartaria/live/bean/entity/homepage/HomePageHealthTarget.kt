/*
 * Holds one health goal as its initial, current and target values with their dates, plus a notice;
 * Serializable so it can be passed whole.
 */
package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

class HomePageHealthTarget(
    val notice: String? = null,
    var currentDate: String? = null,
    var initialDate: String? = null,
    var targetDate: String? = null,
    var currentValue: Float? = null,
    var initialValue: Float? = null,
    var targetValue: Float? = null) : Serializable {
}
