/*
 * Shows a fixed list of phone brands, plus one extra entry, in a RecyclerView and opens a web page
 * for the entry that is tapped. onCreate attaches the lazily built ProblemAdapter to rvMain and
 * fills it from brands. The click listener reads the tapped row back from adapter.data, then
 * passes its brand to AppUrls.getExplanationUrl and its title to WebViewActivity.
 */
package com.gartaria.live.ui.view.problem

import android.os.Bundle
import app.diet.AppUrls
import com.gartaria.live.adapter.ProblemAdapter
import com.gartaria.live.bean.entity.problem.ProblemBrandEntity
import com.gartaria.live.databinding.ActivityProblemBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R

class ProblemActivity : BaseActivity<ActivityProblemBinding, AppViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_problem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("手机和主机常见问题")
        dataBinding.handler = this
        // Reading adapter here runs its lazy block, so the click listener is attached before any
        // rows are set.
        dataBinding.rvMain.adapter = adapter
        adapter.setList(brands)
    }

    private val adapter: ProblemAdapter by lazy {
        ProblemAdapter(this@ProblemActivity).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data[position].let { item ->
                    if (item.brand != null) {
                        // A row whose brand is null does nothing when tapped; the row is found by
                        // its position in the list handed to setList.
                        WebViewActivity.start(
                            this@ProblemActivity,
                            AppUrls.getExplanationUrl(item.brand),
                            item.title
                        )
                    }
                }
            }
        }
    }

    /**
     * Order here is the order shown on screen and the positions the click listener indexes into.
     */
    private val brands = listOf(
        ProblemBrandEntity("苹果", "pingguo"),
        ProblemBrandEntity("华为/荣耀", "huawei"),
        ProblemBrandEntity("VIVO/IQOO", "vivo"),
        ProblemBrandEntity("小米/红米", "xiaomi"),
        ProblemBrandEntity("OPPO/一加", "oppo"),
        ProblemBrandEntity("三星", "sanxing"),
        ProblemBrandEntity("魅族", "meizu"),
        ProblemBrandEntity("谷歌", "guge"),
        ProblemBrandEntity("护心衣主机问题"),
    )
}
