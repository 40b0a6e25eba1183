package com.gartaria.wh.sdk.data

/**
 * Lead connection status information.
 *
 * @param rawByte The raw byte value representing lead status.
 * @param isLeftArmOff True if the Left Arm electrode is OFF.
 * @param isRightArmOff True if the Right Arm electrode is OFF.
 * @param isLeftLegOff True if the Left Leg electrode is OFF.
 * @param isRightLegOff True if the Right Leg electrode is OFF.
 * @param isRldOff True if the RLD electrode is OFF.
 */
data class LeadStatus(
    val rawByte: Int,
    val isLeftArmOff: Boolean,
    val isRightArmOff: Boolean,
    val isLeftLegOff: Boolean,
    val isRightLegOff: Boolean,
    val isRldOff: Boolean
) {
    /** True if any electrode is OFF. */
    val anyOff: Boolean
        get() = isLeftArmOff || isRightArmOff || isLeftLegOff || isRightLegOff || isRldOff

    companion object {
        /**
         * Parses lead status from a raw byte.
         *
         * @param byte The raw byte from the packet.
         * @return A [LeadStatus] object.
         */
        fun fromByte(byte: Int): LeadStatus {
            // Masks to the low 8 bits, so a sign-extended byte such as -1 becomes 255 and rawByte
            // always stays in 0..255.
            val b = byte and 0xFF
            // Bits 5 to 7 stay in rawByte but set no flag, so 0xE0 reads as all electrodes on.
            return LeadStatus(
                rawByte = b,
                // Bit0 LA, Bit1 RA, Bit2 LL, Bit3 RL, Bit4 RLD
                isLeftArmOff = (b and 0x01) != 0,
                isRightArmOff = (b and 0x02) != 0,
                isLeftLegOff = (b and 0x04) != 0,
                isRightLegOff = (b and 0x08) != 0,
                isRldOff = (b and 0x10) != 0
            )
        }
    }
}
