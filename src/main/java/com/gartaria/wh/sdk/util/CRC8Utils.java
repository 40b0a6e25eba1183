package com.gartaria.wh.sdk.util;

/**
 * CRC-8 of command frames (polynomial 0x07, initial value 0x00, no reflection, no final xor).
 */
public final class CRC8Utils {
    private CRC8Utils() {
    }

    /** CRC over {@code len} bytes of {@code data} from {@code offset}; the result is 0..255. */
    public static int CRC8(byte[] data, int offset, int len) {
        int crc = 0;
        for (int i = offset; i < offset + len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }
}
