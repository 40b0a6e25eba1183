/*
 * Holds a date string that stays empty until init() sets it to today's DateEntity text.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

class BloodFatViewModel : BaseViewModel() {
    val currentDate = MutableLiveData("")

    fun init() {
        currentDate.value = DateEntity.today().toString()
    }
}
