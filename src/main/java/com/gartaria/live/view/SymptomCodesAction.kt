/*
 * Submits a list of symptom codes through SymptomRecordReporter, tagged with the taskId of the
 * launch given at construction.
 */
package com.gartaria.live.view

import com.gartaria.live.symptom.SymptomCheckLaunch
import com.gartaria.live.symptom.SymptomRecordReporter

class SymptomCodesAction(private val launch: SymptomCheckLaunch) : (List<Int>) -> Unit {
    override fun invoke(codes: List<Int>) {
        // taskId is read from launch on every call, so each submission uses its value at that
        // moment.
        SymptomRecordReporter.submitRecord(codes, launch.taskId)
    }
}
