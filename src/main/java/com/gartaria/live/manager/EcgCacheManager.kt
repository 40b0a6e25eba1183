/*
 * Stores ECG save requests as gzip-compressed JSON files in a per-user folder under the app's
 * external files directory, and reads them back later. saveEcgToCache serialises a request with
 * Gson into a temp file, then compresses it into the user folder through compressFile and deletes
 * the temp file. listCachedFiles finds those files again by their .gz suffix and "~" marker, and
 * readGzipRequest turns each one back into a request. The remaining helpers turn names into
 * slash-separated keys or "~" forms, open streams, write temp files and format sizes.
 */
package com.gartaria.live.manager

import android.content.Context
import android.net.Uri
import android.util.Log
import com.getui.gtc.base.util.CommonUtil
import com.google.gson.Gson
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.utils.UserSession
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object EcgCacheManager {

    /**
     * 压缩文件
     */
    private fun compressFile(inputFile: File, outputFile: File): Boolean {
        // The nested use blocks close the gzip stream first, so its trailer is written before the
        // file stream closes; any exception gives false instead of propagating.
        return try {
            inputFile.inputStream().buffered().use { input ->
                outputFile.outputStream().buffered().use { bufferedOut ->
                    GZIPOutputStream(bufferedOut).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            true
        } catch (e: Exception) {
            Log.e("EcgBleManager", "压缩文件失败: ${e.message}")
            false
        }
    }

    @Throws(IOException::class)
    fun gzipString(data: String): ByteArray {
        return ByteArrayOutputStream().use { byteOut ->
            GZIPOutputStream(byteOut).use { gzipOut ->
                gzipOut.write(data.toByteArray(Charsets.UTF_8))
            }
            // This read comes after the inner use block has closed the gzip stream, so the bytes
            // include the complete gzip trailer.
            byteOut.toByteArray()
        }
    }

    fun saveToTempFile(inputStream: InputStream): File {
        // The file goes in the system temp directory with a .jpg suffix whatever the content; the
        // input stream is read to its end but not closed here.
        val tempFile = File.createTempFile("temp_", ".jpg")
        FileOutputStream(tempFile).use { output ->
            inputStream.copyTo(output)
        }
        return tempFile
    }

    fun deleteCacheFile(file: File) {
        // A path that does not exist is skipped without logging.
        if (file.exists()) {
            file.delete()
            Log.d("EcgBleManager", "已删除缓存文件: ${file.name}")
        }
    }

    /**
     * Picks the largest unit that gives a value of at least 1 and returns only the number with two
     * decimals and no unit label, so 1,572,864 bytes gives "1.50" (MB) and 512 bytes gives
     * "512.00"; the caller cannot tell the unit from the text.
     */
    fun formatSize(sizeInBytes: Double): String {
        val kb = sizeInBytes / 1024
        val mb = kb / 1024
        val gb = mb / 1024

        return when {
            gb >= 1 -> "%.2f".format(gb)      // 使用GB单位
            mb >= 1 -> "%.2f".format(mb)      // 使用MB单位
            kb >= 1 -> "%.2f".format(kb)      // 使用KB单位
            else -> "%.2f".format(sizeInBytes) // 使用B单位
        }
    }

    fun cacheDir(): File {
        val dir = File(CommonUtil.getExternalFilesDir(null), "ecg_cache")
        // The ecg_cache folder is created on demand, so callers can build paths under it right
        // away.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun fileSizeText(file: File): String {
        // A missing path or a directory gives "0" rather than a two-decimal value.
        return if (file.exists() && file.isFile) {
            formatSize(file.length().toDouble())
        } else "0"
    }

    // 根据Uri打开对应的文件流
    fun openInputStream(context: Context, uri: Uri): InputStream? {
        // content URIs go through the ContentResolver, file URIs through their path, and any other
        // URI whose text starts with "/" is opened as a plain path. Every other case, and any
        // exception, returns null after printing the stack trace; the caller owns and must close
        // the returned stream.
        var inputStream: InputStream? = null
        try {
            when (uri.scheme) {
                "content" -> {
                    val contentResolver = context.contentResolver
                    inputStream = contentResolver.openInputStream(uri)
                }
                "file" -> {
                    inputStream = FileInputStream(uri.path)
                }
                else -> {
                    // 处理其他情况，例如直接是文件路径
                    val path = uri.toString()
                    if (path.startsWith("/")) {
                        inputStream = FileInputStream(File(path))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inputStream
    }


    /** 获取缓存里的所有 gzip 文件 */
    fun listCachedFiles(): List<File> {
        // This is the same account-named folder saveEcgToCache writes to; if it does not exist,
        // listFiles returns null and the result is an empty list.
        val dir = File(cacheDir(), UserSession.userAccount)
        // Only direct children of the current user's folder are scanned. Subdirectories are not entered.
        return dir.listFiles()?.filter { it.isFile && it.name.endsWith(".gz") && it.name.contains("~") } ?: emptyList()
    }

    /** 解压 gzip 文件并解析成 DeviceIIIEcgSaveRequest */
    fun readGzipRequest(gzipFile: File): DeviceIIIEcgSaveRequest? {
        return try {
            // The decompressed text is read whole with InputStreamReader's default charset and
            // mapped by Gson; any read, decompression or parse failure is logged and gives null.
            FileInputStream(gzipFile).use { fileIn ->
                BufferedInputStream(fileIn).use { bufferedIn ->
                    GZIPInputStream(bufferedIn).use { gzipIn ->
                        BufferedReader(InputStreamReader(gzipIn)).use { reader ->
                            val jsonText = reader.readText()
                            val gson = Gson()
                            gson.fromJson(jsonText, DeviceIIIEcgSaveRequest::class.java)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("EcgBleManager", "读取GZIP文件失败: ${gzipFile.name}", e)
            null
        }
    }

    // 将 "前缀-yyyy-MM-dd-其余" 转换为 "前缀/yyyy/MM/dd/其余"
    fun toObjectKey(fileName: String): String {
        // Group 1 is an optional letters-and-dash prefix; dropLast(1) removes its dash and a slash
        // is added, so "ecg-YYYY-MM-DD-rest" becomes "ecg/YYYY/MM/DD/rest", and with no prefix the
        // key starts at the year. Names that do not match are returned unchanged.
        val regex = Regex("^([a-zA-Z]+-)?(\\d{4})-(\\d{2})-(\\d{2})-(.*)$")
        return regex.replace(fileName) { match ->
            "${match.groupValues[1].dropLast(1).let { if (it.isNotEmpty()) "$it/" else "" }}" +
            "${match.groupValues[2]}/" +
            "${match.groupValues[3]}/" +
            "${match.groupValues[4]}/" +
            match.groupValues[5]
        }
    }

    fun encodeFileName(fileName: String): String {
        // Every slash becomes "~", e.g. "a/b" gives "a~b".
        return fileName.replace("/", "~")
    }

    @Throws(IOException::class)
    fun saveEcgToCache(entity: DeviceIIIEcgSaveRequest): File {
        val cacheDir = cacheDir()

        Log.e("EcgBleManager", "saveEcgToCache: " + UserSession.userAccount)
        val userDir = File(cacheDir, UserSession.userAccount).apply {
            if (!exists()) mkdirs()
        }

        // The date comes from the current clock, not from the entity, and is formatted with the
        // default locale.
        val date = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(System.currentTimeMillis())
        // The name has the form ecg-date-account~startTime.gz; the "~" is what listCachedFiles
        // filters on, and a second save with the same day, account and startTime overwrites the
        // first.
        val fileName = "ecg"+"-"+date +"-" +UserSession.userAccount +"~"+ entity.startTime + ".gz"
        Log.e("uploadFile", "uploadFile: $fileName" )
        val targetFile = File(userDir, fileName)

        // 使用 Gson 序列化
        val gson = Gson()
        val jsonStr = gson.toJson(entity)

        // 创建临时文件存放原始JSON
        val tempFile = File.createTempFile("ecg_temp", ".gz")

        try {
            // 写入未压缩的JSON数据
            tempFile.writeText(jsonStr, Charsets.UTF_8)

            // 记录原始文件大小
            val originalSizeKB = tempFile.length() / 1024.0
            Log.d("EcgBleManager", "原始JSON文件大小: ${String.format("%.2f", originalSizeKB)} KB")

            // 压缩文件
            if (!compressFile(tempFile, targetFile)) {
                // A partial target is deleted before throwing, so listCachedFiles never picks up a
                // truncated .gz from this call.
                if (targetFile.exists()) targetFile.delete()
                throw IOException("压缩文件失败: ${targetFile.name}")
            }

            // 记录压缩后文件大小
            val compressedSizeKB = targetFile.length() / 1024.0
            Log.d("EcgBleManager", "GZIP压缩后文件大小: ${String.format("%.2f", compressedSizeKB)} KB")

            // 计算压缩率
            val compressionRatio = if (originalSizeKB > 0) {
                (compressedSizeKB / originalSizeKB) * 100
            } else 0.0
            Log.d("EcgBleManager", "压缩率: ${String.format("%.1f", compressionRatio)}%")

        } finally {
            // 清理临时文件
            if (tempFile.exists()) tempFile.delete()
        }

        return targetFile
    }


}
