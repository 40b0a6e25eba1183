package app.ecg

internal object EcgFieldExtractor {
    // Pulls a string or numeric field value out of raw JSON-like text without a full parse.
    fun extractField(
        raw: String,
        field: String,
    ): String {
        val text = raw.trim()
        if (text.isEmpty() || field.isEmpty()) return ""
        // A quoted value is tried first. An empty quoted value falls through, and unquoted input
        // takes only leading digits, so 12.5 yields 12.
        val stringMatch = Regex("\"$field\"\\s*:\\s*\"([^\"]*)\"").find(text)?.groupValues?.getOrNull(1)?.trim()
        if (!stringMatch.isNullOrEmpty()) return stringMatch
        val intMatch = Regex("\"$field\"\\s*:\\s*(\\d+)").find(text)?.groupValues?.getOrNull(1)?.trim()
        if (!intMatch.isNullOrEmpty()) return intMatch
        return ""
    }
}
