/*
 * Zero-argument function object whose invoke does nothing and returns Unit.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object InitStatusItemsLambda4 : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke() = Unit
}
