/*
 * Builds fixed and random in-memory sample data for the app's health screens: blood pressure,
 * weight, heart rate, motion, diet, blood glucose plans, reminders, medication, blood oxygen,
 * sleep and a combined health analysis. Every function creates new objects on each call and shares
 * no state with other calls, so results can be changed by callers freely. Several builders reuse
 * smaller ones: medication records, notify lists, blood oxygen, sleep and the health analysis all
 * take parts from mockMedicationRecord, mockMedicationNotifyDetail, mockAnalysis or
 * mockIndexAnalysis. Values drawn from kotlin.random.Random differ between calls, so screens fed
 * by these lists look different each time.
 */
package com.gartaria.live.mock

import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.ImageEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseControllerEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.bean.entity.diet.DietAnalysisEntity
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.bean.entity.diet.DietEntity
import com.gartaria.live.bean.entity.diet.DietFoodEntity
import com.gartaria.live.bean.entity.diet.DietPlanEntity
import com.gartaria.live.bean.entity.diet.DietaryAdviceEntity
import com.gartaria.live.bean.entity.health.HealthAnalysisResponse
import com.gartaria.live.bean.entity.health.HealthBloodGlucoseAnalysisEntity
import com.gartaria.live.bean.entity.health.HealthBloodPressureAnalysisEntity
import com.gartaria.live.bean.entity.health.HealthBloodPressureBpAnalysisEntity
import com.gartaria.live.bean.entity.health.HealthHateAnalysisEntity
import com.gartaria.live.bean.entity.health.HealthMotionAnalysisEntity
import com.gartaria.live.bean.entity.health.HealthMotionAnalysisResultEntity
import com.gartaria.live.bean.entity.health.HealthPlanEntity
import com.gartaria.live.bean.entity.health.HealthSleepAnalysisEntity
import com.gartaria.live.bean.entity.health.HealthWarningEntity
import com.gartaria.live.bean.entity.health.HealthWarningItemEntity
import com.gartaria.live.bean.entity.health.IndexAnalysisEntity
import com.gartaria.live.bean.entity.health.MotionTypeEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthItemEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordResponse
import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.bean.entity.motion.MotionPlan
import com.gartaria.live.bean.entity.motion.MotionTodayResponse
import com.gartaria.live.bean.entity.sao2.SaO2Entity
import com.gartaria.live.bean.entity.sao2.SaO2Response
import com.gartaria.live.bean.entity.setting.NotifySettingEntity
import com.gartaria.live.bean.entity.setting.NotifySettingResponse
import com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.bean.entity.sleep.SleepExplainEntity
import com.gartaria.live.bean.entity.sleep.SleepResponse
import com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse
import com.gartaria.live.bean.entity.weight.WeightEntity
import kotlin.random.Random

/**
 * 模拟数据
 */
object MockResponse {

    /**
     * Returns 11 blood pressure samples, one per loop index 0 to 10, each with three random
     * readings and its own analysis texts.
     */
    fun mock(): ArrayList<BloodPressureEntity> {
        val list = ArrayList<BloodPressureEntity>()
        // The range is inclusive, so 0..10 gives 11 entries; i=5 yields the time "10:5:00",
        // because minutes are not zero-padded.
        for (i in 0..10) {
            // Each Random.nextInt(10) is drawn from 0 to 9 inclusive.
            list.add(
                BloodPressureEntity(
                    "10:$i:00",
                    Random.nextInt(10),
                    Random.nextInt(10),
                    Random.nextInt(10)
                )
            )
            // Indexing with list[i] works only because exactly one entry is appended per
            // iteration, so the new entry's index is always i.
            list[i].bloodPressureAnalysis = AnalysisEntity()
            // The texts end in the loop index, so on screen each entry shows which analysis
            // belongs to it.
            list[i].bloodPressureAnalysis?.analysisResult = "分析结果-$i"
            list[i].bloodPressureAnalysis?.analysisContent = "分析内容-$i"
            list[i].bloodPressureAnalysis?.analysisStandard = "评判标准-$i"

        }
        return list
    }

    /**
     * Returns 11 weight samples; Random.nextFloat gives values from 0 inclusive up to 1 exclusive.
     */
    fun mockWeight(): ArrayList<WeightEntity> {
        val list = ArrayList<WeightEntity>()
        for (i in 0..10) {
            list.add(WeightEntity("10:$i:00", Random.nextFloat()))
        }
        return list
    }

    /**
     * Returns 101 heart rate samples, because 0..100 is inclusive.
     */
    fun mockHeartRate(): ArrayList<HeartRateEntity> {
        val list = ArrayList<HeartRateEntity>()
        for (i in 0..100) {
            list.add(HeartRateEntity().apply {
                // Minutes are not padded or bounded: i=5 gives "07:5" and i=100 gives "07:100", so
                // time labels are not valid clock times past 59.
                recordTime = "07:$i"
                // Random.nextInt(120) gives rates from 0 to 119.
                heartRate = Random.nextInt(120)
            })
        }
        return list
    }


    /**
     * Builds a today-motion response holding 11 entries with identical fields except for the id
     * and time, which come from the loop index.
     */
    fun mockMotionToday(): MotionTodayResponse {
        val dataList: ArrayList<MotionEntity> = arrayListOf()
        val resp = MotionTodayResponse(dataList)
        for (i in 0..10) {
            // Each entry gets id "$i" and time "07:$i", for example "3" and "07:3" when i=3.
            dataList.add(MotionEntity("$i", "07:$i", 1, "快走", 50))
        }
        val motionPlanEntity1 =
            MotionPlan("运动方式1", "30%~40%", 3, 5, 20, ArrayList())
        // The safe call is needed because actionList is nullable on MotionPlan, even though a new
        // ArrayList was just passed in.
        motionPlanEntity1.actionList?.add(ImageEntity("图片1","https://s1.falvcdn.com/64645/m/home/img/icon/banner.jpg"))
        motionPlanEntity1.actionList?.add(ImageEntity("图片2","https://s1.falvcdn.com/64645/m/home/img/icon/banner.jpg"))
        val motionPlanEntity2 =
            MotionPlan("运动方式2", "10%~20%", 5, 5, 15, ArrayList())
        return resp
    }

    /**
     * Fills one diet analysis response in three parts: totals, a plan with 16 advice rows, and 11
     * meal entries with 5 foods each.
     */
    fun mockDietAnalysisResponse(): DietAnalysisResponse {
        val response = DietAnalysisResponse("2022-10-10 10:10:10")
        val dietAnalysisEntity = DietAnalysisEntity(1000, 400, 200)
        response.dietAnalysis = dietAnalysisEntity

        val dietaryAdviceList = ArrayList<DietaryAdviceEntity>()
        // 0..15 is inclusive, giving 16 advice categories with types 0 to 15 and identical range,
        // quantity and unit.
        for (i in 0..15) {
            val entity = DietaryAdviceEntity()
            entity.type = i
            entity.typeName = "类别$i"
            entity.range = "100-200"
            entity.quantity = 2f
            entity.unit = "掌心"
            dietaryAdviceList.add(entity)
        }
        val dietPlanEntity = DietPlanEntity(1000, 200, 300, 400, 500, dietaryAdviceList)
        response.dietPlan = dietPlanEntity

        val dataList = ArrayList<DietEntity>()
        response.dataList = dataList
        // Produces 11 meals with type 0 to 10.
        for (i in 0..10) {
            val dietEntity = DietEntity()
            dietEntity.type = i

            val foodList = ArrayList<DietFoodEntity>()
            // This inner i shadows the meal index, so foods repeat the same kcal values 1000 to
            // 1004 in every meal, not values tied to the meal.
            for (i in 0..4) {
                val foodEntity = DietFoodEntity()
                foodEntity.subCategoryName = "鸡蛋，牛奶"
                foodEntity.kcal = i + 1000
                foodList.add(foodEntity)
            }
            dietEntity.dataList = foodList
            dataList.add(dietEntity)
        }
        return response
    }

    /**
     * 血糖 控制计划
     */
    fun mockBloodGlucosePlanResponse(): List<BloodGlucosePlanEntity> {
        // Builds 2 plans (index 1 and 2), each meant to hold 10 controller entries, for 20 entries
        // in total.
        val entity = ArrayList<BloodGlucosePlanEntity>()
        for (index in 1..2) {
            val tmp1 = ArrayList<BloodGlucoseControllerEntity>()
            entity.add(
                element = BloodGlucosePlanEntity(
                    "状态${index}",
                    "参考来源:${index}",
                    tmp1
                )
            )
            // Each entry's map list has exactly one map whose "day" key counts 1 to 10 and whose
            // three time-slot flags are all 1.
            for (item in 1..10) {
                val tmp2 = ArrayList<HashMap<String, Int>>()
                val tmp3 = HashMap<String, Int>()
                tmp3["day"] = item
                tmp3["earlyMorning"] = 1
                tmp3["beforeLunch"] = 1
                tmp3["beforeDinner"] = 1
                tmp2.add(tmp3)
                // The label joins plan index and item index; plan 2, item 7 gives "血糖2-达标7".
                val thisItem = BloodGlucoseControllerEntity("血糖${index}-达标${item}", tmp2)
                tmp1.add(thisItem)
            }
        }
        return entity;
    }


    /**
     * Returns 6 reminder times from "0:00" to "5:00", with every even hour switched on.
     */
    fun mockNotifyData(): NotifySettingResponse {
        val response = NotifySettingResponse().apply {
            remindTimeList = arrayListOf()
            for (i in 0..5) {
                val item = NotifySettingEntity().apply {
                    remindTime = "$i:00"
                    // Even i gives status 1 and odd i gives 0, so i=0, 2 and 4 are on and 1, 3 and
                    // 5 are off.
                    status = if (i % 2 == 0) 1 else 0
                }
                (this.remindTimeList as ArrayList<NotifySettingEntity>).add(item)
            }
        }
        return response
    }


    /**
     * Returns 3 daily record groups, each filled by a separate call to mockMedicationRecord, so
     * the groups never share item lists.
     */
    fun mockMedicationRecordResp(): MedicationRecordResponse {
        val list = ArrayList<MedicationRecordEntity>().apply {
            for (i in 0..2) {

                val medicationList = mockMedicationRecord()
                // The day part is the unpadded loop index 0, 1 or 2.
                this.add(MedicationRecordEntity("2022-10-$i", medicationList))
            }
        }
        // The three leading 1 values are fixed counters passed to the response constructor
        // alongside the list.
        return MedicationRecordResponse(1, 1, 1, list)
    }

    /**
     * Returns 6 medication items, index 0 to 5, each with fixed status 0, dose 5 and the same
     * unit.
     */
    fun mockMedicationRecord(): List<MedicationRecordItemEntity> {
        val list = ArrayList<MedicationRecordItemEntity>()
        for (index in 0..5) {
            list.add(
                MedicationRecordItemEntity(
                    index,
                    "测试名称：$index",
                    "2022-10-1 10:$index:00",
                    0,
                    5f,
                    "粒"
                )
            )
        }
        return list
    }

    /**
     * Returns 4 reminder entries built with needList false, so none of them gets a medication
     * cycle.
     */
    fun mockMedicationNotifyList(): List<MedicationNotifyEntity> {
        return ArrayList<MedicationNotifyEntity>().apply {
            for (index in 0..3) {
                this.add(mockMedicationNotifyDetail(index.toString(), false).apply {
                    // This apply block runs after mockMedicationNotifyDetail returns, so drugName
                    // set here replaces any value the detail builder gave that field.
                    drugName = "药物名称$index"
                })
            }
        }
    }

    /**
     * The tag appears in the first constructor string; needList decides whether medicationCycle is
     * filled with days 1, 2, 3, 5 and 7.
     */
    fun mockMedicationNotifyDetail(
        tag: String,
        needList: Boolean
    ): MedicationNotifyEntity {
        return MedicationNotifyEntity("药物名称:$tag", "123", ArrayList()).apply {
            remindStatus = 1
            // When needList is false, medicationCycle keeps whatever value the entity starts with.
            if (needList) this.medicationCycle = arrayListOf(1, 2, 3, 5, 7)
            medicationFrequency = "频次"
        }
    }

    /**
     * Returns 5 month groups (i = 1 to 5), each with 3 days whose second value counts 1, 2, 3.
     */
    fun mockMedicationRecordMonth(): List<MedicationRecordMonthEntity> {
        val list = ArrayList<MedicationRecordMonthEntity>()
        for (i in 1..5) {
            val dataList = ArrayList<MedicationRecordMonthItemEntity>().apply {
                // Month and day are not zero-padded, so i=3 gives a date string with month 3 and
                // day 1.
                this.add(MedicationRecordMonthItemEntity("2022-$i-1", 1))
                this.add(MedicationRecordMonthItemEntity("2022-$i-2", 2))
                this.add(MedicationRecordMonthItemEntity("2022-$i-3", 3))
            }
            list.add(MedicationRecordMonthEntity("2022-$i", dataList))
        }
        return list
    }

    /**
     * Returns 51 blood oxygen samples (0..50 inclusive) with random values 0 to 99, plus four
     * fixed numbers and a shared analysis text.
     */
    fun mockSaO2Resp(): SaO2Response {
        val list = ArrayList<SaO2Entity>()
        for (i in 0..50) {
            // The day part runs from 0 to 50 unpadded, so most of these strings are not real
            // calendar dates.
            list.add(SaO2Entity("2020-10-${i}", Random.nextInt(100)))
        }
        return SaO2Response(list,10,20,30,40,mockAnalysis())
    }

    /**
     * Returns max + 1 entries, because the loop range is inclusive; max=6 gives 7 and a negative
     * max gives an empty list.
     */
    fun mockWeekSleepResponse(max: Int): SleepWeekOrMonthResponse {
        val list = ArrayList<SleepEntity>()
        for (i in 0..max) {
            val entity = SleepEntity().apply {
                this.recordDate = "9:${i}"
                // Each of the four sleep phases is drawn from 0 to 49 on its own, so the phases
                // have no fixed sum.
                this.deepSleepTime = Random.nextInt(50)
                this.lightSleepTime = Random.nextInt(50)
                this.remSleepTime = Random.nextInt(50)
                this.awakeTime = Random.nextInt(50)
            }
            list.add(entity)
        }

        // The eight trailing numbers are fixed summary values that do not depend on the random
        // entries.
        return SleepWeekOrMonthResponse(list, 20, 30, 40, 50, 60, 1, 2, 3)
    }


    /**
     * Builds one night's summary with fixed phase lengths totalling 260 (100 + 50 + 60 + 50), an
     * explanation block and the shared analysis.
     */
    fun mockSleepResponse(): SleepResponse {
        val sleepEntity = SleepEntity().apply {
            this.deepSleepTime = 100
            this.lightSleepTime = 50
            this.awakeTime = 60
            this.remSleepTime = 50
        }
        val reflectEntity = SleepExplainEntity().apply {
            sleepingTime = "睡眠时间10：10-22：10"
            sleepingTimeReference = "参考睡眠时间10：10-22：10"
            sleepingTimeStatus = 1
            totalSleepingTime = "总睡眠时间10：10-22：10"
            totalSleepingReference = "参考睡眠时间10：10-22：10"
            // Status values are fixed: sleepingTimeStatus is 1 and the other three statuses are 3.
            totalSleepingStatus = 3
            deepSleepingScale = "深睡眠睡眠时间10：10-22：10"
            deepSleepingReference = "深睡眠睡眠时间10：10-22：10"
            deepSleepingStatus = 3
            lightSleepingScale = "浅睡眠睡眠时间10：10-22：10"
            lightSleepingReference = "浅睡眠睡眠时间10：10-22：10"
            lightSleepingStatus = 3
        }
        // The two null arguments leave those response fields empty, so callers that read them must
        // handle null.
        return SleepResponse(sleepEntity, reflectEntity, mockAnalysis(), null, null,EcgSleepAnalysis())
    }

    /**
     * 模拟饮食数据
     */
    fun mockDietDataList(): List<DietEntity> {
        // Returns 11 diet entries that set only type 0 to 10, with no food lists.
        val dataList = ArrayList<DietEntity>()
        for (i in 0..10) {
            dataList.add(DietEntity().apply { type = i })
        }
        return dataList
    }

    /**
     * 分析
     */
    fun mockAnalysis(): AnalysisEntity {
        // The content text holds inline HTML font markup, so it only shows as colored text where
        // it is rendered as HTML.
        return AnalysisEntity().apply {
            analysisResult = "分析结果"
            analysisContent = "分析<font color='red'>内容</font>"
            analysisStandard = "评判标准"
        }
    }


    /**
     * 健康分析数据
     */
    fun mockHealthAnalysisResponse(): HealthAnalysisResponse {

        // Same 16 advice rows as in mockDietAnalysisResponse, built again here so the two
        // responses share no objects.
        val dietaryAdviceList = ArrayList<DietaryAdviceEntity>()
        for (i in 0..15) {
            val entity = DietaryAdviceEntity()
            entity.type = i
            entity.typeName = "类别$i"
            entity.range = "100-200"
            entity.quantity = 2f
            entity.unit = "掌心"
            dietaryAdviceList.add(entity)
        }

        // Two image entries that both motion plans below take.
        val imageList = ArrayList<ImageEntity>()
        imageList.add(
            ImageEntity("图片1",
                "https://s1.falvcdn.com/64645/m/home/img/icon/banner.jpg")
        )
        imageList.add(
            ImageEntity("图片2",
                "https://s1.falvcdn.com/64645/m/home/img/icon/banner.jpg")
        )

        // Both plans are given the same imageList object and differ only in name and intensity
        // range.
        val motionPlanEntity1 =
            MotionPlan("运动方式1", "30%~40%", 3,3, 20, imageList)
        val motionPlanEntity2 =
            MotionPlan("运动方式2", "55%~110%", 3,3, 20, imageList)
        // Builds 5 warnings (i = 1 to 5), each with 4 timed readings.
        val warningList = ArrayList<HealthWarningEntity>()
        for (i in 1..5) {
            val warningItems = ArrayList<HealthWarningItemEntity>()
            for (j in 0..3) {
                // Times run "10:00" to "10:03" because j stays below 10; the value is a random 0
                // to 9 turned into a string.
                warningItems.add(HealthWarningItemEntity("10:0$j", Random.nextInt(10).toString(),"mmHg"))
            }
            warningList.add(HealthWarningEntity(i, i, "持续风险危害", warningItems))
        }

        // The unnamed null must stay in its place: Kotlin allows a positional argument after named
        // ones only when it sits at its own parameter position.
        return  HealthAnalysisResponse(
            createTime = "2022-10-10",
            templateId = "tpl_group_hypertension",
            healthPlanAbstract = HealthPlanEntity(DietPlanEntity(1000, 200, 300, 400, 500, dietaryAdviceList),
                MotionTypeEntity(motionPlanEntity1,motionPlanEntity2,"")
            ),
            indexAnalysis = mockIndexAnalysis(),
            null,
            recordTime = "2022-10-1",
            dangerFactor = warningList
        )
    }

    /**
     * Builds every index group from mockHealthMotionAnalysisResultEntity with one number per
     * group: heart rate 5, glucose 1, morning pressure 2, night pressure 3, hate 4, sleep 6 and
     * motion 7, so a shown value tells which group it came from.
     */
    private fun mockIndexAnalysis(): IndexAnalysisEntity{
        return IndexAnalysisEntity(
            heartRate = mockHealthMotionAnalysisResultEntity(5),
            bloodGlucose = HealthBloodGlucoseAnalysisEntity(
                earlyMorning = mockHealthMotionAnalysisResultEntity(1),
                beforeLunch = mockHealthMotionAnalysisResultEntity(1),
                afterLunch = mockHealthMotionAnalysisResultEntity(1),
                beforeSleep = mockHealthMotionAnalysisResultEntity(1)),
            bloodPressure = HealthBloodPressureAnalysisEntity(
                morning = HealthBloodPressureBpAnalysisEntity(
                    sbp = mockHealthMotionAnalysisResultEntity(2),
                    dbp = mockHealthMotionAnalysisResultEntity(2)),
                night = HealthBloodPressureBpAnalysisEntity(
                    sbp = mockHealthMotionAnalysisResultEntity(3),
                    dbp = mockHealthMotionAnalysisResultEntity(3))
            ),
            motion = HealthMotionAnalysisEntity(
                normal =  mockHealthMotionAnalysisResultEntity(7),
                abnormal =  mockHealthMotionAnalysisResultEntity(7),
                zeroState =  mockHealthMotionAnalysisResultEntity(7)),
            hate = HealthHateAnalysisEntity(
                earlyMorning = mockHealthMotionAnalysisResultEntity(4),
                beforeLunch = mockHealthMotionAnalysisResultEntity(4),
                "",
                "",
                1,
                ""
            ),
            sleep = HealthSleepAnalysisEntity(
                riseUpTime = mockHealthMotionAnalysisResultEntity(6),
                sleepTime = mockHealthMotionAnalysisResultEntity(6))
        )
    }
    /**
     * The number becomes the three text prefixes and the fourth string; num=3 gives "3-1", "3-2",
     * "3-3", "3" and the fixed last value 2.
     */
    private fun mockHealthMotionAnalysisResultEntity(num: Int): HealthMotionAnalysisResultEntity {
        return HealthMotionAnalysisResultEntity("$num-1","$num-2","$num-3",num.toString(), 2)
    }

}
