/*
 * Keeps ECG save requests as gzip-compressed JSON files in an ecg_cache folder, with one subfolder
 * per UserSession.userAccount. saveEcgToCache serializes a request and names the file so that it
 * carries the account and start time after a "~". getPendingEcgFiles later lists those files,
 * parseFileInfo splits their names, and readEcgFromGzipFile turns them back into requests. The
 * account subfolder is resolved again on every call, so the session account must be the same when
 * saving and listing. The rest are standalone helpers for gzip, formatting sizes, name rewriting,
 * cleanup and opening URIs.
 */
package com.gartaria.live.manager

import com.gartaria.live.utils.UserSession
import android.content.Context
import android.net.Uri
import android.util.Log
import com.getui.gtc.base.util.CommonUtil
import com.google.gson.Gson
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.utils.GlobalUtil
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 *  ECG文件工具类
 */
object EcgFileManager {

    private const val TAG = "EcgBleManager"
    private const val ECG_CACHE_DIR = "ecg_cache"

    /**
     * Every cache method goes through here, so the folder is recreated if it has been removed; the
     * result of mkdirs is not checked.
     */
    fun getCacheDir(): File {
        val dir = File(CommonUtil.getExternalFilesDir(null), ECG_CACHE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }


    fun saveEcgToCache(entity: DeviceIIIEcgSaveRequest): File {
        val cacheDir = getCacheDir()
        Log.e("EcgBleManager","saveEcgToCache: "+UserSession.userAccount)

        val userDir = File(cacheDir, UserSession.userAccount)
        if (!userDir.exists()) {
            userDir.mkdirs()
        }

        // For account "a1" and startTime 1700 the name is "ecg-<today>-a1~1700.gz".
        // getPendingEcgFiles and parseFileInfo depend on the single "~".
        val fileName ="ecg-"+SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())+"-"+UserSession.userAccount+"~"+entity?.startTime+".gz"
        Log.e("uploadFile","uploadFile: "+fileName)

        val targetFile = File(userDir, fileName)

        // 创建临时文件
        val tempJsonFile = File.createTempFile("ecg_temp", ".gz")

        // The finally block deletes the temporary JSON file on success, on a compression failure
        // and on a Gson error alike.
        try {
            // 将实体对象序列化为JSON并写入临时文件
            val json = Gson().toJson(entity)
            tempJsonFile.writeText(json)

            val originalSize = tempJsonFile.length()
            val originalSizeKB = originalSize / 1024.0
            Log.d(TAG, "原始JSON文件大小: ${String.format("%.2f", originalSizeKB)} KB")

            // 压缩文件
            if (!compressFile(tempJsonFile, targetFile)) {
                // A partly written target is removed so that no broken .gz is later listed as
                // pending.
                if (targetFile.exists()) targetFile.delete()
                throw IOException("压缩文件失败: ${targetFile.name}")
            }

            val compressedSize = targetFile.length()
            val compressedSizeKB = compressedSize / 1024.0
            Log.d(TAG, "GZIP压缩后文件大小: ${String.format("%.2f", compressedSizeKB)} KB")

            // This is the compressed size as a percentage of the original; 100 KB compressed to 20
            // KB logs 20.0%, and an empty original logs 0.0 instead of dividing by zero.
            val compressionRatio = if (originalSize > 0) {
                ((compressedSize.toDouble() / originalSize) * 100)
            } else 0.0
            Log.d(TAG, "压缩率: ${String.format("%.1f", compressionRatio)}%")
        } finally {
            // 清理临时文件
            if (tempJsonFile.exists()) {
                tempJsonFile.delete()
            }
        }

        return targetFile
    }


    fun replaceDateDashes(fileName: String): String {
        // The letter prefix with its dash is optional; a name the pattern does not match is
        // returned unchanged.
        val regex = Regex("^([a-zA-Z]+-)?(\\d{4})-(\\d{2})-(\\d{2})-(.*)$")

        return regex.replace(fileName) { matchResult ->
            val (prefix, year, month, day, suffix) = matchResult.destructured

            // An unmatched optional group destructures to an empty string. So "1234-05-06-x"
            // becomes "1234/05/06/x", while "ecg-1234-05-06-a1~9.gz" becomes
            // "ecg/1234/05/06/a1~9.gz".
            val dateReplacement = if (prefix.isNotEmpty()) {
                val cleanPrefix = if (prefix.endsWith("-")) prefix.dropLast(1) else prefix
                "$cleanPrefix/"
            } else {
                ""
            }

            "$dateReplacement$year/$month/$day/$suffix"
        }
    }

    fun replaceFileDashes(fileName: String): String {
          // Every "/" becomes "~", so a path-like string can be used as a single file name.
          return fileName.replace("/","~")
    }

    /**
     * 获取格式化的文件大小字符串（不带单位）
     * @param file 文件对象
     * @return 格式化后的文件大小字符串，如 "2.5"（单位由前端处理）
     */
    fun getFormattedFileSize(file: File): String {
        // A missing file or a directory gives "0", not the "0.00" that formatFileSize would
        // produce.
        if (!file.exists() || !file.isFile) {
            return "0"
        }

        val sizeInBytes = file.length().toDouble()
        return formatFileSize(sizeInBytes)
    }


    /**
     * 格式化文件大小（不带单位）
     * @param sizeInBytes 字节大小
     * @return 格式化后的数字字符串
     */
    fun formatFileSize(sizeInBytes: Double): String {
        val KB = 1024.0
        val MB = KB * KB
        val GB = MB * KB

        // The largest unit that fits is chosen and the value is kept to two decimals: 1536 bytes
        // gives "1.50" (KB), and 500 bytes gives "500.00". The unit itself is not returned.
        return when {
            sizeInBytes >= GB -> {
                val gbSize = sizeInBytes / GB
                String.format("%.2f", gbSize)
            }
            sizeInBytes >= MB -> {
                val mbSize = sizeInBytes / MB
                String.format("%.2f", mbSize)
            }
            sizeInBytes >= KB -> {
                val kbSize = sizeInBytes / KB
                String.format("%.2f", kbSize)
            }
            else -> {
                String.format("%.2f", sizeInBytes)
            }
        }
    }

    /**
     * GZIP文件解压缩
     * @param inputFile 压缩的gz文件
     * @param outputFile 解压缩后的文件
     */
    fun decompressFile(inputFile: File, outputFile: File) {
        // Input that is not gzip makes GZIPInputStream throw, and the exception reaches the
        // caller; the nested use blocks still close all three streams.
        FileInputStream(inputFile).use { fis ->
            GZIPInputStream(fis).use { gzipInputStream ->
                FileOutputStream(outputFile).use { fos ->
                    gzipInputStream.copyTo(fos)
                }
            }
        }
    }

    /**
     * GZIP压缩字符串数据
     */
    fun compressData(data: String): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // The gzip stream must be closed before the bytes are read, because closing it writes the
        // gzip trailer; Kotlin's toByteArray encodes as UTF-8.
        GZIPOutputStream(outputStream).use {
            it.write(data.toByteArray())
        }
        return outputStream.toByteArray()
    }

    /**
     * GZIP解压缩byte数组数据
     */
    fun decompressGzipData(compressedData: ByteArray): String {
        // The text is decoded as UTF-8, matching compressData.
        return GZIPInputStream(ByteArrayInputStream(compressedData)).use {
            it.bufferedReader().readText()
        }
    }

    /**
     * 压缩文件 - 将JSON文件压缩为GZIP格式
     */
    private fun compressFile(inputFile: File, outputFile: File): Boolean {
        return try {
            // The use blocks close gzipOutput first, which finishes the trailer, and then flush
            // the buffered file stream. Any exception is turned into false for saveEcgToCache.
            inputFile.inputStream().buffered().use { input ->
                outputFile.outputStream().buffered().use { output ->
                    GZIPOutputStream(output).use { gzipOutput ->
                        input.copyTo(gzipOutput)
                    }
                }
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "压缩文件失败: ${e.message}")
            false
        }
    }

    /**
     * 读取压缩文件并获取对象
     */
    fun readEcgFromGzipFile(gzipFile: File): DeviceIIIEcgSaveRequest? {
        return try {
            val gson = Gson()
            // InputStreamReader without a charset uses the platform default. Any I/O, gzip or JSON
            // error is logged and gives null.
            FileInputStream(gzipFile).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    GZIPInputStream(bis).use { gzipInputStream ->
                        BufferedReader(InputStreamReader(gzipInputStream)).use { reader ->
                            val json = reader.readText()
                            gson.fromJson(json, DeviceIIIEcgSaveRequest::class.java)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "读取GZIP文件失败: ${gzipFile.name}", e)
            null
        }
    }

    fun getPendingEcgFiles(): List<File> {
        val cacheDir = File(getCacheDir(), UserSession.userAccount)
        return cacheDir.listFiles()?.filter {
            // Only files directly in the account's folder, where saveEcgToCache writes them, are
            // listed, and a "~" is required so that parseFileInfo can split the name.
            it.isFile && it.name.endsWith(".gz") && it.name.contains("~")
        } ?: emptyList()
    }

    fun parseFileInfo(fileName: String): Pair<String, String>? {
        return try {
            // The name needs exactly one "~". The first element is everything before it, so
            // "ecg-<date>-a1~1700.gz" gives ("ecg-<date>-a1", "1700"). An account or start time
            // containing "~" gives null.
            val parts = fileName.split("~")
            if (parts.size == 2) {
                val deviceSn = parts[0]
                val timestamp = parts[1].removeSuffix(".gz")
                Pair(deviceSn, timestamp)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析文件名失败: $fileName", e)
            null
        }
    }


    fun clearCache() {
        val cacheDir = getCacheDir()
        // Only files directly in ecg_cache are deleted; account subfolders, and the records saved
        // in them, are left.
        cacheDir.listFiles()?.forEach {
            if (it.isFile) {
                it.delete()
            }
        }
    }

    fun deleteCacheFile(file: File) {
        if (file.exists()) {
            file.delete()
            Log.d(TAG, "已删除缓存文件: ${file.name}")
        }
    }

    fun getCacheInfo(): String {
        val cacheDir = getCacheDir()
        val files = getPendingEcgFiles()
        // Only the current account's pending files are counted, and integer division truncates, so
        // 1500 bytes shows as 1 KB.
        val totalSize = files.sumOf { it.length() }

        return "缓存文件数: ${files.size}, 总大小: ${totalSize / 1024} KB"
    }


    fun cleanupExpiredFiles(maxAgeDays: Int = 7) {
        val files = getPendingEcgFiles()
        val currentTime = System.currentTimeMillis()
        // The 1000L makes the product a Long; the default of 7 days is 604,800,000 ms. A file
        // exactly that old is kept.
        val maxAgeMillis = maxAgeDays * 24 * 60 * 60 * 1000L

        var deletedCount = 0
        files.forEach { file ->
            val fileAge = currentTime - file.lastModified()
            if (fileAge > maxAgeMillis) {
                // deletedCount is increased whether or not delete succeeds.
                file.delete()
                deletedCount++
                Log.d(TAG, "删除过期文件: ${file.name}")
            }
        }

        Log.d(TAG, "清理完成: 删除了 $deletedCount 个过期文件")
    }


    fun createTempFileFromInputStream(inputStream: InputStream): File {
        val tempFile = File.createTempFile("temp_", ".jpg")
        // The caller's stream is read to the end but not closed here. The ".jpg" suffix is used
        // whatever the content is.
        FileOutputStream(tempFile).use { output ->
            inputStream.copyTo(output)
        }
        return tempFile
    }


    /**
     * 从URI获取InputStream
     */
    fun getInputStreamFromUri(context: Context, uri: Uri): InputStream? {
        return try {
            // Only content and file schemes are opened directly. Any other URI is opened only if
            // its string is an absolute path. An error while opening is printed and gives null.
            when (uri.scheme) {
                "content" -> context.contentResolver.openInputStream(uri)
                "file" -> FileInputStream(uri.path)
                else -> {
                    // 如果是其他scheme，尝试作为文件路径
                    if (uri.toString().startsWith("/")) {
                        FileInputStream(File(uri.toString()))
                    } else {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
