/*
 * Reads one text attribute from a view's XML attributes as a String, or null when it is absent,
 * then recycles the TypedArray before returning.
 */
@file:JvmName("ResourceExKt")

package com.gartaria.live.ex

import android.util.AttributeSet
import android.view.View

fun View.getText(attrs: AttributeSet, styleId: IntArray, attrId: Int): String? {
    val ta = resources.obtainAttributes(attrs, styleId)
    val text = ta.getText(attrId)?.toString()
    // Safe to recycle here because the text has already been copied into a String.
    ta.recycle()
    return text
}
