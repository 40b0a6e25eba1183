/*
 * Full-screen host for ForewarningFragment with the base header hidden. startForewarningWarn packs
 * a FamilyMemberNavArgs into the intent. onCreate reads it back, falling back to a member with an
 * empty id, and hands it to the fragment, which does all the screen's work. openNewMessage opens
 * the message screen instead.
 */
package com.gartaria.live.ui.view.forewarning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.databinding.ActivityForewarningWarnBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.viewmodel.ForewarningViewModel
import com.whoyx.health.app.device.R

class ForewarningWarnActivity : BaseActivity<ActivityForewarningWarnBinding, ForewarningViewModel>() {
    companion object Navigator {


        fun openNewMessage(activity: Activity, unionId: String?, imgview: ImageView) {
            val intent = Intent(activity, NewMessageActivity::class.java)
            intent.putExtra("unionid", unionId)
            // Page index 0 is always sent, and a null union id is stored as a null extra.
            intent.putExtra("page", 0)

            activity.startActivity(intent)
        }

        fun startForewarningWarn(context: Context, member: FamilyMemberNavArgs) {
            val intent = Intent(context, ForewarningWarnActivity::class.java)
            context.startActivity(FamilyMemberNavArgs.putNavArgs(intent, member))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        // Missing or unreadable nav args become a member with an empty id, which the fragment
        // treats as the user's own risk page.
        val args =
            FamilyMemberNavArgs.getNavArgs(intent) ?: FamilyMemberNavArgs(
                ""
            )
        // On recreation the fragment manager restores the fragment already in fg_content, so
        // adding it only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            val fragment = ForewarningFragment.newInstance(args)
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fg_content, fragment).commit()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_forewarning_warn

}
