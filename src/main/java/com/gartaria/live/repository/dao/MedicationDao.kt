/*
 * Keeps medication reminder records, supporting add, overwrite, list-all and remove by entity.
 */
package com.gartaria.live.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartaria.live.bean.model.MedicationModel

@Dao
interface MedicationDao {
    /**
     * Replacing on key conflict lets the same call both create and overwrite a reminder.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedicationNotify(model: MedicationModel)

    @Update
    fun updateMedicationNotify(model: MedicationModel)

    /**
     * Room returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM MedicationModel")
    fun queryMedicationNotify(): List<MedicationModel>?

    @Delete
    fun deleteMedicationById(model: MedicationModel)
}
