/*
 * Binds timeline risk rows with an icon, message text and time. Each row also has a detail link
 * whose label and visibility depend on riskType, and an SOS recall menu icon. The full convert
 * sets the icon and the link per type first, then adjusts the menu and the message's end margin
 * last. Taps on the link and the menu are registered as child clicks, so a child-click listener
 * set on this adapter receives them. The payload overload only rebinds the item variable.
 */
package com.gartaria.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.databinding.AdapterNewmessageTimeItemBinding
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.MapNavigator
import com.gartaria.live.utils.RiskUtils
import com.whoyx.health.app.device.R

class RiskTimeMessageAdapter : BaseQuickAdapter<UserRiskEntity, BaseDataBindingHolder<AdapterNewmessageTimeItemBinding>>(R.layout.adapter_newmessage_time_item) {

    init {
        // Registers both views once, at construction, so their taps report through the adapter's
        // child-click callback.
        addChildClickViewIds(R.id.tv_see_detail, R.id.iv_sos_recall_menu)
    }

    /**
     * 只有经纬度有效时，才显示“查看地点”入口。
     */
    private fun updateLocationLink(binding: AdapterNewmessageTimeItemBinding, entity: UserRiskEntity, context: Context) {
        // The link's label and visibility are set on both branches because a recycled row may
        // still show another type's link.
        if (MapNavigator.hasValidCoordinates(entity.latitude, entity.longitude)) {
            binding.tvSeeDetail.visibility = View.VISIBLE
            binding.tvSeeDetail.text = context.getString(R.string.view_location)
        } else {
            binding.tvSeeDetail.visibility = View.GONE
        }
    }

    /**
     * 显示三点菜单时，为其预留消息右侧空间。
     */
    private fun adjustMessageMargin(binding: AdapterNewmessageTimeItemBinding, entity: UserRiskEntity) {
        // The menu shows only for SOS risks that RiskUtils reports as not yet recalled. Its
        // visibility is set before the layout-parameter cast, so it applies even when that cast
        // fails.
        val showMenu = RiskUtils.isUnrecalledSosRisk(entity)
        binding.ivSosRecallMenu.visibility = if (showMenu) View.VISIBLE else View.GONE

        val context = binding.root.context
        // The end margin widens from 11 dp to 39 dp when the menu shows, giving the message 28 dp
        // more clearance on the right.
        val normalMarginEnd = DensityUtils.dp2px(context, 11)
        val menuMarginEnd = DensityUtils.dp2px(context, 39)
        val params = binding.tvMessageMsg.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginEnd = if (showMenu) menuMarginEnd else normalMarginEnd
        // Reassigning the layout parameters makes the view apply the new margin in its next layout
        // pass.
        binding.tvMessageMsg.layoutParams = params
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterNewmessageTimeItemBinding>, item: UserRiskEntity) {
        val binding = holder.dataBinding ?: return
        val context = holder.itemView.context
        binding.item = item
        binding.tvMessageMsg.text = RiskUtils.getRiskDisplayContent(context, item)
        binding.tvMessageTime.text = item.riskTime
        // Types 4, 9 and 10 always show the link with a fixed label. Types 5, 6, 11 and 12 show a
        // location link only with valid coordinates. All other types hide it.
        when (item.riskType) {
            0 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_unconnect)
                binding.tvSeeDetail.visibility = View.GONE
            }

            1 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_disconnect)
                binding.tvSeeDetail.visibility = View.GONE
            }

            2 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_connect)
                binding.tvSeeDetail.visibility = View.GONE
            }

            3 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_disconnect)
                binding.tvSeeDetail.visibility = View.GONE
            }

            4 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_warning)
                binding.tvSeeDetail.visibility = View.VISIBLE
                binding.tvSeeDetail.text = context.getString(R.string.view_report)
            }

            5 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_sos)
                updateLocationLink(binding, item, context)
            }

            6 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_sos)
                updateLocationLink(binding, item, context)
            }

            7 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_breety)
                binding.tvSeeDetail.visibility = View.GONE
            }

            8 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_breety)
                binding.tvSeeDetail.visibility = View.GONE
            }

            9 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_vip_msg)
                binding.tvSeeDetail.visibility = View.VISIBLE
                binding.tvSeeDetail.text = "立即续费"
            }

            10 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_vip_msg_gq)
                binding.tvSeeDetail.visibility = View.VISIBLE
                binding.tvSeeDetail.text = "立即续费"
            }

            11 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_sdxx)
                updateLocationLink(binding, item, context)
            }
            12 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_qy_sdxx)
                updateLocationLink(binding, item, context)
            }
            else -> {
                // Unknown types only hide the link, and the icon is left as the recycled view had
                // it.
                binding.tvSeeDetail.visibility = View.GONE
            }
        }
        // Called after the type switch so the menu and margin are settled last for every type.
        adjustMessageMargin(binding, item)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterNewmessageTimeItemBinding>,
        item: UserRiskEntity,
        payloads: List<Any>
    ) {
        // Payload refreshes update only the binding's item, keeping the link, icon, menu and
        // margin from the last full bind.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
        binding.item = item
    }
}
