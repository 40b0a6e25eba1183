/*
 * Wraps a nullable list of WarningsNumberEntity that outside code can read but not assign.
 */
package com.gartaria.live.bean.entity

import com.gartaria.live.bean.entity.forewarning.WarningsNumberEntity

class WarningsNumberResponse {
    var data: List<WarningsNumberEntity>? = null
        private set
}
