package com.gartaria.live.bean.model

/**
 * One entry of BloodGlucoseNotifyModel.notifyList, kept as JSON by BloodGlucoseNotifyTypeConverter.
 */
class NotifyInfo
