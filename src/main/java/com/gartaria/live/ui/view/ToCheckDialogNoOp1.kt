/*
 * Zero-argument function object whose invoke performs no action and returns Unit.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object ToCheckDialogNoOp1 : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke() = Unit
}
