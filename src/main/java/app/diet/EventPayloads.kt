package app.diet

/**
 * Event payload builder.
 *
 * Every payload includes `chain`, `trigger`, `phase` alongside
 * any legacy event-specific fields, which are applied last.
 */
object EventPayloads {
    /**
     * Java callers do not get Kotlin default arguments, so this overload supplies the empty legacy
     * map.
     */
    @JvmStatic
    fun buildDefaultPayload(
        chain: String,
        trigger: String,
        phase: String,
    ): Map<String, Any> = buildPayload(chain = chain, trigger = trigger, phase = phase)

    @JvmStatic
    fun buildPayload(
        chain: String,
        trigger: String,
        phase: String,
        legacy: Map<String, Any> = emptyMap(),
    ): Map<String, Any> =
        buildMap {
            put("chain", chain)
            put("trigger", trigger)
            put("phase", phase)
            // Applied last, so a legacy key such as "phase" overwrites the value put above.
            putAll(legacy)
        }
}
