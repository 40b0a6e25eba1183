/*
 * A TimerTask whose run method does nothing when the timer fires it.
 */
package com.gartaria.live.view;

import java.util.TimerTask;

class EmptyTimerTask extends TimerTask {
    @Override
    public void run() {

    }
}
