/*
 * Holds one observable dyslipidemia target that screens can set and observe through LiveData.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget

class TargetViewModel : BaseViewModel() {
    val dyslipidemiaTarget = MutableLiveData<DyslipidemiaTarget>()
}
