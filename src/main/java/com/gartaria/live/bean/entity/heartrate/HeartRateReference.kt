/*
 * Holds the high and low heart-rate bounds, which other code can only read.
 */
package com.gartaria.live.bean.entity.heartrate

import java.io.Serializable

class HeartRateReference: Serializable {

    var highValue: Int? = null
        private set

    var lowValue: Int? = null
        private set
}
