/*
 * Shows a bottom dialog with four status rows (connection setting, real-time, family, contacts)
 * and sends taps on each row to an activity, an EventBus event or a hotline call. show() and
 * refreshStatus() both rebuild the shared statusItems list right away. They then fetch the user
 * profile asynchronously. When it arrives, updateContactAndFamilyStatus changes the family and
 * contacts rows in place and notifies the adapter by index. The contacts row's fix action reads
 * updateName and updatePhone, and only that profile callback fills them.
 */
package com.gartaria.live.view.dialog.xdialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.adapter.ActionStatusAdapter
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.constants.HomeStatusConstants.getPermissionConnectSettingName
import com.gartaria.live.constants.HomeStatusConstants.getPermissionContactsName
import com.gartaria.live.constants.HomeStatusConstants.getPermissionFamilyName
import com.gartaria.live.constants.HomeStatusConstants.getPermissionRealTimeName
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.mock.HomeStatus
import com.gartaria.live.mock.HomeStatusItem
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.view.OneKeyActivity
import com.gartaria.live.ui.view.contacts.ContactsActivity
import com.gartaria.live.ui.view.family.FamilyActivity
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.DialogUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

/**
 * context must be able to start activities, and layout must contain a RecyclerView with id
 * rv_status, because onBind looks it up.
 */
class XCheckDialog(val context: Context, val layout: Int) {
    /**
     * One dialog instance per XCheckDialog; the adapter's click handlers dismiss this same
     * instance.
     */
    private var mdialog: BottomDialog = BottomDialog("", "")

    /**
     * Last alternate contact taken from the profile, sent as extras by toContacts; it stays empty
     * until the contacts row changes status in updateContactAndFamilyStatus.
     */
    private var updateName = ""
    private var updatePhone = ""
    /**
     * Extra keys under which toContacts passes updateName and updatePhone to ContactsActivity.
     */
    companion object {
        const val NAME = "updateName"
        const val PHONE =  "updatePhone"
    }
    /**
     * Created on first access, so the click listeners below are attached once and shared by show()
     * and refreshStatus().
     */
    val mStatusAdapter: ActionStatusAdapter by lazy {
        ActionStatusAdapter().apply {
            setOnItemClickListener { adapter, view, position ->

            }

            setOnItemChildClickListener { adapter, view, position ->
                // 根据条目 ID 跳转到不同页面
                when (view.id) {
                    // For the family row, a PASSED status dismisses the dialog and posts the
                    // tab-switch string instead of opening FamilyActivity; every other row, or a
                    // family row in any other status, runs its own fixAction.
                    R.id.btnFix -> {
                        val item = adapter.data[position] as HomeStatusItem
                        val title = (adapter.data[position] as HomeStatusItem).title
                        // Rows are matched by their localized title, so these getters must return
                        // the same text that initStatusItems used when building the rows.
                        if (title == getPermissionFamilyName(context)) {
                            if (item.status == HomeStatus.PASSED) {
                                mdialog.dismiss()
                                EventBus.getDefault().post("jump_mactivity_tab_2")
                            } else {
                                item.fixAction?.invoke()
                            }

                        } else {

                            item.fixAction?.invoke()
                        }

                    }
                    // Tapping the text opens ContactsActivity for the contacts row whatever its
                    // status, and always switches tab for the family row; other rows ignore this
                    // tap.
                    R.id.tv_content -> {
                        val title = (adapter.data[position] as HomeStatusItem).title
                        if (title == getPermissionContactsName(context)) {
                            val item = adapter.data[position] as HomeStatusItem
                            item.fixAction?.invoke()
                        } else if (title == getPermissionFamilyName(context)) {
                            mdialog.dismiss()
                            EventBus.getDefault().post("jump_mactivity_tab_2")
                        }
                    }

                    R.id.img_call -> {
                        showTelephonePopUp(context)
                    }
                }
            }
        }
    }

    fun show(onOk: () -> Unit, onCancle: () -> Unit) {
        // The binder runs when the custom view is attached, so the rows are rebuilt each time the
        // dialog is shown.
        mdialog.show().setCustomView(object : OnBindView<BottomDialog?>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                // initStatusItems must run before setList so the adapter gets the fresh four rows;
                // the profile callback comes later and updates those same item objects.
                initStatusItems()
                requestUser { netUserInfo ->
                    updateContactAndFamilyStatus(netUserInfo)
                }
                val statusRecyclerView: RecyclerView = v.findViewById(R.id.rv_status)
                statusRecyclerView.adapter = mStatusAdapter
                mStatusAdapter.setDialog(true)
                mStatusAdapter.setList(statusItems)
            }
        }).setAllowInterceptTouch(true).setCancelable(true)
    }
    /**
     * Same rebuild-then-fetch order as onBind, but reuses the adapter already attached to the
     * dialog.
     */
    fun refreshStatus(){
        initStatusItems()
        requestUser { netUserInfo ->
            updateContactAndFamilyStatus(netUserInfo)
        }
        mStatusAdapter.setList(statusItems)
    }

    /**
     * Example: a profile with alternatePhone "123" and bindNum 3 sets contacts to PASSED with
     * description "123", and family to PASSED with description "3人". An empty or null phone, or
     * bindNum 0, gives FAILED with an empty description. Both rows start as CHECKING, so the first
     * response always changes and notifies them.
     */
    internal fun updateContactAndFamilyStatus(userInfo: UserInfoEntity) {
        for ((index, item) in statusItems.withIndex()) {
            when (item.title) {
                getPermissionContactsName(context) -> {
                    val newStatus = if (userInfo.alternatePhone.isNullOrEmpty()) {
                        HomeStatus.FAILED
                    } else {
                        HomeStatus.PASSED
                    }
                    // Only a status change updates the row and notifies the adapter; index is the
                    // position in statusItems and must match the adapter row order.
                    if (item.status != newStatus) {
                        item.status = newStatus
                        item.description =
                            if (newStatus == HomeStatus.PASSED) userInfo.alternatePhone else ""
                        // Stored only on a status change, so a new contact that keeps the row
                        // PASSED does not reach updateName or updatePhone.
                        updateName = userInfo.alternateName
                        updatePhone = userInfo.alternatePhone
                        mStatusAdapter.notifyItemChanged(index) // 更新特定项的UI
                    }
                }

                getPermissionFamilyName(context) -> {
                    val newStatus =
                        if (userInfo.bindNum > 0) HomeStatus.PASSED else HomeStatus.FAILED
                    if (item.status != newStatus) {
                        item.status = newStatus
                        item.description = if (newStatus == HomeStatus.PASSED) {
                            "${userInfo.bindNum}人"
                        } else {
                            ""
                        }
                        mStatusAdapter.notifyItemChanged(index)
                    }
                }

            }
        }
    }
    //申请拨打电话权限后拨打客服热线
    fun onclickPhone() {
        // Requests CALL_PHONE with a rationale interceptor; ACTION_CALL dials straight away, so it
        // is built only after every requested permission is granted.
        XXPermissions.with(context).permission(
            Manifest.permission.CALL_PHONE
        ).interceptor(PermissionInterceptor("为了帮助您,给您带来更好的使用体验,请您授予拨打电话")).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (all) {
                    // data:URI Scheme 协议指定接下来的路径为电话号
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + "400-000-0000")
                    // 判断是否有活动处理
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }else{
                        ToastUtil.toast("无法处理拨打电话的请求")
                    }
                }
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                // never is true when the permission is permanently denied; the toast is shown only
                // in the other case.
                if (!never) {
                    ToastUtil.toast("获取权限失败")
                }
            }
        }
        )
    }
    fun showTelephonePopUp(context: Context){
        // Index 0 is the number and index 1 is cancel, so only picking the number starts
        // onclickPhone; cancel and dismissal do nothing.
        val services = listOf("400-000-0000",context. getString(R.string.cancel))
        DialogUtil.showListDialog(
            context.getString(R.string.hotline),
            services,
            onSelect = { index ->
                if(index== 0 )
                    onclickPhone()
            },
            onDismiss = {
            }
        )
    }

    /**
     * Clears and refills the shared list in a fixed order: connection, real-time, family,
     * contacts. The first two statuses are read now from NetworkUtils and WhSdkBridge. The last
     * two stay CHECKING until updateContactAndFamilyStatus runs.
     */
    private fun initStatusItems() {
        statusItems.clear()
        val items = mutableListOf<HomeStatusItem>(
            HomeStatusItem(
                getPermissionConnectSettingName(context),
                "",
                icon = 0,
                checkAction = { true }, status = if (NetworkUtils.isNetworkReady(context)) HomeStatus.PASSED else HomeStatus.FAILED,
                fixAction = {
                    val intent = Intent(context, OneKeyActivity::class.java)
//                    链接设置，跳转OneKeyActivity界面
                    context?.startActivity(intent)
                }
            ),
            HomeStatusItem(
                getPermissionRealTimeName(context), "",
                icon = 0,
                checkAction = { WhSdkBridge.isConnected() },
                status = if (WhSdkBridge.isConnected()
                ) HomeStatus.PASSED else HomeStatus.FAILED,
                fixAction = {
                }
            ),
            HomeStatusItem(
                getPermissionFamilyName(context), "" ,
                icon = 0,
                checkAction = { true },
                status = HomeStatus.CHECKING,
                fixAction = {
                    toFamily()
                }
            ),
            HomeStatusItem(
                getPermissionContactsName(context), "" ,
                icon = 0,
                checkAction = { true },
                status = HomeStatus.CHECKING,
                fixAction = {
                    toContacts()
                }
            ),

        )
        statusItems.addAll(items)
    }

    /**
     * A copy-on-write list lets a loop in updateContactAndFamilyStatus keep working over a
     * snapshot even if initStatusItems clears the list meanwhile.
     */
    private val statusItems = CopyOnWriteArrayList<HomeStatusItem>()
    /**
     * Passes the last stored contact so ContactsActivity opens with it; both values are empty
     * strings if no profile has set them.
     */
    fun toContacts(){
        val intent = Intent(context, ContactsActivity::class.java)
        intent.putExtra(NAME, updateName)
        intent.putExtra(PHONE, updatePhone)
        context.startActivity(intent)
    }
    //家人好友界面跳转
    fun toFamily(){
        val intent = Intent(context, FamilyActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 用户信息
     */
    fun requestUser(onSuccess: (UserInfoEntity) -> Unit) {
        // Enqueued asynchronously; this override forwards only onSuccess, so on any other outcome
        // the family and contacts rows keep the CHECKING status.
        API.create(UserInfoApiService::class.java)
            .fetchUserBasicInfo()
            .enqueue(object : API.BaseResponseCallback<UserInfoEntity>() {

                override fun onSuccess(data: UserInfoEntity) {
                    onSuccess.invoke(data)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                }
            })
    }

}
