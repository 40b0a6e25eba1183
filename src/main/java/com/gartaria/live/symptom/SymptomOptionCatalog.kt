/*
 * Turns symptom codes into dialog items, labelling each from caller-given labels first and
 * otherwise from the built-in string resources for codes 1 to 9.
 */
package com.gartaria.live.symptom

import android.content.Context
import com.gartaria.live.adapter.SymptomCheckItem
import com.whoyx.health.app.device.R

object SymptomOptionCatalog {

    private data class Def(val id: String, val code: Int, val labelRes: Int)

    private val symptoms = listOf(
        Def("dizziness", 1, R.string.symptom_dizziness),
        Def("weakness", 2, R.string.symptom_weakness),
        Def("vision_dark", 3, R.string.symptom_vision_dark),
        Def("fatigue", 4, R.string.symptom_fatigue),
        Def("chest_tight", 5, R.string.symptom_chest_tight),
        Def("palpitation", 6, R.string.symptom_palpitation),
        Def("short_breath", 7, R.string.symptom_short_breath),
        Def("chest_pain", 8, R.string.symptom_chest_pain),
        Def("impending_doom", 9, R.string.symptom_impending_doom),
    )

    fun buildOptions(context: Context, optionCodes: List<Int>?, optionLabels: Map<Int, String>?): List<SymptomCheckItem> {
        /**
         * With a code list, order follows the list and duplicates are kept; e.g. [6, 42] with no
         * labels yields only palpitation, while [42] with labels {42: "x"} yields id code_42
         * labelled "x".
         */
        optionCodes?.let { codes ->
            // Unknown codes without a provided label are skipped
            return codes.mapNotNull { code ->
                val def = symptoms.find { it.code == code }
                val label = optionLabels?.get(code) ?: def?.let { context.getString(it.labelRes) } ?: return@mapNotNull null
                SymptomCheckItem(def?.id ?: "code_$code", label, code)
            }
        }
        /**
         * Without codes, every built-in symptom is listed in code order, still preferring any
         * given label.
         */
        return symptoms.map { def ->
            val label = optionLabels?.get(def.code) ?: context.getString(def.labelRes)
            SymptomCheckItem(def.id, label, def.code)
        }
    }
}
