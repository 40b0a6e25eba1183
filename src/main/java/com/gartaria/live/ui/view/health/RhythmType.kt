/*
 * Rhythm categories; OTHER gives the detail dialog a summary row.
 */
package com.gartaria.live.ui.view.health

enum class RhythmType {
    SINUS,
    ATRIAL,
    VENTRICULAR,
    OTHER
}
