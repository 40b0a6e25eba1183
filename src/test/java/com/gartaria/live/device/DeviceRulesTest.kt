/*
 * Checks that EcgBlePayloadParser reads a config reply and rejects one that is too short.
 */
package com.gartaria.live.device

import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.ecg.ecgmanager.EcgBlePayloadParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the device jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DeviceRulesTest {

    @Test
    fun configReplyGivesShutdownMinutesWarningAndLight() {
        val parser = EcgBlePayloadParser()
        // [len][seq][0x0E][timeout hi][timeout lo][warning][led][crc]
        val reply = byteArrayOf(0x08, 0x11, 0x0E, 0x01, 0x2C, 0x05, 0x01, 0x00)
        // Timeout bytes 0x01 then 0x2C give 256 + 44 = 300.
        assertEquals(ConfigDataEvent(300, 5, 1), parser.parseConfig(reply))
        // With the last byte cut off, leaving seven bytes, parsing gives null.
        assertNull(parser.parseConfig(reply.copyOf(7)))
    }
}
