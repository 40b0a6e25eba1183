/*
 * Persists the list of home-page health tools and reads the whole list back in one call.
 */
package com.gartaria.live.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartaria.live.bean.model.HomePageHealthModel

@Dao
interface HomePageHealthToolDao {
    /**
     * Each element conflicting on primary key replaces its stored row; elements with new keys are
     * added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHealthTools(tools: List<HomePageHealthModel>)

    /**
     * Rows are matched by primary key; elements with no stored row are skipped rather than
     * inserted.
     */
    @Update
    fun updateHealthTools(tools: List<HomePageHealthModel>)

    @Query("SELECT * FROM HomePageHealthModel")
    fun queryHealthTools(): List<HomePageHealthModel>
}
