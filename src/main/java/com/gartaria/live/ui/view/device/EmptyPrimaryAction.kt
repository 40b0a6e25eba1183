/*
 * A no-argument function object that returns Unit and does nothing.
 */
package com.gartaria.live.ui.view.device

import kotlin.jvm.internal.Lambda

internal object EmptyPrimaryAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
