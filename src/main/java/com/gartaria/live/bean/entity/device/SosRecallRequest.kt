/*
 * Carries only the sosId of the SOS to recall, fixed at construction.
 */
package com.gartaria.live.bean.entity.device

class SosRecallRequest(val sosId: String)
