package com.ble.api;

/** Stand-in for the vendor BLE SDK's DataUtil (a vendor jar, not served): hex text and bytes. */
public final class DataUtil {
    private DataUtil() {
    }

    /** Two upper-case hex digits per byte, no separator: [0x0A, 0xFF] gives "0AFF". */
    public static String byteArrayToHex(byte[] data) {
        if (data == null) return "";
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) hex.append(String.format("%02X", b & 0xFF));
        return hex.toString();
    }

    /** The reverse of byteArrayToHex; spaces are ignored. */
    public static byte[] hexToByteArray(String hex) {
        String digits = hex.replace(" ", "");
        byte[] data = new byte[digits.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
