/*
 * Pairs two ECG records, one for sport and one for rest.
 */
package com.gartaria.live.bean.entity.heartrate

class HeartStatisticsResponse (
    var sportsVo: EcgVo,
    var quietVo: EcgVo
)
