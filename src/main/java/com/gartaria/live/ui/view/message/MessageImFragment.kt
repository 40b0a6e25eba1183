package com.gartaria.live.ui.view.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.FragmentHomepageImLayoutBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class MessageImFragment : BaseFragment<FragmentHomepageImLayoutBinding, BaseViewModel>() {

    override fun initFragmentDataBinding(): FragmentHomepageImLayoutBinding {
        return FragmentHomepageImLayoutBinding.inflate(layoutInflater)
    }

    /**
     * This supplies a plain BaseViewModel from the given provider, so the instance's scope is
     * decided by that provider.
     */
    override fun getViewModel(provider: ViewModelProvider): BaseViewModel {
        return provider.get(BaseViewModel::class.java)
    }

    /**
     * Only the base class setup runs here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
    }
}
