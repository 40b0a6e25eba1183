/*
 * Builds a new EcgUploadCoordinator that resumes the session on report and pauses it when an
 * upload fails.
 */
package com.gartaria.live.ecg.ecgmanager

internal object SessionControllerFactory : () -> EcgUploadCoordinator {

    override fun invoke(): EcgUploadCoordinator {
        return EcgUploadCoordinator(
            onReportCallback = SessionResumer,
            onUploadFailCallback = SessionPauser
        )
    }
}
