/*
 * Shows the saved devices as cards and restyles each card by whether it is the device the ECG SDK
 * bridge reports as connected. convert does the full bind, while payload rebinds refresh only part
 * of a card: 200 refreshes the battery and 300 the connection styling. A connected card picks one
 * of two tip sets by the item's leave value and fills a nested list with a fresh
 * DeviceTipsAdapter. The list shows at most two cards until setExpanded(true), which changes
 * getItemCount and notifies the extra range after starting a layout transition.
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
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.device.DeviceTipsEntity
import com.gartaria.live.databinding.AdapterDeviceItemBinding
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge as EcgSdkBridge
import com.gartaria.live.utils.BatteryHelper
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.ImageViewHelper
import com.whoyx.health.app.device.R

/**
 * getItemCount is overridden, so while collapsed the shown count is smaller than data.size and
 * rows past collapsedCount are never bound.
 */
class DeviceListAdapter :
    BaseQuickAdapter<DeviceEntity, BaseDataBindingHolder<AdapterDeviceItemBinding>>(R.layout.adapter_device_item) {
    
    // 是否展开状态
    private var expanded = false
    // 折叠时显示的数量
    private val collapsedCount = 2
    // 动画时长
    private val animDuration = 300L

    init {
        // Registers these views so their clicks reach the child-click listener set by the screen,
        // together with the row position.
        addChildClickViewIds(
            R.id.btn_dis_connect, R.id.tv_update_device, R.id.img_leave
        )
    }
    
    // 设置电池图标：根据电量百分比设置对应的电池图标
    private fun setBatteryIcon(binding: AdapterDeviceItemBinding, batteryPercent: Int) {
        // The ranges share their end values and the first matching branch wins: 75 shows the full
        // icon, 50 the 40–60 icon and 20 the 20–40 icon. Values below 0 or above 100 fall through
        // to the full icon.
        when (batteryPercent) {
            in 75..100 -> binding.imgBattery.setImageResource(R.mipmap.icon_breey_100)
            in 50..75 -> binding.imgBattery.setImageResource(R.mipmap.icon_breey_40_60)
            in 20..50 -> binding.imgBattery.setImageResource(R.mipmap.icon_breey_20_40)
            in 0..20 -> binding.imgBattery.setImageResource(R.mipmap.icon_breey_0_20)
            else -> binding.imgBattery.setImageResource(R.mipmap.icon_breey_100)
        }
    }
    
    // 辅助函数：绑定设备版本、图标和快速分析区域
    private fun bindDeviceInfo(binding: AdapterDeviceItemBinding, item: DeviceEntity) {
        // The edition type is normalised once, and that value drives both the edition label and
        // the pro check below.
        val editionType = ImageViewHelper.normalizeLevel(item.deviceEditionType)

        binding.tvDeviceEdition.setText(ImageViewHelper.getProEditionTextRes(editionType))
        
        // 使用 ImageViewHelper 设置图标并应用图标布局
        val iconRes = ImageViewHelper.getLevelIconRes(item.leave)
        binding.imgLeave.setImageResource(iconRes)
        ImageViewHelper.applyIconLayout(binding.imgLeave)
        
        // 处理快速分析区域显示
        if (ImageViewHelper.isProEdition(editionType)) {
            val leave = item.leave
            // This is the same leave value that selects bindConnectedTips on a connected card, so
            // the fast-analysis text, colour and lightning style change together with the tips.
            val isCountdownComplete = leave == 1
            
            // 显示并应用颜色和样式
            binding.llFastAnalysis.visibility = View.VISIBLE
            binding.tvFastAnalysis.setText(ImageViewHelper.getFastAnalysisTextRes(isCountdownComplete))
            binding.tvFastAnalysis.setTextColor(ImageViewHelper.getPremiumColor(isCountdownComplete))
            
            // 设置闪电图标的 ImageView 样式
            ImageViewHelper.applyLightningStyle(binding.ivFastAnalysisIcon, isCountdownComplete)
        } else {
            // Holders are recycled, so this branch is what hides a fast-analysis area left over
            // from a pro item.
            binding.llFastAnalysis.visibility = View.GONE
        }
    }


    /**
     * 平滑删除/添加动画（当展开/折叠时使用）
     */
    private fun animateListChange() {
        // The transition runs on the RecyclerView's parent. If the adapter is detached or the
        // parent is not a ViewGroup, nothing animates, but setExpanded still notifies.
        val parent = recyclerView?.parent as? ViewGroup
        parent?.let {
            val transition = TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(Fade())
                duration = animDuration
            }
            recyclerView?.let { recycler ->
                // 只排除前两个item（可见区域），其他item都参与动画
                if (recycler.childCount >= 1) {
                    // Exclusion goes by the first two attached child views, which stay in place
                    // while rows after them are inserted or removed. All other rows fade and move.
                    transition.excludeTarget(recycler.getChildAt(0), true)
                }
                if (recycler.childCount >= 2) {
                    transition.excludeTarget(recycler.getChildAt(1), true)
                }
            }
            // beginDelayedTransition records the layout now and animates to the next layout pass,
            // so it must run before the notify calls in setExpanded.
            TransitionManager.beginDelayedTransition(it, transition)
        }
    }

    private fun bindConnectedTips(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>) {
        val binding = holder.dataBinding ?: return
        binding.tvUpdateDevice.visibility = View.GONE
        binding.imgZunxiang.visibility = View.VISIBLE
        binding.rlTips.setBackgroundResource(R.drawable.bg_deivce_zx_tips)
        // The lazy delegate is local, so each call builds a new tips adapter and replaces the
        // nested list's adapter instead of reusing one across cards.
        val zxTipsAdapter by lazy {
            DeviceTipsAdapter().apply {
                setOnItemClickListener { adapter, view, position ->

                }
                setOnItemChildClickListener { adapter, view, position ->

                }
            }
        }
        binding.rvAbnormalTips.adapter = zxTipsAdapter
        val zxTips = listOf(
            context.getString(R.string.one_minute_ecg_analysis),
            context.getString(R.string.real_time_risk_capture),
            context.getString(R.string.free_monthly_report)
        )
        val list = ArrayList<DeviceTipsEntity>()
        for (item in zxTips) {
            // Each tip here gets "1" as its second field, where bindSsTips passes "0". The third
            // field is false for every tip.
            list.add(DeviceTipsEntity(item, "1", false))
        }
        zxTipsAdapter.setList(list)
    }

    private fun bindSsTips(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>) {
        val binding = holder.dataBinding ?: return
        // This is the opposite of bindConnectedTips. Both methods set the update label, the badge
        // and the background, so a recycled card never keeps the other variant's look.
        binding.tvUpdateDevice.visibility = View.VISIBLE
        binding.imgZunxiang.visibility = View.GONE
        binding.rlTips.setBackgroundResource(R.drawable.bg_deivce_ss_tips)

        val ssTipsAdapter by lazy {
            DeviceTipsAdapter().apply {
                setOnItemClickListener { adapter, view, position ->

                }
                setOnItemChildClickListener { adapter, view, position ->

                }
            }
        }
        binding.rvAbnormalTips.adapter = ssTipsAdapter
        val ssTips = listOf(
            context.getString(R.string.second_continuous_ecg),
            context.getString(R.string.ten_minute_ecg_analysis),
            context.getString(R.string.upgrade_premium_one_minute)
        )

        val list = ArrayList<DeviceTipsEntity>()
        for (item in ssTips) {
            list.add(DeviceTipsEntity(item, "0", false))
        }
        ssTipsAdapter.setList(list)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>, item: DeviceEntity) {
        val binding = holder.dataBinding ?: return
        binding.model = item
        // Passing the adapter as handler lets the layout's bindings call back into it.
        binding.handler = this

        // 设置设备图标为服装图标
        binding.ivImg.setImageResource(R.mipmap.ic_device_clothes)
        // This runs after the default icon is set because it overwrites that icon's alpha
        // according to the connection state.
        updateConnectionView(holder, item)
        // 绑定设备信息（版本、图标、快速分析区域）
        bindDeviceInfo(binding, item)

        // 解析并显示设备名称
        val parsedName = DeviceSnParser.resolveDeviceName(item.name)
        // Falls back to the raw name when the parser returns an empty string.
        binding.tvName.text = parsedName.ifEmpty { item.name }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceItemBinding>,
        item: DeviceEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payloads other than 200 and 300 are ignored. A list holding both runs both updates in
        // list order.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    200 -> {
                        updateBattery(holder, item)
                    }

                    300 -> {
                        updateConnectionView(holder, item)
                    }
                }

            }
        }
    }

    fun updateBattery(holder: BaseDataBindingHolder<AdapterDeviceItemBinding>, item: DeviceEntity) {
        val binding = holder.dataBinding ?: return
        // A null battery leaves the previous text and icon as they were. For example, 57 shows
        // "57%" with the 40–60 icon.
        item.battery?.let {
            binding.tvBattery.text = "$it%"
            setBatteryIcon(binding, it)
        }
    }

    override fun getItemCount(): Int {
        if (expanded) {
            return data.size
        }
        // With 5 devices collapsed the count is 2, and with 1 device it is 1.
        return if (data.size > collapsedCount) collapsedCount else data.size
    }

    fun setExpanded(expanded: Boolean) {
        // Setting the current state again returns early, so the same range is never inserted or
        // removed twice.
        if (this.expanded == expanded) return
        
        this.expanded = expanded
        // 使用平滑动画
        animateListChange()
        
        // 通知超出折叠数量的item插入或删除
        if (this.expanded) {
            // With 5 devices, expanding inserts start 2 and count 3, and collapsing removes that
            // same range. With two or fewer devices the count does not change, so nothing is
            // notified.
            if (data.size > collapsedCount) {
                // 通知插入更多item
               notifyItemRangeInserted(collapsedCount, this.data.size - collapsedCount)
            }
        } else {
            if (data.size > collapsedCount) {
                // 通知删除超出部分的item
                notifyItemRangeRemoved(collapsedCount, this.data.size - collapsedCount)

            }
        }
    }

    fun updateConnectionView( holder: BaseDataBindingHolder<AdapterDeviceItemBinding>,item: DeviceEntity) {
        val binding = holder.dataBinding ?: return
        var isConnect = false
        // A card counts as connected only while the bridge reports a connection and the item's
        // address equals the bridge's MAC. TextUtils.equals compares without throwing on null.
        // Every other saved device renders as disconnected.
        if (EcgSdkBridge.instance.isConnected()){
            val bleMac = EcgSdkBridge.instance.getMacAddress()
            isConnect = TextUtils.equals(item.address,bleMac)
            Log.d("updateView", "updateView: $isConnect$bleMac")
        }
        if (isConnect) {
            binding.ivImg.alpha = 1f
            binding.btnDisConnect.visibility = View.VISIBLE
            binding.llBattery.visibility = View.VISIBLE
            binding.tvName.setTextColor(Color.parseColor("#23C6AB"))
            binding.tvConnect.visibility = View.VISIBLE
            binding.flRoot.setBackgroundResource(R.drawable.bg_deivce_stroke)
            // When resolveBattery returns null, the text is cleared but the battery icon keeps its
            // previous image.
            val battery = BatteryHelper.resolveBattery(item.battery, true)
            if (battery != null) {
                binding.tvBattery.text = "$battery%"
                setBatteryIcon(binding, battery)
            } else {
                binding.tvBattery.text = ""
            }
            binding.rlTips.visibility = View.VISIBLE
            // leave 1 shows the connected tips; 0 and any other value show the ss tips.
            when (item.leave) {
                0 -> {
                    bindSsTips(holder)
                }
                1 -> {
                    bindConnectedTips(holder)
                }
                else -> {
                    bindSsTips(holder)
                }

            }
        } else {
            // Every view the connected branch shows is hidden again and the icon is dimmed to half
            // alpha, so recycled holders carry over no connected styling.
            binding.ivImg.alpha = 0.5f
            binding.btnDisConnect.visibility = View.GONE
            binding.llBattery.visibility = View.GONE
            binding.tvName.setTextColor(Color.parseColor("#999999"))
            binding.tvConnect.visibility = View.GONE
            binding.flRoot.setBackgroundResource(R.drawable.bg_card)
            binding.tvBattery.text = ""
            binding.rlTips.visibility = View.GONE
        }
    }
}
