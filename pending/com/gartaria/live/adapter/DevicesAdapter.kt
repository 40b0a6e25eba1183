/*
 * Shows a list of ECG devices and marks the one whose address matches the device the BLE manager
 * is connected to. A full bind styles every row, and payloads 200 and 300 later refresh only the
 * battery or the connection look. A connected row also gets a nested DevicesTipsAdapter holding
 * three tips, chosen by the item's leave value. The list is collapsible: getItemCount hides rows
 * after the first maxCollapsedItems until toggleExpand opens it. toggleExpand starts a layout
 * transition and then tells RecyclerView which rows were inserted or removed.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.device.DeviceTipsEntity
import com.gartaria.live.databinding.AdapterDeviceItemBinding
import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager

class DevicesAdapter : BaseQuickAdapter<DeviceEntity, BaseDataBindingHolder<AdapterDeviceItemBinding>>(R.layout.adapter_device_item) {

    /**
     * Expansion state, read by getItemCount and changed only through toggleExpand.
     */
    private var mIsExpanded = false
    /**
     * Row count shown while collapsed; it is also the start index for the insert and remove
     * notifications in toggleExpand.
     */
    private val maxCollapsedItems = 2
    private val animDuration = 300L

    init {
        addChildClickViewIds(
            R.id.btn_dis_connect,
            R.id.tv_update_device,
            R.id.img_leave
        )
    }

    /**
     * Full bind. updateView sets the connected or disconnected styling, and any leave value other
     * than 0 or 1 gets the same badge as 0.
     */
    override fun convert(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>, item: DeviceEntity) {
        val binding = holder.dataBinding ?: return

        binding.model = item
        binding.handler = this

        binding.ivImg.setImageResource(R.mipmap.ic_device_clothes)

        updateView(holder, item)

        when(item.leave) {
            0 -> binding.imgLeave.setImageResource(R.mipmap.icon_basic)
            1 -> binding.imgLeave.setImageResource(R.mipmap.icon_vip_tb)
            else -> binding.imgLeave.setImageResource(R.mipmap.icon_basic)
        }

        binding.tvName.text = item.name
    }

    private fun setupStandardView(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>) {
        val binding = holder.dataBinding ?: return
        binding.tvUpdateDevice.visibility = View.VISIBLE
        binding.imgZunxiang.visibility = View.GONE
        binding.rlTips.setBackgroundResource(R.drawable.bg_deivce_ss_tips)

        // The lazy delegate is local, so a new DevicesTipsAdapter is built on every call, which
        // means every bind of a connected row; its click listeners do nothing.
        val innerAdapter by lazy {
            DevicesTipsAdapter().apply {
                setOnItemChildClickListener { _, _, _ -> }
                setOnItemClickListener { _, _, _ -> }
            }
        }

        binding.rvAbnormalTips.setAdapter(innerAdapter)

        val tipsString = listOf(
            context.getString(R.string.second_continuous_ecg),
            context.getString(R.string.ten_minute_ecg_analysis),
            context.getString(R.string.upgrade_premium_one_minute)
        )

        // Each tip is given leave "0" and hasAnimated false, so DevicesTipsAdapter uses its "0"
        // colours and plays the check animation again after each rebind.
        innerAdapter.setList(tipsString.map { DeviceTipsEntity(it, "0", false) })
    }

    private fun setupPremiumView(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>) {
        val binding = holder.dataBinding ?: return
        binding.tvUpdateDevice.visibility = View.GONE
        binding.imgZunxiang.visibility = View.VISIBLE
        binding.rlTips.setBackgroundResource(R.drawable.bg_deivce_zx_tips)

        val innerAdapter by lazy {
            DevicesTipsAdapter().apply {
                setOnItemChildClickListener { _, _, _ -> }
                setOnItemClickListener { _, _, _ -> }
            }
        }

        binding.rvAbnormalTips.setAdapter(innerAdapter)

        val tipsString = listOf(
            context.getString(R.string.one_minute_ecg_analysis),
            context.getString(R.string.real_time_risk_capture),
            context.getString(R.string.free_monthly_report)
        )
        innerAdapter.setList(tipsString.map { DeviceTipsEntity(it, "1", false) })
    }

    /**
     * Runs for partial updates that carry payloads. 200 redraws only the battery text and icon,
     * 300 reruns updateView, and any other payload leaves the row untouched.
     */
    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceItemBinding>,
        item: DeviceEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    // 刷新电池信息
                    200 -> {
                        setBerryIcon(holder, item)
                    }

                    // 刷新连接状态
                    300 -> {
                        updateView(holder, item)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A row counts as connected only when the manager reports a connection and its connected
     * address equals item.address under TextUtils.equals. Both branches set every view they touch,
     * so a recycled holder never keeps another row's state.
     */
    fun updateView(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>, item: DeviceEntity) {
        val binding = holder.dataBinding ?: return

        val isConnectCurrent: Boolean =
            if (RxAndroidBleManager.instance.isConnected) {
                val address = RxAndroidBleManager.instance.connectedDeviceAddress
                val equals = TextUtils.equals(item.address, address)
                Log.d("updateView", "updateView: ${equals}${address}")
                equals
            } else false

        // For example, a manager connected to address A dims a row for address B to alpha 0.5 and
        // hides its battery, disconnect button and tips.
        if (isConnectCurrent) {
            binding.ivImg.alpha = 1f
            binding.btnDisConnect.visibility = View.VISIBLE
            binding.llBattery.visibility = View.VISIBLE
            binding.tvName.setTextColor(Color.parseColor("#23C6AB"))
            binding.tvConnect.visibility = View.VISIBLE
            binding.flRoot.setBackgroundResource(R.drawable.bg_deivce_stroke)
            binding.tvBattery.text = "${item.battery}%"
            binding.rlTips.visibility = View.VISIBLE
            when (item.leave) {
                0 -> setupStandardView(holder)
                1 -> setupPremiumView(holder)
                else -> setupStandardView(holder)
            }
        } else {
            binding.ivImg.alpha = 0.5f
            binding.btnDisConnect.visibility = View.GONE
            binding.llBattery.visibility = View.GONE
            binding.tvName.setTextColor(Color.parseColor("#333333"))
            binding.tvConnect.visibility = View.GONE
            binding.flRoot.setBackgroundResource(R.drawable.bg_card)
            binding.tvBattery.text = ""
            binding.rlTips.visibility = View.GONE
        }
    }

    /**
     * 电池信息
     * @param holder BaseDataBindingHolder
     * @param item DeviceEntity
     */
    fun setBerryIcon(
        holder: BaseDataBindingHolder<AdapterDeviceItemBinding>,
        item: DeviceEntity
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.tvBattery.setText("${item.battery}%")

        // Example: 60 falls in 50..74 and gets icon_breey_40_60, while values above 100 or below 0
        // fall to else and show the full icon.
        when (item.battery) {
            in 75..100 -> {
                dataBinding.imgBattery.setImageResource(R.mipmap.icon_breey_100)
            }

            in 50..74 -> {
                dataBinding.imgBattery.setImageResource(R.mipmap.icon_breey_40_60)
            }

            in 20..49 -> {
                dataBinding.imgBattery.setImageResource(R.mipmap.icon_breey_20_40)
            }

            in 0..19 -> {
                dataBinding.imgBattery.setImageResource(R.mipmap.icon_breey_0_20)
            }

            else -> {
                dataBinding.imgBattery.setImageResource(R.mipmap.icon_breey_100)
            }
        }
    }

    /**
     * Does nothing if the state is unchanged. The flag is set before notifying so getItemCount
     * already returns the new count. The transition starts before the notify so it records the
     * layout from before the change. Example with 5 devices: expanding inserts 3 rows at index 2
     * and collapsing removes those 3. With 2 or fewer devices, nothing is notified.
     */
    fun toggleExpand(isExpanded: Boolean) {
        if (mIsExpanded == isExpanded) return
        mIsExpanded = isExpanded

        playExpandAnimation()

        if (mIsExpanded) {
            // 展开时，插入剩余的数据
            if (data.size > maxCollapsedItems) {
                // 从索引 maxCollapsedItems 开始，插入 (总数 - maxCollapsedItems) 个item
                notifyItemRangeInserted(maxCollapsedItems, data.size - maxCollapsedItems)
            }
        } else {
            // 收起时，删除展开部分的数据
            if (data.size > maxCollapsedItems) {
                // 从索引 maxCollapsedItems 开始，删除 (总数 - maxCollapsedItems) 个item
                notifyItemRangeRemoved(maxCollapsedItems, data.size - maxCollapsedItems)
            }
        }
    }

    /**
     * 使用 TransitionManager.beginDelayedTransition 来捕获 Layout 变化并执行动画
     */
    private fun playExpandAnimation() {
        // 获取父容器，作为过渡动画的场景根
        val parent = recyclerView?.parent as? ViewGroup ?: return

        // 创建一个动画集合
        // ChangeBounds: 处理位置(Top/Left) 和 边界(Width/Height) 的平滑变化
        // Fade: 处理可见性(Visibility) 的淡入淡出
        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(Fade())
            // Setting the duration on the set applies the same 300 ms to both ChangeBounds and
            // Fade.
            duration = animDuration
        }

        // 排除可见的前两个 Item
        recyclerView?.let { rv ->
            if (rv.childCount >= 1) transition.excludeTarget(rv.getChildAt(0), true)
            // These are the first two child views on screen, not necessarily adapter positions 0
            // and 1 when the list is scrolled. The parent is the scene root, so the RecyclerView's
            // own size change is animated.
            if (rv.childCount >= 2) transition.excludeTarget(rv.getChildAt(1), true)
        }

        // 开始延迟动画
        TransitionManager.beginDelayedTransition(parent, transition)
    }

    /**
     * Rows past maxCollapsedItems stay in data and are hidden only by this count. With 5 items,
     * collapsed returns 2 and expanded returns 5; with 1 item, both return 1.
     */
    override fun getItemCount(): Int {
        return if (mIsExpanded || data.size <= maxCollapsedItems) {
            data.size
        } else {
            maxCollapsedItems
        }
    }
}
