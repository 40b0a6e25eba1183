/*
 * Pairs a list of weight readings with a weight target that may be absent.
 */
package com.gartaria.live.bean.entity.weight

class WeightResponse (
       val dataList:List<WeightEntity>,
       val weightTarget:WeightTargetEntity?

)
