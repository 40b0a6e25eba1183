/*
 * Lets the user pick an organization from a label list after login or when switching. The list
 * comes either from the orgList of a Serializable PreLoginModel or from a parcelable OriModel
 * list, each set by its own companion launcher. Label positions match list indices, so the first
 * selected label index picks the OriModel sent to the view model. A stateCode of 1 from the view
 * model sends the user to the main page.
 */
package com.gartaria.live.ui.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartaria.live.bean.model.OriModel
import com.gartaria.live.bean.model.PreLoginModel
import com.gartaria.live.databinding.ActivityOrgSelectBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R
import dao.impl.DatabaseHolder
import java.util.ArrayList

/**
 * Two modes. With a pre-login model, submit calls confirmLogin. With a plain org list, submit
 * calls switchOri.
 */
class OrgSelectActivity : BaseActivity<ActivityOrgSelectBinding, LoginViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()

        // Only one of these extras is set by the launchers below, so one of them is normally null.
        val preLoginModel = intent.getSerializableExtra(INTENT_PRE_LOGIN) as? PreLoginModel
        val directOriList = intent.getParcelableArrayListExtra<OriModel>(INTENT_ORG_LIST)

        val originList = if (preLoginModel != null) preLoginModel.orgList else directOriList
        // The names are mapped in list order, so label position i refers to originList[i].
        val liOriName = originList?.map { it.orgName }

        dataBinding.lbMain.setLabels(liOriName)

// 选择当前用户已登录机构
        var preOriIndex = -1
        // Only the direct list is scanned, so in pre-login mode nothing is preselected. The user
        // record is queried on each item, and if several items match, the last matching index is
        // kept.
        directOriList?.forEachIndexed { index, oriModel ->
            val currentUser = DatabaseHolder.getDatabase().getUserInfoDao().queryUserInfo()
            if (currentUser != null && oriModel.orgId == currentUser.orgId) {
                preOriIndex = index
            }
        }
        if (preOriIndex != -1) dataBinding.lbMain.selects = intArrayOf(preOriIndex)

        // The submit button's enabled state follows whether the label that just changed is now
        // selected.
        dataBinding.lbMain.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            dataBinding.btnSubmit.isEnabled = isSelect
        }

        // The two branches are exclusive: confirmLogin runs only with a pre-login model, and
        // switchOri runs only without one.
        dataBinding.btnSubmit.setOnClickListener {
// 注册登录
            preLoginModel?.let { model ->
                val oriModel = originList?.get(dataBinding.lbMain.selectLabels[0])
                if (oriModel != null) {
                    viewModel.confirmLogin(
                        model.token,
                        model.uid,
                        oriModel
                    )
                }
            }
// 切换机构
            if (preLoginModel == null) {
                originList?.let { list ->
                    val selectOriModel = list.get(dataBinding.lbMain.selectLabels[0])
                    if (selectOriModel != null) {
                        // The switch callback shows a toast and closes this screen, returning to
                        // whatever launched it.
                        viewModel.switchOri(selectOriModel.orgId) {
                            ToastUtils.showMessage("切换成功")
                            finish()
                        }
                    }
                }
            }
        }
// 状态为1时进入主页
        viewModel.stateCode.observe(this) {
            // Only state 1 is handled here; other state codes from the shared view model are
            // ignored on this screen.
            if (it == 1) {
                AppUtils.finishAllActivities()
                LoginActivity.startMainActivity(this)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_org_select

    companion object {
        private const val INTENT_PRE_LOGIN = "INTENT_PRE_LOGIN"
        private const val INTENT_ORG_LIST = "INTENT_ORG_LIST"

        fun startWithPreLogin(context: Context, preLoginModel: PreLoginModel) {
            val intent = Intent(context, OrgSelectActivity::class.java)
            // Stored as an extra that onCreate reads back with getSerializableExtra.
            intent.putExtra(INTENT_PRE_LOGIN, preLoginModel)
            context.startActivity(intent)
        }

        fun startWithOrgList(context: Context, orgList: List<OriModel>?) {
// 参数校验
            orgList ?: return
// 启动
            val intent = Intent(context, OrgSelectActivity::class.java)
            intent.putParcelableArrayListExtra(INTENT_ORG_LIST, orgList as ArrayList<OriModel>)
            context.startActivity(intent)
        }
    }
}
