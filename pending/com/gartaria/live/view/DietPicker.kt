/*
 * Runs a modal dialog for logging one meal: the user picks a meal slot, browses categories and
 * their sub-category labels, sets a quantity, adds entries to an inventory whose count and total
 * kcal update at once, attaches photos, and submits. Category data enters through categoryData,
 * whose setter wires category and label clicks to onLabelSelect, which sets currentSubCategory;
 * the add button then stores a copy of that entry in inventoryList. Picked images arrive through
 * addSelectImage and are drawn by renderImageGroup, while setPicture checks permissions before
 * pickPhoto opens the camera or gallery. ok() builds a DietAddRequest, uploads any photos to OSS
 * and passes the request to the callback stored by setonOk. onDismiss clears the inventory, photos
 * and remarks so the same instance can be shown again.
 */
package com.gartaria.live.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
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
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.bean.entity.diet.DietAddRequest
import com.gartaria.live.bean.entity.diet.DietCategoryEntity
import com.gartaria.live.bean.entity.diet.DietSubCategoryEntity
import com.gartaria.live.databinding.ViewDietAnalysisAddBinding
import com.gartaria.live.databinding.ViewDietPicAddHelpBinding
import com.gartaria.live.ex.startActivityForResultWithParams
import com.gartaria.live.manager.EcgFileManager
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.permission.PermissionNameConvert
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.utils.OSSUploadUtils
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.dialog.TransparentDialogActivity
import com.gartaria.live.view.dialog.TransparentDialogPictureAcitivity
import com.tencent.smtt.utils.Md5Utils
import java.io.File
import java.io.FileOutputStream

/**
 * Acts as its own LifecycleOwner, backed by mLifecycleRegistry, and keeps all picker state in
 * instance fields that onDismiss resets.
 */
class DietPicker : ModalDialog, LifecycleOwner {
    private val mLifecycleRegistry = LifecycleRegistry(this)
    /**
     * The body reads dataBinding, so the binding must already be inflated by createBodyView, the
     * only place it is assigned, before this body runs.
     */
    constructor(activity: Activity) : super(activity) {
        // These permissions are checked together in setPicture before any camera or gallery
        // launch.
        permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        setBackgroundColor(1, DialogConfig.getDialogColor().contentBackgroundColor())
        // imageUriList is empty here, so this draws only the add-photo tile.
        renderImageGroup()
        setCancelable(true)
        dataBinding.tvTitle.setOnClickListener {
            renderTimeSelect()
        }
        dataBinding.ivTitle.setOnClickListener {
            renderTimeSelect()
        }
        dataBinding.llTimeSelect.setOnClickListener {
            renderTimeSelect()
        }
        // Adds the selected sub-category with the ruler's current value as its quantity; nothing
        // happens until a label has been selected.
        dataBinding.btnAddList.setOnClickListener {
            if (currentSubCategory != null) {
                currentSubCategory!!.quantity = dataBinding.rvMain.value.toFloat()
                // The Gson round trip makes a separate copy, so later edits to quantity or remark
                // on currentSubCategory do not change entries already in the list.
                val json = Gson().toJson(currentSubCategory)
                val json2Sub = Gson().fromJson(json, DietSubCategoryEntity::class.java)
                // The copy's own category value moves to subCategory, and category is replaced by
                // the parent category id recorded in onLabelSelect.
                json2Sub.subCategory = json2Sub.category
                json2Sub.category = currentCategory
                // Duplicates are matched by categoryName, so the same sub-category cannot be added
                // twice; the second attempt only shows a toast.
                var item = inventoryList.firstOrNull { e -> e.categoryName == json2Sub.categoryName }
                if (item == null) {
                    inventoryList.add(json2Sub)
                } else {
                    ToastUtil.toast("已存在此类，不能继续添加")
                }
                // Totals are recomputed and shown whether or not the item was added.
                val kal = calKal(inventoryList)
                dataBinding.tvCount.text = inventoryList.size.toString()
                dataBinding.setKal(kal)
            }
        }

        dataBinding.tvRemark.setOnClickListener {
            var bundle = Bundle()
            bundle.putString(
                "remark",
                currentSubCategory?.remark
            )
            // Passes the current remark, or null, under the key "remark" and launches with request
            // code 100; setRemark is the entry point for storing edited text.
            activity.startActivityForResultWithParams(
                TransparentDialogActivity::class.java,
                100,
                bundle

            )
        }
        dataBinding.llPicAddHelp.setOnClickListener {
            val helpView = ViewDietPicAddHelpBinding.inflate(
                layoutInflater,
                null, false
            )
            DialogUtil.showDialogWithClose(activity, helpView.root)
        }
        dataBinding.setHandler(this)

        dataBinding.tvCount.text = inventoryList.size.toString()
        dataBinding.setKal(0f)
    }

    /**
     * Each call toggles the meal-slot panel, highlights the option matching titleType, and
     * re-attaches the click listeners for the four options.
     */
    private fun renderTimeSelect() {
        dataBinding.llTimeSelect.visibility =
            if (dataBinding.llTimeSelect.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Only the option whose index equals titleType gets the selected background; a value
        // outside 0 to 3 leaves the backgrounds unchanged.
        when (titleType) {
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

        dataBinding.tvBreakfast.setOnClickListener {
            // Assigning titleType runs its setter, which also updates the title text.
            titleType = 0
            dataBinding.llTimeSelect.visibility = View.GONE

        }
        dataBinding.tvLunch.setOnClickListener {
            titleType = 1
            dataBinding.llTimeSelect.visibility = View.GONE
        }
        dataBinding.tvDinner.setOnClickListener {
            titleType = 2
            dataBinding.llTimeSelect.visibility = View.GONE
        }
        dataBinding.tvLunchAdd.setOnClickListener {
            titleType = 3
            dataBinding.llTimeSelect.visibility = View.GONE
        }
    }

    /**
     * When no sub-category is selected, the value is not stored anywhere and the label falls back
     * to the placeholder text.
     */
    fun setRemark(value: String) {
        currentSubCategory?.remark = value
        dataBinding.tvRemark.text = if (currentSubCategory?.remark == null) {
            "写备注"
        } else {
            currentSubCategory!!.remark
        }
    }

    /**
     * Resets the dialog for reuse: inventory, photos, totals, remarks and the submit button all go
     * back to their starting state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        inventoryList.clear()
        imageUriList.clear()
        dataBinding.tvCount.text = inventoryList.size.toString()
        dataBinding.setKal(0f)
        // With imageUriList now empty, this leaves only the add-photo tile.
        renderImageGroup()
        // Clears the remarks on the shared category objects; otherwise they would reappear the
        // next time those labels are selected.
        categoryData?.forEach { e ->
            e.subCategoryList.forEach { s ->
                s.remark = null
            }
        }
        dataBinding.tvRemark.text = if (currentSubCategory?.remark == null) {
            "写备注"
        } else {
            currentSubCategory!!.remark
        }
        // Undoes the disable done in ok(), so the next showing can submit again.
        dataBinding.btnDietSubmit.isEnabled = true

    }

    /**
     * Runs the same setup as the single-argument constructor, with a theme resource passed to
     * ModalDialog.
     */
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        setBackgroundColor(1, DialogConfig.getDialogColor().contentBackgroundColor())
        renderImageGroup()
        setCancelable(true)
        dataBinding.tvTitle.setOnClickListener {
            renderTimeSelect()
        }
        dataBinding.ivTitle.setOnClickListener {
            renderTimeSelect()
        }
        dataBinding.llTimeSelect.setOnClickListener {
            renderTimeSelect()
        }
        dataBinding.btnAddList.setOnClickListener {
            if (currentSubCategory != null) {
                currentSubCategory!!.quantity = dataBinding.rvMain.value.toFloat()
                val json = Gson().toJson(currentSubCategory)
                val json2Sub = Gson().fromJson(json, DietSubCategoryEntity::class.java)
                json2Sub.subCategory = json2Sub.category
                json2Sub.category = currentCategory
                var item = inventoryList.firstOrNull { e -> e.categoryName == json2Sub.categoryName }
                if (item == null) {
                    inventoryList.add(json2Sub)
                } else {
                    ToastUtil.toast("已存在此类，不能继续添加")
                }
                val kal = calKal(inventoryList)
                dataBinding.tvCount.text = inventoryList.size.toString()
                dataBinding.setKal(kal)
            }
        }
        dataBinding.tvRemark.setOnClickListener {
            var bundle = Bundle()
            bundle.putString(
                "remark",
                currentSubCategory?.remark
            )
            activity.startActivityForResultWithParams(
                TransparentDialogActivity::class.java,
                100,
                bundle

            )
        }
        dataBinding.llPicAddHelp.setOnClickListener {
            val helpView = ViewDietPicAddHelpBinding.inflate(
                layoutInflater,
                null, false
            )
            DialogUtil.showDialogWithClose(activity, helpView.root)
        }
        dataBinding.setHandler(this)
        dataBinding.tvCount.text = inventoryList.size.toString()
        dataBinding.setKal(0f)
    }

    /**
     * Set by setPicture before the photo is picked: 0 opens the camera, 1 the gallery, and the
     * initial -1 makes pickPhoto do nothing.
     */
    private var selectTab: Int = -1
    /**
     * Uses imagePickCallback when one is set; otherwise it uses an empty PickCallback, which
     * ignores the result.
     */
    fun pickPhoto() {
        if (selectTab == 0) {
            ImagePicker.getInstance().startCamera(
                activity, false,
                imagePickCallback ?: object : PickCallback() {
                })
        } else if (selectTab == 1) {
            ImagePicker.getInstance().startGallery(
                activity, false,
                imagePickCallback ?: object : PickCallback() {
                })
        }

    }

    var permission: Array<String> = arrayOf()

    /**
     * selectTab must be stored first, because pickPhoto reads it, whether permissions are already
     * granted or granted later in the callback.
     */
    fun setPicture(tab: Int) {
        selectTab = tab
        if (XXPermissions.isGranted(activity, permission)) {
            pickPhoto()
            return
        }

        // Turns the permission identifiers into display names joined into one string for the
        // rationale message that the interceptor shows.
        val permissions = PermissionNameConvert.permissionsToNames(
            activity,
            permission.toMutableList()
        )
        val content = PermissionNameConvert.listToString(activity, permissions)
        XXPermissions.with(activity)
            .permission(permission)
            .interceptor(
                PermissionInterceptor(
                    "为方便您拍摄照片用于展示您的饮食情况,请您授予${content}."
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // A partial grant does nothing, so the camera or gallery opens only when every
                    // requested permission is granted.
                    if (!allGranted) {
                        return
                    }
                    pickPhoto()
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // When the user has chosen not to be asked again, the request returns
                    // silently; other denials show a failure toast.
                    if (doNotAskAgain) {
                        return
                    } else {
                        ToastUtil.toast("获取权限失败")
                    }
                }

            })

    }

    /**
     * Re-enables the submit button that ok() disables.
     */
    fun setSet() {
        dataBinding.btnDietSubmit.isEnabled = true
    }

    /**
     * Sums kcal times quantity over the entries, e.g. 120 kcal at quantity 1.5 plus 80 kcal at
     * quantity 2 gives 180 + 160 = 340; an empty list gives 0.
     */
    private fun calKal(inventoryList: ArrayList<DietSubCategoryEntity>): Float {
        var kal = 0f
        inventoryList.forEach { e ->
            kal += e.kcal * e.quantity
        }
        return kal
    }

    /**
     * Shows the current inventory in a separate picker; deletions there remove the same object
     * from inventoryList and refresh the count and total here.
     */
    fun openPicker() {
        var picker = DietInventoryPicker(activity)
        picker.setItemChanged(object : DietInventoryPicker.ItemChanged {
            override fun onItemDelete(item: DietSubCategoryEntity) {
                inventoryList.remove(item)
                val kal = calKal(inventoryList)
                dataBinding.tvCount.text = inventoryList.size.toString()
                dataBinding.setKal(kal)
            }

        })
        picker.setTitle("速记清单")
        picker.setData(inventoryList)
        picker.show()
    }

    /**
     * Assigning data rebuilds the category bar and its listeners; the value must be non-null, as
     * the !! throws on null.
     */
    var categoryData: List<DietCategoryEntity>? = null
        set(category) {
            val categories = category!!.map { e -> e.categoryName }
            dataBinding.cgvCategory.setCategory(
                categories.toTypedArray(),
                12f
            )
            // Both listeners capture the category parameter, not the backing field, so they use
            // the list passed to this assignment.
            dataBinding.cgvCategory.setOnCategoryListener(object : CateGoryView.CategoryListener {
                override fun onCategoryClick(position: Int) {
                    // A category click fills the label row with its sub-category names and selects
                    // the first one, so each category needs at least one sub-category.
                    val subCategories = category[position].subCategoryList
                    dataBinding.lvLabel.setLabels(subCategories.map { s -> s.categoryName })
                    onLabelSelect(
                        category,
                        position,
                        0,
                    )
                    // The label listener is replaced on each category click, so a label click is
                    // resolved within the category that was clicked last.
                    dataBinding.lvLabel.setOnLabelClickListener { label, data1, position1 ->
                        onLabelSelect(category, position, position1)
                    }
                }

            })
            dataBinding.cgvCategory.setSelect(0)
            // The backing field is written only after the views are wired, so onDismiss sees the
            // list only after this setup has finished.
            field = category
        }

    /**
     * Holds the label chosen last; the add button, the remark screen and setRemark all act on this
     * object.
     */
    private var currentSubCategory: DietSubCategoryEntity? = null
    /**
     * The parent category id, copied into each inventory entry by the add button.
     */
    private var currentCategory = 0
    /**
     * Selects sub-category position1 of category position, then sets the remark label and the
     * quantity ruler from that entry.
     */
    private fun onLabelSelect(
        data: List<DietCategoryEntity>,
        position: Int,
        position1: Int
    ) {
        currentSubCategory = data[position].subCategoryList[position1]
        currentCategory = data[position].category
        dataBinding.tvRemark.text = if (currentSubCategory?.remark == null) {
            "写备注"
        } else {
            currentSubCategory!!.remark
        }
        // unitType 1 puts the ruler in float mode with 0 to 50 and a final argument of 5; any
        // other unitType uses 0 to 10 and 10. A null defaultValue starts the ruler at 0.
        if (currentSubCategory?.unitType == 1) {
            dataBinding.rvMain.setValueFloat1(true)
            dataBinding.rvMain.init(
                1f * (currentSubCategory?.defaultValue
                    ?: 0f), 0f, 50f, 5
            );
        } else {
            dataBinding.rvMain.setValueFloat1(false)
            dataBinding.rvMain.init(
                1f * (currentSubCategory?.defaultValue
                    ?: 0f), 0f, 10f, 10
            );
        }
        // The unit is appended after a "%s" placeholder, e.g. unit "g" gives "%sg".
        dataBinding.rvMain.setText("%s" + currentSubCategory?.unit)

    }

    /**
     * Called by ok() with the finished request, either at once when no photos are attached or
     * after the upload attempts end.
     */
    var okk: ((DietAddRequest) -> Unit)? = null

    /**
     * Meal-slot index from 0 to 3, used to index R.array.day_of_launch for the title; ok() sends
     * it as titleType + 1, so 1 to 4. The initializer sets the field without running the setter,
     * so the title text is first taken from the array on the first assignment.
     */
    var titleType: Int = 0
        set(value) {
            var titles = context.resources.getStringArray(R.array.day_of_launch)
            dataBinding.tvTitle.text = titles[value]
            field = value
        }

    /**
     * The only place dataBinding is assigned; it hides the default header and makes the layout's
     * cancel button dismiss the dialog.
     */
    override fun createBodyView(): View {
        dataBinding = ViewDietAnalysisAddBinding.inflate(layoutInflater)
        headerView.visibility = View.GONE
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        return dataBinding.root
    }

    override fun createTopLineView(): View? {
        return null
    }

    override fun onCancel() {
    }

    override fun onOk() {
    }

    lateinit var dataBinding: ViewDietAnalysisAddBinding

    private val inventoryList = ArrayList<DietSubCategoryEntity>()
    private val imageUriList = ArrayList<ImageObj>()
    /**
     * fromCamera tells renderImageGroup to load the image by its file path rather than by the Uri
     * itself.
     */
    class ImageObj(val fromCamera: Boolean, val uri: Uri) {

    }

    /**
     * Rebuilds the image row from scratch: one tile with a close button for each image, then an
     * add tile.
     */
    private fun renderImageGroup() {
        dataBinding.llImageGroup.removeAllViews()
        imageUriList.forEachIndexed { index, uri ->
            val contentInflate = layoutInflater.inflate(R.layout.view_image_select, null)
            dataBinding.llImageGroup.addView(contentInflate)
            val ivImgSelect = contentInflate.findViewById<ImageView>(R.id.iv_img_select)
            // Camera images are stored as Uri.parse of a plain file path, so the path string is
            // given to Glide; gallery images are loaded by their content Uri.
            if (uri.fromCamera) {
                Glide.with(context)
                    .load(uri.uri.path)
                    .centerCrop()
                    .into(ivImgSelect)
            } else {
                Glide.with(context)
                    .load(uri.uri)
                    .centerCrop()
                    .into(ivImgSelect)
            }

            val ivClose = contentInflate.findViewById<ImageView>(R.id.img_close)
            ivClose.visibility = View.VISIBLE
            // The captured index matches the current list only because every removal redraws the
            // whole row at once.
            ivClose.setOnClickListener {
                imageUriList.removeAt(index)
                renderImageGroup()
            }
            val llAdd = contentInflate.findViewById<LinearLayout>(R.id.ll_add)
            llAdd.visibility = View.GONE
        }
        // The add tile appears only while fewer than three images are attached, e.g. 2 images give
        // 2 image tiles plus the add tile, and 3 give none.
        if (imageUriList.size < 3) {
            val contentInflate = layoutInflater.inflate(R.layout.view_image_select, null)
            dataBinding.llImageGroup.addView(contentInflate)
            contentInflate.setOnClickListener {
                pickPicture()

            }
        }

    }

    /**
     * Launches the photo-source chooser screen with request code 500.
     */
    private fun pickPicture() {
        activity.startActivityForResultWithParams(
            TransparentDialogPictureAcitivity::class.java,
            500

        )
    }

    fun addSelectImage(imgUri: Uri) {
        // camera results reuse one file name, so copy it to a unique file first
        if (imgUri.path?.endsWith("pickImageResult.jpeg") == true) {
            // The copy goes in the same directory, named by the current time in milliseconds, so
            // later camera results do not overwrite it.
            val f = File(imgUri.path)
            val cachePath = f.path.substring(0, f.path.lastIndexOf("/"))
            var tempPath = "$cachePath/${System.currentTimeMillis()}.jpeg"
            val newTemp = File(tempPath)

            // Copies in 1 KiB chunks until read returns -1; the use blocks close both streams even
            // if the copy throws.
            val bytes = ByteArray(1 shl 10)
            f.inputStream().use { fileInputStream ->
                FileOutputStream(newTemp).use { outputStream ->
                    while (true) {
                        val read = fileInputStream.read(bytes)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(bytes, 0, read)
                    }
                }
            }
            // Stored as a parsed file path with fromCamera = true, which matches how
            // renderImageGroup loads camera images.
            val pathUri = Uri.parse(newTemp.path)
            imageUriList.add(ImageObj(true, pathUri))
        } else {
            imageUriList.add(ImageObj(false, imgUri))
        }

        renderImageGroup()
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    fun setonOk(ok: (DietAddRequest) -> Unit) {
        okk = ok
    }

    /**
     * Disables submit before starting so that repeated taps cannot send the request twice; setSet
     * and onDismiss turn it back on.
     */
    fun ok() {
        dataBinding.btnDietSubmit.isEnabled = false
        // The total kcal is truncated to an Int, e.g. 180.7 becomes 180.
        var request =
            DietAddRequest(titleType + 1, inventoryList, calKal(inventoryList).toInt())
        if (imageUriList.isEmpty()) {
            okk?.invoke(request)
            return
        } else {
            // The loading indicator is shown only when the host is MainActivity, and it is cleared
            // in the same case.
            if (activity is MainActivity) (activity as MainActivity).viewModel.loading()
        }
        // index counts finished attempts (successes, failures and unreadable images), while path
        // collects only the object keys of successful uploads.
        var index = 0;
        val size = imageUriList.size
        var path = ArrayList<String>()
        // Runs once the last attempt has finished; failed uploads still count, so with 3 images
        // and 1 failure the request is sent with 2 keys.
        val ossComplete = fun() {
            if (index == size) {
                request.imageUrlList = path
                if (activity is MainActivity) {
                    (activity as MainActivity).viewModel.loadingComplete()
                }
                okk?.invoke(request)
            } else {
                if ((index + path.size) < size) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).viewModel.loadingComplete()
                    }
                    dataBinding.btnDietSubmit.isEnabled = true
                    ToastUtil.toast("图片上传失败，请重试")
                }
            }
        }
        imageUriList.forEach {
            val imgTemp = EcgFileManager.getInputStreamFromUri(context, it.uri)
            if (imgTemp != null) {
                val file =
                    EcgFileManager.createTempFileFromInputStream(imgTemp)
                // The key sits under "feedback/" and is an MD5 of the current milliseconds plus
                // the URI path, so each image and each attempt gets its own key.
                val ossPath =
                    "feedback/" + Md5Utils.getMD5("${System.currentTimeMillis()}${it.uri.path}")
                OSSUploadUtils.uploadFile(ossPath, file.absolutePath,
                    object : OSSUploadUtils.OSSUploadCallback {
                        override fun onSuccess(
                            objectKey: String,
                            eTag: String?,
                            requestId: String?
                        ) {
                            index++
                            path.add(objectKey)
                            // Every path, whether success, failure or an unreadable image,
                            // increments index and checks it against size, so the callback fires
                            // after the last attempt ends.
                            if (index == size) {
                                ossComplete()
                            }
                        }

                        override fun onFailure(
                            objectKey: String,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            index++
                            if (index == size) {
                                ossComplete()
                            }
                        }

                        override fun onProgress(currentSize: Long, totalSize: Long) {
                        }

                    })
            } else {
                // An image whose stream cannot be opened is counted as finished without being
                // uploaded.
                index++
                if (index == size) {
                    ossComplete()
                }
            }
        }

    }

    /**
     * Shared by pickPhoto and onRequestPermissionsResult to receive the picked image.
     */
    var imagePickCallback: PickCallback? = null
    /**
     * Opens the camera for request code 1000 and the gallery for 1001, without reading
     * grantResults; other codes are ignored.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Returns when the permission and result arrays differ in length.
        if (permissions.size != grantResults.size) return
        when (requestCode) {
            1000 -> {
                ImagePicker.getInstance().startCamera(
                    activity, false,
                    imagePickCallback ?: object : PickCallback() {
                    })
            }
            1001 -> {
                ImagePicker.getInstance().startGallery(
                    activity, false,
                    imagePickCallback ?: object : PickCallback() {
                    })
            }
            else -> {

            }
        }
    }
}
