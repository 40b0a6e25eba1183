/*
 * Lets Room store a list of NotifyInfo as one JSON text column and rebuild it through Gson when
 * read.
 */
package com.gartaria.live.repository.dao.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartaria.live.bean.model.NotifyInfo
import java.lang.reflect.Type
import java.util.Collections

class BloodGlucoseNotifyTypeConverter {
    var gson = Gson()
    @TypeConverter
    fun someObjectListToString(list: List<NotifyInfo>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<NotifyInfo> {
        if (data == null) {
            return Collections.emptyList()
        }
        // TypeToken keeps the element type that erasure would drop, so Gson builds NotifyInfo
        // objects instead of generic maps.
        val listType: Type = object : TypeToken<List<NotifyInfo>>() {}.type
        return gson.fromJson(data, listType)
    }
}
