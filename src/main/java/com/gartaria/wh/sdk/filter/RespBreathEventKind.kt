/*
 * Distinguishes the two breath event types: apnea and hypopnea.
 */
package com.gartaria.wh.sdk.filter

enum class RespBreathEventKind {
    APNEA,
    HYPOPNEA,
}
