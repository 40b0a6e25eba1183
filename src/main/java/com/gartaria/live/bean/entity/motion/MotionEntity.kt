/*
 * Carries one exercise record and passes it between Android components as a Parcelable.
 * writeToParcel writes the five constructor values in a fixed order, and Creator reads them back
 * in that same order to rebuild the object through the constructor. kcal and source are outside
 * that path, so a rebuilt copy has them null.
 */
package com.gartaria.live.bean.entity.motion

import android.os.Parcel
import android.os.Parcelable

class MotionEntity constructor(recordId: String?, recordTime: String, action: Int, actionName: String, duration: Int) :
    Parcelable {
    /**
     * 记录时间 误 只有时间
     */
    var recordTime: String = recordTime

    /**
     * 是否为锻炼动作【运动种类】  0有氧运动 1抗阻运动
     */
    var action: Int = action

    /**
     * 动作名称
     */
    var actionName: String = actionName

    /**
     * 动作持续时间
     */
    var duration: Int = duration
    val recordId: String?

    override fun describeContents(): Int {
        // Zero means no file descriptors are written.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recordId)
        out.writeString(recordTime)
        out.writeInt(action)
        out.writeString(actionName)
        out.writeInt(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotionEntity> = Creator()
    }

    /**
     * 热量消耗
     */
    var kcal: Int? = null
        private set

    /**
     * -1，默认状态-无有效数据，0-用户数据，1-传感器数据
     */
    var source: Int? = null
        private set

    init {
        this.recordId = recordId
    }

    override fun toString(): String {
        return ("MotionEntity(" +
                "recordTime='" + recordTime + '\'' +
                ", action=" + action +
                ", actionName='" + actionName + '\'' +
                ", duration=" + duration +
                ", recordId=" + recordId +
                ", kcal=" + kcal +
                ", source=" + source +
                ')')
    }

    class Creator : Parcelable.Creator<MotionEntity> {
        /**
         * The !! reads assume recordTime and actionName were written non-null, which their
         * non-null constructor types ensure.
         */
        override fun createFromParcel(parcel: Parcel): MotionEntity {
            return MotionEntity(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MotionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
