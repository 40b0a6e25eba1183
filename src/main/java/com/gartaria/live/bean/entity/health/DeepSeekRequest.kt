/*
 * Mutable request body whose content, date text and language all start null.
 */
package com.gartaria.live.bean.entity.health

class DeepSeekRequest {
    var content: String? = null
    var dateText: String? = null
    var language: String? = null
}
