/*
 * A dialog for recording a meal: the user picks a meal slot, chooses food sub-categories from a
 * category bar and label list, sets a quantity on a ruler and adds each choice to a running list
 * with a calorie total. Up to three photos can be attached, and a remark can be set on the
 * selected food. submit() packs everything into a DietAddRequest and uploads any photos first.
 * okCallback receives the request only if every upload succeeds. The list, images, selected
 * sub-category and meal slot are fields shared by all handlers, and onDismiss resets the list,
 * images and remarks for the next use.
 */
package com.gartaria.live.view

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bumptech.glide.Glide
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.google.gson.Gson
import com.gartaria.live.bean.entity.diet.DietAddRequest
import com.gartaria.live.bean.entity.diet.DietCategoryEntity
import com.gartaria.live.bean.entity.diet.DietSubCategoryEntity
import com.gartaria.live.databinding.ViewDietAnalysisAddBinding
import com.gartaria.live.databinding.ViewDietPicAddHelpBinding
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionScene
import com.gartaria.live.permission.PermissionType
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.dialog.TransparentDialogActivity
import com.gartaria.live.view.dialog.TransparentDialogPictureAcitivity
import com.whoyx.health.app.device.R

import navigation.ActivityNavigator
import com.tencent.smtt.utils.Md5Utils

import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.dialog.ModalDialog

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Acts as its own LifecycleOwner. dataBinding.setHandler(this) lets the layout's binding
 * expressions call public methods such as submit() and showRecentItems().
 */
class DietAnalysisAddHandler : ModalDialog, LifecycleOwner {
    lateinit var dataBinding: ViewDietAnalysisAddBinding
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Kept by setCategories so that onDismiss can clear every remark. Null until setCategories
     * runs.
     */
    private var categories: List<DietCategoryEntity>? = null
    /**
     * Set only through setOnOkCallback. A null value makes submit finish without handing the
     * request anywhere.
     */
    var okCallback: ((DietAddRequest) -> Unit)? = null
        private set
    /**
     * The foods added so far. Each entry is a copy of a sub-category, never the object shown in
     * the picker.
     */
    private val dietItems = ArrayList<DietSubCategoryEntity>()
    /**
     * Category id of the category chosen in the category bar. It is written into each copied item
     * on add.
     */
    private var category = 0
    /**
     * Picked photos in display order. The add tile hides at three, but addImage itself does not
     * check the count.
     */
    private val images: MutableList<PickedImage> = mutableListOf<PickedImage>()
    /**
     * Points into the cached category list, so remark and quantity changes made through it stay on
     * that shared object.
     */
    private var selectedSubCategory: com.gartaria.live.bean.entity.diet.DietSubCategoryEntity? = null
    /**
     * Meal slot index used by setTimeSlot and toggleTimeSelect. submit sends it plus one.
     */
    private var selectedTab: Int = 0
    /**
     * 0 means camera and 1 means gallery. The initial -1 makes openPickerBySource do nothing.
     */
    private var pendingSource: Int = -1
    var pickCallback: PickCallback? = null

    /**
     * The body reads dataBinding, which only createBodyView assigns, so the super constructor must
     * have built the body view before this runs.
     */
    constructor(activity: Activity) : super(activity) {
        setBackgroundColor(1, DialogConfig.getDialogColor().contentBackgroundColor())
        // With images empty, this builds only the add tile.
        refreshImageGroup()
        setCancelable(true)
        // The title text, the title icon and the popup itself all toggle the meal-slot popup.
        dataBinding.tvTitle.setOnClickListener { v: View? ->
            toggleTimeSelect()
        }

        dataBinding.ivTitle.setOnClickListener { v: View? -> toggleTimeSelect() }
        dataBinding.llTimeSelect.setOnClickListener { v: View? -> toggleTimeSelect() }
        dataBinding.btnAddList.setOnClickListener { v: View? ->
            if (selectedSubCategory != null) {
                // The ruler value is stored on the shared selected entity itself before the copy
                // is made.
                selectedSubCategory!!.quantity = dataBinding.rvMain.value.toFloat()
                // A JSON round trip makes an independent copy, so later edits to the selected
                // entity do not change items already in the list.
                val gson = Gson()
                val data: String = gson.toJson(selectedSubCategory)
                val subCategoryEntity: DietSubCategoryEntity =
                    gson.fromJson(
                        data,
                        DietSubCategoryEntity::class.java
                    )
                // The copy's own category value moves into subCategory, and the outer bar's
                // category id takes its place.
                subCategoryEntity.subCategory = subCategoryEntity.category
                subCategoryEntity.category = category
                var flag = true
                // Duplicates are matched by categoryName only. For example, adding the same food
                // twice with different quantities keeps only the first and shows the toast.
                for (item in dietItems) {
                    if (item.categoryName == subCategoryEntity.categoryName) {
                        flag = false
                        break
                    }
                }
                if (flag) {
                    dietItems.add(subCategoryEntity)
                } else {
                    ToastUtils.showMessage("已存在此类，不能继续添加")
                }
                // Totals are recomputed even when the add was rejected, which leaves them
                // unchanged.
                val kcal = calculateKcal(dietItems)
                dataBinding.tvCount.text = dietItems.size.toString()
                dataBinding.kal = kcal
            }
        }

        dataBinding.tvRemark.setOnClickListener { v: View? -> openRemarkDialog(v) }

        dataBinding.llPicAddHelp.setOnClickListener { v: View? -> showPicAddHelp(v) }

        dataBinding.setHandler(this)
        dataBinding.tvCount.text = dietItems.size.toString()
        dataBinding.kal = 0f
    }

    /**
     * Clears the list, photos and remarks so the next showing starts empty. selectedTab and
     * selectedSubCategory are kept.
     */
    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
        dietItems.clear()
        images.clear()
        dataBinding.tvCount.text = dietItems.size.toString()
        dataBinding.kal = 0f
        refreshImageGroup()
        // categories stays null if setCategories was never called.
        if (categories != null) {
            for (category in categories!!) {
                for (subCategory in category.subCategoryList) {
                    subCategory.remark = null
                }
            }
        }
        // When the selected sub-category comes from the cached list, its remark was just cleared,
        // so the placeholder is shown.
        dataBinding.tvRemark.text = if (selectedSubCategory?.remark != null) {
            selectedSubCategory?.remark
        } else {
            "写备注"
        }
        // Re-enabled here because submit disables the button and the success and no-image paths
        // never re-enable it.
        dataBinding.btnDietSubmit.isEnabled = true
    }

    private fun openRemarkDialog(v: View?) {
        val bundle = Bundle()
        bundle.putString("remark", selectedSubCategory?.remark)
        // Request code 100 marks this result for the host activity. The current remark is passed
        // under the key "remark".
        ActivityNavigator.startForResult(
            activity,
            TransparentDialogActivity::class.java,
            100,
            bundle
        )
    }

    private fun showPicAddHelp(v: View?) {
        val dietPicAddHelpBinding = ViewDietPicAddHelpBinding.inflate(
            layoutInflater, null, false
        )

        DialogUtil.showDialogWithClose(
            this.activity,
            dietPicAddHelpBinding.root
        )
    }

    override fun getLifecycle(): Lifecycle {
        return this.lifecycleRegistry
    }

    private fun toggleTimeSelect() {
        // Shows or hides the popup, then highlights the tab for selectedTab.
        dataBinding.llTimeSelect.visibility =
            if (dataBinding.llTimeSelect.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        when (this.selectedTab) {
            0 -> {
                dataBinding.tvBreakfast.setBackgroundResource(R.drawable.bg_diet_add_pop_select)
                dataBinding.tvLunch.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvDinner.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvLunchAdd.setBackgroundResource(R.drawable.bg_diet_add_pop)
            }
            1 -> {
                dataBinding.tvBreakfast.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvLunch.setBackgroundResource(R.drawable.bg_diet_add_pop_select)
                dataBinding.tvDinner.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvLunchAdd.setBackgroundResource(R.drawable.bg_diet_add_pop)
            }
            2 -> {
                dataBinding.tvBreakfast.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvLunch.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvDinner.setBackgroundResource(R.drawable.bg_diet_add_pop_select)
                dataBinding.tvLunchAdd.setBackgroundResource(R.drawable.bg_diet_add_pop)
            }
            3 -> {
                dataBinding.tvBreakfast.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvLunch.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvDinner.setBackgroundResource(R.drawable.bg_diet_add_pop)
                dataBinding.tvLunchAdd.setBackgroundResource(R.drawable.bg_diet_add_pop_select)
            }
        }
        // The slot listeners are attached on every toggle, so they exist only after the popup has
        // been opened once.
        dataBinding.tvBreakfast.setOnClickListener { v: View? -> onBreakfastClick(v) }
        dataBinding.tvLunch.setOnClickListener { v: View? -> onLunchClick(v) }
        dataBinding.tvDinner.setOnClickListener { v: View? -> onDinnerClick(v) }
        dataBinding.tvLunchAdd.setOnClickListener { v: View? -> onExtraMealClick(v) }
    }

    /**
     * Sums kcal times quantity. For example, items of (100 kcal, 1.5) and (50 kcal, 2) give 150 +
     * 100 = 250. An empty list gives 0.
     */
    private fun calculateKcal(inventoryList: ArrayList<DietSubCategoryEntity>): Float {
        var kcal = 0f
        for (inventory in inventoryList) {
            kcal += (inventory.kcal * inventory.quantity)
        }
        return kcal
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    /**
     * Rebuilds the whole strip from images each time, so tiles and indices always match the list.
     */
    private fun refreshImageGroup() {
        dataBinding.llImageGroup.removeAllViews()

        for (i in images.indices) {
            val current = images[i]
            val imageLayout = this.layoutInflater.inflate(R.layout.view_image_select, null)
            dataBinding.llImageGroup.addView(imageLayout)

            // 渲染图片
            val imgSelect: ImageView = imageLayout.findViewById(R.id.iv_img_select)
            // Camera images carry a Uri parsed from a bare file path, so Glide is given that path.
            // Gallery images load from the Uri itself.
            if (current.fromCamera) {
                Glide.with(this.context)
                    .load(current.uri.path)
                    .centerCrop().into(imgSelect)
            } else {
                Glide.with(this.context)
                    .load(current.uri)
                    .centerCrop().into(imgSelect)
            }

            // 渲染删除按钮
            val imgClose = imageLayout.findViewById<ImageView>(R.id.img_close)
            imgClose.visibility = View.VISIBLE
            // The index i captured here stays correct because any removal rebuilds every tile.
            imgClose.setOnClickListener { v: View -> onImageRemove(i, v) }

            // Image tiles hide the add layout that the trailing add tile keeps.
            imageLayout.findViewById<LinearLayout>(R.id.ll_add).visibility = View.GONE
        }

        // 最多展示3个
        if (images.size < 3) {
            // A trailing add tile with no image opens the picture chooser.
            val imageLayout = this.layoutInflater.inflate(R.layout.view_image_select, null)
            dataBinding.llImageGroup.addView(imageLayout)
            imageLayout.setOnClickListener { v: View -> onAddImageClick(v) }
        }
    }

    private fun onImageRemove(i: Int, v: View?) {
        // After removeAt, later images shift down by one, and the rebuild re-captures the new
        // indices.
        this.images.removeAt(i)
        refreshImageGroup()
    }

    private fun onAddImageClick(v: View?) {
        openPictureDialog()
    }

    private fun onBreakfastClick(v: View?) {
        setTimeSlot(0)
        dataBinding.llTimeSelect.visibility = View.GONE
    }

    private fun onLunchClick(v: View?) {
        setTimeSlot(1)
        dataBinding.llTimeSelect.visibility = View.GONE
    }

    private fun onDinnerClick(v: View?) {
        setTimeSlot(2)
        dataBinding.llTimeSelect.visibility = View.GONE
    }

    private fun onExtraMealClick(v: View?) {
        setTimeSlot(3)
        dataBinding.llTimeSelect.visibility = View.GONE
    }

    /**
     * fromCamera chooses how refreshImageGroup loads the Uri.
     */
    class PickedImage(val fromCamera: Boolean, val uri: Uri)

    /**
     * With no sub-category selected, the value is dropped and the placeholder text is shown.
     */
    fun setRemark(value: String) {
        if (selectedSubCategory != null) {
            selectedSubCategory?.remark = value
        }
        dataBinding.tvRemark.text = if (selectedSubCategory?.remark != null) {
            selectedSubCategory?.remark
        } else {
            "写备注"
        }
    }

    /**
     * Re-enables submit for the caller after a submit that did not re-enable it.
     */
    fun enableSubmit() {
        dataBinding.btnDietSubmit.isEnabled = true
    }

    fun setTimeSlot(slot: Int) {
        // slot indexes R.array.day_of_launch, so it must lie within that array's length.
        val ranges = context.resources.getStringArray(R.array.day_of_launch)
        dataBinding.tvTitle.text = ranges[slot]
        selectedTab = slot
    }

    // ==========================
    // 新增回调
    // ==========================
    fun setOnOkCallback(ok: (DietAddRequest) -> Unit) {
        // Replaces any earlier callback.
        this.okCallback = ok
    }

    // ==========================
    // 图片控制
    // ==========================
    fun addImage(imgUri: Uri) {
        // 关于拍照的Uri，需要拷贝后使用
        if (imgUri.path != null && imgUri.path!!.contains("pickImageResult.jpeg")) {
            // Copies the camera's fixed-name file to a timestamped file in the same directory. For
            // example, .../pickImageResult.jpeg becomes .../<millis>.jpeg, so this pick keeps its
            // own bytes if the fixed-name file is written again.
            val src = File(imgUri.path!!)
            val srcPath = src.path
            val target = srcPath.substring(0, srcPath.lastIndexOf("/")) +
                    "/" +
                    System.currentTimeMillis() +
                    ".jpeg"
            val targetFile = File(target)

            // 拷贝文件
            FileInputStream(src).use { input ->
                FileOutputStream(targetFile).use { out ->
                    val buf = ByteArray(1024)
                    var b: Int
                    // read returns -1 at end of stream. Each pass writes only the b bytes just
                    // read, so a short last block adds no padding. Both streams close through use,
                    // even if a read or write throws.
                    while ((input.read(buf).also { b = it }) != -1) {
                        out.write(buf, 0, b)
                    }
                }
            }

            // The copy's plain path is stored, which is why refreshImageGroup loads camera images
            // by path.
            images.add(PickedImage(true, Uri.parse(targetFile.path)))
        } else {
            images.add(PickedImage(false, imgUri))
        }

        refreshImageGroup()
    }

    // ==========================
    // 提交
    // ==========================
    fun submit() {
        // 禁用提交，直到上传成功
        dataBinding.btnDietSubmit.isEnabled = false
        // For example, selectedTab 2 becomes meal type 3, and 250.9 kcal truncates to 250.
        val diet = DietAddRequest(selectedTab + 1, dietItems, calculateKcal(dietItems).toInt())

        // With no photos, the request goes out at once and the button stays disabled until
        // enableSubmit or onDismiss.
        if (images.isEmpty()) {
            okCallback?.invoke(diet)
            return
        }

        // 等待上传
        if (activity is MainActivity) {
            (activity as MainActivity).viewModel.loading()
        }

        // 上传所有图片，成功与失败都计数
        var uploadCount = 0
        // All three locals are shared by every upload callback and by the unreadable-image branch,
        // so a single count covers all images.
        val totalImages = images.size
        val uploadedImageUrls = ArrayList<String>()

        for (img in images) {
            // 生成需要的临时文件
            val cacheManager = EcgCacheManager
            // A null stream sends the image to the else-if branch below, where it counts as a
            // failure.
            val tmpFis: InputStream? = cacheManager.openInputStream(context, img.uri)
            if (tmpFis != null) {
                // The upload key is "feedback/" plus an MD5 of the current millis joined with the
                // uri path.
                val tmpFile = cacheManager.saveToTempFile(tmpFis)

                // 拼凑OSS上传路径
                val key = "feedback/" + Md5Utils.getMD5(
                    System.currentTimeMillis()
                        .toString() + img.uri.path
                )
                OssUploadUtils.uploadFile(
                    key,
                    tmpFile.absolutePath,
                    object : OssUploadUtils.UploadCallback {
                        override fun onProgress(currentSize: Long, totalSize: Long) {
                        }

                        override fun onSuccess(objectKey: String, resourceUrl: String?, imageId: String?) {
                            // OSS answers on its own threads: the count, the views and the view model are
                            // main-thread work.
                            activity.runOnUiThread {
                                // objectKey, not resourceUrl, is collected. Keys arrive in
                                // completion order, which may differ from the order of images.
                                uploadCount++
                                uploadedImageUrls.add(objectKey)
                                if (uploadCount == totalImages) {
                                    done()
                                }
                            }
                        }

                        private fun done() {
                            // Success only if every image added a key. For example, with three
                            // images and one failure, the count reaches 3 but only two keys exist,
                            // so this reports failure.
                            if (uploadedImageUrls.size == totalImages) {
                                // 赋值
                                diet.imageUrlList = uploadedImageUrls

                                // 关闭等待动画
                                if (activity is MainActivity) {
                                    (activity as MainActivity).viewModel.loadingComplete()
                                }
                                // 回调
                                okCallback?.invoke(diet)
                            } else {
                                // 关闭等待动画
                                if (activity is MainActivity) {
                                    (activity as MainActivity).viewModel.loadingComplete()
                                }
                                // Re-enables the button so the user can retry after the failure
                                // toast.
                                dataBinding.btnDietSubmit.isEnabled = true
                                ToastUtils.showMessage("图片上传失败，请重试")
                            }
                        }

                        override fun onFailure(
                            objectKey: String,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // Failures also advance the shared counter, so done() runs once every
                            // image has reported back. The meal is then sent only if every upload
                            // succeeded.
                            activity.runOnUiThread {
                                // Pre-increment makes the comparison use the count that already
                                // includes this failure.
                                if (++uploadCount == totalImages) {
                                    done()
                                }
                            }
                        }
                    }
                )
            } else if (++uploadCount == totalImages) {
                // An image that cannot be read counts as a failed upload, so the meal is not sent
                // without it.
                if (activity is MainActivity) {
                    (activity as MainActivity).viewModel.loadingComplete()
                }
                // Re-enables the button for a retry, matching the failure path in done().
                dataBinding.btnDietSubmit.isEnabled = true
                ToastUtils.showMessage("图片上传失败，请重试")
            }
        }
    }

    fun setCategories(categoryList: List<DietCategoryEntity>?) {
        // A null list throws here. Category names become the CharSequence array the bar expects.
        val categoryNames = categoryList!!.map { it.categoryName }.toTypedArray<CharSequence>()
        dataBinding.cgvCategory.addCategories(categoryNames, 12f)
        dataBinding.cgvCategory.setOnCategoryListener(object : CateGoryView.CategoryListener {
            private fun refreshSelection(
                categories: List<DietCategoryEntity>,
                selectedPos: Int,
                pos: Int
            ) {
                // Every selection change passes through this method. It updates the selected food,
                // the outer category id, the remark text and the ruler.
                this@DietAnalysisAddHandler.selectedSubCategory =
                    categories[selectedPos].subCategoryList[pos]
                category = categories[selectedPos].category
                dataBinding.tvRemark.text = if (selectedSubCategory?.remark != null) {
                    selectedSubCategory?.remark
                } else {
                    "写备注"
                }

                // A unitType of 1 gives setValueFloat1(true) and a 0..50 ruler with argument 5.
                // Any other value, including a null selection, takes the else branch.
                if (selectedSubCategory?.unitType == 1) {
                    dataBinding.rvMain.setValueFloat1(true)
                    // A null defaultValue starts the ruler at 0f.
                    dataBinding.rvMain.setRuler(1f * (selectedSubCategory?.defaultValue ?: 0f), 0f, 50f, 5)
                } else {
                    dataBinding.rvMain.setValueFloat1(false)
                    dataBinding.rvMain.setRuler(1f * (selectedSubCategory?.defaultValue ?: 0f), 0f, 10f, 10)
                }
                // "%s" is passed on literally with the unit appended. A null unit is appended as
                // the text "null".
                dataBinding.rvMain.setText("%s" + selectedSubCategory?.unit)
            }

            private fun onLabelClicked(
                res: List<DietCategoryEntity>,
                i: Int,
                v: TextView?,
                value: Any?,
                position: Int
            ) {
                refreshSelection(res, i, position)
            }

            override fun onCategorySelected(i: Int) {
                // The label list shows this category's sub-category names in list order.
                val labels = categoryList[i].subCategoryList.map { it.categoryName }
                dataBinding.lvLabel.setLabels(labels)

                // 默认处理
                refreshSelection(categoryList, i, 0)
                // The click listener is replaced on every category change and captures i, so label
                // positions index the current category's sub-category list.
                dataBinding.lvLabel.setOnLabelClickListener { view, data, position ->
                    onLabelClicked(categoryList, i, view, data, position)
                }
            }
        })

        // 默认选中第一个
        dataBinding.cgvCategory.setSelect(0)

        // 暂存引用
        this.categories = categoryList
    }

    fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // This checks that the two arrays have matching lengths, then opens the picker for the
        // request code. The camera opens only when every requested permission was granted.
        if (permissions.size == grantResults.size) {
            // Mismatched array lengths fall through and nothing opens.
            if (requestCode == 1000 && grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            ) {
                // Without a pickCallback, an empty PickCallback is passed and the pick result is dropped.
                // Codes 1000 and 1001 use the same two calls as sources 0 and 1.
                ImagePicker.getInstance().startCamera(activity, false, pickCallback ?: object : PickCallback() {})
            } else if (requestCode == 1001) {
                // Code 1001 opens the gallery without looking at grantResults.
                ImagePicker.getInstance().startGallery(activity, false, pickCallback ?: object : PickCallback() {})
            }
        }
    }

    fun showRecentItems() {
        // Shows dietItems in a separate dialog where entries can be deleted.
        val dialog = DietInventoryDialog(this.activity)

        dialog.listener = (object : DietInventoryDialog.OnItemDeleteListener {
            override fun onItemDeleted(item: DietSubCategoryEntity) {
                // Removes the item from the live list, then refreshes the count and the total.
                dietItems.remove(item)
                var kcal = calculateKcal(dietItems)
                dataBinding.tvCount.text = dietItems.size.toString()
                dataBinding.kal = kcal
            }
        })

        dialog.setTitle("速记清单")

        // The same list instance is passed that the delete listener edits.
        dialog.setItems(dietItems)
        dialog.show()
    }

    override fun createBodyView(): View {
        // Assigns dataBinding, which the constructor and every handler read.
        dataBinding = ViewDietAnalysisAddBinding.inflate(this.layoutInflater)

        // The header is hidden, so onCancel and onOk below are left empty. Cancelling goes through
        // tvCancel.
        this.getHeaderView().visibility = View.GONE
        dataBinding.tvCancel.setOnClickListener { v: View? -> onCancelClick(v) }

        return dataBinding.root
    }

    override fun onCancel() { }

    override fun onOk() { }

    // ==========================
    // 相机控制
    // ==========================
    fun openPickerBySource() {
        // Any value other than 0 or 1, including the initial -1, opens nothing.
        when (pendingSource) {
            0 -> ImagePicker.getInstance().startCamera(activity, false, pickCallback ?: object : PickCallback() {})
            1 -> ImagePicker.getInstance().startGallery(activity, false, pickCallback ?: object : PickCallback() {})
            else -> {}
        }
    }

    private fun openPictureDialog() {
        ActivityNavigator.startForResult(
            activity,
            TransparentDialogPictureAcitivity::class.java,
            500
        )
    }

    private fun handleCameraPermission(allPermissionsGranted: Boolean, anyNeverAsk: Boolean) {
        // A denied request opens nothing, and anyNeverAsk is not used.
        if (allPermissionsGranted) {
            openPickerBySource()
        }
    }

    fun openPickerWithPermission(source: Int) {
        // Stored before any permission request, so that openPickerBySource opens the source that
        // was asked for once the permission callback returns.
        pendingSource = source
        // The gallery (source 1) skips the camera permission check. The camera opens at once only
        // if the permission is already granted.
        if (source == 1 || PermissionManager.isPermissionTypeGranted(activity, PermissionType.CAMERA)) {
            openPickerBySource()
        } else {
            PermissionManager.requestPermissionType(
                activity,
                PermissionType.CAMERA,
                PermissionScene.DIET_PHOTO
            ) { allPermissionsGranted, anyNeverAsk ->
                handleCameraPermission(allPermissionsGranted, anyNeverAsk)
            }
        }
    }

}
