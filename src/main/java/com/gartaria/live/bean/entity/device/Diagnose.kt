package com.gartaria.live.bean.entity.device

/**
 * One item of a doctor's diagnosis: its title and text.
 */
class Diagnose {
    var title: String = ""
    var content: String? = null
}
