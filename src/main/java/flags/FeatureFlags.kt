package flags

/** Named switches set at runtime for this process (e.g. that the logcat window has been set up). */
object FeatureFlags {
    private val enabled = mutableSetOf<String>()

    @Synchronized
    fun setFlag(name: String) {
        enabled.add(name)
    }

    @Synchronized
    fun isEnabled(name: String): Boolean = name in enabled
}
