/*
 * Shows a message feed for one family member: a header with the member's identity, four status
 * cards and four tab chips, above a RecyclerView of feed items grouped by date. On creation it
 * reads the member and phone from the intent and binds the header. It then loads the week's
 * messages from MessageFeedRepository, builds dateIndexMap (date key to first adapter position)
 * and scrolls to the newest item. Picking a date in the calendar either scrolls to that date's
 * group or fetches it and inserts it in date order. dateIndexMap must be rebuilt after every
 * change to the adapter's list, because insertions shift later positions.
 */
package com.gartaria.live.ui.view.messagefeed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.diagnostic.MessageFeedRepository
import navigation.ActivityNavigator
import com.gartaria.live.adapter.MessageFeedAdapter
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.bean.entity.messagefeed.MessageFeedItem
import com.gartaria.live.databinding.ActivityMessageFeedTestBinding
import com.gartaria.live.databinding.LayoutMessageFeedHeaderBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.family.MyFollowFamilyActivity
import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ImageViewHelper
import com.gartaria.live.utils.PhoneMasker
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

class MessageFeedTestActivity : BaseActivity<ActivityMessageFeedTestBinding, BaseViewModel>() {

    companion object

    /**
     * Filled by parseNavArgs. It must be set before bindMemberInfo or the click handlers read it,
     * because lateinit throws if it is read while unset.
     */
    private lateinit var member: FamilyMemberNavArgs
    private val adapter = MessageFeedAdapter()
    private var phone = ""
    /**
     * Starts as today's date in the same yyyy-MM-dd form as item date keys. It is given to the
     * calendar as its preselected day and is updated only after a valid pick.
     */
    private var selectedDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
    private var selectedTab: FeedTab = FeedTab.RISK_CALENDAR

    private enum class FeedTab { RISK_CALENDAR, ECG_REPORT, REPORT_24H, DEVICE }

    /**
     * Insertion order follows adapter order, because rebuildDateIndex walks the list from the top.
     */
    private val dateIndexMap = LinkedHashMap<String, Int>()

    override fun getLayoutId(): Int = R.layout.activity_message_feed_test

    /**
     * The calls must keep this order. parseNavArgs fills member and phone before bindMemberInfo
     * reads them, and the adapter is attached before loadInitialMessages fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        parseNavArgs()
        dataBinding.handler = this
        // headerBinding reads dataBinding.header, so it is only usable once super.onCreate has
        // run.
        headerBinding.lifecycleOwner = this
        setupRecyclerView()
        bindMemberInfo()
        bindStatusCards()
        bindChipClicks()
        loadInitialMessages()
    }

    /**
     * Finishes directly without calling super, so back always closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun parseNavArgs() {
        // With no arguments, member gets an empty targetId, which makes openFollowFamily do
        // nothing and openVip use the plain start.
        member = FamilyMemberNavArgs.getNavArgs(intent) ?: FamilyMemberNavArgs("")
        phone = intent.getStringExtra("extra_phone") ?: ""
    }

    private fun setupRecyclerView() {
        dataBinding.rvMessageFeed.adapter = adapter
        // Item clicks only show a toast. The card falls back from heart rate text to content to a
        // generic label, and the action views fall back from actionText to a generic "more".
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.layout_card -> {
                    ToastUtils.showMessage(item.heartRateText ?: item.content ?: getString(R.string.view_details))
                }
                R.id.btn_action, R.id.tv_action_link -> {
                    ToastUtils.showMessage(item.actionText ?: getString(R.string.more))
                }
            }
        }
    }

    private fun bindMemberInfo() {
        headerBinding.tvFmName.text = member.nickName ?: ""
        headerBinding.tvFmPhone.text = PhoneMasker.maskPhone(phone)
        // Both visibility states are set explicitly, so calling this again after a state change
        // stays correct.
        headerBinding.viewOnline.visibility = if (member.onLine) View.VISIBLE else View.GONE
        updateLeaveIcon(member.deviceLevel)
        Glide.with(this)
            .load(member.headUrl)
            .placeholder(R.drawable.ic_holder_header)
            .error(R.drawable.ic_holder_header)
            .circleCrop()
            .into(headerBinding.imgFmHead)
    }

    /**
     * Only levels 0 and 1 have an icon. For example, a deviceLevel of 2 or -1 hides the view
     * instead of leaving a stale icon.
     */
    private fun updateLeaveIcon(level: Int) {
        when (level) {
            0 -> {
                headerBinding.imgFmLeave.visibility = View.VISIBLE
                ImageViewHelper.setLevelIcon(headerBinding.imgFmLeave, 0)
            }
            1 -> {
                headerBinding.imgFmLeave.visibility = View.VISIBLE
                ImageViewHelper.setLevelIcon(headerBinding.imgFmLeave, 1)
            }
            else -> headerBinding.imgFmLeave.visibility = View.GONE
        }
    }

    /**
     * Each card gets a fixed accent color, icon, value and label, and only the fall card shows the
     * info icon. The values shown are the literals passed here.
     */
    private fun bindStatusCards() {
        bindStatusCard(
            headerBinding.cardBattery,
            "#27B37A",
            R.mipmap.icon_breey_40_60,
            "78%",
            getString(R.string.message_feed_battery_label),
            ContextCompat.getColor(this, R.color.text_333333),
            showInfoIcon = false
        )
        bindStatusCard(
            headerBinding.cardSignal,
            "#1989EB",
            R.mipmap.icon_connect_ble,
            getString(R.string.message_feed_signal_good),
            getString(R.string.message_feed_signal_label),
            ContextCompat.getColor(this, R.color.message_tag_green_text),
            showInfoIcon = false
        )
        bindStatusCard(
            headerBinding.cardLead,
            "#E6A23C",
            R.mipmap.icon_shandian,
            getString(R.string.message_feed_status_normal),
            getString(R.string.message_feed_lead_label),
            ContextCompat.getColor(this, R.color.message_tag_green_text),
            showInfoIcon = false
        )
        bindStatusCard(
            headerBinding.cardFall,
            "#27B37A",
            R.mipmap.icon_f_sos,
            getString(R.string.message_feed_fall_no_risk),
            getString(R.string.message_feed_fall_label),
            ContextCompat.getColor(this, R.color.message_tag_green_text),
            showInfoIcon = true
        )
    }

    private fun bindStatusCard(
        card: View,
        accentColor: String,
        iconRes: Int,
        value: String,
        label: String,
        valueColor: Int,
        showInfoIcon: Boolean
    ) {
        // Color.parseColor throws IllegalArgumentException for a malformed hex string, so
        // accentColor must be a valid #RRGGBB value.
        card.findViewById<View>(R.id.view_accent).background = createRoundedBackground(Color.parseColor(accentColor))
        card.findViewById<ImageView>(R.id.iv_status_icon).setImageResource(iconRes)
        card.findViewById<TextView>(R.id.tv_status_value).apply {
            text = value
            setTextColor(valueColor)
        }
        card.findViewById<TextView>(R.id.tv_status_label).text = label
        card.findViewById<View>(R.id.iv_status_info).visibility = if (showInfoIcon) View.VISIBLE else View.GONE
    }

    private fun createRoundedBackground(color: Int): GradientDrawable {
        // Ten density-independent pixels converted to pixels. For example, density 3.0 gives 30px.
        val radius = resources.displayMetrics.density * 10f
        return GradientDrawable().apply {
            setColor(color)
            // The array holds x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // Only the two left corners are rounded, and the right edge stays square.
            cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        }
    }

    private fun bindChipClicks() {
        headerBinding.chipRiskCalendar.setOnClickListener { selectTab(FeedTab.RISK_CALENDAR) }
        headerBinding.chipEcgReport.setOnClickListener { selectTab(FeedTab.ECG_REPORT) }
        headerBinding.chip24hReport.setOnClickListener { selectTab(FeedTab.REPORT_24H) }
        headerBinding.chipDevice.setOnClickListener { selectTab(FeedTab.DEVICE) }
        // Applies the styling for the default RISK_CALENDAR tab before any click happens.
        updateChipStates()
    }

    private fun selectTab(tab: FeedTab) {
        // Tapping the chip that is already selected returns early and skips restyling.
        if (selectedTab == tab) return
        selectedTab = tab
        updateChipStates()
    }

    private fun updateChipStates() {
        val chips = listOf(
            headerBinding.chipRiskCalendar to FeedTab.RISK_CALENDAR,
            headerBinding.chipEcgReport to FeedTab.ECG_REPORT,
            headerBinding.chip24hReport to FeedTab.REPORT_24H,
            headerBinding.chipDevice to FeedTab.DEVICE
        )
        val selectedColor = androidx.core.content.ContextCompat.getColor(this, R.color.message_tag_green_text)
        val normalColor = androidx.core.content.ContextCompat.getColor(this, R.color.text_333333)
        chips.forEach { (chip, tab) ->
            val selected = selectedTab == tab
            chip.setBackgroundResource(
                if (selected) R.drawable.bg_message_feed_chip_selected else R.drawable.bg_message_feed_chip
            )
            chip.setTextColor(if (selected) selectedColor else normalColor)
        }
    }

    fun showCalendarPicker() {
        DialogUtil.showCalendarDialog(
            R.layout.view_calendar_picker_view,
            selectedDate,
            ArrayList(),
            { dateKey, isClick, _, _ ->
                if (isClick && isDateNotFuture(dateKey)) {
                    selectedDate = dateKey
                    jumpToDate(dateKey)
                }
            },
            {}
        )
    }

    private fun isDateNotFuture(dateKey: String): Boolean {
        // If today's date or the picked key cannot be produced or parsed, the date is allowed
        // rather than rejected.
        val todayStr = DateUtils.todayString() ?: return true
        val todayDate = DateUtils.parseDate(todayStr) ?: return true
        val selectedDateObj = DateUtils.parseDate(dateKey) ?: return true
        // A strict comparison means a pick equal to today passes. Only dates after today show the
        // tip and return false.
        if (todayDate.time < selectedDateObj.time) {
            ToastUtils.showMessage(getString(R.string.message_feed_future_date_tip))
            return false
        }
        return true
    }

    private fun jumpToDate(dateKey: String) {
        // A hit means the date is already in the feed. For example, if the first item for a key
        // sits at position 5, the list scrolls there.
        val index = dateIndexMap[dateKey]
        if (index == null) {
            val messages = MessageFeedRepository.getMessagesForDate(dateKey)
            // A null or empty result leaves the list and index untouched and only shows a toast.
            if (messages.isNullOrEmpty()) {
                ToastUtils.showMessage(getString(R.string.message_feed_no_message_on_date))
                return
            }
            insertDateGroup(dateKey, messages)
            rebuildDateIndex()
            ToastUtils.showMessage(getString(R.string.message_feed_date_loaded, dateKey))
            // Read again after the rebuild, because the new group's position is only known once
            // the index is recomputed.
            val loadedIndex = dateIndexMap[dateKey]
            if (loadedIndex != null) {
                scrollToPosition(loadedIndex)
            }
            return
        }

        ToastUtils.showMessage(getString(R.string.message_feed_jump_to_date, dateKey))
        scrollToPosition(index)
    }

    private fun loadInitialMessages() {
        adapter.setList(MessageFeedRepository.getWeekMessages())
        rebuildDateIndex()
        // Starts the feed at its end, so the latest messages are visible first.
        scrollToBottom()
    }

    // Inserts before the first item with a later date so the feed stays ordered by date
    private fun insertDateGroup(dateKey: String, messages: List<MessageFeedItem>) {
        // String comparison works because yyyy-MM-dd keys sort the same way as dates. Null keys
        // count as the empty string, which is never greater, so they are never the insertion
        // point. For example, with keys A, A, C and a new key B, the first greater item is at
        // index 2, so the group is inserted there. If no key is greater, the group is appended at
        // the end.
        val insertIndex = adapter.data.indexOfFirst { (it.dateKey ?: "") > dateKey }.let { if (it == -1) adapter.data.size else it }
        adapter.addData(insertIndex, messages)
    }
    fun showPopupMenu() {
        DialogUtil.showAnchoredPopup(
            anchorView = headerBinding.imgPopumenuView,
            onAlertClick = { ActivityNavigator.start(this, ForewarningSettingsActivity::class.java) },
            onMessageClick = {
                ToastUtils.showMessage(getString(R.string.message_feed_device_notification))
            }
        )
    }

    fun openFollowFamily() {
        // An empty targetId, which is the fallback from parseNavArgs, makes this a no-op.
        if (member.targetId.isEmpty()) return
        MyFollowFamilyActivity.start(this, member, headerBinding.imgFmHead, headerBinding.tvFmName)
    }

    fun openVip() {
        // Without a target the VIP screen opens for the current user. Otherwise it opens with the
        // member's targetId.
        if (member.targetId.isEmpty()) {
            VipActivity.start(this)
        } else {
            VipActivity.startWithUnionId(this, member.targetId)
        }
    }

    // Maps each date to the adapter position of its first item
    private fun rebuildDateIndex() {
        dateIndexMap.clear()
        adapter.data.forEachIndexed { index, item ->
            val key = item.dateKey ?: return@forEachIndexed
            // Only the first occurrence is kept. For example, keys A, A, B at positions 0 to 2 map
            // A to 0 and B to 2.
            if (!dateIndexMap.containsKey(key)) {
                dateIndexMap[key] = index
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // Posted so the scroll runs after the RecyclerView has handled the adapter change. Offset
        // 0 places the item at the top edge.
        dataBinding.rvMessageFeed.post {
            getLinearLayoutManager().scrollToPositionWithOffset(position, 0)
        }
    }

    private fun scrollToBottom() {
        dataBinding.rvMessageFeed.post {
            val target = adapter.itemCount - 1
            // An empty adapter gives a target of -1, which is skipped.
            if (target >= 0) {
                getLinearLayoutManager().scrollToPositionWithOffset(target, 0)
            }
        }
    }

    private fun getLinearLayoutManager(): LinearLayoutManager {
        // The cast expects the RecyclerView to already have a LinearLayoutManager, which this
        // class never sets. A missing one or another kind makes it throw.
        return dataBinding.rvMessageFeed.layoutManager as LinearLayoutManager
    }

    /**
     * Re-reads dataBinding.header on each access instead of caching it, so it always reflects the
     * current binding.
     */
    private val headerBinding: LayoutMessageFeedHeaderBinding
        get() = dataBinding.header
}
