package com.gartaria.live.ui.view.forewarning.fragment

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.gartaria.live.databinding.FragmentForewaningBinding
import com.gartaria.live.ecgview.ECGShowView
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.utils.FileLogger
import com.gartaria.live.viewmodel.ForewarningViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForewarningFragment : BaseFragment<FragmentForewaningBinding, ForewarningViewModel>() {


    override fun initListener() {
        viewModel.requestDataResult.observe(this) {
            // Only a true result goes on to read response; false leaves the chart as it is.
            if (!it) return@observe
            val deviceEcgAnalysisResultEntity = viewModel.response.value
            if (deviceEcgAnalysisResultEntity != null) {
                // Parsing runs on the Default dispatcher, off the main thread. updateEcgHistory
                // switches to Main itself before touching views.
                lifecycleScope.launch(Dispatchers.Default) {
                    parseEcgData(null, deviceEcgAnalysisResultEntity.ecgDataII, null)
                }
            }
        }
    }

    /**
     * Reads a gzip cached request from tempFile and parses its lead II data. The file is deleted
     * afterwards whether reading succeeded, returned null or threw.
     */
    private suspend fun loadCachedEcg(tempFile: File) {
        try {
            val request = withContext(Dispatchers.IO) {
                EcgCacheManager.instance.readGzipRequest(tempFile)
            }

            if (request != null) {
                Log.d("downloadFileToTempFile", "文件解析成功: $request")
                parseEcgData(null, request.ecgDataII, null)
            } else {
                Log.e("downloadFileToTempFile", "无法解析缓存文件: ${tempFile.name}")
            }
        } catch (e: Exception) {
            Log.e("downloadFileToTempFile", "文件处理异常: ${e.message}")
        } finally {
            // 清理临时文件
            withContext(Dispatchers.IO) {
                // A failed delete is only logged, so the cleanup never throws out of finally.
                try {
                    if (tempFile.exists()) {
                        tempFile.delete()
                        Log.d("downloadFileToTempFile", "已清理临时文件: ${tempFile.name}")
                    } else {
                        Log.d("downloadFileToTempFile", "文件不存在: ${tempFile.name}")
                    }
                } catch (e: Exception) {
                    Log.e("downloadFileToTempFile", "删除临时文件失败: ${e.message}")
                }
            }
        }

    }
    private fun updateEcgHistory(ecgData: List<List<Float>>) {
        // Views must be touched on the main thread, so this launches on Main whatever thread the
        // caller is on.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                dataBinding.ecgHistory.replaceLeadsData(ecgData)
                dataBinding.ecgHistory.setOnSingleTapListener(object :
                    ECGShowView.OnSingleTapListener {
                    override fun onSingleTap(x: Float, y: Float) {
                        openEcgAnalysis()
                    }
                })
                // Auto scroll starts only after the leads are replaced, so it runs over the new
                // data.
                dataBinding.ecgHistory.startAutoScroll()
            } catch (e: Exception) {
                FileLogger.logError("UI更新异常", e.toString())
            }
        }
    }
}
