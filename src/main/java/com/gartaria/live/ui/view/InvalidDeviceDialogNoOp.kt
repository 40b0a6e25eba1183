/*
 * Zero-argument function object whose invoke has no effect and returns Unit.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object InvalidDeviceDialogNoOp : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke() = Unit
}
