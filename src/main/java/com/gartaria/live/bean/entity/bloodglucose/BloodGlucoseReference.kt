/*
 * Reference ranges for fbg and pbg readings, each as text plus low and high Float bounds; outside
 * code can only read them.
 */
package com.gartaria.live.bean.entity.bloodglucose

import java.io.Serializable

class BloodGlucoseReference : Serializable {
    var pbgReference: String? = null
        private set
    var pbgLowValue: Float? = null
        private set
    var pbgHighValue: Float? = null
        private set
    var fbgReference: String? = null
        private set
    var fbgLowValue: Float? = null
        private set
    var fbgHighValue: Float? = null
        private set
}
