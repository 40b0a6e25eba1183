/*
 * Holds the word article and its video data, both read-only from outside and null by default.
 */
package com.gartaria.live.bean.entity.entryInterpretation

/**
 * 科普文章返回实体类
 */
class EntryInterpretationResponse {

    var wordRespDto: WordRespDtoEntity? = null
        private set
    var videoRespDtos: VideoRespDtosEntity? = null
        private set
}
