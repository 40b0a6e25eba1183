/*
 * Shows a single image from a URL. newInstance stores the URL in the fragment's arguments, and
 * onViewCreated reads it back into the binding. Keeping it in arguments rather than a field means
 * the URL survives when the system recreates the fragment, so instances should be built through
 * newInstance.
 */
package com.gartaria.live.ui.view.home.motion

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.FragmentMotionImageBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class MotionImageFragment: BaseFragment<FragmentMotionImageBinding, BaseViewModel>() {

    companion object {
        fun newInstance(url: String): MotionImageFragment {
            return MotionImageFragment().also {
                val bundle = Bundle().also {
                    it.putString("BUNDLE_IMAGE_URL", url)
                }
                it.arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the fragment was created without newInstance. The binding then
        // receives null.
        val url = arguments?.getString("BUNDLE_IMAGE_URL")
        dataBinding.url = url
    }

    override fun createBinding(): FragmentMotionImageBinding {
        return FragmentMotionImageBinding.inflate(layoutInflater)
    }
}
