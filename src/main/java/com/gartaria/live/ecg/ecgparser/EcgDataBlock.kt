/*
 * Decoded packet view: samples for three leads plus flag and sequence.
 */
package com.gartaria.live.ecg.ecgparser

interface EcgDataBlock {
    val leadIData: List<Int>
    val leadIIData: List<Int>
    val leadIIIData: List<Int>
    val flag: Int
    val sequence: Int
}
