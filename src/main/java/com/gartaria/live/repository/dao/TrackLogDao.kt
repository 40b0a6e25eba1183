/*
 * Manages rows of the tracks table: inserts report new row ids, updates and deletes report
 * affected-row counts, and timestamp queries list, prune or filter the rows.
 */
package com.gartaria.live.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartaria.live.bean.model.TrackModel

@Dao
interface TrackLogDao {
    /**
     * Returns the inserted row's SQLite rowid; with REPLACE a conflicting old row is deleted
     * first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrack(track: TrackModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTracks(tracks: List<TrackModel>): List<Long>

    /**
     * Returns how many rows matched the primary key, 0 if none.
     */
    @Update
    fun updateTrack(track: TrackModel): Int

    @Delete
    fun deleteTrack(track: TrackModel): Int

    @Delete
    fun deleteTracks(tracks: List<TrackModel>): Int

    /**
     * Newest first, since timestamp is sorted descending.
     */
    @Query("SELECT * FROM tracks ORDER BY timestamp DESC")
    fun getAllTracks(): List<TrackModel>

    /**
     * Strictly earlier than expiredTime: a row stamped exactly at expiredTime is kept.
     */
    @Query("DELETE FROM tracks WHERE timestamp < :expiredTime")
    fun deleteExpiredTracks(expiredTime: Long): Int

    @Query("DELETE FROM tracks")
    fun clearAllTracks(): Int

    /**
     * BETWEEN includes both ends: start 1000 and end 2000 return rows stamped 1000 and 2000; start
     * greater than end returns nothing.
     */
    @Query("SELECT * FROM tracks WHERE timestamp BETWEEN :start AND :end")
    fun getTracksByTimeRange(start: Long, end: Long): List<TrackModel>
}
