/*
 * Zero-argument function object that returns whether the RxAndroidBleManager singleton currently
 * reports a connection.
 */
package com.gartaria.live.ui.view

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import kotlin.jvm.internal.Lambda

internal object InitStatusItemsLambda3 : Lambda<Boolean?>(0),
    Function0<Boolean?> {
    override fun invoke(): Boolean? = RxAndroidBleManager.getInstance().isConnected
}
