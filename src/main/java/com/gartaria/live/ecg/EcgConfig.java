package com.gartaria.live.ecg;

/**
 * Lead channels of the waveform views, in the order of EcgPointBean's LEAD_* fields (LEAD_V is
 * shown as V1). The names key the views' per-channel state and label the tracks.
 */
public class EcgConfig {
    public static final String[] ECG_LEAD = {"I", "II", "III", "aVR", "aVL", "aVF", "V1"};
}
