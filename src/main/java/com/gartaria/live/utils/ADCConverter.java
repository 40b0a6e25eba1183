/*
 * Turns raw ADC readings into millivolts and unpacks sensor bytes into integers, all through
 * static methods and static settings. convertToMillivolts first folds a reading into a signed
 * value at the width set by setADCValue, then picks a formula by the value set with setDataSize;
 * both setters change state that every later call sees.
 */
package com.gartaria.live.utils;

public class ADCConverter {
    private static final double V_REF = 2.42;

    private static final double POW_2_4 = Math.pow(2, 4);
    private static final double POW_2_23 = Math.pow(2, 23);

    private static int ADCVALUE = 24;  // 替换为你希望使用的实际值
    private static int DATASIZE = 48;  // 替换为你希望使用的实际值
    private static int GAIN = 3;    // 替换为你希望使用的实际值
    /**
     * Starts with ADCVALUE at 24 (2^23 = 8388608). setADCValue recomputes it, so it follows the
     * same width as calculateSignedValue.
     */
    private static double POW_2_ADCVALUE_MINUS_1  = Math.pow(2, ADCVALUE- 1);

    /**
     * Changing the width also refreshes the cached power used by the 48 and 194 branches; passing
     * the current width does nothing.
     */
    public static void setADCValue(int value) {
       if(ADCVALUE !=value){
           ADCVALUE= value;
           POW_2_ADCVALUE_MINUS_1 = Math.pow(2, ADCVALUE- 1);
       }
    }
    public static void setDataSize(int value) {
       if(DATASIZE !=value){
           DATASIZE= value;
       }
    }

    /**
     * Two's-complement folding at ADCVALUE bits: with 24 bits, 16777214 is at least 8388608, so
     * 16777216 is subtracted, giving -2, while 64936 stays as is; a value that is already negative
     * is returned unchanged.
     */
    private static int calculateSignedValue(int adcValue) {
        return adcValue >= (int) Math.pow(2, ADCVALUE- 1) ? adcValue - (int) Math.pow(2, ADCVALUE) : adcValue;
    }

    public static double convertToMillivolts(int adcValue) {
        int signedValue = calculateSignedValue(adcValue);

        if (signedValue == 0) {
            return 0;
        }

        double millivolts;
        switch (DATASIZE) {
            case 48:
                // With the defaults, test's 64936 gives 64936 × 2.42 / 8388607 × 1000 / 6, about
                // 3.12 mV.
                millivolts = ((signedValue * V_REF) / (POW_2_ADCVALUE_MINUS_1  - 1) * 1000) / 6;
                break;
            case 194:
                millivolts = ((signedValue * V_REF) / (POW_2_ADCVALUE_MINUS_1  - 1) * 1000) / GAIN;
                break;
            case 214:
                // This branch ignores ADCVALUE: with GAIN 3 the divisor is 8388608 / 12800 =
                // 655.36, so a signed value of 655360 gives 1000 mV; data sizes other than 48, 194
                // and 214 give 0.
                millivolts = signedValue / (POW_2_23 / (2400 * POW_2_4 / GAIN));
                break;
            default:
                millivolts = 0;
                break;
        }

        return millivolts;
    }

    public static void main(String[] args) {
        test();
    }

    public static void test() {
        int adcValue = 64936;
        // 调用 convertToMillivolts 函数
        double millivolts = convertToMillivolts(adcValue);

        // 打印结果
        System.out.printf("\nThe converted voltage is: %.2f mV%n", millivolts);
    }

    public static int byteArrayToInt(byte[] data) {
        if (data.length != 3) {
            throw new IllegalArgumentException("The byte array must be exactly 3 bytes long.");
        }
        // Big-endian 24-bit read; when the top bit of data[0] is set the upper byte is filled with
        // ones, so {0xFF, 0xFF, 0xFE} gives -2.
        int result = ((data[0] & 0xFF) << 16) | ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
        if ((data[0] & 0x80) != 0) {
            result |= 0xFF000000;
        }
        return result;
    }
    public static int byteArrayToInt4(byte[] data) {
        // Null or wrong-length input returns 0 instead of throwing, so a 0 result cannot tell bad
        // input from a zero value.
        if (data == null || data.length != 4) {
            return 0;
        }
        return ((data[0] & 0xFF) << 24) |
                ((data[1] & 0xFF) << 16) |
                ((data[2] & 0xFF) << 8)|
                (data[3] & 0xFF);
    }
    /**
     * 3字节数组转整数，字节顺序为 [高, 低, 中]
     */
    public static int newByteArrayToInt(byte[] data) {
        if (data.length != 3) {
            throw new IllegalArgumentException("The byte array must be exactly 3 bytes long.");
        }
        // For {0x01, 0x02, 0x03} the result is 0x010302; no sign extension is applied, so the
        // result is never negative.
        return ((data[0] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[1] & 0xFF);
    }
    public static double convertToG(int sdata) {
        // Multiplies by 16 and divides by 4096, so 256 gives 1.0 and -256 gives -1.0.
        return ((double) sdata * 16) / Math.pow(2, 12);
    }

    public static int extractAcceleration(byte byte0, byte byte1) {
        int data = (byte0 & 0xFF) | ((byte1 & 0xFF) << 8);
        // Arithmetic right shift by 3 bits
        data = data >> 3;
        // If the most significant bit is 1, the number is negative.
        // Apply sign extension.
        if ((data & 0x1000) != 0) {
            // Worked case: bytes 0xF8, 0xFF give 0xFFF8, the shift leaves 0x1FFF, bit 12 is set,
            // and the result is -1.
            data |= 0xFFFFE000;
        }

        return data;
    }
    /**
     * 将一个整数转换为3字节的字节数组（高字节在前）
     * @param value 输入的32位整数
     * @return 包含3个字节的字节数组
     */
    public static byte[] intToByteArray(int value) {
        // Only the low 24 bits survive: 0x12345678 gives {0x34, 0x56, 0x78}.
        byte[] result = new byte[3];
        result[0] = (byte) ((value >> 16) & 0xFF); // 最高有效字节
        result[1] = (byte) ((value >> 8) & 0xFF);  // 中间字节
        result[2] = (byte) (value & 0xFF);         // 最低有效字节
        return result;
    }
    /**
     * 将一个整数转换为3字节的字节数组（低字节在前）
     * @param value 输入的32位整数
     * @return 包含3个字节的字节数组
     */
    public static byte[] newIntToByteArray(int value) {
        // Same bytes in reverse order: 0x12345678 gives {0x78, 0x56, 0x34}.
        byte[] result = new byte[3];
        result[0] = (byte) (value & 0xFF);         // 最低有效字节
        result[1] = (byte) ((value >> 8) & 0xFF);  // 中间字节
        result[2] = (byte) ((value >> 16) & 0xFF); // 最高有效字节

        return result;
    }
}
