/*
 * Shows a QR code fetched through FamilyViewModel and lets the user save it to the device gallery.
 * initData triggers loadShareWx, the shareWx observer loads qrcodeUrl into imgCode, and a save
 * click goes through a storage permission request, a Glide bitmap download of the same URL and a
 * MediaStore insert. The save path reads the current shareWx value rather than waiting for it, so
 * it only has a URL once the load has delivered.
 */
package com.gartaria.live.ui.view.zbar

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gartaria.live.databinding.ActivityZbarBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import java.io.IOException

class ZbarActivity : BaseActivity<ActivityZbarBinding, FamilyViewModel>() {

    /**
     * 检查权限并保存
     */
    private fun checkPermissionAndSave() {
        PermissionUtils2.requestSaveImage(this) {
            saveQrCodeToGallery()
        }
    }

    /**
     * 从URL加载二维码并保存到图库
     */
    private fun saveQrCodeToGallery() {
        // Null both when shareWx has not emitted yet and when its qrcodeUrl is null; either case
        // stops with a toast.
        val qrCodeUrl = viewModel.shareWx.value?.qrcodeUrl
        if (qrCodeUrl == null) {
            ToastUtils.showMessage("二维码地址无效")
            return
        }
        
        // 使用 Glide 下载 Bitmap
        Glide.with(this)
            .asBitmap()
            .load(qrCodeUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Glide downloads the image again as a Bitmap instead of reusing the one shown in
                // imgCode, then the save runs inside this callback.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // resource 就是你需要的 Bitmap，可以直接用于保存
                        val savedUri = resource.saveBitmapToGallery(this@ZbarActivity)
                        // A null Uri means the MediaStore insert or the write failed and the entry
                        // was removed.
                        if (savedUri != null) {
                            val successMessage = getString(R.string.save_qr_code_success)
                            ToastUtils.showMessage(successMessage)
                        } else {
                            ToastUtils.showMessage("保存二维码失败")
                        }
                    } catch (e: Exception) {
                        ToastUtils.showMessage("保存二维码出错: ${e.message}")
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 可选：处理占位图
                }
            })
    }

    fun onSaveClick() {
        checkPermissionAndSave()
    }

    // 将Bitmap保存到 MediaStore 图库，失败时返回 null
    fun Bitmap.saveBitmapToGallery(context: Context): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "QRCode_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // Android 10+ (API 29+) 需要指定相对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // Keeps the new entry hidden from other apps while the JPEG is being written; it
                // is cleared once writing ends.
                put(MediaStore.Images.Media.IS_PENDING, 1) // 标记为待处理
            }
        }

        // 插入到 MediaStore
        var uri: Uri? = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        try {
            uri?.let {
                // 打开输出流并压缩位图写入
                context.contentResolver.openOutputStream(it)?.use { outputStream ->
                    if (!this.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw IOException("图片压缩失败")
                    }
                }
                // 如果是 Android 10+，将标记设为完成（0表示完成）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The same ContentValues are sent back with IS_PENDING switched to 0, which
                    // publishes the finished image.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    context.contentResolver.update(it, contentValues, null, null)
                }
            }
        } catch (e: Exception) {
            // 清理失败的条目
            uri?.let { context.contentResolver.delete(it, null, null) }
            // After deleting the partial entry, null tells the caller the save failed.
            uri = null
        }
        return uri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.handler = this
    }

    override fun initData() {
        super.initData()
        setTitleText("")
        viewModel.loadShareWx("1")
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.shareWx.observe(this){
            Glide.with(this).load(it.qrcodeUrl).into(dataBinding.imgCode)
        }
    }

    override fun getLayoutId() = R.layout.activity_zbar
}
