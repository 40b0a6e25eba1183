package com.gartaria.live.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import appstart.BaseContextInstaller

/** Clipboard copies and the device identity sent with a login. */
object ClipboardHelper {

    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun copyText(context: Context, text: String) = copy(context, text)

    fun copyToClipboard(context: Context, text: String) = copy(context, text)

    fun getDeviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The Android id of this device for this app signing key. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(BaseContextInstaller.context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
