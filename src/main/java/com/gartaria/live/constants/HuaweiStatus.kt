/*
 * Maps each health-data read scope URL to a small holder carrying the label shown to the user for
 * that permission.
 */
package com.gartaria.live.constants

object HuaweiStatus {
    /**
     * Keyed by the exact scope string, so looking up any scope not listed here returns null. The
     * map is a mutable HashMap held in an object and shared across the app.
     */
    val huaweiAuthMapper = hashMapOf(
        "https://www.huawei.com/healthkit/sleep.read" to HuaWeiAuthObj("睡眠"),
        "https://www.huawei.com/healthkit/heartrate.read" to HuaWeiAuthObj("心率"),
        "https://www.huawei.com/healthkit/bloodpressure.read" to HuaWeiAuthObj("血压"),
        "https://www.huawei.com/healthkit/bloodglucose.read" to HuaWeiAuthObj("血糖"),
        "https://www.huawei.com/healthkit/oxygensaturation.read" to HuaWeiAuthObj("血氧"),
        "https://www.huawei.com/healthkit/step.read" to HuaWeiAuthObj("步数"),
        "https://www.huawei.com/healthkit/distance.read" to HuaWeiAuthObj("距离"),
        "https://www.huawei.com/healthkit/heightweight.read" to HuaWeiAuthObj("身高体重"),
    )

    /**
     * Holds the label in a plain class, so two holders with the same name are not equal to each
     * other.
     */
    class HuaWeiAuthObj(
        val name: String,
    )
}
