/*
 * Converts request objects to string query maps or JSON bodies. Known types are mapped field by
 * field, and any other object goes through a Gson round trip, in which numbers come back as
 * Double.
 */
package com.gartaria.live.bean.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.message.MessageListRequest
import com.gartaria.live.ex.Json

import okhttp3.RequestBody

/**
 * Whole Double or Float values print without a fraction: 5.0 becomes "5" and 2.5 stays "2.5".
 * Values beyond the Long range keep forms like 1.0E20.
 */
private fun formatQueryValue(value: Any): String {
    return when (value) {
        is Double -> {
            val longValue = value.toLong()
            if (value == longValue.toDouble()) longValue.toString() else value.toString()
        }
        is Float -> {
            val longValue = value.toLong()
            if (value == longValue.toFloat()) longValue.toString() else value.toString()
        }
        else -> value.toString()
    }
}

fun Any.toQueryMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    // Branches are tested in order, so an object that matches several of these types is encoded
    // only by the first.
    when(this){
        is MessageListRequest -> {
            map["category"] = "${this.category}"
            map["page"] = "${this.page}"
            map["size"] = "${this.size}"
        }
        is QueryDailyEntity -> {
            map["recordDate"] = recordDate
            map["unionId"] = unionId
        }
        is QueryWeeklyEntity -> {
            map["startDate"] = startDate
            map["endDate"] = endDate
            map["unionId"] = unionId
        }
        is IFeedPage -> {
            map["page"] = "${this.page}"
            map["pageSize"] = "${this.pageSize}"
        }
        is IVIPRecordPage -> {
            map["page"] = "${this.page}"
            map["pageSize"] = "${this.pageSize}"
            map["deviceNo"] = this.deviceNo
        }
        is IPage -> {
            map["page"] = "${this.page}"
            map["size"] = "${this.size}"
        }
        is AppUpdateRequest -> {
            map["packageName"] = this.packageName
            // A null version or versionCode is left out rather than sent.
            this.version?.let { map["version"] = it }
            this.versionCode?.let { map["versionCode"] = it.toString() }
            map["platform"] = "${this.platform}"
        }
        else -> map.putAll(this.toQueryMapByGson())
    }
    return map
}

private fun Any.toQueryMapByGson(): Map<String, String> {
    val gson = Gson()
    // A null parse result gives an empty map.
    val jsonMap = gson.fromJson(
        gson.toJson(this),
        object : TypeToken<Map<String, Any?>>() {}.type
    ) as Map<String, Any?>? ?: return emptyMap()
    // Null values are dropped, and LinkedHashMap keeps the field order. Nested objects become
    // their toString text.
    return jsonMap.entries.mapNotNull { (key, value) ->
        value?.let { key to formatQueryValue(it) }
    }.toMap(LinkedHashMap<String, String>())
}

/**
 * Delegates to the Json helper, with no per-type handling.
 */
fun Any.toRequestBody(): RequestBody {
    return Json.toRequestBody(this)
}
