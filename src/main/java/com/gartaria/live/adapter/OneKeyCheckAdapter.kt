/*
 * Lists the steps of a one-key check, each with a title, a status icon and an optional action
 * button. updateStatus turns an item's status into its icon, a spinning loader while checking, and
 * the button's text, colour and visibility. Spinners are kept in the animators map keyed by
 * adapter position; startRotation, stopRotation and onViewRecycled keep at most one per position
 * and stop it when the status settles or the row is recycled. A payload bind redraws only the
 * status, while a full bind also sets the title.
 */
package com.gartaria.live.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemOnekeyCheckBinding
import com.whoyx.health.app.device.R
import app.diagnostic.CheckItem
import app.diagnostic.CheckStatus
import app.diet.CheckTitles

class OneKeyCheckAdapter :
    BaseQuickAdapter<CheckItem, BaseDataBindingHolder<ItemOnekeyCheckBinding>>(
        R.layout.item_onekey_check
    ) {

    init {
        addChildClickViewIds(R.id.btnFix, R.id.ivStatus)
    }

    /**
     * Filled by startRotation and emptied by stopRotation; each key holds at most one animator
     * because startRotation clears any old one first.
     */
    private val animators = mutableMapOf<Int, ObjectAnimator>()

    private fun startRotation(position: Int, target: View) {
        // Cancelling the earlier animator first means a second CHECKING bind of the same position
        // restarts the spin instead of running two animators on one icon.
        stopRotation(position)

        // One full turn per second, repeated until it is cancelled.
        val animator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ObjectAnimator.INFINITE
        }

        animator.start()
        animators[position] = animator
    }

    private fun stopRotation(position: Int) {
        // Cancelling alone would leave the icon at whatever angle it had reached, so its rotation
        // is also reset to 0 before the entry is removed.
        animators[position]?.apply {
            cancel()
            (target as? View)?.rotation = 0f
        }
        animators.remove(position)
    }

    private fun updateStatus(
        holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>,
        binding: ItemOnekeyCheckBinding,
        item: CheckItem,
    ) {
        // Statuses other than the three handled below change nothing, so the row's icon, button
        // and any spinner stay as they were.
        when (item.status) {
            CheckStatus.CHECKING -> {
                binding.ivStatus.setImageResource(R.mipmap.icon_onekey_loading)
                // Stored under the holder's current position, so a later PASSED or FAILED bind at
                // that position finds and stops this spinner.
                startRotation(holder.adapterPosition, binding.ivStatus)
                binding.btnFix.visibility = View.GONE
            }

            CheckStatus.PASSED -> {
                stopRotation(holder.adapterPosition)

                binding.ivStatus.setImageResource(R.mipmap.icon_onekey_ok)
                binding.btnFix.visibility = View.GONE
            }

            CheckStatus.FAILED -> {
                stopRotation(holder.adapterPosition)
                // The title is matched against localized strings from CheckTitles. A title that
                // matches none leaves the icon and button as last bound. Bluetooth and Wi-Fi
                // failures hide the button, while the other failures show it in red.
                when (item.title) {
                    CheckTitles.getBluetoothTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.visibility = View.GONE
                    }

                    CheckTitles.getWifiTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.visibility = View.GONE
                    }

                    CheckTitles.getBatteryTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.visibility = View.VISIBLE
                    }

                    CheckTitles.getPushTitle(context) -> {
                        binding.btnFix.text = context.getString(R.string.go_setting)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.visibility = View.VISIBLE
                    }


                    CheckTitles.getBackTitle(context) -> {
                        binding.btnFix.text =
                            context.getString(R.string.background_permission_warning)
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.visibility = View.VISIBLE
                    }

                }
            }

            else -> Unit
        }
    }


    override fun convert(holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>, item: CheckItem) {
        val binding = holder.dataBinding ?: return
        binding.tvTitle.text = item.title
        updateStatus(holder, binding, item)

    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>,
        item: CheckItem,
        payloads: List<Any>
    ) {
        // A non-empty payload means only the status needs redrawing, so the title is left alone;
        // an empty list goes back to the full bind.
        if (payloads.isNotEmpty()) {
            val binding = holder.dataBinding ?: return
            updateStatus(holder, binding, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    override fun onViewRecycled(holder: BaseDataBindingHolder<ItemOnekeyCheckBinding>) {
        super.onViewRecycled(holder)
        // This stops the spinner whose target is this holder's status icon.
        val icon = holder.dataBinding?.ivStatus
        // The lookup matches the target view rather than the position, because the holder's
        // position may no longer equal the key its spinner was stored under.
        animators.entries.firstOrNull { it.value.target === icon }?.key?.let { stopRotation(it) }
    }
}
