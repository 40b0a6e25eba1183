/*
 * Returns a new EcgBlePayloadParser on every call, with no shared instance.
 */
package com.gartaria.live.ecg.ecgmanager

internal object ManagerFactory : () -> EcgBlePayloadParser {

    override fun invoke(): EcgBlePayloadParser {
        return EcgBlePayloadParser()
    }
}
