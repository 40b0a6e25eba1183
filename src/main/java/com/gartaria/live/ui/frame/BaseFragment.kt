/*
 * Provides the shell each page fragment builds on. onCreateView inflates a base layout, asks the
 * subclass for its content binding and places that root in flContent, gets an activity-scoped
 * ViewModel, then runs the initViews, initData and initListeners hooks in that order. Once the
 * view exists, onViewCreated shows the content and, after layout, hands its height to a
 * BaseActivity host. Hidden-state changes and resume/pause are turned into show/hide and
 * visible/invisible hooks that subclasses override.
 */
package com.gartaria.live.ui.frame

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.FragmentBaseLayoutBinding
import com.gartaria.live.utils.ReflexUtil
import com.gartaria.live.viewmodel.BaseViewModel

/**
 * DB is the subclass's content binding and VM its ViewModel type; dataBinding, viewModel and
 * baseDataBinding are lateinit and only usable once onCreateView has run.
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /** 布局 DataBinding */
    lateinit var dataBinding: DB

    /** ViewModel */
    lateinit var viewModel: VM

    /** 基础布局 DataBinding */
    lateinit var baseDataBinding: FragmentBaseLayoutBinding

    /**
     * Read-only alias of dataBinding, so reading it before onCreateView throws like the lateinit
     * field does.
     */
    val binding: DB get() = dataBinding

    /**
     * A subclass overrides this or initFragmentDataBinding; with neither overridden the default
     * throws NotImplementedError and onCreateView fails.
     */
    open fun createBinding(): DB = initFragmentDataBinding()

    /** The same hook under the name some pages override. */
    open fun initFragmentDataBinding(): DB = throw NotImplementedError("createBinding")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(" BaseFragment", "onCreateView: " + javaClass.name)

        // 1.创建基础视图
        baseDataBinding = FragmentBaseLayoutBinding.inflate(inflater)
        // 设置 lifecycleOwner
        baseDataBinding.lifecycleOwner = this
        // 2.创建内容视图
        dataBinding = createBinding()
        // The ViewModel created next uses ViewModelProvider(requireActivity()), so it is scoped to
        // the host activity and fragments of one activity asking for the same class share one
        // instance.
        dataBinding.lifecycleOwner = this
        // 3.创建 ViewModel
        viewModel = createViewModel(ViewModelProvider(requireActivity()))

        baseDataBinding.lifecycleOwner = this
        // 4.把内容视图添加到基础视图中的 fl_content
        baseDataBinding.flContent.addView(dataBinding.root)

        // These hooks run inside onCreateView, before onViewCreated and before any layout pass, so
        // they may use dataBinding and viewModel but sizes are not yet measured.
        initViews()
        initData()
        initListeners()

        // The base root, not the content root, becomes the fragment's view; the content sits
        // inside flContent.
        return baseDataBinding.root
    }

    /**
     * Fires only for show/hide transactions; onFragmentShow runs before onClickVisible, and
     * onFragmentHide before onClickInvisible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onFragmentShow()
            onClickVisible()
        } else {
            onFragmentHide()
            onClickInvisible()
        }
    }

    /**
     * Guarded by isHidden, so a hidden fragment gets no onVisible or onInvisible when the activity
     * resumes or pauses.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisible()
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 展示正常页面
        showContent()

        // 布局完成后把内容高度交给 Activity
        view.post {
            // Read inside post so the first layout pass has set measuredHeight; a host that is not
            // a BaseActivity receives nothing.
            val height = view.measuredHeight

            (activity as? BaseActivity<*, *>)
                ?.setMessageHeight(height)
        }
    }

    /**页面初始化*/
    open fun initViews() = initView()
    /**
     * Default targets: initViews forwards to initView and initListeners to initEvent, so a page
     * may override either name.
     */
    open fun initView() { }
    /**设置数据*/
    open fun initData() { }

    /**设置事件*/
    open fun initListeners() = initEvent()
    open fun initEvent() { }

    /**页面销毁*/
    open fun onPageUnload() { }

    open fun onFragmentShow() { }
    open fun onFragmentHide() { }

    /** Shown or hidden while the page is resumed (onVisible/onInvisible) or by a tab switch. */
    open fun onVisible() { }
    open fun onInvisible() { }
    open fun onClickVisible() { }
    open fun onClickInvisible() { }

    /**
     * 创建 ViewModel
     */
    open fun createViewModel(provider: ViewModelProvider): VM = getViewModel(provider) as VM

    /**
     * provider[vmClass] returns the instance the activity's store already holds for that class or
     * creates one; createViewModel then casts it to VM, which the runtime cannot check because VM
     * is erased.
     */
    open fun getViewModel(provider: ViewModelProvider): BaseViewModel {
        val vmClass = ReflexUtil<VM>()
            .resolveViewModelClass(this, 1)
        return provider[vmClass]
    }

    /**
     * 展示正常页面
     */
    fun showContent() {
        baseDataBinding.flContent
            .visibility = View.VISIBLE
        baseDataBinding.tvMessage
            .visibility = View.GONE
    }

    /**
     * 展示提示信息
     */
    fun showMessage(message: String) {
        // The inverse of showContent: flContent is hidden and tvMessage shown, so exactly one of
        // the two is visible.
        baseDataBinding.flContent
            .visibility = View.GONE
        baseDataBinding.tvMessage
            .visibility = View.VISIBLE
    }

    /**刷新 */
    open fun onRetry() { }
}
