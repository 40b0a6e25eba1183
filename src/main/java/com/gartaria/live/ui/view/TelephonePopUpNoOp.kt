/*
 * Zero-argument function object that does nothing when invoked and returns Unit.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal object TelephonePopUpNoOp : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke() = Unit
}
