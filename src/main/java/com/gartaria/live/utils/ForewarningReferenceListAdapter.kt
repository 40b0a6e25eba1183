/*
 * Gson deserializer that turns a reference field into a list of non-empty strings, or null. The
 * field may be a string, an array of strings or an array of objects. Strings are split by
 * ForewarningReferenceParser.parseReferences, and each object entry is read through
 * findReferenceText, which tries referenceKeys in order.
 */
package com.gartaria.live.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * 参考依据字段兼容适配器。
 * 支持:
 * 1) String -> 按换行/分号拆分，去除空白项
 * 2) Array<String> -> 直接逐项读取
 * 3) Array<Object> -> 从 reference/title/name/text 等字段提取
 */
class ForewarningReferenceListAdapter : JsonDeserializer<List<String>> {

    companion object {
        /**
         * Order matters: the first key with a non-blank primitive value wins, so
         * {"title":"A","name":"B"} yields "A".
         */
        private val referenceKeys = listOf(
            "reference",
            "title",
            "name",
            "text",
            "content",
            "desc",
            "basis"
        )
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): List<String>? {
        if (json == null || json.isJsonNull) return null

        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            // A blank string returns an empty list here, not null, unlike an array with no usable
            // entries.
            return ForewarningReferenceParser.parseReferences(json.asString)
        }

        if (json.isJsonArray) {
            val result = mutableListOf<String>()
            json.asJsonArray.forEach { item ->
                val value = when {
                    // Numbers and booleans in the array are taken as text through asString; nested
                    // arrays and JSON nulls map to null and are dropped.
                    item.isJsonPrimitive -> item.asString.trim()
                    item.isJsonObject -> findReferenceText(item.asJsonObject)
                    else -> null
                }
                if (!value.isNullOrEmpty()) {
                    result.add(value)
                }
            }
            // An array that yields no usable text returns null rather than an empty list.
            return result.takeIf { it.isNotEmpty() }
        }

        // A top-level object or a non-string primitive returns null.
        return null
    }

    private fun findReferenceText(obj: JsonObject): String? {
        for (key in referenceKeys) {
            val value = obj.get(key) ?: continue
            if (!value.isJsonPrimitive) continue
            val text = value.asString.trim()
            if (text.isNotEmpty()) return text
        }
        return null
    }
}
