/*
 * Carries one ECG packet: a command word, sequence, device status and time, heart rate, marker
 * counts and an array of sample points, ten by default. RWaveDetection scans the points' LEAD_II
 * strings once and caches the index in valueTag until clear() resets it. egmRWaveDetection rescans
 * the marker codes on every call. clear() resets the fields and each point in place, so the same
 * instance and array can be refilled.
 */
package com.gartaria.live.ecg.bean;

import java.io.Serializable;

public class EcgPacketBean implements Serializable {
    public int u32_Command;
    public int sequence;
    public EcgPointBean[] pointBeans;
    public boolean isEGM;
    public int deviceStatus;
    public long deviceTime;
    public int m_bCurrentHeartRate;
    public int lastPacketNearMarkerSize;
    public int lastPacketFarMarkerSize;
    public PacketStateBean packet_state;
    public int customId;
    /**
     * -2 means not yet computed, -1 means no point matched, and any other value is the cached
     * index.
     */
    private int valueTag;
    public EcgPacketBean() {
        pointBeans = new EcgPointBean[10];
        isEGM= false;
        deviceStatus = -1;
        deviceTime = -1;
        m_bCurrentHeartRate = 255;
        valueTag =-2;
        lastPacketNearMarkerSize = 0;
        lastPacketFarMarkerSize = 0;
        for (int i = 0; i < 10; ++i) {
            pointBeans[i] = new EcgPointBean();
        }
    }

    /**
     * Replaces the array with size freshly built points, and clear() later reuses this array.
     */
    public void initializePointBeans(int size) {
        pointBeans = new EcgPointBean[size];
        for (int i = 0; i < size; i++) {
            pointBeans[i] = new EcgPointBean();
        }
    }

    public int RWaveDetection() {
        if(valueTag != -2){
                return valueTag;
        }else{
            valueTag = -1;
        }
        // The loop has no break, so the last match wins: if points 2 and 7 both give "1", the
        // result is 7.
        for (int i = 0; i < pointBeans.length; i++) {
            if(pointBeans[i].getLEAD_II().equals("1")) {
                valueTag = i;
            }
        }
        return valueTag;
    }
    //egmRWaveDetection 电生理R波检测
    public int egmRWaveDetection() {
        for (int i = 0; i < pointBeans.length; i++) {
            if(pointBeans[i].isMarker && pointBeans[i].markerCode==128){
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        u32_Command = 0;
        customId = 0;
        sequence = 0;
        valueTag =-2;
        isEGM = false;
        deviceStatus = -1;
        deviceTime = -1;
        m_bCurrentHeartRate = 255;
        lastPacketNearMarkerSize = 0;
        lastPacketFarMarkerSize = 0;
        for (EcgPointBean bean : pointBeans) {
            bean.clear();
        }
    }
}
