/*
 * Plain holder for a science-article word entry: its names, abbreviation, English name, alias,
 * text sections, image path and timestamps. Every field is a mutable nullable string that defaults
 * to null.
 */
package com.gartaria.live.bean.entity.entryInterpretation

/**
 * 这个是科普word返回的实体对象
 */
class WordRespDtoEntity {
    var id: String? = null
    var wordName: String? = null
    var wordAbbr: String? = null
    var wordEn: String? = null
    var wordAlias: String? = null
    var description: String? = null
    var etiology: String? = null
    var symptoms: String? = null
    var examinations: String? = null
    var drugTherapy: String? = null
    var operationTherapy: String? = null
    var prevent: String? = null
    var complication: String? = null
    var reference: String? = null
    var text: String? = null
    var imagePath: String? = null
    var updateTime: String? = null
    var createTime: String? = null
    /**
     * deleted is kept as a string, not a boolean.
     */
    var deleted: String? = null
}
