/*
 * Food item inside a diet entry; only subCategoryName and kcal can be set from outside, and the
 * rest have private setters and default to null.
 */
package com.gartaria.live.bean.entity.diet

/**
 * 饮食分析部分列表模块之中食物的数据实体类
 */
class DietFoodEntity {

    var recordTime: String? = null
        private set
    var subCategoryName: String? = null
    var categoryName: String? = null
        private set
    var remark: String? = null
        private set
    var imageUrl: String? = null
        private set
    /**
     * 千卡值
     */
    var kcal: Int? = null
}
