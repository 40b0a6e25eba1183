/*
 * Mutable holder for a single weight value, which is nullable and starts at zero.
 */
package com.gartaria.live.bean.model

class WeightModel  {
    // 体重
    var weight: Float? = 0f
}
