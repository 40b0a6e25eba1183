/*
 * Wraps save requests and renders them as JSON under an ecgDataList key.
 */
package com.gartaria.live.bean.entity.device

import com.google.gson.Gson

class DeviceEcgSaveRequestList(var ecgDataList: MutableList<DeviceEcgSaveRequest> = mutableListOf()) {

    override fun toString(): String {
        // Gson serializes the list. An empty list gives {"ecgDataList":[]}.
        return "{\"ecgDataList\":" + Gson().toJson(ecgDataList) + "}"
    }
}
