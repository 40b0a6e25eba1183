/*
 * Contract for mutable query types keyed by unionId and a startDate to endDate range.
 */
package com.gartaria.live.bean.entity.base

interface QueryWeeklyEntity {

    var unionId: String
    var startDate: String
    var endDate: String
}
