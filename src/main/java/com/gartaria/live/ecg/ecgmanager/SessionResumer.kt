/*
 * Report callback for EcgUploadCoordinator that resumes the EcgManager session.
 */
package com.gartaria.live.ecg.ecgmanager

internal object SessionResumer : () -> Unit {

    override fun invoke() {
        EcgManager.resumeSession()
    }
}
