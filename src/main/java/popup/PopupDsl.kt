/*
 * Collects popup callbacks through a Kotlin builder lambda. build() creates a PopupBuilder, runs
 * the caller's block on it and stores the result.
 */
package popup

import android.view.MotionEvent
import android.view.View

class PopupDsl {


    /**
     * Reading this before build() has run throws UninitializedPropertyAccessException.
     */
    lateinit var builder: PopupDsl.PopupBuilder

    fun build(builder: PopupDsl.PopupBuilder.() -> Unit) {
        this.builder = PopupBuilder().apply(builder)
    }

    inner class PopupBuilder {

        /**
         * Setters are private, so callers can assign callbacks only through the builder's
         * functions. Callbacks that are never assigned stay null.
         */
        var onShow: ((View) -> Unit)? = null ; private set

        var onDismiss: ((View) -> Unit)? = null ; private set

        var onCancel: (() -> Unit)? = null ; private set

        var onTouch: ((View, MotionEvent) -> Unit)? = null ; private set

        var onResult: ((Boolean, String, View) -> Unit)? = null ; private set

        var onClick: ((View) -> Unit)? = null ; private set

        var onOutsideTouch: ((View, MotionEvent) -> Unit)? = null ; private set

        /**
         * Each call replaces any handler set earlier, and the same holds for outsideTouch and
         * click.
         */
        fun result(action: (Boolean, String, View) -> Unit) {
            onResult = action
        }

        fun outsideTouch(action: (View, MotionEvent) -> Unit) {
            onOutsideTouch = action
        }

        fun click(action: (View) -> Unit) {
            onClick = action
        }
    }
}
