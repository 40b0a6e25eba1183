/*
 * Declares the callbacks for popup touch, show and hide, dismissal, result reporting and click.
 */
package popup

import android.view.MotionEvent
import android.view.View

interface PopupListener {
    fun onTouchDown(view: View, event: MotionEvent)
    fun onTouchUp(view: View, event: MotionEvent)
    fun onShow(view: View)
    fun onHide(view: View)

    fun dismiss()

    fun onResult(success: Boolean, message: String, data: View)

    fun onClick(view: View)
}
