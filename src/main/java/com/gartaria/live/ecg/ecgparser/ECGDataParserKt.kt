/*
 * Packet lengths that getParser matches to an ECGDataParser.
 */
@file:JvmName("ECGDataParserKt")

package com.gartaria.live.ecg.ecgparser

val ECGDATA_48 = 48
val ECGDATA_194 = 194
val ECGDATA_214 = 214
