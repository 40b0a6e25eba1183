package com.gartaria.live.ui.view.health

/**
 * 指标状态枚举
 */
enum class IndicatorLevel { NONE, NORMAL, HIGH, LOW }
