/*
 * Identifies the phone maker from Build and maps it to a numeric systemType code. detect() matches
 * Build.MANUFACTURER and then Build.BRAND against the enum names, ignoring case, and only then
 * falls back to the Honor and OnePlus/realme checks.
 */
package com.gartaria.live.utils

import android.os.Build

enum class Manufacturer(val manufacturerName: String, val systemType: Int) {
    OTHER("Other", 0),
    XIAOMI("Xiaomi", 3),
    HUAWEI("HUAWEI", 4),
    OPPO("OPPO", 5),
    VIVO("vivo", 6),
    SAMSUNG("Samsung", 7),
    MEIZU("Meizu", 8);

    companion object {
        fun fromManufacturerName(manufacturerName: String): Manufacturer? {
            return values().firstOrNull { it.manufacturerName.equals(manufacturerName, ignoreCase = true) }
        }

        private fun isHonor(manufacturer: String?, brand: String?): Boolean {
            return manufacturer.equals("HONOR", ignoreCase = true) || brand.equals("honor", ignoreCase = true)
        }

        private fun isOnePlusOrRealme(manufacturer: String?, brand: String?): Boolean {
            return listOf("OnePlus", "realme").any {
                manufacturer.equals(it, ignoreCase = true) || brand.equals(it, ignoreCase = true)
            }
        }

        fun detect(): Manufacturer {
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND

            return fromManufacturerName(manufacturer)
                ?: fromManufacturerName(brand)
                ?: when {
                    // Honor devices are reported as HUAWEI and OnePlus or realme as OPPO; anything
                    // unmatched is OTHER with code 0.
                    isHonor(manufacturer, brand) -> HUAWEI
                    isOnePlusOrRealme(manufacturer, brand) -> OPPO
                    else -> OTHER
                }
        }

        fun detectSystemTypeCode(): String {
            // Returns the code as text, for example "3" on a Xiaomi device.
            return detect().systemType.toString()
        }
    }
}
