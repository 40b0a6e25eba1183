/*
 * Groups analysis totals, the diet plan and the diet list, each nullable until assigned.
 */
package com.gartaria.live.bean.entity.diet

/**
 * 饮食分析模块数据返回基实体类
 */
class DietAnalysisResponse(recordDate: String) {

    var dietAnalysis: DietAnalysisEntity? = null
    var dietPlan: DietPlanEntity? = null
    var dataList: List<DietEntity>? = null
}
