/*
 * Reports a LeadStatus change to realtimeListener; the listener is read only when this runs, so a
 * null one drops the report.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.LeadStatus

internal class LeadStatusNotifier(
    private val d: EcgDevice,
    private val status: LeadStatus,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onLeadStatusChanged(status)
    }
}
