/*
 * Contract for types that carry a mutable unionId and a single recordDate string.
 */
package com.gartaria.live.bean.entity.base

interface QueryDailyEntity {

    var unionId: String
    var recordDate: String
}
