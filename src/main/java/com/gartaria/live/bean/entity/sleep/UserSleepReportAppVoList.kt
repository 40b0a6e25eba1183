/*
 * One sleep report entry with osaRiskText and duration text, both read-only outside this class.
 */
package com.gartaria.live.bean.entity.sleep

import java.io.Serializable

class UserSleepReportAppVoList : Serializable {
    var osaRiskText: String? = null
        private set
    var duration: String? = null
        private set
}
