/*
 * Reads and writes blood-glucose notification settings, which the query treats as a single stored
 * record.
 */
package com.gartaria.live.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartaria.live.bean.model.BloodGlucoseNotifyModel

@Dao
interface BloodGlucoseDao {
    /**
     * REPLACE deletes any row with the same primary key before inserting, so this works as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBloodGlucoseNotify(model: BloodGlucoseNotifyModel)

    @Update
    fun updateBloodGlucoseNotify(model: BloodGlucoseNotifyModel)

    /**
     * Returns null on an empty table; with several rows, Room hands back only the first.
     */
    @Query("SELECT * FROM BloodGlucoseNotifyModel")
    fun queryBloodGlucoseNotify(): BloodGlucoseNotifyModel?
}
