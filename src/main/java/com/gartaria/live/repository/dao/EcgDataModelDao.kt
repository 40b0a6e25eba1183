/*
 * Stores ECG save requests locally so they can be inserted, looked up by id, counted, listed and
 * cleared together.
 */
package com.gartaria.live.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest

@Dao
interface EcgDataModelDao {
    /**
     * On a primary-key conflict the stored row is removed and this one inserted, so re-saving the
     * same id overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeviceEcgSaveRequest(model: DeviceEcgSaveRequest)

    @Update
    fun updateDeviceEcgSaveRequest(model: DeviceEcgSaveRequest)

    @Query("SELECT * FROM DeviceEcgSaveRequest")
    fun queryAllDeviceEcgSaveRequest(): List<DeviceEcgSaveRequest>

    @Query("SELECT * FROM DeviceEcgSaveRequest WHERE id = :id")
    fun queryDeviceEcgSaveRequest(id: Int): DeviceEcgSaveRequest

    /**
     * Yields 0 on an empty table, letting callers check for pending rows without loading them.
     */
    @Query("SELECT Count(*) FROM DeviceEcgSaveRequest")
    fun getListCount(): Int

    /**
     * Removes every row in one statement, including rows added after the caller last read the
     * list.
     */
    @Query("DELETE FROM DeviceEcgSaveRequest")
    fun deleteAll()
}
