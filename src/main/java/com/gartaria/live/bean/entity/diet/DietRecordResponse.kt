package com.gartaria.live.bean.entity.diet

/**
 * 饮食历史记录数据返回基实体类
 */
class DietRecordResponse(val recordMonth: String, val dataList: List<DietEntity>)
