/*
 * Describes a medication reminder with its drug, reminder id and dose list, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR must write and read fields in the
 * same order, and each dose is handed to MedicationTakeEntity's own parcel code. remindStatus,
 * medicationCycle and medicationFrequency are not parceled, so an unparceled copy carries their
 * default values.
 */
package com.gartaria.live.bean.entity.medication

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class MedicationNotifyEntity(
    var drugName: String?,
    var remindId: String?,
    var dosageList: MutableList<MedicationTakeEntity>?
) : Parcelable {
    var remindStatus: Int = 1//int	1进行中, 2已暂停
    var medicationCycle: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7)

    //1 每天，2 每周一， 3 每周二， 4 每周三， 5 每周四， 6 每周五， 7 每周六， 8 每周日
    var medicationFrequency: String? = null

    override fun toString(): String {
        return "MedicationNotifyEntity(drugName=$drugName, remindId=$remindId, remindStatus=$remindStatus, medicationCycle=$medicationCycle, medicationFrequency=$medicationFrequency, dosageList=$dosageList)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is drugName, remindId, a presence flag, then count and doses; a null list writes only
     * 0, while a two-dose list writes 1, 2 and then two dose entries.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drugName)
        out.writeString(remindId)
        if (dosageList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dosageList!!.size)
            for (i in dosageList!!) {
                i.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MedicationNotifyEntity> = object : Creator<MedicationNotifyEntity> {
            override fun createFromParcel(parcel: Parcel): MedicationNotifyEntity {
                return MedicationNotifyEntity(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val mutableList: MutableList<MedicationTakeEntity> =
                            mutableListOf<MedicationTakeEntity>()
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            mutableList.add(
                                MedicationTakeEntity.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                        mutableList
                    }
                )
            }

            override fun newArray(size: Int): Array<MedicationNotifyEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
