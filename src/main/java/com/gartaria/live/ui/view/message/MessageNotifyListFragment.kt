/*
 * Shows message categories and opens each one's screen on tap. onResume calls updateSyncTime. The
 * sync-time observer reloads the categories whenever it emits, and the categories LiveData then
 * refills the adapter in onListChanged. Both observers are tied to the view lifecycle, so they
 * stop when the view is destroyed.
 */
package com.gartaria.live.ui.view.message

import android.os.Bundle
import android.view.View
import app.diet.HomeConfig
import app.message.MessageViewModel
import navigation.ActivityNavigator
import com.gartaria.live.adapter.MessageCategoryAdapter2
import com.gartaria.live.bean.entity.message.MessageCategory
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.whoyx.health.app.device.R

class MessageNotifyListFragment : BaseFragment<ActivityRecyclerHolderBinding, MessageViewModel>() {

    private val adapter by lazy {
        MessageCategoryAdapter2().apply {
            setOnItemChildClickListener { adapter, view, position ->
            }
            setOnItemClickListener { adapter, view, position ->
                val item = this.data[position]
                // A category with an entry in HomeConfig.activityClasses opens that activity. Each
                // such category except 11 is also marked read.
                val clazz = HomeConfig.activityClasses[item.category]
                if (clazz != null) {
                    ActivityNavigator.navigate(requireActivity(), clazz)
                    if (item.category != 11) {
                        viewModel?.markCategoryRead(item.category)
                    }
                } else {
                    // Categories without their own screen use the generic message list
                    CategoryMessageActivity.start(requireContext(), "", item.category)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateSyncTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.rvMain.adapter = adapter
        val self = this
        viewModel.getCategories().observe(viewLifecycleOwner) { self.onListChanged(it) }
        // The emitted time itself is ignored; each emission only triggers a category reload.
        viewModel.getSyncTime().observe(viewLifecycleOwner) { self.onRefreshRequested(it) }
    }

    override fun createBinding() = ActivityRecyclerHolderBinding.inflate(layoutInflater)

    companion object {

        private fun MessageNotifyListFragment.onListChanged(categories: ArrayList<MessageCategory>) {
            adapter.setList(categories)
            // An empty list shows the no_data string instead of the content.
            if (categories.size > 0) {
                showContent()
            } else {
                val noData = context?.getString(R.string.no_data)
                showMessage(noData!!)
            }
        }

        private fun MessageNotifyListFragment.onRefreshRequested(time: Long?) {
            viewModel.loadCategories()
        }

    }

}
