/*
 * Two modes: ECG and RESP.
 */
package com.gartaria.live.ecg.ecgparser

enum class LineMode {
    ECG,
    RESP,
}
