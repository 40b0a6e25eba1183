/*
 * Adds nothing to QueryWeeklyEntity, so monthly queries use the same unionId, startDate and
 * endDate.
 */
package com.gartaria.live.bean.entity.base

interface QueryMonthlyEntity : QueryWeeklyEntity
