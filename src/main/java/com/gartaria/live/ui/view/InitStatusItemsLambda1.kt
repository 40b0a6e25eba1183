/*
 * Zero-argument function object whose invoke always returns true, whatever the state.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object InitStatusItemsLambda1 : Lambda<Boolean?>(0),
    Function0<Boolean?> {
    override fun invoke(): Boolean? = true
}
