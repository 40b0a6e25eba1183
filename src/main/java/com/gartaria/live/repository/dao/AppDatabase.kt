/*
 * Declares the Room database that holds six entity tables and hands out one DAO per table. Room
 * generates the concrete subclass, so callers build an instance through Room and fetch DAOs from
 * it rather than implementing these methods. Type converters registered on the class let
 * list-valued columns be stored as text.
 */
package com.gartaria.live.repository.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest
import com.gartaria.live.bean.model.BloodGlucoseNotifyModel
import com.gartaria.live.bean.model.HomePageHealthModel
import com.gartaria.live.bean.model.MedicationModel
import com.gartaria.live.bean.model.TrackModel
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.repository.dao.converter.BloodGlucoseNotifyTypeConverter
import com.gartaria.live.repository.dao.converter.StringTypeConverter

/**
 * Version 6 must be raised whenever a listed entity's columns change, or Room rejects an existing
 * database file without a migration or fallback; exportSchema false means no schema JSON is
 * written.
 */
@Database(
    entities = [UserInfo::class, HomePageHealthModel::class,BloodGlucoseNotifyModel::class,
        TrackModel::class,DeviceEcgSaveRequest::class,MedicationModel::class], version = 6, exportSchema = false)
/**
 * Converters registered here apply to every entity and DAO, so any List<NotifyInfo> or
 * List<String?> field is stored as JSON text.
 */
@TypeConverters(BloodGlucoseNotifyTypeConverter::class,StringTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getUserInfoDao(): UserDataDao
    abstract fun getHomePageHealthToolDao(): HomePageHealthToolDao
    abstract fun getBloodGlucoseDao(): BloodGlucoseDao
    abstract fun getTrackDao(): TrackLogDao
    abstract fun getEcgDataModelDao():EcgDataModelDao
    abstract fun getMedicationDao():MedicationDao

}
