/*
 * Drives a list of home status rows, each with a title, an optional detail text, a status icon and
 * a fix button. A full bind sets the top margin and title, then calls updateStatus. updateStatus
 * picks the detail text by matching the title against the localized texts from
 * SettingsPermissionText. It picks the icon, button text and color from the item's status and, for
 * some rows, the network state. A CHECKING row spins its icon with an animator kept per adapter
 * position, and later statuses or view recycling stop it.
 */
package com.gartaria.live.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemDialogHomeStatusBinding
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.NetworkUtils
import com.whoyx.health.app.device.R
import app.diet.SettingsPermissionText
import app.diagnostic.HomeStatus
import app.diagnostic.HomeStatusItem

/**
 * 首页状态列表适配器，支持四项状态（远程自动防护、联系人、家庭成员、实时数据守护），并支持显示更新中动画。
 */
class HomeStatusAdapter : BaseQuickAdapter<HomeStatusItem, BaseDataBindingHolder<ItemDialogHomeStatusBinding>>(
    R.layout.item_dialog_home_status
) {
    init {
        // Clicks on the fix button, call icon and content text go to the adapter's child click
        // listener, so the host can handle each one separately.
        addChildClickViewIds(R.id.btnFix,R.id.img_call,R.id.tv_content)
    }

    /**
     * Running spin animators keyed by adapter position; startRotation clears any earlier entry, so
     * each key holds at most one.
     */
    private val animators = mutableMapOf<Int, ObjectAnimator>()
    
    private fun startRotation(position: Int, view: View) {
        // Clearing first keeps a rebound CHECKING row from stacking a second endless animator on
        // the same view.
        stopRotation(position)
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        animator.duration = 1000
        // The animator has no end of its own and keeps turning until cancel is called.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        animators[position] = animator
    }
    
    private fun stopRotation(position: Int) {
        animators[position]?.apply {
            cancel()
            (target as? View)?.rotation = 0f
        }
        animators.remove(position)
    }
    
    /** 为 true 时 rlRoot 上边距使用 25dp，否则 15dp */
    private var largeTopMargin: Boolean = false

    /**
     * This only stores the flag, so rows already on screen keep their margin until they are bound
     * again.
     */
    fun setLargeTopMargin(large: Boolean) {
        largeTopMargin = large
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>, item: HomeStatusItem) {
        val binding = holder.dataBinding ?: return
        // The margin is set on every bind because a recycled view keeps the margin from its last
        // use.
        val params = binding.rlRoot.layoutParams as ViewGroup.MarginLayoutParams
        val topMarginDp = if (largeTopMargin) 25f else 15f
        params.topMargin = DensityUtils.dpToPx(topMarginDp)
        binding.rlRoot.layoutParams = params

        binding.tvTitle.text = item.title

        updateStatus(holder, binding, item)

    }

    override fun convert(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>, item: HomeStatusItem, payloads: List<Any>) {
        // A non-empty payload skips margin and title and reruns only the status part, for example
        // after an item's status changes in place.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            val binding = holder.dataBinding ?: return
            updateStatus(holder, binding, item)
        }

    }
    
    private fun updateStatus(
        holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>,
        binding: ItemDialogHomeStatusBinding,
        item: HomeStatusItem
    ) {
        // Titles are compared with the localized strings, so a title must match one of them
        // exactly; any other title falls to the last branch and gets no call icon and no text.
        when(item.title){
            SettingsPermissionText.getRemoteProtectionText(context) -> {
                binding.imgCall.visibility=View.VISIBLE
                binding.tvContent.text = ""

            }
            SettingsPermissionText.getFamilyText(context) -> {
                binding.tvContent.text = item.description
                binding.imgCall.visibility=View.GONE
            }
            SettingsPermissionText.getContactsText(context) -> {
                binding.tvContent.text = maskPhone(item.description)
                binding.imgCall.visibility=View.GONE
            }
            SettingsPermissionText.getRealTimeText(context)-> {
                binding.imgCall.visibility=View.GONE
                binding.tvContent.text = ""
            }
            else -> {
                binding.imgCall.visibility=View.GONE
                binding.tvContent.text = ""
            }
        }

        // Each handled status sets visibility itself because views are reused between rows.
        when(item.status) {

            HomeStatus.CHECKING -> {
                // The holder's current position is the animator key; onViewRecycled can also find
                // the animator through its target view.
                startRotation(holder.adapterPosition, binding.ivStatus)
                binding.ivStatus.setImageResource(R.mipmap.icon_onekey_loading)// 获取信息中
                binding.btnFix.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
            }

            HomeStatus.PASSED -> {
                stopRotation(holder.adapterPosition)
                // For remote protection and real-time rows, a pass still depends on the network
                // check made at bind time, so the label changes only when the row is bound again.
                when(item.title){

                    SettingsPermissionText.getRemoteProtectionText(context) -> {
                        if(!NetworkUtils.isNetworkConnected(context)){
                            binding.ivStatus.visibility=View.VISIBLE
                            binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                            binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                            binding.btnFix.visibility=View.VISIBLE
                            binding.btnFix.text = context.getString(R.string.not_connected)//未连接
                        }else{
                            binding.btnFix.text = context.getString(R.string.Guarding_in) //守护中
                            binding.btnFix.setTextColor(Color.parseColor("#26C5A5"))
                            binding.ivStatus.visibility=View.GONE
                            binding.btnFix.visibility=View.VISIBLE
                        }

                    }
                    SettingsPermissionText.getRealTimeText(context)-> {
                        binding.btnFix.visibility=View.VISIBLE
                        // When offline, this row shows a collecting label with a no-wifi icon
                        // instead of an error label.
                        if (NetworkUtils.isNetworkConnected(context)) {
                            binding.btnFix.text = context.getString(R.string.Guarding_in) //守护中
                            binding.ivStatus.visibility=View.GONE
                            binding.btnFix.setTextColor(Color.parseColor("#26C5A5"))
                        }else{
                            binding.ivStatus.visibility=View.VISIBLE
                            binding.btnFix.text = context.getString(R.string.Collecting_in_progress) //采集中
                            binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                            binding.ivStatus.setImageResource(R.mipmap.icon_nowifi)
                        }

                    }
                    else ->{
                        // Other passed rows show only the ok icon, and their button is hidden.
                        binding.btnFix.visibility=View.GONE
                        binding.ivStatus.visibility=View.VISIBLE
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_ok)
                    }
                }
            }
            HomeStatus.FAILED -> {
                stopRotation(holder.adapterPosition)
                binding.btnFix.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.VISIBLE
                // Network-backed rows report not connected; every other failed row offers to open
                // settings.
                if(item.title == SettingsPermissionText.getRealTimeText(context)
                    || item.title == SettingsPermissionText.getRemoteProtectionText(context)) {
                    binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                    binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                    binding.btnFix.text = context.getString(R.string.not_connected) //未连接
                }else{
                    binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                    binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                    binding.btnFix.text = context.getString(R.string.go_setting) //去设置
                }
            }

            else -> {

            }

        }

    }


    /**
     * 收敛 RecyclerView 回收时持有的动画引用，避免 item 重建后残留 rotation。
     */
    override fun onViewRecycled(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>) {
        super.onViewRecycled(holder)
        // Stops any spin still registered for this row's view so the recycled view does not keep
        // rotating.
        val key = animators.entries.firstOrNull { it.value.target === holder.dataBinding?.ivStatus }?.key
            ?: holder.adapterPosition
        // The lookup by target comes first because inserts or removals can shift positions after
        // the animator was stored, which would leave the position key stale.
        stopRotation(key)
    }


    /**
     * Masks the middle four characters of an 11-character string; for example, "12345678901"
     * becomes "123****8901". A string of any other length is returned unchanged.
     */
    fun maskPhone(phone: String): String {
        return if (phone.length == 11) {
            phone.replaceRange(3, 7, "****")
        } else phone
    }


}
