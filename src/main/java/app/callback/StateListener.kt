/*
 * Callback interface with three no-argument hooks: start, stop and reset.
 */
package app.callback

interface StateListener {
    fun onStart()
    fun onStop()
    fun onReset()
}
