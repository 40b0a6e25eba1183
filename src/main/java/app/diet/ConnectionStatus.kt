/*
 * Turns an integer status into a connected flag; only 1 counts.
 */
package app.diet

object ConnectionStatus {
    fun isConnected(status: Int): Boolean = status == 1
}
