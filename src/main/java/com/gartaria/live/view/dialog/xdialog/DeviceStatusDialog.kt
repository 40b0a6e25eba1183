/*
 * Builds and shows a bottom-sheet checklist of device and account readiness: network, real-time
 * connection, family binding and emergency contact. Each show path first rebuilds the four items
 * in statusItems and hands them to the shared adapter. It then fetches user info asynchronously,
 * and updateStatuses later fills in the family and contact rows in place. Row taps route through
 * the adapter's child-click listener to each item's fixAction, the hotline call flow, or an
 * EventBus tab-jump that also dismisses the dialog. The alternateName and alternatePhone fields
 * carry fetched contact data into openContacts.
 */
package com.gartaria.live.view.dialog.xdialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.diagnostic.HomeStatus
import app.diagnostic.HomeStatusItem
import app.diet.SettingsPermissionText
import com.gartaria.live.adapter.HomeStatusAdapter
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.view.OneKeyActivity
import com.gartaria.live.ui.view.contacts.ContactsActivity
import com.gartaria.live.ui.view.family.FamilyActivity
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

class DeviceStatusDialog(
    private val context: Context,
    private val layoutId: Int
) {
    /**
     * One BottomDialog per instance, so the adapter's click handlers and showStatusDialog all
     * dismiss this same dialog.
     */
    private var dialog: BottomDialog = BottomDialog("", "")
    /**
     * Filled only by updateStatuses when the contact row changes status, and forwarded to
     * ContactsActivity by openContacts; empty until a fetch succeeds.
     */
    private var alternateName = ""
    private var alternatePhone = ""

    companion object

    /**
     * The copy-on-write list lets updateStatuses iterate a snapshot while buildItems may clear and
     * refill it on a later show.
     */
    private val statusItems = CopyOnWriteArrayList<HomeStatusItem>()

    /**
     * Lazily created on first use and shared by show and showStatusDialog, so click listeners are
     * attached once.
     */
    val adapter : HomeStatusAdapter by lazy {
        HomeStatusAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
            }
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as HomeStatusItem
                if (view.id == R.id.btnFix) {
                    // A family row already PASSED leaves the dialog for the main tab via EventBus
                    // instead of running its fixAction; every other row, including a FAILED family
                    // row, runs fixAction.
                    if (item.title == SettingsPermissionText.getFamilyText(context) && item.status == HomeStatus.PASSED) {
                        dialog.dismiss()
                        EventBus.getDefault().post("jump_mactivity_tab_2")
                    }else{ item.fixAction?.invoke()}
                } else if (view.id == R.id.img_call) {
                    showCallOptions(context)
                } else if (view.id == R.id.tv_content) {
                    // Tapping the text behaves differently from the fix button: contacts always
                    // runs its fixAction, while family always jumps to the tab whatever its
                    // status.
                    when (item.title) {
                        SettingsPermissionText.getContactsText(context) -> {
                            item.fixAction?.invoke()
                        }
                        SettingsPermissionText.getFamilyText(context) -> {
                            dialog.dismiss()
                            EventBus.getDefault().post("jump_mactivity_tab_2")

                        }
                    }
                }
            }
        }
    }

    /**
     * Clears and rebuilds all four rows, so each show starts fresh. Network and real-time rows get
     * their status immediately; family and contacts start as CHECKING until updateStatuses runs.
     */
    private fun buildItems() {
        statusItems.clear()
        val networkStatus =  if (NetworkUtils.isNetworkReady(context)) HomeStatus.PASSED else HomeStatus.FAILED;
        statusItems.addAll(
            listOf(
                HomeStatusItem(
                    SettingsPermissionText.getConnectSettingText(context),
                    "",
                    0,
                    networkStatus,
                    { true },
                    { val intent = Intent(context, OneKeyActivity::class.java)
                        context.startActivity(intent) }
                ),
                HomeStatusItem(
                    SettingsPermissionText.getRealTimeText(context),
                    "",
                    0,
                    if (WhSdkBridge.instance.isConnected()) HomeStatus.PASSED else HomeStatus.FAILED,
                    { WhSdkBridge.instance.isConnected() },
                    {  }
                ),
                HomeStatusItem(
                    SettingsPermissionText.getFamilyText(context),
                    "",
                    0,
                    HomeStatus.CHECKING,
                    { true },
                    { openFamily() }
                ),
                HomeStatusItem(
                    SettingsPermissionText.getContactsText(context),
                    "",
                    0,
                    HomeStatus.CHECKING,
                    { true },
                    { openContacts() }
                )
            )
        )
    }
    /**
     * Runs from the fetch callback and updates rows in place, matching by title. The index passed
     * to notifyItemChanged is the position in statusItems, so it relies on the adapter holding the
     * same order. Rows change only when their status differs; because buildItems resets them to
     * CHECKING, the first successful fetch always updates them. Example: bindNum 2 turns family
     * from CHECKING to PASSED with description "2人".
     */
    private fun updateStatuses(data: UserInfoEntity) {
        statusItems.forEachIndexed { index, currentItem ->
            when (currentItem.title) {
                SettingsPermissionText.getContactsText(context) -> {
                    val status = if (data.alternatePhone.isNullOrEmpty()) {
                        HomeStatus.FAILED
                    } else {
                        HomeStatus.PASSED
                    }
                    if (currentItem.status != status) {
                        currentItem.status = status
                        currentItem.description = if (status == HomeStatus.PASSED) data.alternatePhone else ""
                        // The contact name and phone are stored only here, so openContacts sends
                        // whatever the last status change recorded.
                        alternateName = data.alternateName
                        alternatePhone = data.alternatePhone
                        adapter.notifyItemChanged(index) // 局部刷新
                    }
                }
                SettingsPermissionText.getFamilyText(context) -> {
                    val status =if (data.bindNum > 0) {
                        HomeStatus.PASSED
                    }else {
                        HomeStatus.FAILED
                    }
                    if (currentItem.status != status) {
                        currentItem.status = status
                        currentItem.description = if (status == HomeStatus.PASSED) "${data.bindNum}人" else ""
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun callHotline() {
        // Returns silently when the context is not an Activity, since the permission request needs
        // one.
        val activity = context as? Activity ?: return
        PermissionUtils2.requestCallPhone(activity) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:400-555-0100")
            // Checks for a handler before starting the call, and shows a toast instead of throwing
            // when none exists.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else ToastUtils.showMessage("无法处理拨打电话的请求")
        }
    }

    fun show() {
        buildItems()

        // The fetch is asynchronous, so setList below runs first; family and contacts show
        // CHECKING until the response arrives.
        fetchUserInfo { data ->
            updateStatuses(data)
        }

        adapter.setList(statusItems)
    }

    /**
     * Only the success path reaches onSuccess; on failure nothing here updates the rows, and
     * family and contacts stay CHECKING.
     */
    fun fetchUserInfo(onSuccess: (UserInfoEntity) -> Unit) {
        val call = API.createService(UserInfoApiService::class.java).fetchUserBasicInfo()
        call.enqueue(object : API.BaseResponseCallback<UserInfoEntity>() {

            override fun onSuccess(data: UserInfoEntity) {
                onSuccess.invoke(data)
            }
            override fun onRequestFinished() {
                super.onRequestFinished()
            }
        })
    }

    fun showStatusDialog(onOk: () -> Unit, onCancle: () -> Unit) {
        // The rows are built and bound inside onBind, when the custom layout exists. The OK and
        // cancel buttons dismiss the dialog before running their callbacks.
        dialog.show().setCustomView(object : OnBindView<BottomDialog?>(layoutId) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                buildItems()
                fetchUserInfo { data ->
                    updateStatuses(data)
                }

                val rvStatus = v.findViewById<RecyclerView>(R.id.rv_status)
                rvStatus.adapter = adapter
                adapter.setLargeTopMargin(true)
                adapter.setList(statusItems)
                v.findViewById<View>(R.id.tv_ok).setOnClickListener { dialog?.dismiss(); onOk() }
                v.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog?.dismiss(); onCancle() }
            }
        }).setAllowInterceptTouch(true).setCancelable(true)
    }

    fun showCallOptions(context: Context) {
        // Position 0 is the hotline and position 1 is cancel; only position 0 triggers
        // callHotline.
        val items = listOf("400-555-0100", context.getString(R.string.cancel))

        // 使用 context.getString() 获取字符串资源
        val title = context.getString(R.string.hotline)
        DialogUtil.instance.showListDialog(title, items, { position ->
            if (position == 0) callHotline()
        }, {})
    }

    fun openContacts() {
        val intent = Intent(context, ContactsActivity::class.java)
        intent.putExtra("updateName", alternateName)
        intent.putExtra("updatePhone", alternatePhone)
        context.startActivity(intent)
    }
    fun openFamily() {
        val intent = Intent(context, FamilyActivity::class.java)
        context.startActivity(intent)
    }

}
