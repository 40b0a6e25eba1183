package com.gartaria.live.bean.entity.device

class TumbleRequest {
    // The time of the tumble
    var tumbleTime: String? = null
    /**
     * Location defaults to empty strings, while the tumble time may be null.
     */
    var latitude: String = ""
    var longitude: String = ""
    var address: String = ""
}
