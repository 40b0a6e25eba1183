/*
 * App-side event kinds stored on episodes, separate from the SDK enum of the same name.
 */
package com.gartaria.live.breathe

enum class RespBreathEventKind {
    APNEA,
    HYPOPNEA
}
