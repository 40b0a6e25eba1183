/*
 * Assembles a plain-text diagnostic report: export time, the snapshot's own report, the FileLogger
 * save flag, the newest files from the app's external log directory, and this process's recent
 * logcat. File reads and the logcat call catch their failures and put a placeholder message in the
 * report, and a missing directory or empty listing also yields a placeholder.
 */
package com.gartaria.live.ui.view.debug

import android.content.Context
import android.os.Process
import com.gartaria.live.utils.FileLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DiagnosticExporter {

    private class NewestFirstComparator() : Comparator<File> {
        override fun compare(first: File, second: File): Int {
            // Arguments are swapped so a later modification time sorts first.
            return second.lastModified().compareTo(first.lastModified())
        }
    }

    private fun logCacheDir(context: Context): File? =
        context.getExternalFilesDir("Device====${File.separator}log")

    private fun readFileTruncated(file: File, maxBytes: Int): String {
        return runCatching {
            val text = file.readText(Charsets.UTF_8)
            // The cap counts characters of the decoded text, not file bytes, and the whole file is
            // read before it is cut.
            if (text.length <= maxBytes) text else text.take(maxBytes) + "\n…(truncated)"
        }.getOrElse { "(读取失败: ${it.message})\n" }
    }

    private fun describeLogCacheFiles(context: Context): String {
        val dir = logCacheDir(context) ?: return "(LogCache 目录不可用)\n"
        val files = dir.listFiles()?.filter { it.isFile }?.sortedWith(NewestFirstComparator())
            ?: return "(无 LogCache 文件)\n"
        if (files.isEmpty()) return "(无 LogCache 文件)\n"
        val sb = StringBuilder()
        // At most five files are included, each capped at 512 × 1024 characters.
        for (f in files.take(5)) {
            sb.appendLine(">>> ${f.name} (${f.length()} bytes)")
            sb.appendLine(readFileTruncated(f, 512 * 1024))
        }
        return sb.toString()
    }

    private fun readLogcat(): String {
        return runCatching {
            val pid = Process.myPid()
            val pb = ProcessBuilder(
                "logcat", "-d", "-t", "2500", "--pid=$pid",
            )
            // Merging stderr into stdout lets one stream read capture logcat's error text too.
            pb.redirectErrorStream(true)
            val p = pb.start()
            p.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        }.getOrElse { "(logcat 采集失败: ${it.message})\n" }
    }

    /**
     * Blocks on the file reads and the logcat process, so it takes as long as they do.
     */
    fun buildReport(context: Context, snapshot: DebugModuleSnapshot): String {
        val sb = StringBuilder()
        sb.appendLine("=== 示例 App 诊断导出 ===")
        sb.appendLine(
            "exportTime=${
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault(),
                ).format(Date())
            }",
        )
        sb.appendLine()
        sb.appendLine(snapshot.buildReport())
        sb.appendLine()
        sb.appendLine("--- LogCache ---")
        sb.appendLine("writeToFile=${FileLogger.saveToFile}")
        sb.appendLine("dir=${logCacheDir(context)?.absolutePath ?: "—"}")
        sb.appendLine(describeLogCacheFiles(context))
        sb.appendLine("--- logcat (pid=${Process.myPid()}, tail) ---")
        sb.appendLine(readLogcat())
        sb.appendLine(
            "说明：非系统全量 logcat；未走 LogCache/UploadLogger 的日志可能不在此文件中。",
        )
        return sb.toString()
    }
}
