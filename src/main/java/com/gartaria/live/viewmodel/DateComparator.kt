/*
 * Sorts WeightEntity items by ascending recordDate through compareValues, which places null before
 * non-null.
 */
package com.gartaria.live.viewmodel

import com.gartaria.live.bean.entity.weight.WeightEntity
import java.util.Comparator

class DateComparator : Comparator<WeightEntity> {
  override fun compare(o1: WeightEntity, o2: WeightEntity): Int {
    return compareValues(o1.recordDate, o2.recordDate)
  }
}
