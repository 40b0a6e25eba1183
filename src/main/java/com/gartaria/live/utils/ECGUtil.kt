/*
 * Wraps the ECG DAO from DatabaseHolder to list, upsert, count and clear DeviceEcgSaveRequest
 * rows. Each call goes to the database again, so nothing is cached here.
 */
package com.gartaria.live.utils

import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest
import dao.impl.DatabaseHolder

object ECGUtil {

    fun getList():List<DeviceEcgSaveRequest> {
        // A null query result becomes an empty list, so callers never get null.
        return DatabaseHolder.database.getEcgDataModelDao().queryAllDeviceEcgSaveRequest() ?: ArrayList()
    }

    /**
     * Upserts by id: if a row with the same id exists it is updated, otherwise the record is
     * inserted.
     */
    fun saveData(userInfo: DeviceEcgSaveRequest) {
        DatabaseHolder.database.getEcgDataModelDao()
            .queryDeviceEcgSaveRequest(userInfo.id)?.let {
                DatabaseHolder.database.getEcgDataModelDao().updateDeviceEcgSaveRequest(userInfo)
            } ?: DatabaseHolder.database.getEcgDataModelDao().insertDeviceEcgSaveRequest(userInfo)

    }

    fun getCount(): Int {
        return DatabaseHolder.database.getEcgDataModelDao().getListCount()
    }

    fun deleteAll() {
        DatabaseHolder.database.getEcgDataModelDao().deleteAll()
    }



}
