package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

/**
 * 首页中服务那张卡片所属数据对象
 */
class HomePageHealthResponse(
    //绑定用户与医生的服务状态,1 有服务（正常），2 无服务（不正常）3 超过限制次数
    val serviceStatus: Int?,

    //服务已有天数,缺少,如果为0，表示是空数据,天数>0显示服务图样，否则按照serviceStatus的规定显示无服务或者超过限制
    val serviceDays: Int,

    //服务总天数
    val totalServiceDays: Int,

    //绑定关系开始时间(YYYY-MM-DD)
    val startServiceDate: String,

    //绑定关系结束时间(YYYY-MM-DD)
    val endServiceDate: String,

    //糖尿病管理目标
    val diabetesTarget: DiabetesTarget?,

    //痛风管理目标
    val goutTarget: GoutTarget?,

    //血脂异常管理目标
    val dyslipidemiaTarget: DyslipidemiaTarget?,

    //	高血压管理目标
    val hypertensionTarget: HypertensionTarget?,

    //体重管理目标
    val weightTarget: WeightTarget?

) : Serializable
