/*
 * Binds HomeStatusItem rows, choosing the description text, call icon, status icon and fix button
 * from the item's title and HomeStatus. While a row is CHECKING, its status ImageView spins with
 * an ObjectAnimator stored in animators under that view's identity hash. PASSED, FAILED and view
 * recycling each cancel that animator and reset the rotation. Both the full bind and the payload
 * bind go through updateStatusView, but only the full bind also sets the top margin and the title.
 * Taps on btnFix, img_call and tv_content are registered as child clicks for the adapter's owner.
 */
package com.gartaria.live.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.constants.HomeStatusConstants
import com.gartaria.live.databinding.ItemDialogHomeStatusBinding
import com.gartaria.live.mock.HomeStatus
import com.gartaria.live.mock.HomeStatusItem
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.NetworkUtils

class ActionStatusAdapter : BaseQuickAdapter<HomeStatusItem, BaseDataBindingHolder<ItemDialogHomeStatusBinding>>(R.layout.item_dialog_home_status) {

    /**
     * Selects a 25dp or 15dp top margin; rows already on screen keep their old margin until they
     * are bound again.
     */
    private var isDialog: Boolean = false
    /**
     * Animators are keyed by the identity of the status view. Starting for a view first cancels
     * whatever is stored for it.
     */
    private val animators = mutableMapOf<Int, ObjectAnimator>() // 存储每个item的动画

    init {
        addChildClickViewIds(R.id.btnFix, R.id.img_call,R.id.tv_content)
    }

    fun setDialog(isdialog: Boolean) {
        isDialog = isdialog
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>, item: HomeStatusItem) {
        val binding = holder.dataBinding ?: return
        // The cast requires rlRoot's parent to supply MarginLayoutParams; any other type throws.
        val layoutParams = binding.rlRoot.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = DensityUtils.dp2px(if (isDialog) 25f else 15f)
        binding.rlRoot.layoutParams = layoutParams
        // 绑定基本数据
        binding.tvTitle.text = item.title
        updateStatusView(holder, binding, item)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>, item: HomeStatusItem, payloads: List<Any>) {
        // A non-empty payload refreshes only the status views, so the margin and title keep their
        // earlier values.
        if (payloads.isNotEmpty()) {
            // 处理部分更新，更新现有视图
            val binding = holder.dataBinding ?: return

            updateStatusView(holder, binding, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    private fun updateStatusView(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>, binding: ItemDialogHomeStatusBinding, item: HomeStatusItem) {
        // Titles are compared with localized names from HomeStatusConstants. Every branch sets
        // both tvContent and imgCall, so a recycled view never keeps the previous row's values.
        when (item.title) {
            // 远程守护：显示呼叫图标，清空描述
            HomeStatusConstants.getPermissionRemoteProtectionName(context) -> {
                binding.imgCall.visibility = View.VISIBLE
                binding.tvContent.text = ""
            }

            // 家庭成员：显示描述，隐藏呼叫图标
            HomeStatusConstants.getPermissionFamilyName(context) -> {
                binding.tvContent.text = item.description
                binding.imgCall.visibility = View.GONE
            }

            // 紧急联系人：显示脱敏后的号码，隐藏呼叫图标
            HomeStatusConstants.getPermissionContactsName(context) -> {
                // For example, "12345678901" becomes "123****8901".
                binding.tvContent.text = desensitizePhoneNumber(item.description)
                binding.imgCall.visibility = View.GONE
            }

            // 实时守护：隐藏呼叫图标，清空描述
            HomeStatusConstants.getPermissionRealTimeName(context) -> {
                binding.imgCall.visibility = View.GONE
                binding.tvContent.text = ""
            }

            else -> {
                binding.imgCall.visibility = View.GONE
                binding.tvContent.text = ""
            }
        }

        // 可用时需要判断网络，不可用时更新UI即可
        when (item.status) {
            // 检测中，设置为旋转View
            HomeStatus.CHECKING -> {
                // The rotation keeps running until PASSED or FAILED calls stopLoadingAnimation for
                // the same view.
                startLoadingAnimation(System.identityHashCode(binding.ivStatus), binding.ivStatus)
                binding.ivStatus.setImageResource(R.mipmap.icon_onekey_loading)
                // The fix button is hidden while checking; only the spinning icon shows.
                binding.btnFix.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
            }

            // 检测成功，可用
            HomeStatus.PASSED -> {
                // The spin is stopped before the PASSED visuals are applied, so the final icon is
                // shown upright.
                stopLoadingAnimation(System.identityHashCode(binding.ivStatus))
                when (item.title) {
                    HomeStatusConstants.getPermissionRemoteProtectionName(context) -> {
                        // Connectivity is read only at bind time; a later network change shows up
                        // only after the row is bound again.
                        if (NetworkUtils.isNetworkConnected(context)) {
                            binding.btnFix.text = context.getString(R.string.Guarding_in)
                            binding.btnFix.setTextColor(Color.parseColor("#26C5A5"))
                            binding.ivStatus.visibility = View.GONE
                            binding.btnFix.visibility = View.VISIBLE
                        } else {
                            //当网络未连接时
                            binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                            binding.ivStatus.visibility = View.VISIBLE
                            binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                            binding.btnFix.visibility = View.VISIBLE
                            binding.btnFix.text = context.getString(R.string.not_connected)
                        }
                    }

                    HomeStatusConstants.getPermissionRealTimeName(context) -> {
                        binding.btnFix.visibility = View.VISIBLE
                        if (NetworkUtils.isNetworkConnected(context)) {
                            binding.btnFix.text = context.getString(R.string.Guarding_in)
                            binding.ivStatus.visibility = View.GONE
                            binding.btnFix.setTextColor(Color.parseColor("#26C5A5"))
                        } else {
                            binding.ivStatus.visibility = View.VISIBLE
                            binding.btnFix.text = context.getString(R.string.Collecting_in_progress)
                            binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                            binding.ivStatus.setImageResource(R.mipmap.icon_nowifi)
                        }
                    }

                    else -> {
                        // Other titles show just the OK icon with no button.
                        binding.btnFix.visibility = View.GONE
                        binding.ivStatus.visibility = View.VISIBLE
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_ok) // 显示 OK 图标
                    }
                }
            }
            // 检测失败，不可用
            HomeStatus.FAILED -> {
                // FAILED also stops the spin. A status other than these three changes neither the
                // icon, the button nor the animator, so they keep whatever the previous binding
                // set.
                stopLoadingAnimation(System.identityHashCode(binding.ivStatus))
                binding.btnFix.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.VISIBLE
                when (item.title) {
                    HomeStatusConstants.getPermissionRealTimeName(context),
                    HomeStatusConstants.getPermissionRemoteProtectionName(context)
                        -> {
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.text = context.getString(R.string.not_connected)
                    }

                    else -> {
                        binding.ivStatus.setImageResource(R.mipmap.icon_onekey_error)
                        binding.btnFix.setTextColor(Color.parseColor("#F94B30"))
                        binding.btnFix.text = context.getString(R.string.go_setting)
                    }
                }
            }

            else -> {
            }
        }
    }

    // 对需要脱敏的号码进行脱敏
    fun desensitizePhoneNumber(phone: String): String {
        // Only 11-character strings are masked: replaceRange(3..6) covers indices 3 to 6
        // inclusive, which is four characters. Any other length is returned unchanged.
        return if (phone.length == 11) {
            phone.replaceRange(3..6, "****") // 将第四到第七位替换为 "****"
        } else {
            phone // 如果不是11位电话号码，则不做处理
        }
    }

    /**
     * The key is the view's identity hash, not an adapter position. Stopping first ensures one
     * view never runs two animators, and each turn takes 1000ms and repeats until cancelled.
     */
    private fun startLoadingAnimation(position: Int, view: View) {
        // 如果已经有正在运行的动画，先停止
        stopLoadingAnimation(position)

        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        animators[position] = animator
    }

    private fun stopLoadingAnimation(position: Int) {
        // An unknown key does nothing. Resetting the rotation keeps a reused view from staying
        // tilted mid-turn.
        animators[position]?.apply {
            cancel()
            (target as? View)?.rotation = 0f // 重置旋转角度
            animators.remove(position)
        }
    }

    /**
     * Recycling stops the spin so that an animator does not keep running on a view that is being
     * reused for another row.
     */
    override fun onViewRecycled(holder: BaseDataBindingHolder<ItemDialogHomeStatusBinding>) {
        super.onViewRecycled(holder)
        // The animator is looked up by the holder's status view. Nothing is found when
        // no animator is stored for that view.
        holder.dataBinding?.let { stopLoadingAnimation(System.identityHashCode(it.ivStatus)) }
    }
}
