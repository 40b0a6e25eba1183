/*
 * Plays a list of tutorial videos in an embedded player and collects user feedback on whether the
 * tutorial helped. `onCreate` builds the video list, with an optional brand-specific video first,
 * then sets up the player and chooses a starting item from the intent extras. `selectItem` is the
 * single entry point for switching or replaying a video, resizing the player and updating the
 * highlighted row. Player state changes feed `updatePipActions`, so the picture-in-picture window
 * always shows one play, pause or replay action that fits the current state.
 */
package com.gartaria.live.ui.view.entryInterpretation

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.gartaria.live.databinding.ActivityTutorialBinding
import com.gartaria.live.ui.view.entryInterpretation.adapter.VideoItemAdapter
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.Manufacturer
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.EntryInterpretationViewModel
import com.whoyx.health.app.device.R
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView

class TutorialActivity: BaseActivity<ActivityTutorialBinding, EntryInterpretationViewModel>() {

    /**
     * Filled once in `initVideoPlayer` from the display width; both layout helpers size the player
     * from it, so they give zero-sized views if called before that.
     */
    private var screenWidth:Int = 0

    private lateinit var videoController: StandardVideoController

    /**
     * Starts at -1 so the first `selectItem` call never matches it and always loads a video
     * instead of replaying one.
     */
    private var playingIndex: Int = -1 // 当前播放的视频索引

    /**
     * Indices into this list are shared by the adapter rows, the intent's "type" extra and
     * `playingIndex`.
     */
    private val statusItems = ArrayList<VideoItem>()

    // 画中画控制广播的 action、extra 与请求码
    private val mediaControlAction = "media_control"
    /**
     * The control type value travels in this extra of the broadcast that each picture-in-picture
     * action fires.
     */
    private val controlTypeExtra = "control_type"
    /**
     * Each action uses its own request code because PendingIntents that differ only in extras are
     * treated as the same one; separate codes keep each action's control type.
     */
    private val playRequestCode = 1
    private val pauseRequestCode = 2
    private val replayRequestCode = 3

    private val playControlType = 1
    private val pauseControlType = 2
    private val replayControlType = 3

    // 品牌相关的视频标题列表
    private val brandTutorialTitles = listOf(
        "华为手机后台保活视频指引",
        "VIVO手机后台保活视频指引", 
        "小米手机后台保活视频指引"
    )


    /**
     * Built lazily on first access in `onCreate`; tapping a row goes through `selectItem`, so
     * tapping the playing row restarts it.
     */
    val adapter by lazy {
        VideoItemAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                selectItem(position)
            }
            // Child clicks are registered but do nothing.
            setOnItemChildClickListener { adapter, view, position ->
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_tutorial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("新手指南")
        dataBinding.rvVideo.adapter = adapter

        // 初始化视频数据
        initStatusItems()
        // 初始化播放器
        initVideoPlayer()
        // 设置初始数据
        adapter.setList(statusItems)

        // 判断页面来源
        val from = intent.getStringExtra("class")
        // The three init calls above must run in that order before any `selectItem`: the list must
        // exist for indexing, and `screenWidth` must be set for the layout helpers.
        when (from) {
            "home" -> {
                // From "home" the type extra is used directly as a list index, with no remapping
                // for the brand video.
                selectItem(intent.getIntExtra("type", 0))
            }

            else -> {
                // Other callers pass a topic code that is mapped to an index that depends on
                // whether a brand video was prepended.
                when (intent.getIntExtra("type", 0)) {
                    0 -> {
                        selectItem(0)
                    }

                    // Only a list with a brand video has more than 6 items (7), so index 2 is the
                    // wearing video; with 6 items nothing is selected.
                    2 -> {
                        if (statusItems.size > 6) {
                            selectItem(2)
                        }
                    }

                    // Example: with a brand video the connection tutorial sits at index 4, and
                    // without one at index 3, so both branches open the same video.
                    1 -> {
                        if (statusItems.size > 6) {
                            selectItem(4)
                        } else {
                            selectItem(3)
                        }
                    }
                }
            }

        }

    }

    // 检测设备品牌
    fun getPhoneBrand(): Manufacturer {
        val manufacturer = Build.MANUFACTURER
        // Compares the system manufacturer string with each enum entry's name, ignoring case;
        // anything unmatched falls back to `OTHER`.
        return Manufacturer.values().firstOrNull {
            it.manufacturerName.equals(manufacturer, ignoreCase = true)
        } ?: Manufacturer.OTHER
    }

    private fun initStatusItems(){
        // Clearing first keeps the list from doubling if this runs again.
        statusItems.clear()

        // 检测品牌并添加对应视频
        val tempList = ArrayList<VideoItem>()
        val brand = getPhoneBrand()

        // At most one brand video is added, and always before the shared ones, so it takes index 0
        // and moves every shared video down one place.
        when (brand) {
            Manufacturer.HUAWEI -> {
                tempList.add(
                    VideoItem(
                        "华为手机后台保活视频指引",
                        R.mipmap.bg_video_7,
                        "",
                        "https://media.example/mp4/huawei.mp4",
                        false,
                        {},
                        true
                    )
                )
            }

            Manufacturer.VIVO -> {
                tempList.add(
                    VideoItem(
                        "VIVO手机后台保活视频指引",
                        R.mipmap.bg_video_7,
                        "",
                        "https://media.example/mp4/vivo.mp4",
                        false,
                        {},
                        true
                    )
                )
            }

            Manufacturer.XIAOMI -> {
                tempList.add(
                    VideoItem(
                        "小米手机后台保活视频指引",
                        R.mipmap.bg_video_7,
                        "",
                        "https://media.example/mp4/xiaomi.mp4",
                        false,
                        {},
                        true
                    )
                )
            }

            else -> {
                // 其他品牌不添加保活视频
            }
        }

        // 添加通用视频
        tempList.add(
            VideoItem(
                "示例护心衣操作介绍视频【全】",
                R.mipmap.bg_video_1,
                "",
                "https://media.example/mp4/%E7%A4%BA%E4%BE%8B%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%85%A8%E7%89%87_0812.mp4",
                true,
                {},
                false
            )
        )
        tempList.add(
            VideoItem(
                "护心衣及穿戴视频",
                R.mipmap.bg_video_3,
                "",
                "https://media.example/mp4/%E7%A4%BA%E4%BE%8B%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%8F%8A%E9%85%8D%E4%BB%B6%2B%E6%AD%A3%E7%A1%AE%E7%A9%BF%E6%88%B4%E6%8A%A4%E5%BF%83%E8%A1%A3.mp4",
                false,
                {},
                false
            )
        )

        tempList.add(
            VideoItem(
                "示例健康APP  下载&安装视频",
                R.mipmap.bg_video_5,
                "",
                "https://media.example/mp4/%E4%B8%8B%E8%BD%BD%26%E5%AE%89%E8%A3%85%E7%A4%BA%E4%BE%8B%E5%81%A5%E5%BA%B7APP.mp4",
                false,
                {},
                false
            )
        )

        tempList.add(
            VideoItem(
                "护心衣及设备连接教程",
                R.mipmap.bg_video_2,
                "",
                "https://media.example/mp4/%E7%A4%BA%E4%BE%8B%E6%8A%A4%E5%BF%83%E8%A1%A3%E8%AE%BE%E5%A4%87%E8%BF%9E%E6%8E%A5.mp4",
                false,
                {},
                false
            )
        )

        tempList.add(
            VideoItem(
                "心电监测及查看报告视频",
                R.mipmap.bg_video_4,
                "",
                "https://media.example/mp4/%E7%A4%BA%E4%BE%8B%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%BF%83%E7%94%B5%E7%9B%91%E6%B5%8B%26%E6%9F%A5%E7%9C%8B%E6%8A%A5%E5%91%8A.mp4",
                false,
                {},
                false
            )
        )

        tempList.add(
            VideoItem(
                "护心衣养护及注意事项",
                R.mipmap.bg_video_6,
                "",
                "https://media.example/mp4/%E7%A4%BA%E4%BE%8B%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%85%BB%E6%8A%A4%E5%8F%8A%E6%B3%A8%E6%84%8F%E4%BA%8B%E9%A1%B9.mp4",
                false,
                {},
                false
            )
        )

        // Copied in one step from the temporary list, so `statusItems` ends up with either 6 or 7
        // entries.
        statusItems.addAll(tempList)

        Log.d("initStatusItems", "initStatusItems:" + statusItems.size)
    }

    // 初始化视频播放器
    private fun initVideoPlayer() {
        // 获取屏幕宽度
        val displayMetrics = resources.displayMetrics
        // Width in physical pixels; both layout helpers derive the player height from it.
        screenWidth = displayMetrics.widthPixels

        // 设置初始布局为横屏（16:9比例）
        setLandscapeLayout()

        // The controller is attached before any URL is set, so its default controls are ready for
        // the first video.
        videoController = StandardVideoController(this)
        videoController.addDefaultControlComponent(getString(R.string.app_name), false)
        dataBinding.player.setVideoController(videoController)

        // The listener runs on every state change and swaps the picture-in-picture action to match
        // the state named in each branch's label.
        dataBinding.player.addOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playerState: Int) {
                // Any state other than these three leaves the current picture-in-picture action
                // unchanged.
                when (playerState) {
                    3 -> {
                        // 播放中
                        updatePipActions(
                            R.drawable.dkplayer_ic_action_pause,
                            "暂停",
                            pauseControlType,
                            pauseRequestCode
                        )
                    }

                    4 -> {
                        // 已暂停
                        updatePipActions(
                            R.drawable.dkplayer_ic_action_play_arrow,
                            "播放",
                            playControlType,
                            playRequestCode
                        )
                    }

                    5 -> {
                        // 播放完成
                        updatePipActions(
                            R.drawable.dkplayer_ic_action_replay,
                            "重新播放",
                            replayControlType,
                            replayRequestCode
                        )
                    }
                }
            }
        })
    }

    // 播放视频
    private fun playItem(position: Int) {
        // Any failure is only logged, so `playingIndex` keeps its old value and the next tap on
        // this row tries to load it again.
        try {
            // 切换到新视频：先释放当前播放器
            dataBinding.player.release()

            // 设置新的视频URL到代理缓存
            val proxyUrl =
                BaseApplication.getProxyCache(applicationContext).getProxyUrl(statusItems[position].url)

            // The player loads the URL returned by the application's proxy cache rather than the
            // remote URL itself.
            dataBinding.player.setUrl(proxyUrl)
            dataBinding.player.start()
            // Set only after `start()` returns without throwing, so a failed load is never treated
            // as the current video.
            playingIndex = position
            Log.d("VideoLayout", "开始播放视频: ${statusItems[position].title}")

        } catch (e: Exception) {
            Log.e("TutorialActivity", "播放新视频失败: ${statusItems[position].url}", e)
        }
    }

    private fun replayVideo() {
        try {
            // 如果正在播放，先暂停
            if (dataBinding.player.isPlaying()) {
                dataBinding.player.pause()
            }
            // 重置到开始位置
            dataBinding.player.seekTo(0)
            // 开始播放
            dataBinding.player.start()
        } catch (e: Exception) {
            // If seeking fails, the same index is fully reloaded through `playItem`, which
            // releases the player and sets the URL again.
            Log.e("TutorialActivity", "重新播放视频失败", e)
            // 如果重新播放失败，尝试重新设置URL
            playItem(playingIndex)
        }
    }

    // 设置横屏布局
    private fun setLandscapeLayout() {
        // 横屏：宽度填满，高度按16:9比例
        val width = screenWidth
        // Integer division truncates before the one pixel is added, e.g. a width of 1080 gives
        // 1080*9/16 = 607, then 608.
        val height = (screenWidth * 9 / 16) + 1 // 16:9比例

        Log.d("VideoLayout", "设置横屏布局: ${width}x${height}")

        // `LinearLayout` params replace whatever the player had, so its parent must be a
        // `LinearLayout` for the width and height to apply.
        val layoutParams = LinearLayout.LayoutParams(width, height)
        dataBinding.player.layoutParams = layoutParams
        dataBinding.player.requestLayout()
    }

    // 设置竖屏布局
    private fun setPortraitLayout() {
        // 竖屏：宽度填满，高度按9:16比例
        val width = screenWidth
        // Example: a width of 1080 gives a height of 1080*16/9 = 1920.
        val height = screenWidth * 16 / 9 // 9:16比例

        Log.d("VideoLayout", "设置竖屏布局: ${width}x${height}")

        val layoutParams = LinearLayout.LayoutParams(width, height)
        dataBinding.player.layoutParams = layoutParams
        dataBinding.player.requestLayout()
    }

    /**
     * 选择播放视频（竖屏视频9:16比例，横屏视频16:9比例）
     */
    private fun selectItem(position: Int) {
        // 如果点击的是当前正在播放的视频，执行重新播放
        if (position == playingIndex) {
            // The same index restarts from zero instead of reloading, which keeps the cached
            // stream and player instance.
            replayVideo()
        } else {
            // 否则切换到新视频
            playItem(position)
        }

        // 判断是否为品牌视频或手动标记为竖屏视频
        val title = statusItems[position].title
        // A video is portrait if its title matches one of the brand titles or its item is flagged
        // vertical.
        val isPortrait = brandTutorialTitles.contains(title) || statusItems[position].isVertical
        Log.d("VideoLayout", "播放视频: $title, 是否为竖屏: $isPortrait")

        // The layout is applied even when loading failed, so the player box always matches the
        // chosen row.
        if (isPortrait) {
            // 竖屏视频：9:16比例
            setPortraitLayout()
        } else {
            // 横屏视频：16:9比例
            setLandscapeLayout()
        }

        // 更新选中状态
        adapter.data.forEach {
            // Every row is cleared first so exactly one row is highlighted after the update.
            it.check = false
        }
        adapter.data[position].check = true
        // The whole list is refreshed because both the old and the new highlighted rows change.
        adapter.notifyDataSetChanged()
    }

    override fun initListeners() {
        super.initListeners()
        // 设置解决状态点击事件
        dataBinding.tvSolveStatus.setOnClickListener {
            onSolveStatusClick(it)
        }

        // 设置未解决状态点击事件
        dataBinding.tvUnsolvedStatus.setOnClickListener {
            onUnsolvedClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Player lifecycle follows the activity: resume here, pause in `onPause` and release in
        // `onDestroy`.
        dataBinding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        dataBinding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding.player.release()
    }

    /**
     * 显示反馈对话框
     */
    fun showFeedbackDialog() {
        // The dialog asks this activity for permissions: the flag picks camera or photo access,
        // and the dialog's `onGranted` runs only from the permission helper's callback.
        DialogUtil.showSyncDialog(
            context = this,
            layoutId = R.layout.dialog_feedback,
            onOk = {
                submitFeedback(it)
            },
            onCancle = {
            },
            permissionRequestCallback = { isCamera, onGranted ->
                if (isCamera) {
                    PermissionUtils2.requestCamera(this){
                        onGranted()
                    }
                } else {
                    PermissionUtils2.requestPhotos(this){
                        onGranted()
                    }
                }
            }
        )

    }

    /**
     * 提交反馈
     */
    fun submitFeedback(text: String) {
        // The loading state is set before uploading, and it is cleared only in the submit success
        // callback.
        viewModel.setStatusLoading()

        // With no open dialog or upload view, nothing is uploaded or submitted, and the loading
        // state stays set.
        DialogUtil.currentDialog?.uploadView?.uploadImages {
            Log.e("submit", "submit: " + it.size )
            // The uploaded image URL list and the typed text are written into the view model's
            // request on the UI thread.
            runOnUiThread {
                viewModel.message.setValue(text)
                // A missing request exits only this UI block; the submit call below still runs.
                val request = viewModel.feedBackRequest.getValue() ?: return@runOnUiThread
                request.feedback = text
                request.imgUrlList = it
            }

            viewModel.submitFeedBack {
                // On success the current dialog is shown again, the loading state is cleared and a
                // success message appears.
                DialogUtil.currentDialog?.show()
                viewModel.setStatusIdle()
                ToastUtils.showMessage("反馈成功")
            }
        }



    }

    /**
     * 处理解决状态点击
     */
    private fun onSolveStatusClick(view: View) {
        // 背景急急
        dataBinding.tvSolveStatus.setBackgroundResource(R.drawable.bg_tag_feed_jj)
        // Only this label is restyled; the "unsolved" label is never reset, and a second tap
        // repeats the same styling and message.
        dataBinding.tvSolveStatus.setTextColor(Color.parseColor("#23C6AB"))
        ToastUtils.showMessage("感谢反馈")
    }

    /**
     * 处理未解决状态点击
     */
    private fun onUnsolvedClick(view: View) {
        showFeedbackDialog()
    }



    /**
     * 使用PictureInPictureParams API更新画中画动作
     */
    fun updatePipActions(iconId: Int, title: String?, controlType: Int, requestCode: Int) {
        // The list always holds exactly one action, which replaces whatever action the
        // picture-in-picture window showed before.
        val actions = ArrayList<RemoteAction>()

        // This is an implicit broadcast that carries the action string and the control type extra.
        val intent = Intent(mediaControlAction).putExtra(controlTypeExtra, controlType)
        // `FLAG_IMMUTABLE` keeps the extras fixed. Because each control type has its own request
        // code, an earlier PendingIntent is never reused with the wrong type.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val icon = Icon.createWithResource(this, iconId)
        // The same title serves as both the label and the content description.
        val action = RemoteAction(icon, title!!, title, pendingIntent)

        actions.add(action)

        pipParamsBuilder.setActions(actions)
        // Sending the rebuilt params right away updates the window while picture-in-picture is
        // active, and is kept for later entry otherwise.
        setPictureInPictureParams(pipParamsBuilder.build())
    }

    /**
     * One builder is kept for the activity's lifetime, so each update changes only its actions and
     * keeps any other settings.
     */
    private val pipParamsBuilder = PictureInPictureParams.Builder()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the open dialog's upload view so image picking can finish;
        // without a dialog they are dropped.
        DialogUtil.currentDialog?.uploadView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed on the same way, so camera and photo requests started from
        // the dialog can continue.
        DialogUtil.currentDialog?.uploadView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
