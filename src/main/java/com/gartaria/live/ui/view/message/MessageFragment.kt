package com.gartaria.live.ui.view.message

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.gartaria.live.R
import com.gartaria.live.databinding.FragmentMessageBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.utils.ImUtils
import com.gartaria.live.view.CateGoryView
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.message.MessageViewModel
import com.sydo.decision.comm.util.StatusBarUtil

class MessageFragment : BaseFragment<FragmentMessageBinding, MessageViewModel>() {

    override fun initFragmentDataBinding(): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        dataBinding.cgvCategory.setOnCategoryListener(object : CateGoryView.CategoryListener {
            override fun onCategorySelected(position: Int) {
                viewModel.updateTabPosition(position)
            }
        })
        // Positions other than 0 and 1 navigate nowhere.
        viewModel.tablePosition.observe(viewLifecycleOwner) {
            val navController = Navigation.findNavController(requireActivity(), R.id.fragment_nav)
            when (it) {
                0 -> {
                    //咨询
                    navController.navigate(R.id.fragment_consult)
                }
                1 -> {
                    //通知
                    navController.navigate(R.id.fragment_notify)
                }
            }
        }
        // The screen opens on the consult tab.
        viewModel.updateTabPosition(0)
        viewModel.messageCountEntity.observe(viewLifecycleOwner) {
            // The unread dot and the clear action are shown only while either count is above zero.
            if (it.remindCount > 0 || it.noticeCount > 0) {
                dataBinding.vNotifyStatus.visibility = View.VISIBLE
                dataBinding.tvClear.visibility = View.VISIBLE
            } else {
                dataBinding.vNotifyStatus.visibility = View.GONE
                dataBinding.tvClear.visibility = View.GONE
            }
        }
        // Login runs every time this view is created.
        ImUtils.login(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Counts are refreshed whenever the fragment returns to the front.
        viewModel.updateMessageCount()
        // When the dark-theme call returns false, the status bar is painted white instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true)) {
            StatusBarUtil.setStatusBarColor(requireActivity(), Color.WHITE)
        }
    }

    /**
     * Both updates run only after the user confirms. Cancel does nothing.
     */
    fun deleteMessageReadStatus() {
        DialogUtil.showMessageWithButtons(true, "",
            "确认清除所有未读提醒或通知吗？",
            getString(R.string.cancel),
            getString(R.string.ok),
            onOk = {
                viewModel.updateMessageReadStatus(null)
                viewModel.updateNotifyMessage()
            },
            onCancle = {

            })

    }
}
