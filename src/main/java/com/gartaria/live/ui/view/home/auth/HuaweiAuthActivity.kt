/*
 * Shows whether each known health data scope is authorized, and lets the user grant or revoke
 * authorization. On every resume the view model fetches the authorized range. The huaweiAuthLive
 * result is merged with the full list from HealthKitScopes into rows for the inner adapter.
 * startAuth is reached through the binding handler. It either revokes and then refreshes the list,
 * or requests authorization. That request's entity arrives on authEntityLive, and its reqUrl is
 * opened in a web view.
 */
package com.gartaria.live.ui.view.home.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.diet.HealthKitScopes
import com.gartaria.live.bean.entity.auth.HuaweiAuthEntity
import com.gartaria.live.databinding.ActivityHuaweiAuthBinding
import com.gartaria.live.databinding.AdapterHuaweiAuthItemBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.HuaweiAuthWebViewActivity
import com.gartaria.live.viewmodel.HuaweiAuthViewModel
import com.whoyx.health.app.device.R
import recycler.BindingAdapter2

class HuaweiAuthActivity : BaseActivity<ActivityHuaweiAuthBinding, HuaweiAuthViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_huawei_auth
    }

    companion object {
        fun launch(baseActivity: BaseActivity<*, *>) {
        }
    }

    private lateinit var authItemAdapter: AuthItemAdapter

    /**
     * Fetching here, not only in onCreate, means the list is refreshed after returning from the
     * web view or another screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchAuthRange()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.setTitleText(getString(R.string.huawei_sports_health))

        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        // Only an entity with a non-null reqUrl opens the web view; a null URL is ignored.
        viewModel.authEntityLive.observe(this) {
            it.reqUrl?.let {
                HuaweiAuthWebViewActivity.start(this, it)
            }
        }
        authItemAdapter = AuthItemAdapter()
        dataBinding.rvMain.adapter = authItemAdapter

        viewModel.huaweiAuthLive.observe(this) {
            // One row per known scope; marked authorized when the server returned it
            val list = HealthKitScopes.getScopes().map { entity ->
                val authEntity =
                    it.authScopeList.firstOrNull { authScope -> authScope.scopeName == entity.key }
                // Row order follows HealthKitScopes.getScopes(), not the server list. For example,
                // with scopes A and B and a server reply holding only B, the rows are A (null
                // details, state 0) and B (state 1). If a scope name repeats, only its first match
                // is used.
                HuaweiAuthEntity(
                    entity.key, authEntity?.scopeDescribe, authEntity?.authTime,
                    if (authEntity != null) 1 else 0
                )
            }
            authItemAdapter.setItems(list)
        }
    }

    /**
     * A true authorizedLive value revokes and then refetches the range in the callback. A false or
     * null value requests authorization instead.
     */
    fun startAuth() {
        if (viewModel.authorizedLive.value == true) {
            viewModel.unAuthorize {
                viewModel.fetchAuthRange()
            }
        } else {
            viewModel.fetchAuth()
        }
    }

    /**
     * Declared inner so each row binding can use the activity as its click handler.
     */
    inner class AuthItemAdapter :
        BindingAdapter2<AdapterHuaweiAuthItemBinding, HuaweiAuthEntity>() {
        override fun inflateBinding(
            from: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AdapterHuaweiAuthItemBinding =
            AdapterHuaweiAuthItemBinding.inflate(from, parent, false)

        override fun bindItem(
            itemView: View,
            viewBinding: AdapterHuaweiAuthItemBinding,
            item: HuaweiAuthEntity,
            i: Int
        ) {
            viewBinding.item = item
            viewBinding.handler = this@HuaweiAuthActivity
            // Only the final row gets true; with five items that is i == 4.
            viewBinding.isLast = i == itemCount - 1
        }
    }

}
