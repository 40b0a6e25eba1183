/*
 * Low and high reference bounds, read-only outside this class.
 */
package com.gartaria.live.bean.entity.sleep

import java.io.Serializable

class SleepingReference : Serializable {
    var lowValue: Float? = null
        private set
    var highValue: Float? = null
        private set
}
