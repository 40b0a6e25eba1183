/*
 * Diet list entry whose fields all default to null; five have private setters, while type,
 * dataList and foodList can be set from outside.
 */
package com.gartaria.live.bean.entity.diet

/**
 * 饮食分析部分列表模块数据实体类
 */
class DietEntity {

    var suggestKcal: String? = null
        private set
    var recordDate: String? = null
        private set
    var status: Int? = null
        private set
    var kcal: String? = null
        private set
    var recommendKcal: Int? = null
        private set
    var type: Int? = null
    var dataList: List<DietFoodEntity>? = null
    var foodList: List<DietFoodEntity>? = null
}
