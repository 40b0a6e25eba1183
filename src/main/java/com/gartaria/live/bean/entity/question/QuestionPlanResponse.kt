package com.gartaria.live.bean.entity.question

import com.gartaria.live.bean.entity.diet.DietPlanEntity
import com.gartaria.live.bean.entity.health.MotionTypeEntity
import com.gartaria.live.bean.entity.homepage.HomePageHealthResponse

import java.io.Serializable

/**
 * description 问卷答案提交结果， 如果生成了计划，则进行展示
 */
class QuestionPlanResponse(val group: QuestionGroup,
                           /** 用于标识是否生成了计划 */
                           val generatePlan: Int,
                           /** 服务目标数据 */
                           val serviceTarget: HomePageHealthResponse?,
                           /** 目标管理数据 */
                           val targetPlan: HomePageHealthResponse?,
                           /** 饮食管理数据 */
                           val dietPlan: DietPlanEntity?,
                           /** 运动计划 */
                           val exercisePlan: MotionTypeEntity?) : Serializable {


}
