/*
 * Runs the membership purchase screen: two tabs pick which product list the view model loads, a
 * horizontal list picks one product and its price, and the current device's name, level, expiry
 * and storage use fill the header. Devices arrive through loadDevices on resume, onDevicesLoaded
 * chooses one and bindDevice spreads it over the UI, or saved prefs are used when none come back.
 * Buying runs through BuyClickListener, showPayDialog and viewModel.createOrder; the order returns
 * through the getOrder observer, which hands it to WeChatHelper or PayUtil by payType. currentTab,
 * selectedVipIndex, selectedDevice, deviceLevel and unionId are shared by these steps.
 */
package com.gartaria.live.ui.view.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.gartaria.live.adapter.VipSelectAdapter
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity as HomeDeviceEntity
import com.gartaria.live.bean.entity.vip.OrderEntity
import com.gartaria.live.bean.entity.vip.VipEntity
import com.gartaria.live.databinding.ActivityVipBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.ImageViewHelper
import com.gartaria.live.utils.PayUtil
import com.gartaria.live.utils.PriceFormatter
import com.gartaria.live.utils.StorageUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.VipOrderViewModel
import com.whoyx.health.app.device.R
import wechat.WeChatHelper

class VipActivity : BaseActivity<ActivityVipBinding, VipOrderViewModel>() {

    /**
     * Index of the active tab: 0 for membership, 1 for storage capacity; read by the pay button
     * text, the tips and the payment log label.
     */
    private var currentTab = 0

    /**
     * Device the order is for; set from the intent, the device dialog, bindDevice or saved prefs,
     * and its name is turned into the canonical SN sent as deviceNo and used to match loaded
     * devices.
     */
    private var selectedDevice: DeviceEntity? = null
    /**
     * Position in vipAdapter.data of the highlighted product; reset to 0 whenever a list loads,
     * and read by showPayDialog for price and productId.
     */
    private var selectedVipIndex = 0

    /**
     * Created on first use; row taps go to selectVip, while child clicks get an empty handler.
     */
    private val vipAdapter by lazy {
        VipSelectAdapter().apply {
            setOnItemChildClickListener { _, _, _ -> }
            setOnItemClickListener { _, _, position ->
                selectVip(position)
            }
        }
    }

    /**
     * Selected tabs get 16sp text on the select background, others 14sp on the unselect one, so a
     * switch changes both size and look.
     */
    private fun styleTab(tab: TextView, isSelected: Boolean) {
        if (isSelected) {
            tab.setTextColor(Color.parseColor("#8E5A29"))
            tab.textSize = 16f
            tab.setBackgroundResource(R.drawable.item_vip_tab_select)
        } else {
            tab.setTextColor(Color.parseColor("#999999"))
            tab.setBackgroundResource(R.drawable.item_vip_tab_unselect)
            tab.textSize = 14f
        }
    }

    // 协议文字的浅金色
    private val colorLightGold = Color.parseColor("#CBAF78")

    /**
     * 协议文字格式：
     * 开通即表示您同意[《用户协议》]和[《服务协议》]
     */
    private fun setupAgreementText() {

        /*
         * ==============================================
         * 协议文案
         *
         * 重点：
         * ①《用户协议》
         * ②《服务协议》
         * 这两个文字需要带书名号（《》）
         * 用于后续定位和点击事件绑定。
         * ==============================================
         */
        val text =
            "开通即表示您同意《用户协议》和《服务协议》"

        /*
         * 创建可富文本样式的字符串对象
         */
        val span = SpannableString(text)

        /*
         * ==============================================
         * 动态获取目标文字位置
         *
         * 这里通过字符串索引动态计算：
         * 《用户协议》
         * 《服务协议》
         * ==============================================
         */

        // 第一段：《用户协议》
        val service_start = text.indexOf("《")

        // The +1 makes the end exclusive so the closing bracket is inside the span: in this
        // 21-character text the first pair sits at 8 and 13, giving the range 8 to 14.
        val service_end = text.indexOf("》") + 1

        // 第二段：《服务协议》
        val member_start = text.lastIndexOf("《")

        // lastIndexOf picks the final bracket pair, here 15 and 20, giving 15 to 21; with exactly
        // two bracketed titles the two ranges never overlap.
        val member_end =
            text.lastIndexOf("》") + 1

        /*
         * ==============================================
         * 设置前景色（字体颜色）
         *
         * 协议相关文字统一显示浅金色。
         *
         * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE：
         * 表示样式只作用于当前设置范围，
         * 不向两边扩散。
         * ==============================================
         */
        span.setSpan(
            ForegroundColorSpan(colorLightGold),
            service_start,
            service_end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        span.setSpan(
            ForegroundColorSpan(colorLightGold),
            member_start,
            member_end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        /*
         * ==============================================
         * 设置《用户协议》点击事件
         *
         * ClickableSpan：
         * 让普通文字具备点击交互能力。
         *
         * onClick：
         * 用户点击后的处理逻辑。
         *
         * updateDrawState：
         * 控制文字外观。
         *
         * 这里主要是：
         * 去掉下划线
         * ==============================================
         */
        span.setSpan(
            object : ClickableSpan() {

                // A tap on the first bracketed title opens openServiceAgreement.
                override fun onClick(widget: View) {
                    openServiceAgreement()

                }

                override fun updateDrawState(ds: TextPaint) {
                    // The base ClickableSpan paints with the TextView's link color, set to the
                    // same gold below, and turns the underline on, so the underline must be
                    // cleared after this call.
                    super.updateDrawState(ds)

                    /*
                     * 隐藏系统自动下划线
                     */
                    ds.isUnderlineText = false
                }
            },
            service_start,
            service_end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        /*
         * ==============================================
         * 设置《服务协议》点击事件
         * ==============================================
         */
        span.setSpan(
            object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // A tap on the second bracketed title opens openMemberAgreement.
                    openMemberAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.isUnderlineText = false
                }
            },
            member_start,
            member_end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // TextView 设置富文本
        dataBinding.tvAgreement.text = span

        /*
         * TextView 默认：
         * ❌ 文本不可点击
         * ✅ 通过 LinkMovementMethod
         * 才能让 Span 点击事件生效。
         */
        dataBinding.tvAgreement.setLinkTextColor(colorLightGold)
        dataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        //禁止点击高亮
        dataBinding.tvAgreement.highlightColor = Color.TRANSPARENT

    }

    /**
     * The intent extras are read here, before onResume's loadDevices, so that load already sees
     * selectedDevice and unionId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.setHandler(this)

        hideHeader()

        (intent.getParcelableExtra<Parcelable>(Launcher.EXTRA_SELECTED_DEVICE) as? DeviceEntity)?.let {
            // Keeping the passed device lets onDevicesLoaded match the loaded list against its SN.
            selectedDevice = it
            updateDeviceName(it)
        }

        // A non-empty unionId makes onDevicesLoaded take the first loaded device instead of
        // matching by SN.
        intent.getStringExtra(Launcher.UNIONT_ID)?.let {
            unionId = it
        }

    }

    /**
     * With a device it only asks the view model to reload devices, the name then arriving through
     * onDevicesLoaded; with null it shows the no-device text at once.
     */
    private fun updateDeviceName(device: DeviceEntity?) {
        device?.let {
            viewModel.loadDevices(unionId)
        } ?: run {
            dataBinding.tvDeviceName.text = "暂无设备"
        }
    }

    /**
     * Reloads on every resume, so coming back to this screen refreshes level, expiry and storage
     * through onDevicesLoaded.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDevices(unionId)

    }

    /**
     * Level of the bound device; 1 switches tab 0's button text to the renew wording, any other
     * value keeps the open wording.
     */
    private var deviceLevel = 0
    /**
     * Stays empty unless the intent carries UNIONT_ID; passed to loadDevices and the device
     * dialog.
     */
    private var unionId = ""

    /**
     * Tabs are set up first so currentTab is 0 before updatePayButtonText reads it; the three
     * clickable views share an 800 ms throttle whose times are kept on this activity.
     */
    override fun initViews() {
        super.initViews()
        setupTabs()

        /* 按钮防抖设置 */

        dataBinding.tvDeviceLeave.setOnClickListener(
            LeaveClickListener(
                this,
                dataBinding.tvDeviceLeave,
                800L
            )
        )

        dataBinding.tvSelectDevice.setOnClickListener(
            SelectDeviceClickListener(
                this,
                dataBinding.tvSelectDevice,
                800L,
                vipActivity = this
            )
        )

        dataBinding.llBuy.setOnClickListener(
            BuyClickListener(
                this,
                dataBinding.llBuy,
                800L,
                vipActivity = this
            )
        )

        /* 按钮防抖设置 */
        updatePayButtonText()
        setupAgreementText()
    }

    //设备等级设置
    fun updateDeviceLevel(deviceLv: Int) {
        // Stored before updatePayButtonText, which reads deviceLevel.
        deviceLevel = deviceLv
        updatePayButtonText()

        // Level 0 hides the tab bar and level 1 shows it; other levels use the level 0 icon and
        // leave the tab bar as it was.
        when (deviceLv) {
            0 -> {
                ImageViewHelper.setLevelIcon(dataBinding.tvDeviceLeave, 0)
                dataBinding.tabLayout.visibility = View.GONE
            }

            1 -> {
                ImageViewHelper.setLevelIcon(dataBinding.tvDeviceLeave, 1)
                dataBinding.tabLayout.visibility = View.VISIBLE
            }

            else -> {
                ImageViewHelper.setLevelIcon(dataBinding.tvDeviceLeave, 0)
            }
        }
    }

    /**
     * 设置过期时间到 UI
     * "2026-08-15 13:18:59" → "2026-08-15过期"
     */
    fun setExpireText(expireTime: String?) {
        // Keeps only the text before the first space; null or blank input leaves the label empty,
        // and input with no space is shown whole with the suffix.
        val date = expireTime
            ?.takeIf { it.isNotBlank() }
            ?.split(" ")
            ?.firstOrNull()

        dataBinding.tvLinkTime.text = if (date != null) "${date}过期" else ""
    }

    /**
     * 显示支付弹窗
     */
    fun showPayDialog() {
        // Expects a loaded product list whose selected item has a price; the price is formatted
        // for the dialog.
        val price = vipAdapter.data[selectedVipIndex].productPrice!!

        // On confirm, the device name is reduced to its canonical SN, empty when no device is
        // chosen, and productId is read again at that moment; the chosen pay type is sent as
        // productType, and the created order comes back through the getOrder observer, not here.
        DialogUtil.showPriceDialog(
            context = this@VipActivity,
            price = PriceFormatter.formatPrice(price),
            callId = R.layout.dialog_pay_select,
            onOk = { payType ->
                val devNumber = selectedDevice?.name?.let { DeviceSnParser.canonicalSn(it) }.orEmpty()
                val productId = vipAdapter.data[selectedVipIndex].productId

                viewModel.createOrder(
                    deviceNo = devNumber,
                    productId = productId.orEmpty(),
                    productType = payType
                )
            },
            onCancel = {}
        )
    }

    /**
     * The dialog gets the current device's resolved name; on confirm the chosen device becomes
     * selectedDevice and is bound to the UI.
     */
    fun showDeviceSelectDialog() {
        DialogUtil.showDeviceDialog(
            context = this,
            callId = R.layout.dialog_device_select,
            unionId = unionId,
            deviceName = DeviceSnParser.resolveDeviceName(selectedDevice?.name),
            onOk = { device ->
                selectedDevice = device.buildDeviceEntity()
                bindDevice(device)
            },
            onCancel = {}
        )
    }

    /**
     * 显示选中设备的信息
     */
    fun bindDevice(device: HomeDeviceEntity) {
        // Level is applied after name and expiry, and updateDeviceLevel also refreshes the pay
        // button text; a null level counts as 0.
        selectedDevice = device.buildDeviceEntity()
        setDeviceName(DeviceSnParser.pickSn(device.deviceName, device.snNo))
        setExpireText(device.expireTime)
        updateDeviceLevel(device.deviceLevel ?: 0)
        updateStorageInfo(device)
    }

    /**
     * Called without an argument when the product list is empty, so the price shows as a formatted
     * 0.0.
     */
    fun showPrice(price: Double = 0.0) {
        dataBinding.tvPrice.text = PriceFormatter.formatPrice(price)
    }

    /**
     * Turns a loaded home device into the DeviceEntity used for orders and matching: the name is
     * the SN chosen by pickSn, a power that is null or not an integer gives a null battery, and a
     * null level becomes 0.
     */
    private fun HomeDeviceEntity.buildDeviceEntity(): DeviceEntity {
        return DeviceEntity(
            name = DeviceSnParser.pickSn(deviceName, snNo),
            address = null,
            autoConnect = null,
            battery = power?.toIntOrNull(),
            content = "",
            isAdd = false,
            leave = deviceLevel ?: 0,
            isSelected = isSelected
        )
    }

    /**
     * Both the custom view click and the TabLayout listener call this, and the equality check
     * makes a repeat for the same position do nothing, so products load once per real switch;
     * currentTab is set before updatePayButtonText, which reads it.
     */
    private fun switchTab(position: Int) {
        val oldPosition = currentTab
        if (position == oldPosition) return
        setTabSelected(oldPosition, false)
        setTabSelected(position, true)
        currentTab = position
        updatePayButtonText()
        updateStorageTips(position)
    }

    /**
     * Position 0 shows the general tips and loads product type 0; position 1 shows the storage tip
     * and loads type 1; other positions change nothing.
     */
    private fun updateStorageTips(position: Int) {
        when (position) {
            0 -> {
                dataBinding.llTipsAll.isVisible = true
                dataBinding.tvCunchuTips.isVisible = false
                viewModel.loadVipProducts(0)
            }
            1 -> {
                dataBinding.llTipsAll.isVisible = false
                dataBinding.tvCunchuTips.isVisible = true
                viewModel.loadVipProducts(1)
            }
        }
    }

    /**
     * Returns quietly when the tab or its custom view is missing.
     */
    private fun setTabSelected(position: Int, selected: Boolean) {
        val tab = dataBinding.tabLayout.getTabAt(position) ?: return
        val view = tab.customView ?: return
        val textView = view.findViewById<TextView>(R.id.tab_text)
        styleTab(textView, selected)
    }

    /**
     * Opens the agreement page in WebViewActivity; reached from the first bracketed title.
     */
    private fun openServiceAgreement() {
        WebViewActivity.start(this, "https://vendor.example/agreement/health/app/privacy/service_agreement.html")
    }

    /**
     * Opened from the second bracketed title.
     */
    private fun openMemberAgreement() {
        WebViewActivity.start(this, "https://vendor.example/agreement/health/app/privacy/member-agreement.html")
    }

    /**
     * The product list goes to onVipListLoaded, devices to onDevicesLoaded, and a non-null order
     * to handlePayOrder; a null order is ignored.
     */
    override fun initListeners() {
        super.initListeners()

        viewModel.getVipList().observe(this) { res -> onVipListLoaded(res) }
        viewModel.getDeviceList().observe(this) { res -> onDevicesLoaded(res) }
        viewModel.getOrder().observe(this) { res -> res?.let { handlePayOrder(it) } }
    }

    /**
     * Tab 0 shows the renew wording for level 1 and the open wording otherwise; tab 1 has one
     * fixed label; other tab values leave the text as it is.
     */
    private fun updatePayButtonText() {
        when (currentTab) {
            0 -> dataBinding.tvBuy.text = if (deviceLevel == 1) "立即续费" else "立即开通"
            1 -> dataBinding.tvBuy.text = "确定并支付"
        }
    }

    fun setupTabs() {
        val tabs = listOf(
            "尊享会员" to null,
            "存储容量" to "确定并支付"
        )
        // Clearing tabs and listeners first lets setupTabs run again without duplicate tabs or a
        // doubled switchTab call.
        dataBinding.tabLayout.removeAllTabs()
        dataBinding.tabLayout.clearOnTabSelectedListeners()

        tabs.forEachIndexed { index, (title, _) ->
            val tab = dataBinding.tabLayout.newTab()
            // TabLayout selects the first tab added, but no listener is attached yet, so that
            // selection does not reach switchTab.
            dataBinding.tabLayout.addTab(tab)

            val customView = LayoutInflater.from(this)
                .inflate(R.layout.view_vip_tab, null)

            val textView = customView.findViewById<TextView>(R.id.tab_text)
            textView.text = title

            // The first tab is styled as selected and its products are loaded here directly, since
            // the listener is attached only after the loop.
            if (index == 0) {
                styleTab(textView, true)
                currentTab = 0
                viewModel.loadVipProducts(0)
            } else {
                styleTab(textView, false)
            }

            customView.setOnClickListener {
                switchTab(index)
            }

            tab.customView = customView
        }

        // Added after all tabs exist, so only later selections reach switchTab.
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                switchTab(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Each new list resets the selection to its first item: an empty or null list clears the
     * adapter and shows price 0.0; otherwise item 0 is flagged selected, the rest cleared, and
     * item 0's price, which must be set, is shown.
     */
    private fun onVipListLoaded(list: List<VipEntity>?) {
        selectedVipIndex = 0

        if (list.isNullOrEmpty()) {
            vipAdapter.setList(emptyList())
            showPrice()
            return
        }

        list.forEachIndexed { index, item ->
            item.isSelected = index == 0
        }

        showPrice(list[0].productPrice!!)
        vipAdapter.setList(list)
    }

    /**
     * Example: with item 0 selected, tapping item 2 deselects item 0, selects item 2, redraws both
     * rows, sets selectedVipIndex to 2 and shows item 2's price; tapping the selected item or a
     * position past the end does nothing.
     */
    private fun selectVip(position: Int) {
        if (position == selectedVipIndex) return

        val items = vipAdapter.data
        if (items.isEmpty() || position >= items.size) return

        // The rows in the adapter's list are replaced with copies rather than edited, and each
        // changed row is redrawn on its own.
        items[selectedVipIndex] = items[selectedVipIndex].copy(isSelected = false)
        vipAdapter.notifyItemChanged(selectedVipIndex)

        items[position] = items[position].copy(isSelected = true)
        vipAdapter.notifyItemChanged(position)

        selectedVipIndex = position

        //显示价格
        showPrice(vipAdapter.data[position].productPrice!!)
    }

    /**
     * With no devices the saved prefs are used. A non-empty unionId takes the first device;
     * otherwise the selected device's canonical SN picks the device whose snNo matches per
     * isSameSn, and the first device is used when there is no SN or no match.
     */
    private fun onDevicesLoaded(list: List<HomeDeviceEntity>?) {
        if (list.isNullOrEmpty()) {
            loadLocalDevice()
            return
        }

        val matchedDevice = if (unionId.isNotEmpty()) {
            list.first()
        } else {
            val expectedSn = selectedDevice
                ?.name
                ?.let { DeviceSnParser.canonicalSn(it) }
                ?.takeIf { it.isNotEmpty() }
            expectedSn?.let { sn ->
                list.firstOrNull { DeviceSnParser.isSameSn(it.snNo, sn) }
            } ?: list.first()
        }

        bindDevice(matchedDevice)
    }

    /**
     * Takes the first saved device, or null; the name falls back to empty and the level to 0,
     * while expiry and storage keep their last values.
     */
    private fun loadLocalDevice() {
        selectedDevice = DevicePrefs.getDevices().firstOrNull()
        setDeviceName(selectedDevice?.name.orEmpty())
        updateDeviceLevel(selectedDevice?.leave ?: 0)
    }

    fun updateStorageInfo(matchedDevice: HomeDeviceEntity) {
        // Null capacities count as 0 bytes before formatting.
        val usedBytes = matchedDevice.usedCapacity ?: 0L
        val totalBytes = matchedDevice.totalCapacity ?: 0L

        // 格式化存储空间总容量
        val capacity = StorageUtils.formatTotalCapacity(usedBytes, totalBytes)
        dataBinding.tvProgressText.text = "存储空间总容量  $capacity"

        // 计算使用百分比
        val percentage = StorageUtils.usagePercentage(usedBytes, totalBytes)
        // The bar and the title both use percentage.toInt(), so they show the same whole number.
        dataBinding.progressBar.progress = percentage.toInt()
        dataBinding.tvStorageSpaceTitle.text = "当前存储空间已使用 ${percentage.toInt()}%"

        val capacityInfo = StorageUtils.getCapacityInfo(usedBytes, totalBytes)

        // 更新 UI 显示
        dataBinding.tvStorageSpace.text = "${capacityInfo.usedFormatted}/${capacityInfo.totalFormatted}"

    }

    /**
     * payType "0" sends the order's pay fields to WeChatHelper, with nulls as empty strings; "1"
     * needs a non-null orderString and passes it to startAliPay; any other payType does nothing.
     */
    private fun handlePayOrder(res: OrderEntity) {
        val order = res

        if (order.payType == "0") {
            WeChatHelper.sendPayRequest(
                context = this,
                appId = order.appId.orEmpty(),
                partnerId = order.partnerId.orEmpty(),
                prepayId = order.prepayId.orEmpty(),
                nonceStr = order.nonceStr.orEmpty(),
                timeStamp = order.timeStamp.orEmpty(),
                packageValue = order.packageValue.orEmpty(),
                sign = order.paySign.orEmpty(),
            )
        } else if (order.payType == "1") {
            val orderInfo = order.orderString!!
            startAliPay(orderInfo)
        }

    }

    fun setDeviceName(content: String) {
        dataBinding.tvDeviceName.text = content
    }

    override fun getLayoutId(): Int = R.layout.activity_vip

    /**
     * The product list scrolls horizontally in adapter order.
     */
    override fun initData() {
        super.initData()
        dataBinding.rvVipList.adapter = vipAdapter
        dataBinding.rvVipList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * 调起支付宝支付
     */
    private fun startAliPay(orderInfo: String) {
        // The label is used only in the log line: open or renew by deviceLevel on tab 0, storage
        // on tab 1.
        val payName = when (currentTab) {
            0 -> if (deviceLevel == 1) "续费" else "开通"
            1 -> "购买存储容量"
            else -> "购买"
        }
        Log.d("VipActivity", "开始${payName}，设备等级：$deviceLevel")
        // The pay result is only logged here; device state is refreshed by the reload in onResume.
        PayUtil.pay(this, orderInfo) { result ->
            Log.d("startAliPay", "支付结果：$result")
        }
    }

    /**
     * Entry points; onCreate reads back EXTRA_SELECTED_DEVICE as a Parcelable DeviceEntity and
     * UNIONT_ID as a string.
     */
    companion object Launcher {

        const val EXTRA_SELECTED_DEVICE = "EXTRA_SELECTED_DEVICE"
        const val UNIONT_ID = "UNIONT_ID"

        /**
         * With no extras, unionId stays empty and the device comes from the first load or saved
         * prefs.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }

        fun startWithUnionId(context: Context, unionId: String) {
            context.startActivity(Intent(context, VipActivity::class.java).putExtra(UNIONT_ID, unionId))
        }

        /**
         * The device goes in as a Parcelable extra, so onCreate can keep it as selectedDevice
         * before the first load.
         */
        fun startWithDevice(context: Context, deviceEntity: DeviceEntity) {
            context.startActivity(Intent(context, VipActivity::class.java).putExtra(EXTRA_SELECTED_DEVICE, deviceEntity))
        }

    }
}
