/*
 * Holds a log tag and info and error methods whose bodies are empty.
 */
package com.gartaria.live.utils

object LogUtil {

    val TAG = "wth"

    fun i(any: Any?) {
    }

    fun e(any: Any?) {
    }

}
