/*
 * Describes one list item that can refer to a video through videoRespDto or to a text entry
 * through wordRespDto. wordRespDto uses the entryInterpretation WordRespDtoEntity, not the
 * same-named class in this package.
 */
package com.gartaria.live.bean.entity.homepage

import com.gartaria.live.bean.entity.entryInterpretation.WordRespDtoEntity

class VideoListEntity {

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
    var videoRespDto: VideoRespDtoEntity? = null
        private set
    var wordRespDto: WordRespDtoEntity? = null
        private set
}
