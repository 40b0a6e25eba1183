/*
 * Carries member values between components as a single Intent extra. Two factory methods turn
 * either a bind-list row or a message row into these immutable args. putNavArgs writes them under
 * EXTRA_KEY and getNavArgs reads them back, so sender and receiver agree on key and type only by
 * going through this class.
 */
package com.gartaria.live.bean.entity.family

import android.content.Intent
import android.os.Build
import java.io.Serializable

/**
 * targetId is never null; the factories turn a missing source id into an empty string, and
 * deviceLevel is -1 when no device level is known.
 */
data class FamilyMemberNavArgs(
    val targetId: String,
    val headUrl: String? = null,
    val nickName: String? = null,
    val onLine: Boolean = false,
    val deviceLevel: Int = -1,
    val myBindFlag: Boolean = true,
    val hideRiskPageHeader: Boolean = false,
) : Serializable {
    companion object {
        const val EXTRA_KEY = "family_member_nav_args"

        /**
         * onLine is always false for bind-list rows, and a null myBindFlag becomes false.
         */
        fun fromBindList(item: FamilyBindListEntity): FamilyMemberNavArgs {
            return FamilyMemberNavArgs(
                targetId = item.unionId.orEmpty(),
                headUrl = item.headUrl,
                nickName = item.nikeName,
                onLine = false,
                deviceLevel = item.deviceVo?.deviceLevel ?: -1,
                myBindFlag = item.myBindFlag == true,
                hideRiskPageHeader = false
            )
        }

        /**
         * targetId comes from targetBindId and myBindFlag is always true here; onLine is true only
         * when the row holds exactly true.
         */
        fun fromMessageList(item: FamilyMessageList): FamilyMemberNavArgs {
            return FamilyMemberNavArgs(
                targetId = item.targetBindId.orEmpty(),
                headUrl = item.headUrl,
                nickName = item.nikeName,
                onLine = item.onLine == true,
                deviceLevel = item.deviceVo?.deviceLevel ?: -1,
                myBindFlag = true,
                hideRiskPageHeader = false
            )
        }

        @Suppress("DEPRECATION")
        fun getNavArgs(intent: Intent): FamilyMemberNavArgs? {
            // From API 33 the typed overload is used; older versions cast with as?, so both
            // branches give null when the extra is absent or of another type.
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    EXTRA_KEY,
                    FamilyMemberNavArgs::class.java
                )
            } else {
                intent.getSerializableExtra(EXTRA_KEY) as? FamilyMemberNavArgs
            }
        }

        /**
         * putExtra returns the same Intent, so the call can be chained.
         */
        fun putNavArgs(intent: Intent, args: FamilyMemberNavArgs): Intent {
            return intent.putExtra(EXTRA_KEY, args)
        }
    }
}
