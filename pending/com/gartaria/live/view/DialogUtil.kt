package com.gartaria.live.view

import android.view.View
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.utils.ToastUtils
import com.kongzue.dialogx.interfaces.OnBindView
import dialog.BaseDialog

object DialogUtil {

    /**
     * Shared no-op callbacks. Each is a singleton, so every use passes the same instance.
     */
    object EmptyAction2 : () -> kotlin.Unit {
        override fun invoke() {}
    }

    object EmptyAction : () -> kotlin.Unit {
        override fun invoke() {}
    }

    object EmptyAction3 : () -> kotlin.Unit {
        override fun invoke() {}
    }

    object EmptyAction4 : () -> kotlin.Unit {
        override fun invoke() {}
    }



    /**
     * Lets a caller clear syncDialog without access to the private field.
     */
    object SyncResetAction : () -> Unit {
        override fun invoke() {
            setSyncDialog(null)
        }
    }



    /**
     * The returned binder attaches nothing in onBind. Only the layout resource is passed through.
     */
    fun viewClickBinder(layoutRes: Int): OnBindView<BaseDialog> = object : OnBindView<BaseDialog>(layoutRes) {

        override fun onBind(dialog: BaseDialog?, v: View) {

        }
    }

    class PositionCallbackAdapter(
        private val onOk: (String) -> Unit
    ) : (String) -> kotlin.Unit {
        override fun invoke(position: String) { onOk(position) }
    }

    /**
     * Forwards the callback unchanged, so registering through this object is the same as calling
     * EcgManager.DeviceConfig.registerCallback directly.
     */
    object CallbackRegistrar : (Function1<Int, Unit>) -> Unit {
        override fun invoke(cb: Function1<Int, Unit>) {
            EcgManager.DeviceConfig.registerCallback(cb)
        }
    }

    object PreviewUiOnlyAction : (Int) -> Unit {
        override fun invoke(index: Int) { ToastUtils.showMessage("预览：仅 UI，未发起同步") }
    }


    object PreviewNotSyncAction : (() -> Unit) {
        override fun invoke() { ToastUtils.showMessage("预览：暂不同步") }
    }



    private var syncDialog: BaseDialog? = null

    fun setSyncDialog(dialog: BaseDialog?) {
        syncDialog = dialog
    }

    /**
     * invoke and dispatch are interchangeable. Both pass the pair on as (low, high) in the order
     * received.
     */
    class ResultDispatcher(
        private val onOk: (String, String) -> Unit
    ) : (String, String) -> Unit {
        override fun invoke(p1: String, p2: String) { dispatch(p1, p2) }
        fun dispatch(low: String, high: String) { onOk(low, high) }
    }
}
