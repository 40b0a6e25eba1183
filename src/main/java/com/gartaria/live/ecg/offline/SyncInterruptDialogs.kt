/*
 * Puts disconnect, device switch, unbind and logout actions behind a confirmation while EcgManager
 * reports an offline sync. When no sync is running, showInterruptConfirm runs the action at once;
 * otherwise confirming stops the sync first. confirmUnbind and confirmLogout show their usual
 * prompt when idle and hand off to the interrupt prompt during a sync, so the user sees only one
 * dialog.
 */
package com.gartaria.live.ecg.offline

import android.content.Context
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R

/**
 * 离线同步进行中需中断同步、解绑或退出登录时的确认弹窗。
 */
object SyncInterruptDialogs {

    enum class SyncScenario {
        DISCONNECT,
        SWITCH_DEVICE,
        LOGOUT,
        PASSIVE_DISCONNECT,
    }

    /**
     * Queried on every call, never cached.
     */
    fun isSyncing(): Boolean = EcgManager.isOfflineSyncing()

    fun showInterruptConfirm(
        context: Context,
        scenario: SyncScenario,
        onConfirmed: () -> Unit,
        onCancelled: (() -> Unit)? = null,
    ) {
        // When idle no dialog appears, and onCancelled is never invoked.
        if (!isSyncing()) {
            onConfirmed()
            return
        }
        val messageRes = when (scenario) {
            SyncScenario.DISCONNECT -> R.string.ecg_sync_interrupt_disconnect
            SyncScenario.SWITCH_DEVICE -> R.string.ecg_sync_interrupt_switch
            SyncScenario.LOGOUT -> R.string.ecg_sync_interrupt_logout
            SyncScenario.PASSIVE_DISCONNECT -> R.string.ecg_sync_interrupt_passive
        }
        // The first argument is false only for PASSIVE_DISCONNECT.
        DialogUtil.showMessageWithButtons(
            scenario != SyncScenario.PASSIVE_DISCONNECT,
            context.getString(R.string.ecg_sync_interrupt_confirm_title),
            context.getString(messageRes),
            context.getString(R.string.cancel),
            context.getString(R.string.ok),
            {
                // The sync is stopped before the caller's action, which runs after stopOfflineSync
                // returns.
                EcgManager.stopOfflineSync()
                onConfirmed()
            },
            { onCancelled?.invoke() },
        )
    }

    fun confirmUnbind(
        context: Context,
        onConfirmed: () -> Unit,
        onCancelled: (() -> Unit)? = null,
    ) {
        if (isSyncing()) {
            // Unbinding during a sync uses the DISCONNECT message, and the interrupt prompt
            // replaces the unbind prompt.
            showInterruptConfirm(context, SyncScenario.DISCONNECT, onConfirmed, onCancelled)
            return
        }
        DialogUtil.showMessageWithButtons(
            true,
            context.getString(R.string.remove_binding),
            context.getString(R.string.remove_binding_message),
            context.getString(R.string.cancel),
            context.getString(R.string.ok),
            onConfirmed,
            { onCancelled?.invoke() },
        )
    }

    fun confirmLogout(
        context: Context,
        onConfirmed: () -> Unit,
        onCancelled: (() -> Unit)? = null,
    ) {
        if (isSyncing()) {
            showInterruptConfirm(context, SyncScenario.LOGOUT, onConfirmed, onCancelled)
            return
        }
        // When idle, confirming calls onConfirmed directly, with no stopOfflineSync call.
        DialogUtil.showMessageWithButtons(
            true,
            context.getString(R.string.log_out),
            context.getString(R.string.logout_confirm),
            context.getString(R.string.cancel),
            context.getString(R.string.ok),
            onConfirmed,
            { onCancelled?.invoke() },
        )
    }
}
