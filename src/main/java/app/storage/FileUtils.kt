/*
 * Recursive file helpers: delete or measure a whole tree, or only the files whose names pass a
 * predicate, plus byte formatting. Unreadable folders, where listFiles returns null, are skipped,
 * and failed deletes are ignored.
 */
package app.storage

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** 文件清理与遍历 */
object FileUtils {
    /**
     * Subfolders are removed entirely, while includeRoot decides whether dir itself goes; a file
     * or missing path is ignored.
     */
    fun deleteDirectory(dir: File?, includeRoot: Boolean) {
        if (dir == null || !dir.exists() || !dir.isDirectory) return
        dir.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                deleteDirectory(child, true)
            } else {
                child.delete()
            }
        }
        if (includeRoot) {
            dir.delete()
        }
    }

    /**
     * Unlike deleteDirectory, a plain file root is tested itself, and folders are never removed,
     * even when emptied.
     */
    fun deleteMatching(root: File?, matcher: (String) -> Boolean) {
        if (root == null || !root.exists()) return
        if (root.isFile) {
            if (matcher(root.name)) root.delete()
            return
        }
        root.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                deleteMatching(child, matcher)
            } else if (matcher(child.name)) {
                child.delete()
            }
        }
    }

    /**
     * A non-directory or missing path counts as 0.
     */
    fun sizeOfDirectory(dir: File?): Long {
        if (dir == null || !dir.exists() || !dir.isDirectory) return 0L
        var total = 0L
        dir.listFiles()?.forEach { child ->
            total += if (child.isDirectory) sizeOfDirectory(child) else child.length()
        }
        return total
    }

    fun sizeMatching(root: File?, matcher: (String) -> Boolean): Long {
        if (root == null || !root.exists()) return 0L
        // A file root counts its own length only when its name matches.
        if (root.isFile) return if (matcher(root.name)) root.length() else 0L
        var total = 0L
        root.listFiles()?.forEach { child ->
            total += if (child.isDirectory) {
                sizeMatching(child, matcher)
            } else {
                if (matcher(child.name)) child.length() else 0L
            }
        }
        return total
    }

    /**
     * Below 1 KB a locale-formatted fraction is returned (512 gives 0.50KB); beyond that HALF_UP
     * with two decimals, e.g. 2048 gives 2.00KB and 5 MiB gives 5.00MB.
     */
    fun formatSize(bytes: Long): String {
        if (bytes <= 0L) return "0KB"
        var value = bytes / 1024.0
        if (value < 1.0) {
            return String.format(Locale.getDefault(), "%.2fKB", value)
        }
        value /= 1024.0
        if (value < 1.0) {
            return BigDecimal(value * 1024.0).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        }
        value /= 1024.0
        if (value < 1.0) {
            return BigDecimal(value * 1024.0).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
    }
}
