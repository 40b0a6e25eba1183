/*
 * Declares a single callback that receives raw MotionEvents.
 */
package popup

import android.view.MotionEvent

interface TouchListener {
    fun onTouchEvent(event: MotionEvent)
}
