/*
 * Holds the meal type, chosen foods and total kcal for adding a diet record; image URLs and record
 * date are optional.
 */
package com.gartaria.live.bean.entity.diet

/**
 * 添加饮食时请求实体类
 */
class DietAddRequest(val type: Int, val foodList: ArrayList<DietSubCategoryEntity>, val kcal: Int) {

    var imageUrlList: ArrayList<String>? = null
    var recordDate: String? = null
}
