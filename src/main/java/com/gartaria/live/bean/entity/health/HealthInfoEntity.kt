/*
 * Mutable health profile in which every field is nullable and starts null, so readers must check
 * each one before use.
 */
package com.gartaria.live.bean.entity.health

class HealthInfoEntity {
    /**
     * Weight is a Float while height is an Int, so height keeps no fractional part.
     */
    var weight // 体重
            : Float? = null
    var height // 身高
            : Int? = null
    var sbp // 收缩压
            : Int? = null
    var dbp // 舒张压
            : Int? = null
    var hbA1c // 糖化血红蛋白
            : Float? = null
    var fbg // 空腹血糖
            : Float? = null
    var pbg // 餐后血糖
            : Float? = null
    var birth // 出生日期
            : String? = null
    /**
     * Expected values are GENDER_MAN or GENDER_WOMAN below; nothing here rejects any other number.
     */
    var gender // 1 男、2 女
            : Int? = null
    var age // 年龄
            : Int? = null

    companion object {
        /**
         * 男
         */
        const val GENDER_MAN: Int = 1

        /**
         * 女
         */
        const val GENDER_WOMAN: Int = 2
    }
}
