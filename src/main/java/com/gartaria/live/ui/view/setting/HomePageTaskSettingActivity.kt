/*
 * Tool settings screen that lists tools in two RecyclerViews, one for shown tools and one for
 * unshown tools, both filled from the view model's tools LiveData after loadToolsData runs. Every
 * row binds this activity as its handler, so a tap calls onToolClick, which passes the item to
 * updateHealthToolsByItem. The tools observer then pushes the new lists into both adapters and
 * into the layout binding. Both adapter classes flag the final row through binding.last.
 */
package com.gartaria.live.ui.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.homepage.HomePageToolEntity
import com.gartaria.live.databinding.ActivityHomepageTaskSettingBinding
import com.gartaria.live.databinding.AdapterHomepageTaskSettingBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.HomePageViewModel
import com.whoyx.health.app.device.R
import recycler.SimpleBindingAdapter

class HomePageTaskSettingActivity : BaseActivity<ActivityHomepageTaskSettingBinding, HomePageViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_homepage_task_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("所有工具")
        // Both adapters inflate the same row binding. The bind lambda sets the row's item and
        // makes this activity its click handler.
        val shownToolsAdapter = ShownToolsAdapter({ from, parent -> AdapterHomepageTaskSettingBinding.inflate(from, parent, false) }, { binding, item, _ ->
            binding.item = item
            binding.handler=this
        })
        val unShownToolsAdapter = UnshownToolsAdapter({ from, parent -> AdapterHomepageTaskSettingBinding.inflate(from, parent, false) }, { binding, item, _ ->
            binding.item = item
            binding.handler=this
        })
        dataBinding.rvMain.adapter = shownToolsAdapter
        dataBinding.rvMain2.adapter = unShownToolsAdapter

        viewModel.getHealthToolsLiveData().observe(this) {
        }
        viewModel.getToolsLiveData().observe(this) {
            shownToolsAdapter.setItems(it.showList)
            unShownToolsAdapter.setItems(it.unShowList)
            // The same lists are also set on the layout binding, separate from the adapters.
            dataBinding.setAdapter1Data(it.showList)
            dataBinding.setAdapter2Data(it.unShowList)
        }
        // Called after both observers are attached.
        viewModel.loadToolsData()
    }

    fun onToolClick(view: View,data: HomePageToolEntity) {
        viewModel.updateHealthToolsByItem(data)
    }


    class ShownToolsAdapter(
        inflate: (from: LayoutInflater, parent: ViewGroup) -> AdapterHomepageTaskSettingBinding,
        bind: (binding: AdapterHomepageTaskSettingBinding, item: HomePageToolEntity, position: Int)
        -> Unit,
    ) : SimpleBindingAdapter<AdapterHomepageTaskSettingBinding, HomePageToolEntity>(
        inflate, bind
    ) {
        override fun bindItem(
            itemView: View,
            binding: AdapterHomepageTaskSettingBinding,
            item: HomePageToolEntity,
            position: Int
        ) {
            super.bindItem(itemView, binding, item, position)
            // last is true only for the final position; for example, with 4 items only position 3
            // is flagged.
            binding.last = position == itemCount-1
        }
    }

    class UnshownToolsAdapter(
        inflate: (from: LayoutInflater, parent: ViewGroup) -> AdapterHomepageTaskSettingBinding,
        bind: (binding: AdapterHomepageTaskSettingBinding, item: HomePageToolEntity, position: Int)
        -> Unit,
    ) : SimpleBindingAdapter<AdapterHomepageTaskSettingBinding, HomePageToolEntity>(
        inflate, bind
    ) {
        override fun bindItem(
            itemView: View,
            binding: AdapterHomepageTaskSettingBinding,
            item: HomePageToolEntity,
            position: Int
        ) {
            super.bindItem(itemView, binding, item, position)
            // Same rule as in ShownToolsAdapter: only the row at itemCount minus 1 gets last set
            // to true.
            binding.last = position == itemCount-1
        }
    }
}
