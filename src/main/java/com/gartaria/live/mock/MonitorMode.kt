/*
 * Lists the three monitor modes an item can target: ECG, RESP and AUTO.
 */
package com.gartaria.live.mock

enum class MonitorMode {
    ECG, RESP, AUTO
}
