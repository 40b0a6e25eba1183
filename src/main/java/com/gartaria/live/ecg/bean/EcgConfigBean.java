package com.gartaria.live.ecg.bean;

/**
 * Display settings of a waveform view: paper speed (ms per mm), gain (mV per mm), refresh rate,
 * duration on screen (s) and the shown tracks.
 */
public class EcgConfigBean {
    private float msPerMM;
    private float vmPerMM;
    private int rate;
    private int duration;
    private String[] trackInfo;

    public void setMsPerMM(float msPerMM) {
        this.msPerMM = msPerMM;
    }

    public void setVmPerMM(float vmPerMM) {
        this.vmPerMM = vmPerMM;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTrackInfo(String[] trackInfo) {
        this.trackInfo = trackInfo;
    }
}
