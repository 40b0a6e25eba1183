/*
 * Keeps at most one device per category behind a single lock: remember overwrites the entry,
 * forget removes only the exact instance, and clear empties every category.
 */
package com.gartaria.wh.sdk.session

import com.gartaria.wh.sdk.device.DeviceCategory
import com.gartaria.wh.sdk.device.ManagedBleDevice
import java.util.EnumMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal object DeviceSessionRegistry {

    private val registryLock = ReentrantLock()

    /**
     * EnumMap is not thread-safe on its own, so every read and write goes through registryLock.
     */
    private val devicesByCategory = EnumMap<DeviceCategory, ManagedBleDevice>(DeviceCategory::class.java)

    /** 当前品类下记录的设备实例。 */
    fun current(category: DeviceCategory): ManagedBleDevice? {
        registryLock.withLock {
            return devicesByCategory[category]
        }
    }

    /** 按品类记录设备，覆盖该品类此前记录的设备。 */
    fun remember(device: ManagedBleDevice) {
        registryLock.withLock {
            devicesByCategory[device.category] = device
        }
    }

    /** 仅当该品类记录的正是此设备实例时移除。 */
    fun forget(device: ManagedBleDevice) {
        registryLock.withLock {
            // The identity check stops a stale device from removing a newer device recorded for
            // the same category.
            if (devicesByCategory[device.category] === device) {
                devicesByCategory.remove(device.category)
            }
        }
    }

    /** 清空所有品类设备。 */
    fun clear() {
        registryLock.withLock {
            devicesByCategory.clear()
        }
    }
}
