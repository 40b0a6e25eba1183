/*
 * Lets Room store a list of nullable strings as one JSON text column and parse it back with Gson.
 */
package com.gartaria.live.repository.dao.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Collections

class StringTypeConverter {
    var gson = Gson()
    @TypeConverter
    fun someObjectListToString(list: List<String?>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<String?> {
        // A null column reads back as an immutable empty list rather than null.
        if (data == null) {
            return Collections.emptyList()
        }
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return gson.fromJson(data, listType)
    }
}
