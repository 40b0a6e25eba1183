/*
 * Translates Chinese ECG findings, metric titles and rating words that arrive as plain strings
 * into string resources for the current locale, and returns the original text when a term is
 * unknown. getLocalizedName looks each term up in a fixed map from exact Chinese keys to resource
 * IDs. formatList applies that lookup to every item of a list and joins the results with a
 * localized separator, but lets a caller-supplied transform override each item. Both methods need
 * a Context to read resources, and the object holds no mutable state.
 */
package com.gartaria.live.utils

import android.content.Context

import com.gartaria.live.R

object MedicalTermMapper {
    /**
     * Lookup is by exact string, so a key that differs only in punctuation, bracket width or
     * spacing is not matched and passes through untranslated. Adding a term needs both a key here
     * and a matching string resource.
     */
    private val termMap = mapOf(
        "不限" to R.string.medical_unlimited,
        "大致正常心电图" to R.string.normal_ecg,
        "室性早搏" to R.string.premature_ventricular_contraction,
        "房颤" to R.string.atrial_fibrillation_fc,
        "心房颤动" to R.string.atrial_fibrillation,
        "窦性心律不齐" to R.string.sinus_arrhythmia,
        "窦性心动过速" to R.string.sinus_tachycardia,
        "窦性心动过缓" to R.string.sinus_bradycardia,
        "交界性早搏" to R.string.junctional_premature_beat,
        "房性早搏" to R.string.atrial_premature_beat,
        "室性心动过速" to R.string.ventricular_tachycardia,
        "室上性心动过速" to R.string.supraventricular_tachycardia,
        "心房扑动" to R.string.atrial_flutter,
        "预激综合症" to R.string.preexcitation_syndrome,
        "室性逸博" to R.string.ventricular_escape,
        "交界性逸搏" to R.string.junctional_escape,
        "房性逸搏" to R.string.atrial_escape,
        "Ⅰ度房室传导阻滞" to R.string.first_degree_av_block,
        "Ⅱ度房室传导阻滞" to R.string.second_degree_av_block,
        "Ⅲ度房室传导阻滞" to R.string.third_degree_av_block,
        "室内传导阻滞" to R.string.intraventricular_block,
        "左束支传导阻滞" to R.string.left_bundle_branch_block,
        "右束支传导阻滞" to R.string.right_bundle_branch_block,
        "左前分支传导阻滞" to R.string.left_anterior_fascicular_block,
        "QT间期延长" to R.string.qt_interval_prolongation,
        "室性早搏（成对）" to R.string.paired_ventricular_premature_beat,
        "未见异常" to R.string.no_abnormality_found,
        "应激综合征" to R.string.medical_stress_syndrome,
        "成对室早" to R.string.medical_paired_ventricular_premature,
        "心肌缺血" to R.string.medical_myocardial_ischemia,
        "左心室肥大" to R.string.medical_left_ventricular_hypertrophy,
        "右心室肥大" to R.string.medical_right_ventricular_hypertrophy,
        "左心房肥大" to R.string.medical_left_atrial_hypertrophy,
        "右心房肥大" to R.string.medical_right_atrial_hypertrophy,
        "心肌梗死" to R.string.medical_myocardial_infarction,
        "Brugada综合征" to R.string.medical_brugada_syndrome,
        "心率变异性" to R.string.hrv_title,
        "平均心率" to R.string.avg_hr_title,
        "QTc间期" to R.string.qtc_interval_title,
        "QT间期" to R.string.qt_interval_title,
        "QRS间期" to R.string.qrs_interval_title,
        "P波时长" to R.string.p_wave_title,
        "心脏年龄" to R.string.heart_age_title,
        "PR间期" to R.string.pr_interval_title,
        "ST间期" to R.string.st_interval_title,
        "呼吸频率" to R.string.resp_rate_title,
        "压力指数" to R.string.stress_index,
        "情绪指数" to R.string.mood_index,
        "疲劳指数" to R.string.fatigue_index,
        "活力指数" to R.string.vitality_index,
        "正常" to R.string.normal,
        "偏高" to R.string.above_normal,
        "偏低" to R.string.below_normal,
        "异常" to R.string.abnormal,
        "岁" to R.string.years
    )

    /**
     * A known term resolves to its resource text. Any other input, including an empty string,
     * comes back unchanged, so the result is never null.
     */
    fun getLocalizedName(context: Context, chineseName: String): String {
        val resId = termMap[chineseName]
        return resId?.let { context.getString(it) } ?: chineseName
    }

    fun formatList(
        context: Context,
        items: List<String>,
        transform: ((String) -> String?)? = null
    ): String {
        // The separator is read from resources so that it follows the locale. An empty list yields
        // an empty string. With transform null, the list ["正常", "X"] gives the localized "normal"
        // text, then the separator, then "X".
        val separator = context.getString(R.string.list_separator)
        // Falls back to the localized term when no transform is given or it yields null
        return items.joinToString(separator) { transform?.invoke(it) ?: getLocalizedName(context, it) }
    }
}
