/*
 * Replaces characters 4–7 with "****" ("12345678901" → "123****8901"); null gives "", and shorter
 * input is returned unchanged.
 */
package com.gartaria.live.utils

/**
 * 手机号脱敏工具
 */
object PhoneMasker {


    @JvmStatic
    fun maskPhone(phone: String?): String {
        if (phone == null || phone.length < 7) {
            return phone ?: ""
        }
        return phone.replaceRange(3, 7, "****")
    }
}
