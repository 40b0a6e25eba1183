/*
 * Three callbacks, one each for copy, cut and paste actions.
 */
package com.gartaria.live.view.inputedittext

interface ClipInterface {
    fun onCopy()
    fun onCut()
    fun onPaste()
}
