/*
 * Shows one medical term's explanation above a paged list of related videos. onCreate inflates the
 * header view, registers the refresh and load-more listeners and the ViewModel observers, then
 * requests page 1 for the name passed in the Intent. The first term result fills the header and
 * attaches it to the video adapter. Each video result replaces or extends the list, depending on
 * the shared pages counter. The highlighted category lives in the companion so that
 * CategoryAdapter can read it, and each instance keeps its own copy in selectedTab.
 */
package com.gartaria.live.ui.view.entryInterpretation

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.ActivityNavigator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartaria.live.adapter.VideoItemAdapter
import com.gartaria.live.bean.entity.entryInterpretation.VideoEntity
import com.gartaria.live.bean.entity.entryInterpretation.VideoRespDtosEntity
import com.gartaria.live.bean.entity.entryInterpretation.WordRespDtoEntity
import com.gartaria.live.databinding.ActivityEntryLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.PicTureDetailActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.HealthTypes
import com.gartaria.live.utils.HealthTypes.DiseaseCategory
import com.gartaria.live.utils.MedicalTermResolver
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.EntryInterpretationViewModel2
import com.whoyx.health.app.device.R

class EntryActivity :
    BaseActivity<ActivityEntryLayoutBinding, EntryInterpretationViewModel2>() {
    /**
     * Header layout inflated in onCreate; every view that bindWordData and bindWordView look up
     * comes from it, so it must exist before the first term result arrives.
     */
    private var viewHead: View? = null
    /**
     * True while the details text shows all its lines; toggleDetails flips it and applies the
     * matching line limit.
     */
    private var expanded = false
    private var detailsView: TextView? = null
    /**
     * Kept parallel to categories: index i of both lists belongs to the same section, so a tapped
     * category position also selects its text.
     */
    private var descriptions: MutableList<String?> = ArrayList()
    private var categories: MutableList<DiseaseCategory> = ArrayList()
    private var unfoldText: TextView? = null
    private var unfoldIcon: ImageView? = null
    /**
     * One-based page of the video list that was last requested; refresh resets it to 1 and
     * load-more increments it before fetching.
     */
    private var pages = 1
    private var wordName: String? = ""
    /**
     * This instance's own choice of category, used in onResume to restore the shared currentTab.
     */
    private var selectedTab: DiseaseCategory? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_entry_layout
    }

    fun getDetailsView(): TextView? {
        return detailsView
    }

    fun setViewHead(viewHead: View?) {
        this.viewHead = viewHead
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    private val videoAdapter: VideoItemAdapter by lazy {
        VideoItemAdapter().apply {
            setOnItemChildClickListener { adapter, view, position -> }
            // If AppUtils reports a VideoDetailsActivity on top, this screen finishes before a new
            // one is started with the tapped video's id under "vid".
            setOnItemClickListener { adapter, view, position ->
                if (AppUtils.isTopActivity(this@EntryActivity, VideoDetailsActivity::class.java)
                ) {
                    finish()
                }
                val i = Intent(
                    this@EntryActivity,
                    VideoDetailsActivity::class.java
                )
                i.putExtra("vid", data[position].getId())
                ActivityNavigator.start(this@EntryActivity, i)
            }
        }
    }

    /**
     * Shows the example image and its caption only when the term has a non-blank image path; with
     * no image, the caption stays hidden even if a description exists. Does nothing if any of the
     * three views is missing from the header.
     */
    private fun bindWordView(word: WordRespDtoEntity) {
        val llWordExample = viewHead?.findViewById<FrameLayout>(R.id.ll_word_example)
        val tvWordEcgDesc = viewHead?.findViewById<TextView>(R.id.tv_word_ecg_desc)
        val ivWordEcg  = viewHead?.findViewById<ImageView>(R.id.iv_word_ecg)
        if (llWordExample == null || tvWordEcgDesc == null || ivWordEcg  == null) {
            return
        }

        val imagePath = word.imagePath?.trim().orEmpty()
        if (TextUtils.isEmpty(imagePath)) {
            llWordExample.visibility = View.GONE
        } else {
            llWordExample.visibility = View.VISIBLE

            // 给共享元素名，后面 Activity 转场要用
            ivWordEcg.transitionName = "share_img"

            // ✅ Glide 加载（网络或本地路径都能加载）
            Glide.with(this).load(imagePath).dontAnimate().into(ivWordEcg)

            // ✅ 点击：打开放大页（可用于网络URL，也可用于本地图片）
            ivWordEcg.setOnClickListener {
                PicTureDetailActivity.launch(this, ivWordEcg, imagePath)
            }

            val desc = word.description?.trim().orEmpty()
            if (TextUtils.isEmpty(desc)) {
                tvWordEcgDesc.visibility = View.GONE
            } else {
                tvWordEcgDesc.visibility = View.VISIBLE
                tvWordEcgDesc.text = desc
            }
        }
    }

    /**
     * Builds the header once: a non-empty title means an earlier call already bound it, so later
     * emissions are ignored. Only non-empty sections are kept, always in the order intro,
     * etiology, symptoms, prevent, examinations, therapy, complication, reference. For example, a
     * term with only text and symptoms gets the tabs INTRO and SYMPTOM, with descriptions at
     * indexes 0 and 1.
     */
    private fun bindWordData(word: WordRespDtoEntity?) {
        //隐藏无数据图片
        getDataBinding().ivDataNotFind.setVisibility(View.GONE)
        if (word == null || !TextUtils.isEmpty(getDataBinding().tvTitle.getText())) {
            return
        }
        val rv_catgeory = viewHead?.findViewById<RecyclerView>(R.id.rv_catgeory)
        rv_catgeory?.setLayoutManager(GridLayoutManager(this, 4, RecyclerView.VERTICAL, false))
        val ll_view_content = viewHead?.findViewById<LinearLayout>(R.id.ll_view_content)
        val tv_en_name = viewHead?.findViewById<TextView>(R.id.tv_en_name)
        val tv_alias = viewHead?.findViewById<TextView>(R.id.tv_alias)
        val tv_abbreviation = viewHead?.findViewById<TextView>(R.id.tv_abbreviation)
        val tvName = viewHead?.findViewById<TextView>(R.id.tv_name)
        val ll_abbreviation = viewHead?.findViewById<LinearLayout>(R.id.ll_abbreviation)
        val ll_alias = viewHead?.findViewById<LinearLayout>(R.id.ll_alias)
        val ll_en_name = viewHead?.findViewById<LinearLayout>(R.id.ll_en_name)
        detailsView = viewHead?.findViewById<TextView>(R.id.tv_details_content)
        unfoldText = viewHead?.findViewById<TextView>(R.id.tv_unfold_packup)
        unfoldIcon = viewHead?.findViewById<ImageView>(R.id.iv_suggestion)
        ll_view_content?.setOnClickListener(View.OnClickListener { v: View? -> toggleDetails() })
        if (!TextUtils.isEmpty(word.text)) {
            categories.add(DiseaseCategory.INTRO)
            descriptions.add(word.text!!)
        }
        if (word.etiology != null && !TextUtils.isEmpty(word.etiology)) {
            categories.add(DiseaseCategory.ETIOLOGY)
            descriptions.add(word.etiology!!)
        }
        if (word.symptoms != null && !TextUtils.isEmpty(word.symptoms)) {
            categories.add(DiseaseCategory.SYMPTOM)
            descriptions.add(word.symptoms!!)
        }
        if (word.prevent != null && !TextUtils.isEmpty(word.prevent)) {
            categories.add(DiseaseCategory.PREVENT)
            descriptions.add(word.prevent!!)
        }
        if (word.examinations != null && !TextUtils.isEmpty(word.examinations)) {
            categories.add(DiseaseCategory.INSPECT)
            descriptions.add(word.examinations!!)
        }
        if (word.operationTherapy != null && !TextUtils.isEmpty(word.operationTherapy)) {
            categories.add(DiseaseCategory.HEAL)
            descriptions.add(word.operationTherapy!!)
        }
        if (word.complication != null && !TextUtils.isEmpty(word.complication)) {
            categories.add(DiseaseCategory.FAMILIAR)
            descriptions.add(word.complication!!)
        }
        if (word.reference != null && !TextUtils.isEmpty(word.reference)) {
            categories.add(DiseaseCategory.DOCU)
            descriptions.add(word.reference!!)
        }
        if (descriptions.size > 0) {
            // Line count is only known after layout, so it is read in the next pre-draw callback,
            // which removes itself so that it runs once. Returning false cancels that drawing pass
            // after the visibility and line limit change.
            detailsView!!.getViewTreeObserver()
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        getDetailsView()!!.getViewTreeObserver().removeOnPreDrawListener(this)
                        val lineCount = getDetailsView()!!.getLineCount()

                        // 当显示的内容超过指定行数时，显示展开/收缩按钮
                        if (lineCount < 4) {
                            ll_view_content!!.setVisibility(View.GONE)
                        } else {
                            ll_view_content!!.setVisibility(View.VISIBLE)
                            // 默认收缩文本
                            setExpanded(true)
                            toggleDetails()
                        }
                        return false
                    }
                })
            detailsView!!.text = descriptions[0]
        }
        // The first kept section starts highlighted; with no sections, currentTab keeps whatever
        // value it held before.
        if (categories.size > 0) {
            currentTab = categories[0]
            selectedTab = currentTab
        }
        val categoryAdapter = CategoryAdapter(categories)
        categoryAdapter.setOnItemClickListener { _, _, position ->
            detailsView?.setMaxLines(Int.MAX_VALUE)
            currentTab = categories[position]
            selectedTab = currentTab
            detailsView!!.getViewTreeObserver()
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        getDetailsView()!!.getViewTreeObserver().removeOnPreDrawListener(this)
                        val lineCount = getDetailsView()!!.getLineCount()

                        // 当显示的内容超过指定行数时，显示展开/收缩按钮
                        if (lineCount < 4) {
                            ll_view_content!!.setVisibility(View.GONE)
                        } else {
                            ll_view_content!!.setVisibility(View.VISIBLE)
                            // 默认收缩文本
                            setExpanded(true)
                            toggleDetails()
                        }
                        return false
                    }
                })
            if (descriptions.size > position) {
                detailsView!!.text = descriptions[position]
            }
            // Rebinds every tab so that convert moves the highlight to the new currentTab.
            categoryAdapter.notifyDataSetChanged()
        }
        rv_catgeory?.setAdapter(categoryAdapter)
        val binding = getDataBinding()
        // The title text set here is the marker that blocks the early-return check at the top from
        // binding again. wordName must be non-null.
        binding.tvTitle.setText(
            MedicalTermResolver.translate(this, word.wordName!!)
        ) //名词
        // English name and alias rows are hidden when empty or equal to the literal text "null";
        // the abbreviation row only checks for empty.
        if (!TextUtils.isEmpty(word.wordEn) && word.wordEn != "null") {
            tv_en_name!!.text = getString(R.string.english_name) + "：" + word.wordEn
            //英文名
        } else {
            ll_en_name!!.setVisibility(View.GONE)//英文名
        }
        if (!TextUtils.isEmpty(word.wordAlias) && word.wordAlias != "null") {
            tv_alias!!.text = getString(R.string.alias) + "：" + word.wordAlias
            //别名
        } else {
            ll_alias!!.setVisibility(View.GONE)//别名
        }
        if (!TextUtils.isEmpty(word.wordAbbr)) {
            tv_abbreviation!!.text = getString(R.string.abbreviation) + "：" + word.wordAbbr
            //缩写
        } else {
            ll_abbreviation!!.setVisibility(View.GONE)//缩写
        }
        bindWordView(word)
        tvName!!.text = MedicalTermResolver.translate(this, word.wordName!!)
        // The header is inserted at position 0 of the video adapter, so it scrolls together with
        // the video list.
        viewHead?.let { videoAdapter.addHeaderView(it, 0, LinearLayout.VERTICAL) }
    }

    /**
     * Page 1 replaces the list, which also covers a pull-to-refresh; later pages append, and
     * getData() must be non-null for them.
     */
    private fun onVideoListLoaded(pageVideo: VideoRespDtosEntity) {
        //隐藏无数据图片
        getDataBinding().ivDataNotFind.setVisibility(View.GONE)
        if (pages == 1) {
            videoAdapter.setList(pageVideo.getData())
        } else {
            videoAdapter.addData(pageVideo.getData()!!)
        }
    }

    private fun bindListeners() {
        // refresh：第一页
        getDataBinding().smartRefreshLayout.setOnRefreshListener {
            pages = 1
            val name = wordName ?: run {
                getDataBinding().smartRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            viewModel.fetchInterpretation(name, pages)
        }
        // loadMore：再拉一页
        getDataBinding().smartRefreshLayout.setOnLoadMoreListener {
            val name = wordName ?: run {
                getDataBinding().smartRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            pages++
            viewModel.fetchInterpretation(name, pages)
        }
        // The emitted value is ignored; pages alone decides which indicator to end. After any
        // later page, load-more is also enabled again.
        viewModel.finished.observe(this) { finished ->
            // 结束上拉/下拉刷新状态
            if (pages == 1) {
                getDataBinding().smartRefreshLayout.finishRefresh()
            } else {
                getDataBinding().smartRefreshLayout.setEnableLoadMore(true)
                getDataBinding().smartRefreshLayout.finishLoadMore()
            }
        }
        getDataBinding().rvVideo.setAdapter(videoAdapter)
    }

    /**
     * The term observer binds the header, and bindWordData ignores it after the first bind; the
     * video observer fills or extends the list.
     */
    fun observeViewModel() {
        viewModel.word.observe(this) { word ->
            bindWordData(word)
        }
        viewModel.videos.observe(this) { video ->
            onVideoListLoaded(video)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataBinding().setHandler(this)
        // Inflated before the observers are registered, because bindWordData reads its views from
        // viewHead.
        viewHead = View.inflate(this, R.layout.view_noun_interpretation, null)
        hideHeader()
        bindListeners()
        observeViewModel()
        // The term name comes from the "jump_video_wordname" extra. When it is null or empty, only
        // an error is logged and nothing is fetched, so the screen stays without data.
        wordName = intent.getStringExtra("jump_video_wordname")
        if (wordName == null || wordName!!.isEmpty()) {
            Log.e("EntryActivity", "意图参数 JUMP_VIDEO_WORDNAME 为空")
            return
        }
        viewModel.fetchInterpretation(wordName!!, pages)
    }

    @SuppressLint("MissingSuperCall")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            ToastUtils.showMessage("画中画开启")
        } else {
            ToastUtils.showMessage("画中画关闭")
        }
    }

    /**
     * Makes the window fill the screen with no decor padding, bottom gravity and a transparent
     * background, so that the activity's own layout draws the visible area.
     */
    override fun onStart() {
        super.onStart()
        val window = window

        if (window != null) {
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)

            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // 设置背景透明度
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * currentTab is shared by every EntryActivity instance, so another instance may have changed
     * it. This one restores its own tab and redraws the category grid.
     */
    override fun onResume() {
        super.onResume()
        if (selectedTab != null) {
            currentTab = selectedTab
            viewHead?.findViewById<RecyclerView>(R.id.rv_catgeory)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Collapsed state: 3 lines with a trailing ellipsis, icon at 0° and the expand label. Expanded
     * state: no line limit, icon rotated 180° and the retract label.
     */
    fun toggleDetails() {
        if (expanded) {
            expanded = false
            detailsView?.setMaxLines(3)
            detailsView?.ellipsize = TextUtils.TruncateAt.END
            unfoldIcon?.rotation = 0f
            unfoldText?.text = resources.getString(R.string.expand)
        } else {
            expanded = true
            detailsView?.setMaxLines(Int.MAX_VALUE)
            unfoldIcon?.rotation = 180f
            unfoldText?.text = resources.getString(R.string.retract)
        }
    }

    /**
     * Category tab grid. convert sets each tab's title and uses the select icon only for the tab
     * equal to the companion currentTab; all other tabs get the cancel icon.
     */
    internal class CategoryAdapter(data: MutableList<DiseaseCategory>) :
        BaseQuickAdapter<DiseaseCategory, BaseViewHolder>(
            R.layout.adapter_noun_catgeory_item,
            data
        ),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DiseaseCategory) {
            val mapper = HealthTypes
            holder.setText(R.id.tv_name, with(mapper) { item.getCategoryTitle(context) })
            val ivTabBg = holder.getView<ImageView>(R.id.iv_tab_bg)
            if (item == currentTab) {
                ivTabBg.setBackgroundResource(with(mapper) { item.getCategorySelectIcon() })
            } else {
                ivTabBg.setBackgroundResource(with(mapper) { item.getCategoryCancelIcon() })
            }
        }
    }

    companion object {
        /**
         * Shared across all instances so that the nested CategoryAdapter can read it without a
         * reference to the activity. Only EntryActivity can assign it.
         */
        var currentTab: DiseaseCategory? = null
            private set
    }
}
