/*
 * Holds an SOS position as latitude, longitude and address strings, each empty by default.
 */
package com.gartaria.live.bean.entity.device

class SosLocationRequest {
    var latitude: String=""
    var longitude: String=""
    var address: String=""
}
