/*
 * Turns a push message carrying a symptoms list into a SymptomCheckLaunch, or null otherwise.
 * normalizePayload accepts either the JSON itself or a nested payload/dJson string. parse then
 * reads codes, labels, task id and title from that object. Malformed JSON, a missing list and an
 * empty code list all end as null rather than an exception.
 */
package app.ecg

import com.gartaria.live.symptom.SymptomCheckLaunch
import org.json.JSONObject

internal object SymptomParser {
    private data class ParsedSymptoms(
        val codes: List<Int>,
        val labels: Map<Int, String>,
    )

    fun parse(raw: String): SymptomCheckLaunch? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null
        val payload = normalizePayload(trimmed) ?: return null
        return try {
            val json = JSONObject(payload)
            val parsed = parseSymptoms(json) ?: return null
            if (parsed.codes.isEmpty()) return null
            SymptomCheckLaunch(
                taskId = parseTaskId(json, payload),
                optionCodes = parsed.codes,
                title = parseTitle(json),
                optionLabels = parsed.labels.takeIf { it.isNotEmpty() },
            )
        } catch (_: Exception) {
            null
        }
    }

    private fun normalizePayload(trimmed: String): String? {
        return try {
            val outer = JSONObject(trimmed)
            when {
                // This identity is unwrapped without checking the inner type or symptoms, so
                // parseSymptoms may still reject it.
                outer.optString("identity") == "CUSTOMER_HR_RULE_HIT" ->
                    extractPayloadJson(outer)
                outer.optString("type") == "hrRuleHit" || outer.has("symptoms") ->
                    trimmed
                else -> {
                    // Any other message counts only if its nested payload is a hrRuleHit or has
                    // symptoms. A non-JSON inner string throws and ends as null.
                    val inner = extractPayloadJson(outer) ?: return null
                    val innerJson = JSONObject(inner)
                    if (innerJson.optString("type") == "hrRuleHit" || innerJson.has("symptoms")) inner else null
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun parseSymptoms(json: JSONObject): ParsedSymptoms? {
        if (!json.has("symptoms")) return null
        val array = json.optJSONArray("symptoms") ?: return null
        val codes = ArrayList<Int>(array.length())
        val labels = LinkedHashMap<Int, String>()
        for (index in 0 until array.length()) {
            val item = array.opt(index) ?: continue
            when (item) {
                is JSONObject -> {
                    val code = item.optInt("code", -1)
                    // Only codes 1 through 9 are kept, in array order and including duplicates. A
                    // later label for the same code replaces an earlier one.
                    if (code in 1..9) {
                        codes.add(code)
                        val name = item.optString("name", "").trim()
                        if (name.isNotEmpty()) labels[code] = name
                    }
                }
                is Number -> {
                    // Fractional numbers are truncated, so 3.7 counts as code 3.
                    val code = item.toInt()
                    if (code in 1..9) codes.add(code)
                }
                else -> {
                    // A string such as "4" is accepted. Non-numeric strings are skipped, and so is
                    // "4.0", because toIntOrNull rejects decimals.
                    val code = item.toString().toIntOrNull() ?: continue
                    if (code in 1..9) codes.add(code)
                }
            }
        }
        return ParsedSymptoms(codes = codes.toList(), labels = labels)
    }

    private fun parseTaskId(
        json: JSONObject,
        raw: String,
    ): Long? {
        if (!json.has("taskId")) return null
        val value = json.opt("taskId")
        // Any non-numeric taskId is looked up again in the raw text, so "taskId":"42" gives 42.
        val parsed =
            when (value) {
                is Number -> value.toLong()
                else -> EcgFieldExtractor.extractField(raw, "taskId").toLongOrNull()
            }
        // Zero and negative ids are treated as absent.
        return parsed?.takeIf { it > 0L }
    }

    private fun parseTitle(json: JSONObject): String? {
        val title = json.optString("title", "").trim()
        if (title.isNotEmpty()) return title
        return json.optString("msg", "").trim().takeIf { it.isNotEmpty() }
    }

    private fun extractPayloadJson(outer: JSONObject): String? {
        // payload is checked before dJson. The first trimmed value beginning with a brace wins.
        val candidates = listOf(outer.optString("payload", ""), outer.optString("dJson", ""))
        return candidates
            .map { it.trim() }
            .firstOrNull { it.startsWith("{") }
    }
}
