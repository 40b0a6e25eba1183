/*
 * Zero-argument function object that returns true on every call, with no checks.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object InitStatusItemsLambda5 : Lambda<Boolean?>(0),
    Function0<Boolean?> {
    override fun invoke(): Boolean? = true
}
