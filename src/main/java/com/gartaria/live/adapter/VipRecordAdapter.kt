/*
 * Fills one purchase-order row per OrderStatusEntity entirely in code: creation time, product
 * name, expiry, buyer phone, a product-type icon beside the title, and a status label. The expiry
 * and status texts are built from fixed prefixes and labels. A null expiry gets a no-limit label
 * in place of a value.
 */
package com.gartaria.live.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.vip.OrderStatusEntity
import com.gartaria.live.databinding.AdapterVipRecordBinding
import com.whoyx.health.app.device.R

class VipRecordAdapter : BaseQuickAdapter<OrderStatusEntity, BaseDataBindingHolder<AdapterVipRecordBinding>>(
    R.layout.adapter_vip_record
) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterVipRecordBinding>,
        item: OrderStatusEntity
    ) {
        val dataBind = holder.dataBinding
        if (dataBind == null) return
        dataBind.tvTime.text = item.createTime
        dataBind.tvTitle.text = item.productName
        dataBind.tvTimeLimit.text = "截止日期:" + item.expireTime
        // A null expireTime shows the no-limit label; otherwise the value is appended after the
        // same prefix.
        if (item.expireTime == null) {
            dataBind.tvTimeLimit.text = "截止日期:无期限"
        } else {
            dataBind.tvTimeLimit.text = "截止日期:${item.expireTime}"
        }
        dataBind.tvAccount.text = "购买账号:${item.userPhone}"
        // productType "0" and "1" pick different left icons for the title; any other value leaves
        // the compound drawables untouched.
        when (item.productType) {
            "0" -> {
                dataBind.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.icon_llb_record
                    ), null, null, null
                )
            }

            "1" -> {
                dataBind.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.icon_vip_record
                    ), null, null, null
                )
            }
        }

        //0-待支付 1-已支付 2-已取消 3-已退款
        item.status?.let {
            // A status code outside "0" to "3" leaves tvStatus untouched, and so does a null
            // status, because the let block is skipped.
            when (it) {
                "0" -> {
                    dataBind.tvStatus.text = "待支付"
                }

                "1" -> {
                    dataBind.tvStatus.text = "已支付"
                }

                "2" -> {
                    dataBind.tvStatus.text = "已取消"
                }

                "3" -> {
                    dataBind.tvStatus.text = "已退款"
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVipRecordBinding>,
        item: OrderStatusEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBind = holder.dataBinding

    }

}
