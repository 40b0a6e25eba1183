/*
 * Models one forewarning record read through Gson, with its device level, disease, heart-rate and
 * ECG fields, symptoms and reference text taken from several alternate keys. The helper methods
 * turn this data into display decisions: resolvedDeviceLevel passes deviceLevelVo to
 * DeviceLevelHelper, and shouldShowVipUnlockCard combines that level with firstLevel.
 */
package com.gartaria.live.bean.entity.forewarning

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartaria.live.bean.entity.DeviceLevelVo
import com.gartaria.live.bean.entity.device.DoctorInterpretationVo
import com.gartaria.live.utils.DeviceLevelHelper
import com.gartaria.live.utils.ForewarningReferenceListAdapter
import java.io.Serializable

class ForewarningListEntity : Serializable {

    var cid: String? = null
    var color: String? = null
    var deleted: Int? = null
    var deviceLevelVo: DeviceLevelVo? = null
    var disease: String? = null
    var diseaseName: String? = null
    var doctorInterpretationVo: DoctorInterpretationVo? = null
    /** 是否一级预警 */
    var firstLevel: Boolean? = false
    var liked: Int? = null
    /** 判断依据 */
    @SerializedName(
        value = "reference",
        alternate = ["expertReference", "basis", "expert_reference"]
    )
    /**
     * Also accepts expert_reference, which DiseaseCount and ForewarningSymptom do not map.
     */
    var reference: String? = null

    @SerializedName(
        value = "referenceList",
        alternate = ["references", "basisList", "reference_list"]
    )
    /**
     * ForewarningReferenceListAdapter, not Gson's default list handling, turns the raw JSON value
     * into this list.
     */
    @JsonAdapter(ForewarningReferenceListAdapter::class)
    var referenceList: List<String>? = null
    /** 疾病统计列表 */
    var diseaseList: List<DiseaseCount>? = null
    var ecgId: String? = null
    var heartRate: Int? = null
    var heartRateStatus: Int? = null
    var id: Int? = null
    /** 当前症状数组 */
    var symptoms: List<ForewarningSymptom>? = null
    /** 是否一级预警（firstLevel 为 true） */
    fun isFirstLevelWarning(): Boolean = firstLevel == true

    /** 由 deviceLevelVo 解析出的设备等级 */
    fun resolvedDeviceLevel(): Int? = DeviceLevelHelper.extractDeviceLevel(deviceLevelVo)

    /** 设备等级为 0 且不是一级预警时展示 VIP 解锁卡片 */
    fun shouldShowVipUnlockCard(): Boolean {
        // Example: level 0 with firstLevel false shows the card, while level 0 with firstLevel
        // true, a null level or level 1 hides it.
        val level = resolvedDeviceLevel()
        return level != null &&
            level == 0 &&
            !isFirstLevelWarning()
    }
    var url: String? = null
    var warningDesc: String? = null
    var warningTime: String? = null
}
