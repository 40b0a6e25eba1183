/*
 * Writes and reads text files on external storage, opens a file in another app and reports storage
 * space. Both writers check that storage is mounted, make a folder under
 * CommonUtil.getExternalFilesDir(null) and create the file if needed. One then appends a line, and
 * the other puts a line above the existing text by rewriting the whole file. readJsonFromSdCard
 * instead reads relative to the external storage root.
 */
package com.gartaria.live.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider

import com.getui.gtc.base.util.CommonUtil
import com.gartaria.live.utils.LogUtil.TAG

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object SDUtils {
    const val PATH = "WHJK"
    lateinit var permission: Array<String>
    /**
     * mContext is set only by setContext; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    fun setContext(context: Context) {
        mContext = context
    }

    fun getExternalStoragePath(): String? {
        // Returns null when storage is not mounted, including when it is mounted read-only.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else null
    }

    /**
     * 创建文件目录，创建文件，向文件里面写入内容
     */
    @Throws(Exception::class)
    fun writeFileToSDCard(filePathName: String, fileName: String, writeData: String): Boolean {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {//MEDIA_MOUNTED表示SD卡复合
            // The folder is made beneath this base path, not beneath the storage root that
            // getExternalStoragePath returns.
            val parent_path = CommonUtil.getExternalFilesDir(null)
            Log.d(TAG, "parent_path=" + parent_path.absolutePath)
            val file_path = File(parent_path, filePathName)
            if (!file_path.exists()) {
                // mkdir creates only the last path segment, so a filePathName with several missing
                // folders fails here and the method returns false.
                if (file_path.mkdir()) {
                    Log.d(TAG, "创建目录 " + file_path.absolutePath + " 成功")
                } else {
                    Log.d(TAG, "创建目录 " + file_path.absolutePath + " 失败")
                    return false // 提前返回，避免后续操作
                }
            } else {
                Log.d(TAG, "目录已存在")
            }

            Log.d(TAG, "file_path=" + file_path.absolutePath)
            val file = File(file_path, fileName)

            try {
                // An existing file is kept, so repeated calls add up lines.
                if (!file.exists()) {
                    file.createNewFile()
                    Log.d(TAG, "创建文件" + fileName + " 成功")
                } else {
                    Log.d(TAG, "文件" + fileName + " 已存在，内容将追加写入")
                }
            } catch (e: Exception) {
                Log.e(TAG, "创建文件失败: " + e.message)
                return false // 提前返回，避免后续操作
            }

            Log.d(TAG, "file=" + file.absolutePath)

            try {
                // Opening with append set to true and adding a newline means that writing "a" and
                // then "b" leaves "a\nb\n" in the file.
                FileOutputStream(file, true).use { fos -> // true 表示追加写入
                    fos.write((writeData + "\n").toByteArray()) // 每次写入后列换行
                    fos.flush()
                }
                Log.d(TAG, "文件内容追加写入成功")
                return true
            } catch (e: Exception) {
                Log.e(TAG, "写入文件失败: " + e.message)
                return false
            }
        } else {
            Log.e(TAG, "SD卡未挂载")
        }
        // Reached only when storage is not mounted, because the other branches return from inside.
        return false
    }
    /**
     * 创建文件目录，创建文件，向文件里面写入内容,向顶部插入写入内容
     */
    @Throws(Exception::class)
    fun writeFileToSDCardInReverse(filePathName: String, fileName: String, writeData: String): Boolean {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { // MEDIA_MOUNTED表示SD卡复合
            val parent_path = CommonUtil.getExternalFilesDir(null)
            Log.d(TAG, "parent_path=" + parent_path.absolutePath)
            val file_path = File(parent_path, filePathName)
            if (!file_path.exists()) {
                // A failed mkdir is only logged here; the write below then throws, and the
                // exception goes to the caller as @Throws declares.
                if (file_path.mkdir()) {
                    Log.d(TAG, "创建目录 " + file_path.absolutePath + " 成功")
                } else {
                    Log.d(TAG, "创建目录 " + file_path.absolutePath + " 失败")
                }
            } else {
                Log.d(TAG, "目录已存在")
            }
            Log.d(TAG, "file_path=" + file_path.absolutePath)
            val file = File(file_path.absoluteFile, fileName)

            try {
                if (!file.exists()) {
                    file.createNewFile()
                    Log.d(TAG, "创建文件" + fileName + " 成功")
                } else {
                    Log.d(TAG, "文件" + fileName + " 存在，将倒序写入内容")
                }
            } catch (e: Exception) {
                // Creation errors are logged and swallowed; file.exists() below then decides
                // whether the old text is read.
                Log.d("writeFileToSDCardInReverse", "writeFileToSDCardInReverse: " + e.message)
            }
            Log.d(TAG, "file=" + file.absolutePath)

            // 新内容在顶部插入，原内容在下方
            val newContent = writeData + "\n" + if (file.exists()) file.readText() else ""
            FileOutputStream(file, false).use { fos ->
                fos.write(newContent.toByteArray()) // 将新内容写入文件
                fos.flush() // 刷新输出流
            }
            Log.d(TAG, "文件倒序写入成功")
        } else {
            return false
        }
        return true
    }

    fun readSDLogcat(
        filePathName: String,
        fileName: String,
        writeData: String,
    ) {
    }



    /**
     * fileName is resolved against the external storage root; the result is null if storage is
     * unavailable, if the file is missing or if reading throws an IOException.
     */
    fun readJsonFromSdCard(fileName: String): String? {
        var jsonString: String? = null
        val sdCardPath = getExternalStoragePath()
        if (sdCardPath != null) {
            val file = File(sdCardPath, fileName)
            try {
                if (file.exists()) {
                    // 使用 readText() 扩展函数读取文件内容
                    jsonString = file.readText() // 读取整个文件内容为字符串
                } else {
                    Log.d("readJsonFromSdCard", "readJsonFromSdCard: File not found.")
                }
            } catch (e: IOException) {
                Log.d("readJsonFromSdCard", "Error reading JSON from SD card: " + e.message)
            }
        } else {
            Log.d("readJsonFromSdCard", "SD card not available.")
        }

        return jsonString
    }

    fun openFileOnSdCard(context: Context, filePath: String) {
        val file = File(filePath)

        if (file.exists()) {
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 使用 FileProvider 来获取文件 URI
                uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } else {
                uri = Uri.fromFile(file)
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, getMimeType(filePath))
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // 使用 Intent.resolveActivity() 检查是否有应用可以处理该文件
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // 可选：处理没有应用能打开此类型文件的情况
                Toast.makeText(context, "No application available to open this file", Toast.LENGTH_SHORT).show()
            }
        } else {
            // 可选：处理文件不存在的情况
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getMimeType(filePath: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        // 提供默认值以避免空指针异常
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    // 获取 SD 卡存储空间信息
    fun getSDCardStorageInfo(): String {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            val path = Environment.getExternalStorageDirectory().path
            val stat = StatFs(path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            // Integer division truncates: 1,000,000 blocks of 4096 bytes make 4,096,000,000 bytes,
            // which gives 3906 MB.
            val totalSizeMB = (totalBlocks * blockSize) / (1024 * 1024)
            val availableSizeMB = (availableBlocks * blockSize) / (1024 * 1024)
            return "SD卡总空间: " + totalSizeMB + "MB, 可用空间: " + availableSizeMB + "MB"
        } else {
            return "SD卡不可用"
        }
    }



}
