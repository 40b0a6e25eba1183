/*
 * Zero-argument function object that returns Unit without doing anything on each call.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object ToCheckDialogNoOp2 : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke() = Unit
}
