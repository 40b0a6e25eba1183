/*
 * Stages of apnea preparation, from inactive to ready and suspected apnea.
 */
package com.gartaria.wh.sdk.filter

enum class RespApneaPrepPhase {
    NOT_ACTIVE,
    SIGNAL_STABILIZING,
    CALIBRATING,
    BUILDING_BASELINE,
    READY,
    SUSPECTED_APNEA,
}
