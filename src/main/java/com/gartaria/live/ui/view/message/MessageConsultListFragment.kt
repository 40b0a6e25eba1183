/*
 * Shows the consultation list from MessageViewModel. Each onResume asks the view model to load the
 * consults. The consults LiveData is observed with the view lifecycle and redraws the list through
 * onListChanged, which also switches between the content and a no-data message.
 */
package com.gartaria.live.ui.view.message

import android.os.Bundle
import android.view.View
import app.message.MessageViewModel
import com.gartaria.live.adapter.MessageConsultAdapter
import com.gartaria.live.bean.entity.message.MessageConsultEntity
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.utils.UserInfoHelper
import com.whoyx.health.app.device.R

class MessageConsultListFragment : BaseFragment<ActivityRecyclerHolderBinding, MessageViewModel>() {
    private val adapter by lazy {
        MessageConsultAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
            }
            // Tapping an entry reports an event with that entry's mid and nickName; no screen is
            // opened here.
            setOnItemClickListener { adapter, view, position ->
                UserInfoHelper.reportEvent(data[position].mid, data[position].nickName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadConsults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.rvMain.adapter = adapter
        val self = this
        viewModel.getConsults().observe(viewLifecycleOwner) { self.onListChanged(it) }
    }

    override fun createBinding() = ActivityRecyclerHolderBinding.inflate(layoutInflater)

    companion object {

        private fun MessageConsultListFragment.onListChanged(consults: ArrayList<MessageConsultEntity>) {
            // The adapter's own data list is cleared and refilled in place, so
            // notifyDataSetChanged is needed for the RecyclerView to redraw.
            adapter.data.clear()
            adapter.data.addAll(consults)
            adapter.notifyDataSetChanged()
            if (consults.size > 0) {
                showContent()
            } else {
                // An empty list shows the no_data string instead of the content.
                val noData = context?.getString(R.string.no_data)
                showMessage(noData!!)
            }
        }

    }

}
