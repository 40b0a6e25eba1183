/*
 * Describes an exercise plan of one kind with its intensity, weekly frequency, per-session
 * duration, group count and illustrated action list. It can be stored or passed through Java
 * serialization, which also needs the list's elements to be serializable.
 */
package com.gartaria.live.bean.entity.motion

import com.gartaria.live.bean.entity.ImageEntity

import java.io.Serializable

class MotionPlan constructor(
    action: String,
    intensity: String,
    frequency: Int,
    duration: Int,
    groups: Int,
    actionList: List<ImageEntity>?
) : Serializable {
    /**
     * 运动种类		有氧运动，抗阻运动
     */
    val action: String

    /**
     * 强度		中等强度、中低强度
     */
    val intensity: String

    /**
     * 频率		每周次数
     */
    val frequency: Int

    /**
     * 持续		每次运动多长时间
     */
    val duration: Int



    /**
     * 组数	仅当运动为抗阻有值
     */
    val groups: Int

    /**
     * 动作列表
     */
    var actionList: List<ImageEntity>?


    init {
        this.action = action
        this.intensity = intensity
        this.frequency = frequency
        this.duration = duration
        this.groups = groups
        // actionList is the only property that can still be changed after construction.
        this.actionList = actionList
    }


    /**
     * Lists every field except groups.
     */
    override fun toString(): String {
        return ("MotionPlan(" +
                "action='" + action + '\'' +
                ", intensity='" + intensity + '\'' +
                ", frequency=" + frequency +
                ", duration=" + duration +
                ", actionList=" + actionList +
                ')')
    }
}
