/*
 * Hosts a ten-page ViewPager2 whose fragments each paint a random opaque background, below an app
 * bar and inside a swipe-refresh layout. onCreate binds the TestViewModel into the layout, wires
 * the pager adapter, limits swipe-to-refresh to when the app bar is fully shown, and asks the view
 * model to fetch data. One button replaces viewModel.userInfo with a new UserInfo whose nickName
 * is test5.
 */
package com.gartaria.live.ui.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gartaria.live.R
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.databinding.ActivityTest2LayoutBinding
import com.gartaria.live.databinding.FragmentTest2LayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.LogUtil
import com.gartaria.live.viewmodel.TestViewModel
import kotlinx.coroutines.delay
import java.util.Random

class Test2Activity : BaseActivity<ActivityTest2LayoutBinding, TestViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.viewModel = viewModel

        val adapter = Pager2Adapter(this)
        dataBinding.vpMain.adapter = adapter
        // verticalOffset is 0 only while the app bar is fully expanded and negative once it
        // scrolls, so a pull refreshes only from the fully shown bar.
        dataBinding.abTop.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            dataBinding.srlMain.isEnabled = verticalOffset == 0
        })
        // The spinner is cleared at once; no reload runs on refresh.
        dataBinding.srlMain.setOnRefreshListener {
            dataBinding.srlMain.isRefreshing = false
        }

        viewModel.fetchData()

        dataBinding.btnTest2.setOnClickListener {
            viewModel.userInfo.value = UserInfo().apply {
                nickName = "test5"
            }
        }

        dataBinding.btnTest.setOnClickListener {

        }
    }

    suspend fun test() {
        LogUtil.i("test111")
        delay(1000)
        LogUtil.i("test222")
    }

    override fun getLayoutId(): Int = R.layout.activity_test2_layout

    class TestFragment : Fragment() {

        companion object {
            fun instance(): Fragment = TestFragment()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val dataBinding: FragmentTest2LayoutBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_test2_layout,
                container,
                false
            )
            return dataBinding.root
        }

        /**
         * Each new view gets alpha 255 and red, green and blue from 0 to 255, since nextInt(256)
         * excludes 256; the colour is not saved, so a recreated page shows a new one.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val random = Random()
            view.setBackgroundColor(
                Color.argb(
                    255,
                    random.nextInt(256),
                    random.nextInt(256),
                    random.nextInt(256)
                )
            )
        }
    }

    /**
     * Every one of the 10 positions gets a fresh TestFragment, as createFragment ignores position.
     */
    class Pager2Adapter(val activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 10
        }

        override fun createFragment(position: Int): Fragment {
            return TestFragment.instance()
        }
    }

}
