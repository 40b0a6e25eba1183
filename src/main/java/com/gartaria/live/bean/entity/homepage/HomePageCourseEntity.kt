package com.gartaria.live.bean.entity.homepage

/**
 * 首页好课推荐Item
 */
class HomePageCourseEntity (
    //内容简介
    val content: String ,
    //难度简介
    val intro: String ?= null,
//主键id
    val recordID: Long ,
//课程标题
    val title:String ,
//唯一标识
    val uid: String ,
//是否已观看0:资讯为0，未阅读。1:资讯为1，已阅读2:课程为空,3:课程为0,未阅读
    val unreadList:List<CourseEntity> ?=null,
//视频或文答跳转链接
    val url: String ?= null,
//视频iconURL
    val iconUrl: String ?= null,
)
