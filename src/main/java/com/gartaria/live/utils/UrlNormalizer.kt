/*
 * Turns a stored path or link into a loadable URL. Local schemes and absolute http(s) links pass
 * through, protocol-relative links get https, and anything else is joined to the upload base from
 * AppUrls.
 */
package com.gartaria.live.utils

import app.diet.AppUrls

object UrlNormalizer {
    private fun isLocalUri(url: String): Boolean {
        // Only this check ignores case; the http and https prefixes below must be lowercase to
        // pass through.
        val lower = url.lowercase()
        return lower.startsWith("file://") ||
                lower.startsWith("content://") ||
                lower.startsWith("datashare://") ||
                lower.startsWith("internal://") ||
                lower.startsWith("media://")
    }

    private fun stripQuery(url: String): String {
        if (url.isEmpty()) return ""
        val index = url.indexOf('?')
        return if (index >= 0) url.substring(0, index) else url
    }

    fun normalize(raw: String?): String {
        return normalizeUrl(raw)
    }

    fun normalizeUrl(raw: String?): String {
        val url = raw?.trim().orEmpty()
        if (url.isEmpty()) return ""

        if (isLocalUri(url)) return url

        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        if (url.startsWith("//")) {
            return "https:$url"
        }

        val base = AppUrls.getUploadUrl()
        // A leading slash is dropped before joining, so "/img/a.png" and "img/a.png" both give
        // base + "img/a.png".
        return if (url.startsWith("/")) base + url.substring(1) else base + url
    }

    fun normalizeUrlWithoutQuery(raw: String?): String {
        // Cuts at the first '?', so "a.png?x=1" gives "a.png"; an empty result stays empty.
        return stripQuery(normalizeUrl(raw))
    }
}
