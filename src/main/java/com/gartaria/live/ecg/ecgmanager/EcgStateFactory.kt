package com.gartaria.live.ecg.ecgmanager

/**
 * Builds the EcgDataCoordinator that batches realtime samples into save requests. The zero point
 * is 0 for every device, as in the legacy stack's getZeroPoint.
 */
internal object EcgStateFactory : () -> EcgDataCoordinator {
    override fun invoke(): EcgDataCoordinator {
        return EcgDataCoordinator(getZeroPoint = { 0 })
    }
}
