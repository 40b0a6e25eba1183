/*
 * Turns the latest ECG record into the home screen title and the report header text.
 * buildHeaderModel chooses between a plain title and a monitoring summary with counts.
 * formatLatestHeader turns that model into text plus a suspicious flag. Symptom names pass through
 * symptomText, and buildDiagnoses reuses it to make diagnosis entries.
 */
package analysis.report

import android.content.Context
import com.gartaria.live.bean.entity.device.EcgSymptomVo
import com.gartaria.live.bean.entity.device.ReportDiagnoseVo
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

/**
 * 首页标题与报告头部展示构建（纯函数、无持有状态）。
 */
object ReportHeaderFormatter {

    /**
     * Returns an empty string for a null symptom or a blank name, so callers can use ifEmpty to
     * fall back to the default title; other names are trimmed and then translated.
     */
    private fun symptomText(context: Context, symptom: EcgSymptomVo?): String {
        val name = symptom?.symptomName?.trim().orEmpty()
        if (name.isEmpty()) {
            return ""
        }
        return MedicalTermResolver.translate(context, name)
    }

    /**
     * Counts symptomList, not symptoms; a null record or a null list gives 0.
     */
    fun countSymptoms(latest: UserEcgLatestEntity?): Int {
        return latest?.symptomList.orEmpty().size
    }

    /**
     * Makes one ReportDiagnoseVo per symptomList entry, in list order, with the translated name
     * first and every other field empty; a null entry still adds an entry with an empty name.
     */
    fun buildDiagnoses(context: Context, latest: UserEcgLatestEntity?): List<ReportDiagnoseVo> {
        val symptoms = latest?.symptomList.orEmpty()
        val diagnoses = ArrayList<ReportDiagnoseVo>(symptoms.size)
        for (symptom in symptoms) {
            val name = symptomText(context, symptom)
            diagnoses.add(
                ReportDiagnoseVo(
                    name,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                ),
            )
        }
        return diagnoses
    }

    data class FormattedLatestHeader(
        val text: CharSequence,
        val isSuspicious: Boolean,
    )

    fun formatLatestHeader(context: Context, latest: UserEcgLatestEntity): FormattedLatestHeader {
        val defaultTitle = context.getString(R.string.realtime_header_title_default)
        val header = buildHeaderModel(context, latest)

        if (header.useMonitoringSummary) {
            // Suspicious when there is any abnormal count or the model asks for risk wording; e.g.
            // total 3, abnormal 0 and dataTypeForSummary 0 give the plain monitoring summary with
            // 3.
            val suspicious = header.monitorAbnormal > 0 || header.dataTypeForSummary == 1
            val text = if (suspicious) {
                context.getString(
                    R.string.risk_summary,
                    header.monitorTotal,
                    header.monitorAbnormal,
                )
            } else {
                context.getString(R.string.summary_monitoring, header.monitorTotal)
            }
            return FormattedLatestHeader(text, suspicious)
        }

        /**
         * Outside the summary path the header counts as suspicious whenever its text differs from
         * the default title, such as a translated symptom name.
         */
        val text = header.plainTitle?.toString().orEmpty().ifEmpty { defaultTitle }
        return FormattedLatestHeader(text as CharSequence, text != defaultTitle)
    }

    fun formatAnalysisTime(context: Context, startTime: String?): String {
        // A null or blank start time shows as "--"; otherwise the trimmed value is formatted.
        val timeText = startTime?.takeIf { it.trim().isNotEmpty() }?.trim() ?: "--"
        return context.getString(R.string.realtime_latest_analysis_format, timeText)
    }

    data class HeaderModel(
        val plainTitle: CharSequence? = null,
        val useMonitoringSummary: Boolean = false,
        val monitorTotal: Int = 0,
        val monitorAbnormal: Int = 0,
        val dataTypeForSummary: Int = 0,
    )

    fun buildHeaderModel(context: Context, latest: UserEcgLatestEntity): HeaderModel {
        val symptoms = latest.symptoms.orEmpty()
        val defaultTitle = context.getString(R.string.realtime_header_title_default)

        val aiAnalyzed = latest.aiAnalyzed
        /**
         * A record without aiAnalyzed == 1 gets the default title when reportStatus is true;
         * otherwise it gets the first translated symptom, or the default if that is empty.
         */
        if (aiAnalyzed != 1) {
            val title = if (latest.reportStatus == true) {
                defaultTitle
            } else {
                symptomText(context, symptoms.firstOrNull())
                    .ifEmpty { defaultTitle }
            }
            return HeaderModel(plainTitle = title)
        }

        val totalEvents = countSymptoms(latest)
        if (totalEvents == 0) {
            return HeaderModel(plainTitle = defaultTitle)
        }

        /**
         * The total comes from symptomList and the abnormal count from symptoms, so the two can
         * differ; dataTypeForSummary is 0 only for a finished report with an empty symptoms list.
         */
        val abnormal = symptoms.size
        val dataTypeForSummary = if (latest.reportStatus == true && abnormal <= 0) 0 else 1
        return HeaderModel(
            useMonitoringSummary = true,
            monitorTotal = totalEvents,
            monitorAbnormal = abnormal,
            dataTypeForSummary = dataTypeForSummary,
        )
    }
}
