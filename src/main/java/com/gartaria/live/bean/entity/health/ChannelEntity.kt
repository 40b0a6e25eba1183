/*
 * Mutable holder pairing a nullable serial number with a channel that starts at 1.
 */
package com.gartaria.live.bean.entity.health

class ChannelEntity {
    var snNo: String? = null
      var channel: Int? = 1
}
