/*
 * Calls deleteAll on the ECG data DAO of the shared database holder.
 */
package com.gartaria.live.utils

import dao.impl.DatabaseHolder

object EcgDataCleaner {

    fun clearEcgData() {
        DatabaseHolder.database.getEcgDataModelDao().deleteAll()
    }
}
