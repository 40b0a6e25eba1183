package com.gartaria.live.bean.entity.diet

import java.io.Serializable

/**
 * 饮食分析模块知识图谱指引部分的实体类
 */
class DietPlanEntity(//能量等级
        val energyLevel: Int,
        val breakfastKcal: Int,//早餐能量kcal
        val lunchKcal: Int,//午餐能量kcal
        val dinnerKcal: Int,//晚餐能量kcal
        val snackKcal: Int,//加餐能量kcal
        //饮食建议
        val dietaryAdviceList: List<DietaryAdviceEntity>) : Serializable
