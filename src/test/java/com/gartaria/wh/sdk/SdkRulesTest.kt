/*
 * Checks the SDK's byte-level rules on input built in the test: the 194-byte ECG frame parser,
 * firmware, serial and mode commands in the codec, CRC8, the battery mapper and sequence ids. The
 * parser is fed frames from `frame()` and reports through its callback into lists that the
 * assertions compare.
 */
package com.gartaria.wh.sdk

import com.gartaria.wh.sdk.command.CommandCodec
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.device.FirmwareVersionInfo
import com.gartaria.wh.sdk.parser.Ecg194Parser
import com.gartaria.wh.sdk.util.BleBatteryMapper
import com.gartaria.wh.sdk.util.CRC8Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class SdkRulesTest {
    /**
     * Builds one big-endian 194-byte frame: a 4-byte sequence, a lead byte and three more header
     * bytes, 60 samples of 3 bytes, then three shorts (4 + 4 + 180 + 6 = 194).
     */
    private fun frame(seq: Int, counts: Int, lead: Int = 0): ByteArray {
        val b = ByteBuffer.allocate(194).putInt(seq).put(lead.toByte()).put(0).put(80).put(0)
        // Each sample takes 3 bytes, high first: 10_399 is 0x00289F, so the bytes are 0x00, 0x28
        // and 0x9F.
        repeat(60) { b.put((counts shr 16).toByte()).put((counts shr 8).toByte()).put(counts.toByte()) }
        return b.putShort(256).putShort(0).putShort(0).array()
    }

    @Test
    fun parserReportsGapsLeadChangesAndMillivolts() {
        val raw = mutableListOf<EcgRawSample>()
        val processed = mutableListOf<EcgSample>()
        val lost = mutableListOf<List<Int>>()
        val leads = mutableListOf<LeadStatus>()
        // Heart rate is switched off in the config, and its callback ignores whatever it is given.
        val parser = Ecg194Parser("AA:BB:CC:DD:EE:01", { WHSdkConfig(enableHeartRate = false) }, object : Ecg194Parser.Callback {
            override fun onRaw(sample: EcgRawSample) { raw += sample }
            override fun onProcessed(sample: EcgSample) { processed += sample }
            override fun onHeartRate(bpm: Int) = Unit
            override fun onLeadStatusChanged(status: LeadStatus) { leads += status }
            override fun onPacketLost(firstLostSequence: Int, currentSequence: Int, lostCount: Int) {
                lost += listOf(firstLostSequence, currentSequence, lostCount)
            }
        })
        (100..109).forEach { parser.feed(frame(it, 10_399)) }
        // Sequence 111 skips 110, and the lead byte is set to 0x01.
        val split = frame(111, 10_399, lead = 0x01)
        // The frame is fed in two pieces of 100 and 94 bytes, so the parser must join it across
        // calls.
        parser.feed(split.copyOfRange(0, 100))
        parser.feed(split.copyOfRange(100, 194))
        // One processed sample per frame: ten, plus the joined one.
        assertEquals(11, processed.size)
        // The gap is reported once: first lost 110, current 111, one frame lost.
        assertEquals(listOf(listOf(110, 111, 1)), lost)
        // Two lead reports over eleven frames: the first frame, then left arm off for the 0x01
        // frame.
        assertEquals(listOf(false, true), leads.map { it.isLeftArmOff })
        // The raw sample from the frame after the gap is flagged as lost; the one before it is
        // not.
        assertEquals(listOf(false, true), raw.takeLast(2).map { it.packetLost })
        // The count written into every sample converts to 1.0 mV, within 0.001.
        assertEquals(1.0, com.gartaria.wh.sdk.util.ADCConverter.convertToMillivolts(10_399), 0.001)
        // The first trailing short, 256, is read as the x of the first gravity sample.
        assertEquals(256, processed[0].gravityFrame!!.samples[0].x)
    }

    @Test
    fun codecCrcAndBatteryRules() {
        // CRC8 over the nine ASCII digits must give 0xF4.
        assertEquals(0xF4, CRC8Utils.CRC8("123456789".toByteArray(), 0, 9))
        val fw = byteArrayOf(14, 1, 2) + "V2611.0.05".toByteArray() + byteArrayOf(0)
        // The ten characters after the three-byte head split into a four-character model and the
        // version.
        assertEquals(FirmwareVersionInfo("V261", "1.0.05"), CommandCodec.parseFirmwareVersionInfo(fw))
        assertEquals("12345678901", CommandCodec.parseSerialNumberResponse(byteArrayOf(15, 1, 10) + "12345678901".toByteArray() + byteArrayOf(0)))
        // A head with no text gives null rather than throwing.
        assertNull(CommandCodec.parseFirmwareVersionInfo(byteArrayOf(4, 1, 2)))
        val switch = CommandCodec.switchMode(EcgMode.RESP)
        // Bytes 0, 2 and 3 of the switch command are checked; byte 1 is not.
        assertEquals(listOf(5, 1, 1), listOf(switch[0].toInt(), switch[2].toInt(), switch[3].toInt()))
        // Raw 30, 65 and 120 map to 1, 51 and 100 percent.
        assertEquals(listOf(1, 51, 100), listOf(30, 65, 120).map { BleBatteryMapper.toDisplayPercent(it) })
        // The byte 0xC8 reads as 200, not as a negative number; an empty array gives null.
        assertEquals(200, BleBatteryMapper.parseRawFromBytes(byteArrayOf(0xC8.toByte())))
        assertNull(BleBatteryMapper.parseRawFromBytes(ByteArray(0)))
        // Two calls in a row must give different sequence ids.
        assertTrue(CommandCodec.nextSeqId() != CommandCodec.nextSeqId())
    }
}
