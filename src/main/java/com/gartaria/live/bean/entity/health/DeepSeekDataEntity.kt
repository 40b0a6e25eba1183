package com.gartaria.live.bean.entity.health

/**
 * The assistant's analysis text (markdown) for the day that was asked about.
 */
class DeepSeekDataEntity {
    var dateText: String? = null
    var content: String? = null
}
