/*
 * Saves, removes and reads the stored user profile row.
 */
package com.gartaria.live.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gartaria.live.bean.model.UserInfo

@Dao
interface UserDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(user: UserInfo)


    /**
     * Deletes the row whose primary key matches user; its other fields are not compared.
     */
    @Delete
    fun deleteUserInfo(user: UserInfo)

    /**
     * Room returns only the first row when more than one is stored.
     */
    @Query("SELECT * FROM UserInfo")
    fun queryUserInfo(): UserInfo
}
