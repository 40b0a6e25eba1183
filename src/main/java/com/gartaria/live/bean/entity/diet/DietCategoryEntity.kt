/*
 * Open category model grouping its sub-category entries under a number and a name.
 */
package com.gartaria.live.bean.entity.diet

open class DietCategoryEntity(val category: Int, val categoryName: String, val subCategoryList: List<DietSubCategoryEntity>)
