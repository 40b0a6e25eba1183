/*
 * Holds drawing state for one ECG trace identified by id: its gain, a count, Y coordinates keyed
 * by string, the waveform and marker Paths, and two flags. Getters hand out the live HashMap and
 * Path objects, so callers edit them in place, while the setters replace the Path objects
 * outright.
 */
package com.gartaria.live.ecgview;

import android.graphics.Path;

import java.util.HashMap;

public class EcgBean {

    //关联所属线
    private int id;

    private float gain;

    private int count;
    /**
     * 存储坐标
     */
    private final HashMap<String, Float> mapYCoord = new HashMap<>();

    private boolean isFirstAutoMvPerMM = true;

    public void setLastGridOut(boolean lastGridOut) {
        isLastGridOut = lastGridOut;
    }

    private boolean isLastGridOut = false;

    public EcgBean(int id) {
        this.id = id;
    }

    public HashMap<String, Float> getMapYCoord() {
        return mapYCoord;
    }

    private Path mPath = new Path();
    private Path mMarkerPath = new Path();

    public Path getPath() {
        return mPath;
    }

    public Path getMarkerPath() {
        return mMarkerPath;
    }

    public void setMarkerPath(Path markerPath) {
        this.mMarkerPath = markerPath;
    }

    public void setPath(Path path) {
        this.mPath = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getGain() {
        return gain;
    }

    /**
     * Returns this so the gain can be set in a chain right after construction.
     */
    public EcgBean setGain(float gain) {
        this.gain = gain;
        return this;
    }

    public boolean isFirstAutoMvPerMM() {
        return isFirstAutoMvPerMM;
    }

    public void setFirstAutoMvPerMM(boolean firstAutoMvPerMM) {
        isFirstAutoMvPerMM = firstAutoMvPerMM;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLastGridOut() {
        return isLastGridOut;
    }
}
