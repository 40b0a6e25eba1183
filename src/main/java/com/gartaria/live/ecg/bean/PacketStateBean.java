/*
 * Wraps a status bit field; getBitStateStr lists the bits lowest first, e.g. 6 gives "011".
 */
package com.gartaria.live.ecg.bean;

import java.io.Serializable;

public class PacketStateBean implements Serializable {
    public int bitState;

    public String getBitStateStr() {
        return  new StringBuffer(Integer.toBinaryString(bitState)).reverse().toString();
    }
}
