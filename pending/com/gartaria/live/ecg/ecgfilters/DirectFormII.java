/*
 * Runs one biquad section in Direct Form II, with m_v1 and m_v2 as the two delayed intermediate
 * values; a null section passes the input through unchanged.
 */
package com.gartaria.live.ecg.ecgfilters;

public class DirectFormII extends DirectFormAbstract {
    double m_v1;
    double m_v2;


    public DirectFormII() {
        reset();
    }


    @Override
    public void reset() {
        m_v2 = m_v1 = (double) 0;
    }

    @Override
    public double process1(double in, Biquad s) {

        if (s != null) {

            double d0, y;

            // The feedback term d0 uses the old delays, and the output is computed before the
            // delays shift; swapping these steps would mix in the new state.
            d0 = in - s.m_a1 * m_v1 - s.m_a2 * m_v2;
            y = s.m_b0 * d0 + s.m_b1 * m_v1 + s.m_b2 * m_v2;

            m_v2 = m_v1;
            m_v1 = d0;

            return y;

        } else return in;
    }



}
