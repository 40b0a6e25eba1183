/*
 * Shows a list of check items, each with a title and a status icon, and gives failed checks a fix
 * button that depends on which check failed. Status changes can arrive as payload updates, which
 * redraw only the status area. While an item is checking, its icon spins under a rotation animator
 * stored in a map keyed by adapter position. Moving to the passed or failed status, or recycling
 * the row, cancels that animator and resets the rotation.
 */
package com.gartaria.live.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import app.diet.CheckTitles
import com.gartaria.live.databinding.ItemOnekeyCheckBinding
import com.gartaria.live.mock.CheckItem
import com.gartaria.live.mock.CheckStatus

class OneKeyAdapter : BaseQuickAdapter<CheckItem, BaseDataBindingHolder<ItemOnekeyCheckBinding>>(R.layout.item_onekey_check) {

    /**
     * Holds the running spin animators by adapter position, with at most one per position, because
     * starting a new one first stops the old one.
     */
    private val animators: MutableMap<Int, ObjectAnimator> = mutableMapOf()

    init {
        // Both the fix button and the status icon report taps through the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.btnFix, R.id.ivStatus)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>, item: CheckItem) {
        val binding = holder.dataBinding
        binding ?: return
        binding.tvTitle.text = item.title
        updateStatusView(holder, binding, item)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>,
        item: CheckItem,
        payloads: List<Any>
    ) {
        // A non-empty payload means only the status changed, so the title is left as it was bound.
        if (payloads.isNotEmpty()) {
            val binding = holder.dataBinding
            binding ?: return
            updateStatusView(holder, binding, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    private fun updateStatusView(
        holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>,
        binding: ItemOnekeyCheckBinding,
        item: CheckItem
    ) {
        // Any status other than the three handled here leaves the icon, the button and any running
        // animation untouched.
        when (item.status) {
            CheckStatus.PASSED -> {
                stopLoadingAnimation(holder.adapterPosition)
                binding.ivStatus.setImageResource(R.mipmap.icon_onekey_ok)
                binding.btnFix.visibility = View.GONE
            }
            CheckStatus.CHECKING -> {
                binding.ivStatus.setImageResource(R.mipmap.icon_onekey_loading)
                startLoadingAnimation(holder.adapterPosition, binding.ivStatus)
                binding.btnFix.visibility = View.GONE
            }
            CheckStatus.FAILED -> {
                stopLoadingAnimation(holder.adapterPosition)
                // Failed items are told apart by comparing the title with the localized titles
                // from CheckTitles. Bluetooth and wifi failures hide the fix button, while
                // battery, push and background failures show it with a set text color. A title
                // that matches none of these leaves the row's views as they were.
                when {
                    item.title == CheckTitles.getBluetoothTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.visibility = View.GONE
                    }

                    item.title == CheckTitles.getWifiTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.visibility = View.GONE
                    }

                    item.title == CheckTitles.getBatteryTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.visibility = View.VISIBLE
                    }

                    item.title == CheckTitles.getPushTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.visibility = View.VISIBLE
                    }

                    item.title == CheckTitles.getBackTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.background_permission_warning)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
            }
        }
    }


    private fun startLoadingAnimation(position: Int, view: View) {
        stopLoadingAnimation(position)
        // Spins the view from 0 to 360 degrees once per second and repeats until cancelled.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE // 无限循环
            start()
        }
        animators[position] = animator
    }

    private fun stopLoadingAnimation(position: Int) {
        animators[position]?.apply {
            cancel()
            (target as? View)?.rotation = 0f
            animators.remove(position)
        }
    }

    override fun onViewRecycled(holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>) {
        super.onViewRecycled(holder)
        val statusView = holder.dataBinding?.ivStatus
        // Matches by identity on this holder's status view, since the position key may no longer
        // match the row being recycled. filter builds a separate list, so removing map entries
        // inside stopLoadingAnimation does not disturb the loop.
        animators.entries.filter { it.value.target === statusView }.forEach { stopLoadingAnimation(it.key) }
    }
}
