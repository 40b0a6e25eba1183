/*
 * Lets the user pick up to four images from the camera or the gallery, shows them as removable
 * thumbnails, and uploads them to OSS. Tapping the add tile opens a source menu whose choice is
 * stored in pickSource. After the permission check, launchPicker reads that choice and starts the
 * picker, whose result reaches addImage through callback. The host must forward activity and
 * permission results to the two forwarding methods so the picker can deliver. Every change to
 * imageUriList is followed by refreshImageViews, which rebuilds all tiles, and by
 * onImageCountChanged.
 */
package com.gartaria.live.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bumptech.glide.Glide
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.gartaria.live.databinding.ViewUploadBinding
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.ui.view.PicTureDetailActivity
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tencent.smtt.utils.Md5Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable

class UploadView : BaseCustomView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Holds the picked images in display order; refreshImageViews and uploadImages both walk it,
     * and tile indices refer to positions in it.
     */
    lateinit var imageUriList: ArrayList<ImageObj>
    lateinit var dataBinding: ViewUploadBinding
    lateinit var activity: Activity
    /**
     * When set, callback returns it in place of the built-in handler that toasts on denial and
     * adds picked images.
     */
    var imagePickCallback: PickCallback? = null

    // 上次按下“添加照片”时选择的来源：0-拍照，1-相册
    private var pickSource: Int = -1

    /**
     * Each assignment rebuilds the image tiles.
     */
    var backgroundType: Int = 0
        set(value) {
            field = value
            refreshImageViews()
        }

    /**
     * 图片数量变化回调
     */
    var onImageCountChanged: ((Int) -> Unit)? = null

    /**
     * 请求相机/相册权限的回调（由外部处理权限并在授权后执行 action）
     * 参数1：是否请求相机（true=相机；false=相册）
     * 参数2：权限已允许时要执行的打开选择器/拍照操作
     */
    var onPermissionRequest: ((requestCamera: Boolean, action: () -> Unit) -> Unit)? = null

    /**
     * The context must be an Activity, since the cast here throws otherwise. The list is created
     * before the first refresh because refreshImageViews iterates it.
     */
    override fun init(attrs: AttributeSet?) {
        activity = context as Activity
        imageUriList = ArrayList();
        dataBinding = ViewUploadBinding.inflate(LayoutInflater.from(context), this, true)

        refreshImageViews()

    }

    /**
     * 展示“拍照/相册”选择菜单，并在选择后请求对应权限，授权后打开相应来源
     */
    private fun pickPicture() {
        val items = listOf(
            context.getString(R.string.take_photo),
            context.getString(R.string.choose_from_album)
        )
        val title = context.getString(R.string.add_photo)
        // The chosen index is saved first because launchPicker, run either now or later from the
        // permission callback, decides camera or gallery from pickSource alone; the second lambda
        // is empty.
        DialogUtil.showListDialog(title, items, { index ->
            // 0: 拍照，1: 相册
            pickSource = index
            val pickFromCamera = index == 0
            val openPicker = { launchPicker() }

            fun requestPermission() {
                // invoke returns Unit when a handler is set, so the elvis branch runs only when
                // onPermissionRequest is null, falling back to PermissionUtils2 for the same
                // source.
                onPermissionRequest?.invoke(pickFromCamera, openPicker) ?: if (pickFromCamera) {
                    PermissionUtils2.requestCameraOrPhotos(activity, requestCamera = true, onGranted = openPicker)
                } else {
                    PermissionUtils2.requestCameraOrPhotos(activity, requestCamera = false, onGranted = openPicker)
                }
            }

            if (pickFromCamera) {
                if (PermissionUtils2.isCameraGranted(activity)) {
                    launchPicker()
                } else {
                    requestPermission()
                }
            } else {
                if (PermissionUtils2.isPhotosGranted(activity)) {
                    launchPicker()
                } else {
                    requestPermission()
                }
            }
        }, { })
    }


    /**
     * Rebuilds every tile from scratch: one per image, with preview on tap and a close button,
     * then an add tile only while fewer than 4 images are held, so with 4 images no add tile is
     * shown.
     */
    private fun refreshImageViews() {
        val layoutInflater = LayoutInflater.from(context)
        dataBinding.llImageGroup.removeAllViews()
        imageUriList.forEachIndexed { index, imageObj ->
            val childView = layoutInflater.inflate(R.layout.view_image_select, null)
            dataBinding.llImageGroup.addView(childView)
            val imageView = childView.findViewById<ImageView>(R.id.iv_img_select)
            imageView.setOnClickListener { view ->
                openImagePreview(imageObj, this, imageView, view)
            }
            // Camera entries hold a Uri parsed from a plain file path without scheme, so Glide is
            // given that path; gallery entries are loaded by Uri as is.
            if (imageObj.fromCamera) {
                Glide.with(this).load(imageObj.uri.path)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(16))).into(imageView)
            } else {
                Glide.with(this).load(imageObj.uri)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(16))).into(imageView)
            }
            val imgClose = childView.findViewById<ImageView>(R.id.img_close)
            imgClose.visibility = View.VISIBLE
            // The index is captured when the tile is built; it stays in step with the list because
            // each removal rebuilds all tiles with fresh indices.
            imgClose.setOnClickListener { view ->
                removeImageAt(this, index, view)
            }
            val llAdd = childView.findViewById<LinearLayout>(R.id.ll_add)
            llAdd.visibility = View.GONE
        }
        if (imageUriList.size < 4) {
            val childView = layoutInflater.inflate(R.layout.view_image_select, null)
            val imageView = childView.findViewById<ImageView>(R.id.iv_img_select)
            imageView.setImageResource(R.drawable.bg_image_pick)
            dataBinding.llImageGroup.addView(childView)
            childView.setOnClickListener { view -> onAddImageClick(this, view) }
        }

    }

    private fun openImagePreview(
        imageObj: ImageObj,
        uploadView: UploadView,
        view: ImageView,
        clickedView: View
    ) {
        imageObj.uri?.let { uri ->
            val path = if (imageObj.fromCamera) {
                uri.path!!
            } else {
                uri.toString()
            }
            PicTureDetailActivity.launch(uploadView.activity, view, path)
        }

    }


    /**
     * Removing shifts later images down one place. For example, removing index 1 of 3 moves the
     * former index 2 to 1, which the following rebuild reflects.
     */
    private fun removeImageAt(uploadView: UploadView, i: Int, view: View) {
        uploadView.imageUriList.removeAt(i)
        uploadView.refreshImageViews()
        uploadView.onImageCountChanged?.invoke(uploadView.imageUriList.size)
    }


    private fun onAddImageClick(uploadView: UploadView, view: View) {
        uploadView.pickPicture()
    }

    class ImageObj(
        val fromCamera: Boolean,
        val uri: Uri,
    ) : Serializable

    fun addImage(imgUri: Uri) {
        // Only a path containing the fixed capture name is treated as a camera shot; any other Uri
        // is kept as given with fromCamera false.
        if (imgUri.path?.contains("pickImageResult.jpeg") == true) {
            // 拍照结果复制到同目录下以时间戳命名的新文件
            val file = File(imgUri.path!!)
            // Builds a sibling path named by the current milliseconds, e.g.
            // dir/pickImageResult.jpeg becomes dir/<millis>.jpeg. This way an image already listed
            // keeps its own file even if a later capture is written to the fixed name.
            val path =
                file.path.substring(0, file.path.lastIndexOf("/")) + "/" + System.currentTimeMillis()
                    .toString() + ".jpeg"
            val newFile = File(path)
            val fileInputStrem = FileInputStream(file)
            try {
                val buf = ByteArray(1024)
                val fileOutputStream = FileOutputStream(newFile)
                try {
                    var bytesRead = 0
                    // Copies in 1024-byte chunks until read returns -1; both streams are closed in
                    // finally blocks even if copying throws.
                    while (fileInputStrem.read(buf).also { bytesRead = it } != -1) {
                        fileOutputStream.write(buf, 0, bytesRead)
                    }
                } finally {
                    fileOutputStream.close()
                }
            } finally {
                fileInputStrem.close()
            }
            val uri = Uri.parse(newFile.path)
            imageUriList.add(ImageObj(true, uri))
        } else {
            imageUriList.add(ImageObj(false, imgUri))
        }
        refreshImageViews()
        onImageCountChanged?.invoke(imageUriList.size)
    }

    /**
     * The getter builds a new default handler on each access unless imagePickCallback is set.
     */
    val callback: PickCallback get() = imagePickCallback ?: object : PickCallback() {
        override fun onPermissionDenied(permissions: Array<String>?, message: String?) {
            super.onPermissionDenied(permissions, message)
            val tip = message
                ?: activity.getString(com.whoyx.health.app.device.R.string.permission_denied_action_hint)
            ToastUtils.showMessage(tip)
        }

        override fun onPickImage(imgUri: Uri?) {
            super.onPickImage(imgUri)
            imgUri?.let { uri ->
                addImage(uri)
            }
        }
    }


    /**
     * This and the next method only forward to the ImagePicker singleton with this view's
     * activity; the host must route its results here for camera and gallery picks to complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = ImagePicker.getInstance()
        .onActivityResult(activity, requestCode, resultCode, data)

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) = ImagePicker.getInstance()
        .onRequestPermissionsResult(activity, requestCode, permissions, grantResults)

    /**
     * 基于上次菜单选择的来源打开对应选择器
     */
    fun launchPicker() {
        // Any value other than 0 or 1, such as the initial -1 before the menu has been used, opens
        // nothing.
        when (pickSource) {
            0 -> ImagePicker.getInstance().startCamera(activity, false, callback)
            1 -> ImagePicker.getInstance().startGallery(activity, false, callback)
            else -> {}
        }
    }

    /**
     * The parameter named callback shadows the callback property, so callback(urls) below calls
     * the caller's function. Every outcome for an image increments uploadCount, whether success,
     * failure, unreadable stream or exception. The caller is called once that count reaches
     * totalCount; for example, with 3 images and one failure it receives 2 keys after the third
     * result.
     */
    fun uploadImages(callback: (ArrayList<String>) -> Unit) {
        val urls = ArrayList<String>()
        var uploadCount = 0
        val totalCount = imageUriList.size

        if (totalCount == 0) {
            // 没有图片，直接返回空列表
            callback(urls)
            return
        }

        imageUriList.forEachIndexed { index, imageObj ->
            val uri = imageObj.uri
            try {
                // 将图片URI转换为临时文件
                val inputStream = EcgCacheManager.openInputStream(context, uri)

                if (inputStream != null) {
                    // 保存到临时文件
                    val tempFile = EcgCacheManager.saveToTempFile(inputStream)
                    inputStream.close()

                    // 生成OSS文件路径
                    val timestamp = System.currentTimeMillis().toString()
                    // Adding the index keeps keys distinct for images processed within the same
                    // millisecond.
                    val md5Name = Md5Utils.getMD5(timestamp + "_" + index)
                    val imageName = "feedback/$md5Name"

                    // 上传到OSS
                    val filePath = tempFile.absolutePath
                    OssUploadUtils.uploadFile(imageName, filePath, object : OssUploadUtils.UploadCallback {
                        override fun onSuccess(objectKey: String, filePath: String?, url: String?) {
                            // Object keys are added in completion order, which can differ from
                            // imageUriList order.
                            uploadCount++
                            urls.add(objectKey)

                            if (uploadCount >= totalCount) {
                                // 所有图片上传完成
                                callback(urls)
                            }
                        }

                        override fun onFailure(objectKey: String, clientException: ClientException?, serviceException: ServiceException?) {
                            uploadCount++
                            ToastUtils.showMessage("${objectKey}上传图片失败,请重试")
                            if (uploadCount >= totalCount) {
                                // 部分失败，仍然返回已成功的文件名
                                callback(urls)
                            }
                        }

                        override fun onProgress(currentSize: Long, totalSize: Long) {
                            // 不处理上传进度
                        }
                    })
                } else {
                    uploadCount++
                    ToastUtils.showMessage("无法读取图片文件")
                    if (uploadCount >= totalCount) {
                        callback(urls)
                    }
                }
            } catch (e: Exception) {
                uploadCount++
                e.printStackTrace()
                ToastUtils.showMessage("读取图片失败: ${e.message}")
                if (uploadCount >= totalCount) {
                    callback(urls)
                }
            }
        }
    }

}
