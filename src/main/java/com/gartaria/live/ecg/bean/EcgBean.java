/*
 * Holds one lead's drawing state: an id, count and gain, a map of named Y coordinates, a waveform
 * Path and a marker Path, and two flags. The getters return the live objects, so callers draw into
 * the shared Paths and map directly, while the setters swap in replacements.
 */
package com.gartaria.live.ecg.bean;

import android.graphics.Path;

import java.util.HashMap;

public class EcgBean {
    private int id;
    private int count;
    private float gain;
    /**
     * getMapYCoord returns this map itself and not a copy, so an edit made by any caller is seen
     * by all.
     */
    private final HashMap<String, Float> mapYCoord = new HashMap<>();
    private Path mPath;
    private Path mMarkerPath;
    private boolean isFirstAutoMvPerMM = true;
    private boolean isLastGridOut = false;

    /**
     * Both Paths start empty, and gain stays 0 until setGain is called.
     */
    public EcgBean(int id){
        mPath = new Path();
        mMarkerPath = new Path();
        this.id = id;
    }

    public HashMap<String, Float> getMapYCoord(){
        return  mapYCoord;
    }

    public Path getPath(){
        return  mPath;
    }

    public Path getMarkerPath(){
        return  mMarkerPath;
    }

    public void setMarkerPath(Path path){
        this.mMarkerPath= path;
    }

    public void setPath(Path path){
        this.mPath= path;
    }

    public  int getId(){
        return  id;
    }

    public void setId(int id){
        this.id = id;
    }

    public float getGain(){
        return  gain;
    }

    /**
     * Returns this so calls can be chained, as in new EcgBean(2).setGain(1.5f).
     */
    public EcgBean setGain(float gain){
        this.gain = gain;
        return  this;
    }

    public boolean isFirstAutoMvPerMM(){
        return isFirstAutoMvPerMM;
    }

    public void setFirstAutoMvPerMM(boolean isFirstAutoMvPerMM){
        this.isFirstAutoMvPerMM = isFirstAutoMvPerMM;
    }

    public int getCount(){
        return  count;
    }

    public void setCount(int count){
        this.count = count;
    }

    public boolean isLastGridOut(){
        return  isLastGridOut;
    }
}
