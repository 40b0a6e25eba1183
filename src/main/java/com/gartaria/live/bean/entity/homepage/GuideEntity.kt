package com.gartaria.live.bean.entity.homepage

/**
 *首页banner
 */
class GuideEntity {

    //图片id
    val imageOrder: String ?=null

    //图片链接
    val imageUrl: String ?= null

    //跳转的页面
    val pageUrl: String ?= null

}
