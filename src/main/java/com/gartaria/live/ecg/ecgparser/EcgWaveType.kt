/*
 * Names the two waveform kinds, ECG and RESP, as fixed constants.
 */
package com.gartaria.live.ecg.ecgparser

enum class EcgWaveType {
    ECG,

    RESP
}
