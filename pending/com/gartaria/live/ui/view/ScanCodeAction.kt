/*
 * Zero-argument callback that runs the given fragment's scanCode on each invoke.
 */
package com.gartaria.live.ui.view

import kotlin.jvm.internal.Lambda

internal class ScanCodeAction(
    private val fragment: NewHomePageFragment
) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke() = fragment.scanCode()
}
