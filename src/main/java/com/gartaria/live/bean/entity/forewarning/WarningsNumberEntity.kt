package com.gartaria.live.bean.entity.forewarning

/**
 * One entry of the warning counts that warning/count lists.
 */
class WarningsNumberEntity
