/*
 * Writes the text to a cache file, wraps the file in a FileProvider URI and starts a share
 * chooser. The result tells whether all of that ran without throwing.
 */
package com.gartaria.live.ui.view.debug

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Writes a debug report to the cache and offers it to the system share sheet. */
object DebugShareHelper {

    fun exportAndShare(context: Context, text: String, fileName: String, chooserTitle: String): Boolean =
        runCatching {
            // A file with the same name is overwritten.
            val file = File(context.cacheDir, fileName).apply { writeText(text) }
            // The authority must match a FileProvider the app declares, or getUriForFile throws
            // and the result is false.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(send, chooserTitle))
        }.isSuccess
}
