package com.github.mikephil.charting.matrix;

/** Stand-in for MPAndroidChart's Vector3 (JitPack only, not served here): a 3D float vector. */
public final class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
