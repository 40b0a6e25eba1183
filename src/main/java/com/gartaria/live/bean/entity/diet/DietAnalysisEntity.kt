package com.gartaria.live.bean.entity.diet

/**
 * 饮食分析部分图标数据实体类
 */
class DietAnalysisEntity(val suggestKcal: Int, val kcal: Int, val exerciseKcal: Int)
