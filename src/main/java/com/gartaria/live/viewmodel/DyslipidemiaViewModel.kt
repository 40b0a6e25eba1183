/*
 * Holds one LiveData of dyslipidemia target data on top of the inherited load state.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget

class DyslipidemiaViewModel : BaseViewModel(){
     val dyslipidemiaLive = MutableLiveData<DyslipidemiaTarget>()
}
