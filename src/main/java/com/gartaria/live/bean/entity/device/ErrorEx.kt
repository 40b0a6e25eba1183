/*
 * Carries a doctor result text with a gray flag and color.
 */
package com.gartaria.live.bean.entity.device

class ErrorEx(val doctorResultText : String, val grayFlag : Boolean, val color : String)
