/*
 * Shows a full-length ECG recording. onCreate reads the record and user ids from the launch Intent
 * and asks DeviceViewModel for the analysis. The observed result is turned into lead sample lists
 * for FullTimeEcgView. Three SeekBars set gain, paper speed and time position, and the view's
 * scroll callback writes the position back to the time SeekBar. The shared isSeekBarTouching flag
 * keeps that write-back from fighting the user's drag, and instance builds the Intent with the
 * extras onCreate expects.
 */
package com.gartaria.live.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import com.gartaria.live.R
import com.gartaria.live.databinding.ActivityFullTimeEcgReprotBinding
import com.gartaria.live.ecgview.FullTimeEcgView
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.DeviceViewModel

class FullTimeEcgReportActivity :
    BaseActivity<ActivityFullTimeEcgReprotBinding, DeviceViewModel>() {

    private var ecgId = "";
    private var unionId = "";

    override fun getLayoutId(): Int {
        return R.layout.activity_full_time_ecg_reprot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so getAnalysisList is still called, with empty ids.
        ecgId = intent.getStringExtra(KEY_ECG_ID) ?: "";
        unionId = intent.getStringExtra(KEY_FAMILY_USER_ID) ?: "";

        viewModel.getAnalysisList(ecgId, unionId);
    }

    /**
     * True only while the user drags the time SeekBar; the view's scroll listener checks it before
     * setting progress.
     */
    var isSeekBarTouching = false

    override fun initListeners() {
        super.initListeners()
        viewModel.apply {

            // Each new result replaces the view's lead data. With repeatTimes 1 the list holds up
            // to three leads, in the order main, II, III, and any null or empty lead is left out.
            ecgAnalysisResult.observe(this@FullTimeEcgReportActivity) {
                val leadsData = convertServerDataToECGFormat(
                    serverData = it.ecgData, serverDataII = it.ecgDataII,
                    serverDataIII = it.ecgDataIII,
                    repeatTimes = 1   // 改为1表示不重复，30表示全部重复30次
                )
                dataBinding.fullTimeEcgview.setLeadsData(leadsData)
            }
        }

        // 设置增益SeekBar监听器
        dataBinding.gainSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 根据SeekBar进度设置不同的增益值：progress=0为10mm/mV，其余为20mm/mV
                val gainValue = if (progress == 0) 10f else 20f
                // 根据选定的增益值，设置控件的垂直缩放比例
                dataBinding.fullTimeEcgview.verticalScaleFactor = gainValue / 10f
                dataBinding.gainText.text = "当前增益: ${gainValue}mm/mV"
                // 更新控件显示
                dataBinding.fullTimeEcgview.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // 设置走速SeekBar监听器
        dataBinding.speedSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 根据进度设置对应的走速：progress=0为25mm/s，其余为12.5mm/s
                val speedValue = when (progress) {
                    0 -> 25f
                    else -> 12.5f
                }
                // Speed is divided by 25 mm/s: 25 gives 1.0 and 12.5 gives 0.5, and that factor is
                // passed to updateScale.
                val actualSpeed = speedValue / 25f
                dataBinding.fullTimeEcgview.updateScale(actualSpeed)
                dataBinding.speedText.text = "当前走速: ${speedValue}mm/s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // 设置时间滚动SeekBar监听器
        dataBinding.timeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 实际的滚动位置根据进度占最大值的比例计算
                if (fromUser) {
                    // Progress is turned into a share of the view's getMaxScrollY. For example,
                    // progress 50 of max 100 with a maximum of 2000 targets 1000. Only user moves
                    // scroll the view, so progress set from onScroll does not scroll it back.
                    val targetX =
                        progress.toFloat() / seekBar.max * dataBinding.fullTimeEcgview.getMaxScrollY()
                    dataBinding.fullTimeEcgview.smoothScrollTo(targetX)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekBarTouching = true  // 标记SeekBar正在被触摸，防止同步回调
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekBarTouching = false  // SeekBar被释放，允许同步回调
            }
        })

        dataBinding.fullTimeEcgview.setOnScrollListener(object :
            FullTimeEcgView.OnScrollListener {
            override fun onScroll(scrollX: Float, maxScrollY: Float) {
                // 只有当用户没有触摸SeekBar时，才更新SeekBar的位置
                if (!isSeekBarTouching) {
                    // This is the reverse of the time SeekBar mapping: scrollX 1000 of 2000 with
                    // max 100 gives 50. A maximum of zero or less yields 0 rather than dividing by
                    // it.
                    val progress = if (maxScrollY > 0) {
                        (scrollX / maxScrollY * dataBinding.timeSeekBar.max).toInt()
                    } else {
                        0
                    }
                    dataBinding.timeSeekBar.progress = progress
                }
            }
        })
    }

    companion object {
        private const val KEY_ECG_ID = "ECG_ID"
        private const val KEY_FAMILY_USER_ID = "FAMILY_USER_ID"
        private const val KEY_ECG_IHISTORY = "ECG_ISHISTORY"

        /**
         * Starts this activity from the given context. A null ecgId is stored as null, and
         * onCreate reads it back as an empty string.
         */
        fun instance(
            activity: Context, ecgId: String?, familyUserId: String, isHistory: Boolean
        ) {
            val intent = Intent(
                activity,
                FullTimeEcgReportActivity::class.java
            )
            intent.putExtra(KEY_ECG_ID, ecgId)
            intent.putExtra(KEY_FAMILY_USER_ID, familyUserId)
            intent.putExtra(KEY_ECG_IHISTORY, isHistory)
            activity.startActivity(intent)
        }
    }


    /**
     * Turns one lead into floats and returns null for a null or empty list, so the caller can drop
     * that lead.
     */
    private fun processLeadData(leadData: List<Double>?): List<Float>? {
        if (leadData.isNullOrEmpty()) {
            return null
        }
        return leadData.map { it.toFloat() }
    }

    /**
     * 将服务器返回的数据转换为心电图格式
     * @param serverData 主ECG数据
     * @param serverDataII II导联数据
     * @param serverDataIII III导联数据
     * @param repeatTimes 重复次数
     */
    fun convertServerDataToECGFormat(
        serverData: List<Double>?, serverDataII: List<Double>?,
        serverDataIII: List<Double>?, repeatTimes: Int = 1
    ): List<List<Float>> {
        // With repeatTimes n, the non-empty leads are added n times in order, so three leads with
        // n = 2 give six lists. A repeatTimes of 0 or less returns an empty list.
        val leadsData = mutableListOf<List<Float>>()
        // 根据repeatTimes决定要生成多少份数据
        for (i in 0 until repeatTimes) {
            // 处理每个导联的数据
            processLeadData(serverData)?.let { leadsData.add(it) }
            processLeadData(serverDataII)?.let { leadsData.add(it) }
            processLeadData(serverDataIII)?.let { leadsData.add(it) }
        }
        return leadsData
    }
}
