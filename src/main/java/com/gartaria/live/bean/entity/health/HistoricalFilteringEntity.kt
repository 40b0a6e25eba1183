/*
 * Holds nullable disease and heart-rate filter lists that share one item type.
 */
package com.gartaria.live.bean.entity.health

class HistoricalFilteringEntity {
    /**
     * 疾病
     */
    var disease: List<HistoricalFilteringDiseaseEntity>? = null
        /**
         * Only this class may set the disease list, while heart_rate stays publicly writable.
         */
        private set

    /**
     * 心率
     */
    var heart_rate: List<HistoricalFilteringDiseaseEntity>? = null
}
