/*
 * Holds one word entry's title, intro, image URL, uid and fileType; all nullable and read-only
 * outside the class.
 */
package com.gartaria.live.bean.entity.homepage

class WordRespDtoEntity {

    var fileType: Int? = null
        private set
    var imageUrl: String? = null
        private set
    var intro: String? = null
        private set
    var title: String? = null
        private set
    var uid: String? = null
        private set
}
