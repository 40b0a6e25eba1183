package com.gartaria.live.utils

import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest
import com.gartaria.live.repository.dao.getXDatabase

object ECGUtil {

    fun getList():List<DeviceEcgSaveRequest> {
        // A null result from the DAO becomes an empty list, so callers never receive null.
        return getXDatabase().getEcgDataModelDao().queryAllDeviceEcgSaveRequest() ?: ArrayList()
    }

    fun saveData(userInfo: DeviceEcgSaveRequest) {
        // A row with the same id is updated; when none is found the record is inserted instead.
        getXDatabase().getEcgDataModelDao()
            .queryDeviceEcgSaveRequest(userInfo.id)?.let {
                getXDatabase().getEcgDataModelDao().updateDeviceEcgSaveRequest(userInfo)
            } ?: getXDatabase().getEcgDataModelDao().insertDeviceEcgSaveRequest(userInfo)

    }

    fun getCount(): Int {
        return getXDatabase().getEcgDataModelDao().getListCount()
    }

    fun deleteAll() {
        getXDatabase().getEcgDataModelDao().deleteAll()
    }



}
