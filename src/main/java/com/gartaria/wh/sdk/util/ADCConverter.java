/*
 * Static helpers turn raw sensor bytes into integers, and ADC codes into millivolts or
 * acceleration values. convertToMillivolts reads the static dataSize and adcBits, which
 * setDataSize and setADCValue change for every caller in the process, so they must be set before
 * converting. The byte helpers cover big-endian 24-bit and 32-bit input plus two reordered 24-bit
 * layouts.
 */
package com.gartaria.wh.sdk.util;

public class ADCConverter {

    private static int dataSize=48;
    private static int adcBits=24;
    private static int gain=3;
    /**
     * With gain 3, these give the 214 scale: 2^23 / (16 * 2400 / 3) = 655.36 codes per millivolt.
     */
    private static final double offsetScale = Math.pow(2, 4);  // 2^4
    private static final double codeRange = Math.pow(2, 23);  // 2^23
    /**
     * Starts from the initial 24; setADCValue recomputes it, so it follows the same width as
     * toSigned.
     */
    private static double halfRange = Math.pow(2, adcBits - 1);  // 2^(adcBits - 1)

    /**
     * Two's complement at the current adcBits width: with 24 bits, 8388608 becomes -8388608 and
     * 16777215 becomes -1, while negative inputs pass through unchanged.
     */
    private static int toSigned(int adcValue) {
        int maxPositiveValue = (int)Math.pow(2, adcBits - 1);  // 8388608 for 24-bit ADC
        if (adcValue >= maxPositiveValue) {
            return adcValue - (int)Math.pow(2, adcBits);  // Convert to negative
        } else {
            return adcValue;  // Keep as positive
        }
    }

    public static int byteArrayToInt(byte[] bytes) {
        if (bytes.length != 3) {
            throw new IllegalArgumentException("The byte array must be exactly 3 bytes long.");
        }
        // Big-endian with byte 0 most significant; its top bit is the 24-bit sign, so FF FF FE
        // extends to -2.
        int intValue = (bytes[0] & 0xFF) << 16 | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF);
        if ((bytes[0] & 0x80) != 0) {
            intValue |= 0xFF000000;  // 将符号扩展到整个 int 类型
        }
        return intValue;
    }

    public static int byteArrayToInt4(byte[] bytes) {
        if (bytes == null || bytes.length != 4) {
            // Bad input returns 0 instead of throwing, so 0 cannot tell bad input from a real
            // zero.
            return 0;
        }
        return ((bytes[0] & 0xFF) << 24)
                | ((bytes[1] & 0xFF) << 16)
                | ((bytes[2] & 0xFF) << 8)
                | (bytes[3] & 0xFF);
    }

    public static double convertToMillivolts(int signedValue) {
        // Expects a raw unsigned code. Example from test: 64936 with dataSize 48 and 24 bits gives
        // 64936*2.42/8388607*1000/6, which is about 3.12 mV.
        signedValue = toSigned(signedValue);
        if (signedValue == 0) {
            return 0.0;
        }
        // Calculate scale for voltage conversion
        double signedScale =codeRange/(offsetScale*2400.0/gain);

        switch (dataSize) {
            case 48:
                // This layout divides by a fixed 6, while 194 divides by gain; an unknown dataSize
                // returns 0.0.
                return (signedValue*2.42 /(halfRange-1)*1000)/6;
            case 194:
                 return (signedValue*2.42 /(halfRange-1)*1000)/gain;
            case 214:
                // For 214: scale against a 2400 mV reference
                return signedValue / signedScale;
            default:
                return 0.0;
        }
    }
    public static void main(String[] args) {
        test();
    }

    public static int newByteArrayToInt(byte[] bytes) {
        if (bytes.length != 3) {
            throw new IllegalArgumentException("The byte array must be exactly 3 bytes long.");
        }
        // Byte 0 is high, byte 2 middle and byte 1 low; there is no sign extension, so results
        // stay within 0..16777215.
        int intValue = (bytes[0] & 0xFF) << 16  | (bytes[2] & 0xFF) << 8 | (bytes[1] & 0xFF);
        return intValue;
    }
    public static void setADCValue(int newVal) {
        if(adcBits!=newVal)
        adcBits = newVal;
        // halfRange is recomputed even when the width is unchanged, which keeps it in step with
        // toSigned.
        halfRange = Math.pow(2, adcBits - 1);
    }
    public static void setDataSize(int dataSizee) {
        if(dataSize!=dataSizee)
            dataSize = dataSizee;
    }

    public static void test(){
        int adcValue = 64936;
        double voltage = convertToMillivolts(adcValue);
        System.out.printf("\nThe converted voltage is: %.2f mV%n", voltage);
    }

    public static double convertToG(int adcValue) {
        // 512 becomes 2.0 and -256 becomes -1.0.
        return adcValue/256.0;
    }

    /**
     * The short cast makes the 16-bit value signed: MSB 0x80 with LSB 0x00 gives -32768, and FF FF
     * gives -1.
     */
    public static int extractAcceleration(byte axisLSB, byte axisMSB) {
        // Ensure unsigned conversion of LSB byte
        int nLSB = (axisLSB & 0xFF);
        // Convert MSB byte to unsigned and shift it 8 bits to the left
        int nMSB = (axisMSB & 0xFF) << 8;
        // Combine MSB and LSB to form the 16-bit unsigned integer
        int unsignedValue = nMSB | nLSB;
        // Cast to short to convert to a signed 16-bit integer
        return (short) unsignedValue;
    }


    public static byte[] intToByteArray(int intValue) {
        byte[] byteArray = new byte[3];
        // The inverse of byteArrayToInt for -8388608..8388607; higher bits are dropped.
        byteArray[0] = (byte) ((intValue >> 16) & 0xFF);
        byteArray[1] = (byte) ((intValue >> 8) & 0xFF);
        byteArray[2] = (byte) (intValue & 0xFF);
        return byteArray;
    }

    public static byte[] newIntToByteArray(int intValue) {
        byte[] byteArray = new byte[3];
        // Little-endian order: 0x123456 becomes 56 34 12.
        byteArray[0] = (byte) (intValue & 0xFF);
        byteArray[1]=  (byte) ((intValue >> 8) & 0xFF);
        byteArray[2] = (byte) ((intValue >> 16) & 0xFF);

        return byteArray;
    }
}
