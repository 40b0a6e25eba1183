/*
 * Presents the user's devices in a bottom list and reports the one tapped. show stores the
 * callbacks and, when the layout binds, attaches the shared adapter and fetches the list by
 * unionId. On success each serial is normalised, synced to DevicePrefs and shown. A tap calls onOk
 * and clears onCancel before dismissing, so the dismiss callback calls onCancel only when the
 * dialog closes without a choice.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartaria.live.adapter.SelectDevicesAdapter
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class DeviceSelectDialog(private val layoutId: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")
    private var onOk: ((DeviceEntity) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private val adapter = DeviceAdapterProvider()
    /**
     * The provider runs once, on first use, so the adapter and its click listeners are built a
     * single time and reused by every later show.
     */
    private val requireAdapter by lazy { adapter() }


    fun dismiss() {
        dialog.dismiss()
    }

    fun loadDevices(unionId: String, deviceName: String) {
        API.instance.createService(HealthInfoApiService::class.java)
            .getDeviceList(unionId)
            .enqueue(object : API.BaseResponseCallback<List<DeviceEntity>>() {
                override fun onSuccess(data: List<DeviceEntity>) {
                    // Serials are canonicalised before they are stored and displayed, so the prefs
                    // and the list hold the same form.
                    val normalized = data.map {
                        it.copy(snNo = DeviceSnParser.canonicalSn(it.snNo))
                    }
                    DevicePrefs.syncRemoteDevices(normalized)

                    requireAdapter.setList(normalized)


                }

                // Only the base handling runs on failure, and the list keeps whatever it showed
                // before.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)


                }
            })
    }

    fun show(
        context: Context,
        unionId: String,
        deviceName: String,
        onOk: ((DeviceEntity) -> Unit),
        onCancel: (() -> Unit)
    ) {
        // Kept in fields because the item click and the dismiss callback run later and read them
        // from here.
        this.onOk = onOk
        this.onCancel = onCancel

        dialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layoutId) {
                override fun onBind(baseDialog: BottomDialog?, view: View) {
                    view.findViewById<RecyclerView>(R.id.rv_list_item)
                        .adapter = requireAdapter

                    // Each bind starts a fresh request, so the list is reloaded whenever the view
                    // is bound.
                    loadDevices(unionId, deviceName)
                }
            })
            .apply {
                setAllowInterceptTouch(true)
                setCancelable(true)
                setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                    override fun onDismiss(baseDialog: BottomDialog?) {
                        // Any dismissal while onCancel is still set reaches the caller as a
                        // cancel.
                        this@DeviceSelectDialog.onCancel?.invoke()
                    }
                })
            }

    }

    /**
     * Function object that builds the list adapter with its click handlers; requireAdapter invokes
     * it lazily.
     */
    private inner class DeviceAdapterProvider : () -> SelectDevicesAdapter {
        override fun invoke(): SelectDevicesAdapter {
            return SelectDevicesAdapter().apply {
                setOnItemChildClickListener { adapter, view, position ->
                    handleChildClick(adapter, view, position)
                }

                setOnItemClickListener { adapter, view, position ->
                    handleItemClick(this, this@DeviceSelectDialog, adapter, view, position)
                }
            }
        }

        private fun handleChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {

        }

        private fun handleItemClick(
            selectDevicesAdapter: SelectDevicesAdapter,
            deviceSelectDialog: DeviceSelectDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // position comes from the adapter's own click, so getItem maps it to the tapped
            // device.
            val devicesEntity = selectDevicesAdapter.getItem(position)
            deviceSelectDialog.onOk?.invoke(devicesEntity)
            // Cleared first so the dismiss on the next line does not also report a cancel.
            deviceSelectDialog.onCancel = null
            deviceSelectDialog.dismiss()
        }


    }
}
