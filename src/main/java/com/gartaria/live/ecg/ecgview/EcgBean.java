/*
 * Holds mutable state for one item keyed by an integer id: a gain, a count, two flags, a
 * string-keyed float map and two Path objects, exposed by unchecked getters and setters.
 */
package com.gartaria.live.ecg.ecgview;

import android.graphics.Path;

import java.util.HashMap;

public class EcgBean {
    private int id;
    private float gain;
    /**
     * Never replaced; the getter returns this same map, so callers edit it in place.
     */
    private final HashMap<String, Float> mapYCoord = new HashMap<>();
    private int count;
    /**
     * Starts true, while isLastGridOut starts false.
     */
    private boolean isFirstAutoMvPerMM = true;
    private boolean isLastGridOut = false;
    /**
     * Both paths start empty, but their setters accept any replacement, null included.
     */
    private Path mPath = new Path();

    private Path mMarkerPath = new Path();

    public void setLastGridOut(boolean lastGridOut) {
        isLastGridOut = lastGridOut;
    }

    public HashMap<String, Float> getMapYCoord() {
        return mapYCoord;
    }

    public EcgBean(int id) {

        this.id = id;
    }


    public Path getPath() {
        return mPath;
    }

    public Path getMarkerPath() {
        return mMarkerPath;
    }

    public void setMarkerPath(Path mMarkerPath) {
        this.mMarkerPath = mMarkerPath;
    }

    public void setPath(Path path) {
        mPath = path;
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
     * Returns this for chaining, as in new EcgBean(1).setGain(2f).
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
