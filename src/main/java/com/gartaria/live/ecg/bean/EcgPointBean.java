/*
 * Holds one sample: seven lead values, near-field and far-field EGM values, and two marker slots,
 * each with its codes and an interval where -1 stands for no interval. clear() zeroes the values
 * and markers and sets both intervals back to -1, but leaves SPACER_VALUE and SPACER_TINE as they
 * are. LEAD_II is read as a string through the native library. toString prints only the seven lead
 * values and labels LEAD_V as LEAD_V1.
 */
package com.gartaria.live.ecg.bean;

import com.gartaria.live.ecg.utils.JNILib;

import java.io.Serializable;

public class EcgPointBean implements Serializable {
    public float LEAD_I;
    public float LEAD_II;
    public float LEAD_III;
    public float LEAD_aVR;
    public float LEAD_aVL;
    public float LEAD_aVF;
    public float LEAD_V;
    public float nearFieldEGM;
    public float farFieldEGM;
    public boolean isMarker;
    public boolean isExtraMarker;
    public int markerCode =0;
    public int markerCode2 =0;
    public int markerTEST_AMP_PW= 0;
    public int markerTemporary= 0;
    public long markerInterval = -1;
    public int extraMarkerCode=0;
    public int extraMarkerCode2=0;
    public long extraMarkerInterval = -1;
    public byte HR_MARKER;
    public boolean SPACER_VALUE;
    public float SPACER_TINE;

    public EcgPointBean() {
        SPACER_VALUE =false;
        SPACER_TINE = 0f;
    }

    public void clear() {
        LEAD_I = 0;
        LEAD_II = 0;
        LEAD_III = 0;
        LEAD_aVR = 0;
        LEAD_aVL = 0;
        LEAD_aVF = 0;
        LEAD_V = 0;
        nearFieldEGM = 0;
        farFieldEGM = 0;
        isMarker = false;
        isExtraMarker = false;
        markerCode =0;
        markerCode2 =0;
        markerTEST_AMP_PW = 0;
        markerTemporary = 0;
        markerInterval = -1;
        extraMarkerCode = 0;
        extraMarkerCode2 = 0;
        extraMarkerInterval = -1;
        HR_MARKER = 0;
    }
    //II导联值交由本地库转换为标识字符串
    public String getLEAD_II() {
        // Calls native code on every access, and EcgPacketBean.RWaveDetection compares the result
        // with "1".
        return JNILib.stringFromJNI(LEAD_II);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EcgPointBean{");
        sb.append("LEAD_I=").append(LEAD_I);
        sb.append(", LEAD_II=").append(LEAD_II);
        sb.append(", LEAD_III=").append(LEAD_III);
        sb.append(", LEAD_aVR=").append(LEAD_aVR);
        sb.append(", LEAD_aVL=").append(LEAD_aVL);
        sb.append(", LEAD_aVF=").append(LEAD_aVF);
        sb.append(", LEAD_V1=").append(LEAD_V);
        sb.append('}');
        return sb.toString();
    }
}
