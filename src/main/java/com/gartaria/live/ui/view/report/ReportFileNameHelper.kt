/*
 * Turns a storage object key or an http(s) URL into a display name for a report file.
 * extractFileName takes the last path segment, URL-decoding it only for URLs. getDisplayName then
 * drops a trailing .pdf (any case) and replaces '~' with '-'. Each step returns null when nothing
 * non-blank remains, and getDisplayNameOrDefault substitutes the fallback.
 */
package com.gartaria.live.ui.view.report

import android.net.Uri
import java.net.URLDecoder
import java.util.Locale

object ReportFileNameHelper {

    private fun extractFileName(objectKey: String?): String? {
        val raw = objectKey?.trim().orEmpty()
        if (raw.isEmpty()) return null

        val fileName = if (raw.startsWith("http://", ignoreCase = true) || raw.startsWith("https://", ignoreCase = true)) {
            val uri = Uri.parse(raw)
            val path = uri.path?.trim().orEmpty()
            val encoded = path.substringAfterLast('/')
            // If decoding throws, the still-encoded segment is kept.
            runCatching { URLDecoder.decode(encoded, Charsets.UTF_8.name()) }.getOrDefault(encoded)
        } else {
            // A key with no '/' is returned whole.
            raw.substringAfterLast('/')
        }

        return fileName.takeIf { it.isNotBlank() }
    }

    private fun stripExtension(name: String): String? {
        // Only reached after a .pdf check, so a dot is always present; a bare ".pdf" yields blank
        // and becomes null.
        return name.substringBeforeLast('.')
            .trim()
            .takeIf { it.isNotBlank() }
    }

    fun getDisplayName(objectKey: String?): String? {
        val fileName = extractFileName(objectKey) ?: return null
        val lastToken = fileName
            .split(*charArrayOf())
            .filter { it.isNotBlank() }
            .lastOrNull()
            ?: return null

        val withoutExtension = if (lastToken.lowercase(Locale.ROOT).endsWith(".pdf")) {
            stripExtension(lastToken)
        } else {
            lastToken.trim().takeIf { it.isNotBlank() }
        } ?: return null

        // For example, "reports/heart~report.PDF" gives "heart~report.PDF", then "heart~report",
        // then "heart-report".
        return withoutExtension.replace('~', '-').trim().takeIf { it.isNotBlank() }
    }

    fun getDisplayNameOrDefault(objectKey: String?, fallback: String): String {
        return getDisplayName(objectKey).orEmpty().ifBlank { fallback }
    }
}
