/*
 * Runs one fixed render pass over an analysis entity, with the delegate supplying the report
 * config, the live or historical mode and the mode-specific hooks. The view model gets the entity
 * first and the computed layout later. The report header is drawn before the module bindings, and
 * drawn again after layout for non-basic data. The warning bar is handled last.
 */
package com.gartaria.live.analysis.host

import analysis.report.AnalysisContext
import analysis.report.AnalysisCoordinator
import analysis.report.EcgReportConfig
import com.gartaria.live.analysis.modules.EcgHeartRateModule
import com.gartaria.live.analysis.modules.MotionInfoModule
import com.gartaria.live.analysis.modules.ReportHeaderRenderer
import com.gartaria.live.analysis.modules.WarningBarBinder
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.viewmodel.EcgViewModel

/**
 * 心电分析统一渲染分发器。
 *
 * 实时/历史两种场景的差异通过 [EcgAnalysisDelegate] 抽象，
 * 调用方只需实现接口即可复用同一套流程。
 */
class EcgAnalysisDispatcher(private val viewModel: EcgViewModel) {

    interface EcgAnalysisDelegate {
        fun onPrepare()
        fun onBeforeRender(entity: DeviceEcgAnalysisResultEntity)
        val context: EcgReportConfig
        val isLive: Boolean
        fun onLiveRender(entity: DeviceEcgAnalysisResultEntity)
        fun onHistoricalRender(entity: DeviceEcgAnalysisResultEntity)
        val shouldNotify: Boolean
    }

    /**
     * 统一渲染入口：
     * 1. 调用 delegate 的前置处理，缓存最新实体
     * 2. 解析上下文、渲染报告头
     * 3. 按实时 / 历史分别渲染心率与运动信息
     * 4. 计算并绑定布局、回调 shouldNotify
     * 5. 非基础数据类型时再刷一次报告头
     * 6. 最后处理 warning bar
     */
    fun renderAnalysis(entity: DeviceEcgAnalysisResultEntity, delegate: EcgAnalysisDelegate) {
        delegate.onBeforeRender(entity)

        viewModel.setEcgEntity(entity, delegate.isLive)

        val ctx = delegate.context

        // isBasicDataType is computed once up front from the live flag, the entity and the
        // device-leave value narrowed to Int, and is reused after layout to decide whether to draw
        // the header a second time.
        val isBasicDataType = AnalysisContext.create(delegate.isLive, entity, ctx.resolveDeviceLeave(entity).toInt()).isBasicDataType

        ReportHeaderRenderer.render(entity, ctx)

        // 心率渲染 + 模式差异
        if (delegate.isLive) {
            // onPrepare runs only in live mode, before heart-rate rendering; historical mode never
            // calls it and instead also binds the context's latest user ECG when one is present.
            delegate.onPrepare()
            EcgHeartRateModule.render(entity, ctx)
            delegate.onLiveRender(entity)
            MotionInfoModule.bindMotion(entity, ctx)
        } else {
            delegate.onHistoricalRender(entity)
            MotionInfoModule.bindMotion(entity, ctx)
            ctx.latestUserEcg?.let { MotionInfoModule.bindLatest(it, ctx) }
        }

        // 布局计算 + 绑定 + 通知
        val layout = AnalysisCoordinator.buildLayout(entity, ctx)
        viewModel.applyLayout(layout)
        AnalysisCoordinator.apply(ctx, layout, delegate.shouldNotify)

        if (!isBasicDataType) {
            ReportHeaderRenderer.render(entity, ctx)
        }

        WarningBarBinder.alertIfWarning(entity, ctx)

    }

}
