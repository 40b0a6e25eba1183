package com.gartaria.live.service

/**
 * 个推推送服务
 */
class PushService : com.igexin.sdk.PushService()
