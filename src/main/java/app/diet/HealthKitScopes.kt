/*
 * Holds a fixed table from HealthKit read-scope URLs to short display labels, handed out through
 * one getter.
 */
package app.diet

object HealthKitScopes {
    /**
     * Plain class, not a data class, so two labels with equal text still compare unequal.
     */
    class ScopeLabel(val label: String)

    /**
     * Keyed by scope URL; looking up a scope that is not listed returns null.
     */
    private val SCOPES = hashMapOf(
        Pair("https://www.huawei.com/healthkit/sleep.read", ScopeLabel("睡眠")),
        Pair("https://www.huawei.com/healthkit/heartrate.read", ScopeLabel("心率")),
        Pair("https://www.huawei.com/healthkit/bloodpressure.read", ScopeLabel("血压")),
        Pair("https://www.huawei.com/healthkit/bloodglucose.read", ScopeLabel("血糖")),
        Pair("https://www.huawei.com/healthkit/oxygensaturation.read", ScopeLabel("血氧")),
        Pair("https://www.huawei.com/healthkit/step.read", ScopeLabel("步数")),
        Pair("https://www.huawei.com/healthkit/distance.read", ScopeLabel("距离")),
        Pair("https://www.huawei.com/healthkit/heightweight.read", ScopeLabel("身高体重")),
    )

    /**
     * Returns the same mutable map each time, so one caller's edits show up for every later
     * caller.
     */
    fun getScopes() = SCOPES
}
