/*
 * Lists the four Bluetooth states that the SDK API reports.
 */
package com.gartaria.wh.sdk.api

enum class SdkBluetoothState {
    READY,
    OFF,
    UNAUTHORIZED,
    UNKNOWN,
}
