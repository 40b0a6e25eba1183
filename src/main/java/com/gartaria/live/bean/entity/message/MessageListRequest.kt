package com.gartaria.live.bean.entity.message

import com.gartaria.live.bean.entity.IPage

//代表查询消息分类，1=运营消息 2=线上服务
class MessageListRequest(val category: Int, override val page: Int, override val size: Int) : IPage
