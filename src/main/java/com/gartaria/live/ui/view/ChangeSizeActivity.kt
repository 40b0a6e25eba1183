/*
 * Lets the user pick a font size level on a SeekBar, previews it on tvPreview, and applies it by
 * saving the level and restarting the app. User drags write the level into
 * viewModel.fontScaleLevel, and the observer then redraws the preview from viewModel.textScale, so
 * the LiveData is the path from the bar to the preview. Pressing OK saves the level through
 * FontScaleHelper, reruns initStartupTasks and relaunches MainActivity in a cleared task.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import com.gartaria.live.databinding.ActivityChangeSizeBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.viewmodel.TextSizeViewModel
import com.whoyx.health.app.device.R

class ChangeSizeActivity : BaseActivity<ActivityChangeSizeBinding, TextSizeViewModel>() {

    /** 当前字体缩放比例（用来抵消系统 scale） */
    private val baseDensity = FontScaleHelper.getCurrentScale()

    /**
     * The textSize setter counts in sp, which the system multiplies by its current font scale, and
     * dividing by baseDensity offsets that. Example: scale 1.3 with baseDensity 1.0 gives 1.3 * 16
     * / 1.0 = 20.8 sp; with baseDensity 1.3 it gives 16 sp, which a 1.3 system scale enlarges back
     * to the size of 20.8 sp.
     */
    private fun applyPreviewTextSize(scale: Float) {
        val physicalSp = scale * 16f / baseDensity

        dataBinding.tvPreview.textSize = physicalSp
    }


    // -----------------------------------------------------------
    // 确认 & 重启 APP
    // -----------------------------------------------------------
    private fun onConfirmClick(view: View) {
        // Falls back to the saved level when the LiveData holds no value yet.
        val level = viewModel.fontScaleLevel.value ?: FontScaleHelper.getCurrentLevel()

        // 保存字号
        FontScaleHelper.saveLevel(level)

        // 重新初始化全局依赖
        (application as BaseApplication).initStartupTasks()

        // 重启 app 回主页面
        restartApp()
    }

    private fun restartApp() {
        // NEW_TASK with CLEAR_TASK removes every activity of the task, this one included, so
        // MainActivity becomes the only root and is built anew under the saved level; calling
        // overridePendingTransition after both startActivity and finish suppresses both
        // animations.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
        overridePendingTransition(0, 0)
    }

    // -----------------------------------------------------------
    // ViewModel 观察
    // -----------------------------------------------------------
    private fun observeFontLevel() {
        viewModel.fontScaleLevel.observe(this) { level ->
            onFontLevelChanged(level)
        }
    }

    /**
     * Redraws from viewModel.textScale rather than from the level passed in.
     */
    private fun onFontLevelChanged(level: Int) {
        applyPreviewTextSize(viewModel.textScale)
    }


    // -----------------------------------------------------------
    // SeekBar 初始化
    // -----------------------------------------------------------
    private fun setupSeekBar() {
        val seekBar = dataBinding.seekBar
        val initLevel = viewModel.fontScaleLevel.value
            ?: FontScaleHelper.getCurrentLevel()

        // Set before the listener is attached, and the fromUser check below also drops
        // programmatic changes, so the initial value never writes back into the LiveData.
        seekBar.progress = initLevel

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    viewModel.fontScaleLevel.value = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    // -----------------------------------------------------------
    // 初始化页面
    // -----------------------------------------------------------
    override fun initViews() {
        super.initViews()

        // 标题
        setTitleText(getString(R.string.font_size_settings_title))

        // 字号控制初始化
        setupSeekBar()
        // observe delivers the current value only once one is set and the activity is started, so
        // the direct call below renders the preview even while the LiveData is empty.
        observeFontLevel()

        // 立即更新预览
        applyPreviewTextSize(viewModel.textScale)

        // 右上角 OK
        addRightText(getString(R.string.ok)) { view ->
            onConfirmClick(view)
        }
    }

    override fun getLayoutId(): Int =  R.layout.activity_change_size

    companion object
}
