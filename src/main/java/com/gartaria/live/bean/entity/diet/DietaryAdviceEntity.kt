package com.gartaria.live.bean.entity.diet

import java.io.Serializable

/**
 * One food category of a diet plan: the recommended range and quantity in its unit.
 */
class DietaryAdviceEntity : Serializable {
    var type: Int? = null
    var typeName: String? = null
    var range: String? = null
    var quantity: Float? = null
    var unit: String? = null
    var recommendFood: String? = null
}
