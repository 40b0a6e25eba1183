/*
 * Holds the signed-in user's profile, avatar URL, health info, target, weekly summaries and report
 * file list as LiveData, each filled by an enqueued request through API.instance. Most calls set
 * the inherited loading status before enqueuing and return it to idle from the callback's finish
 * or failure hook. Avatar change and WeChat bind or unbind follow a successful write with
 * fetchUserInfo, so userInfo and headUrl are refreshed from the server response. uploadAvatar is
 * separate: it sends a local image to OSS and hands the object key to its caller's callback.
 */
package com.gartaria.live.viewmodel

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gartaria.live.bean.entity.ModifyUserHeaderRequest
import com.gartaria.live.bean.entity.TargetResponse
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.health.HealthInfoEntity
import com.gartaria.live.bean.entity.health.WeekSummaryEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.repository.api.ReportApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.pdf.entity.ReportFileDataEntity
import com.gartaria.live.ui.view.report.entity.ReportDataList
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.UrlNormalizer
import com.whoyx.health.app.device.R
import wechat.WxLoginResponse
import androidx.lifecycle.MutableLiveData
import com.tencent.smtt.utils.Md5Utils

class UserViewModel : BaseViewModel() {
    @Volatile
    private var setUserInfoLoading = false
    val healthInfo = MutableLiveData<HealthInfoEntity?>()
    val userInfo = MutableLiveData<UserInfoEntity?>()
    val headUrl = MutableLiveData("")


    // Only replaces the head URL when it differs ignoring the query, or when none is set yet.
    private fun setHeadUrl(url:String) {
        // An empty normalized URL clears headUrl, but only if it holds a value, so observers are
        // not notified again with the same empty string.
        val newHead = UrlNormalizer.normalize(url)
        if (newHead.isEmpty()) {
            if (headUrl.value.isNullOrEmpty().not()){
                headUrl.value = ""
            }

        } else {
            // The comparison uses the query-less forms of the raw url and the current value, while
            // the stored value is the fully normalized newHead; with an existing head,
            // "a/b.jpg?x=1" then "a/b.jpg?x=2" leaves headUrl unchanged.
            if (UrlNormalizer.normalizeUrlWithoutQuery(url) != UrlNormalizer.normalizeUrlWithoutQuery(headUrl.value) || headUrl.value.isNullOrEmpty()) {
                headUrl.value = newHead
            }
        }
    }

    val target = MutableLiveData(TargetResponse())


    fun saveHealthInfo() {
        // With no health info loaded, this returns before any loading status is set.
        healthInfo.value ?: return
        setStatusLoading()
        // A success result is ignored, because the local healthInfo is already what was sent; a
        // failure shows the server message after the base handling.
        API.instance.createService(HealthInfoApiService::class.java).saveHealthInfo(healthInfo.value!!.toRequestBody()).enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
            }

            override fun onSuccess(data: Any) {
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }

        })
    }

    fun fetchHealthInfo() {
        setStatusLoading()
        // On failure healthInfo keeps its previous value; the status returns to idle in either
        // case.
        API.instance.createService(HealthInfoApiService::class.java).fetchHealthInfo().enqueue(object : API.BaseResponseCallback<HealthInfoEntity>() {
            override fun onSuccess(data: HealthInfoEntity) {
                healthInfo.value = data
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }
        })
    }


    fun updateTarget() {
        target.value ?: return
        // No loading status is set here and the response is ignored, so failures are left to the
        // base callback.
        API.instance.createService(UserInfoApiService::class.java)
            .updateMyTarget(target.value!!.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                }
            })
    }

    /**
     * Shared by loadHealthReport and loadWeekSummary; whichever response arrives last overwrites
     * the list.
     */
    val weekSummaries = MutableLiveData<List<WeekSummaryEntity>>()

    fun updateAvatar(url: String) {
        val entity: ModifyUserHeaderRequest = ModifyUserHeaderRequest(url)
        // No loading status is set here, but a failure sets idle; a success refreshes the profile
        // through fetchUserInfo, which does not touch the status.
        API.instance.createService(UserInfoApiService::class.java).modifyUserAvatar(entity.toRequestBody()).enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                fetchUserInfo()
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                setStatusIdle()
            }
        })
    }


    fun fetchUserInfo() {
        // A call made while a fetch is in flight is dropped, not queued.
        if (setUserInfoLoading) return
        setUserInfoLoading = true
        API.instance.createService(UserInfoApiService::class.java).fetchUserBasicInfo().enqueue(object : API.BaseResponseCallback<UserInfoEntity>() {
            override fun onRequestFinished() {
                super.onRequestFinished()
                setUserInfoLoading = false
            }

            override fun onSuccess(data: UserInfoEntity) {
                userInfo.value = data
                // Goes through setHeadUrl so an unchanged avatar does not re-emit headUrl.
                setHeadUrl(data.headUrl)
            }
        })
    }


    fun uploadAvatar(context: Context, imageUri: Uri, callback: (Boolean, String) -> Unit) {
        val inputStream = EcgCacheManager.openInputStream(context, imageUri)
        // If the image cannot be opened, this returns without invoking the callback.
        if (inputStream == null) return
        val imageFile = EcgCacheManager.saveToTempFile(inputStream)
        // The key is "user/" plus the MD5 of the current time in milliseconds, so two uploads in
        // the same millisecond get the same key.
        val objectKey = "user/${Md5Utils.getMD5(System.currentTimeMillis().toString())}"
        OssUploadUtils.uploadFile(objectKey, imageFile.absolutePath, AvatarUploadCallback(callback))
    }
    /**
     * Reports only a success flag and the object key to the caller; progress events are ignored.
     */
    private class AvatarUploadCallback(private val callback: (Boolean, String) -> Unit) : OssUploadUtils.UploadCallback {
        override fun onFailure(objectKey: String, clientException: ClientException?, serviceException: ServiceException?) {
            callback.invoke(false, objectKey)
        }

        override fun onSuccess(objectKey: String, eTag: String?, requestId: String?) {
            callback.invoke(true, objectKey)
        }

        override fun onProgress(currentSize: Long, totalSize: Long) {
        }
    }



    val reportFiles = MutableLiveData<List<ReportFileDataEntity>?>()

    fun bindWeChat(wxLoginResponseBean: WxLoginResponse) {
        setStatusLoading()
        val data: MutableMap<String, String> = HashMap()
        // The authorization code must be non-null, because the !! throws before any request is
        // sent.
        data["code"] = wxLoginResponseBean.code!!
        API.instance.createService(ILoginApiService::class.java).userWxBinding(data.toRequestBody()).enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }

            override fun onSuccess(data: Any) {
                ToastUtils.showMessage(BaseApplication.instance.getString(R.string.bind_wx_yes))
                fetchUserInfo()
            }
        })
    }

    /**
     * Keeps a reference to the view model so the status can be reset to idle after any outcome;
     * success runs only when the request succeeds.
     */
    private class NicknameCallback(
        private val success: () -> Unit,
        private val viewModel: UserViewModel
    ) : API.BaseResponseCallback<Any>() {
        override fun onRequestFinished() {
            super.onRequestFinished()
            viewModel.setStatusIdle()
        }

        override fun onSuccess(data: Any) {
            success.invoke()
        }
    }

    fun updateNickName(nickName: String, success: () -> Unit) {
        setStatusLoading()
        val data: MutableMap<String, String> = HashMap()
        data["nickName"] = nickName
        // The nickname is sent in a map under the key "nickName"; userInfo is not refreshed here,
        // so the caller's success lambda handles any follow-up.
        API.instance.createService(UserInfoApiService::class.java).updateNickName(data.toRequestBody()).enqueue(NicknameCallback(success, this))
    }

    fun loadHealthReport() {
        setStatusLoading()
        // Writes the same weekSummaries LiveData as loadWeekSummary.
        API.instance.createService(HealthInfoApiService::class.java).fetchHealthReport().enqueue(object : API.BaseResponseCallback<List<WeekSummaryEntity>>() {
            override fun onSuccess(data: List<WeekSummaryEntity>) {
                weekSummaries.value = data
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }
        })
    }

    fun loadWeekSummary() {
        setStatusLoading()
        API.instance.createService(HealthInfoApiService::class.java).fetchWeekSummary().enqueue(object : API.BaseResponseCallback<List<WeekSummaryEntity>>() {
            override fun onSuccess(data: List<WeekSummaryEntity>) {
                weekSummaries.value = data
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }
        })
    }

    /**
     * No loading status is set; a successful response replaces target, and a failure leaves it as
     * it was.
     */
    fun fetchTarget() {
        API.instance.createService(UserInfoApiService::class.java).fetchMyTarget()
            .enqueue(object : API.BaseResponseCallback<TargetResponse>() {
                override fun onSuccess(data: TargetResponse) {
                    target.value = data
                }
            })
    }

    // Re-emits the current target to its observers.
    fun refreshTarget() {
        // Assigning the same value still notifies observers, so observers see the current target
        // again without a request.
        val targetTemp = target.value
        target.value = targetTemp
    }


    fun fetchReportFiles(pageNum: Int, pageSize: Int, reportType: String) {
        setStatusLoading()
        // Idle is set in both onSuccess and onFailed rather than in onRequestFinished; each page
        // replaces reportFiles rather than adding to it, so loading page 2 drops page 1.
        API.instance.createService(ReportApiService::class.java).getReportFileList(pageNum, pageSize, reportType).enqueue(object : API.BaseResponseCallback<ReportDataList>() {
            override fun onSuccess(datatemp: ReportDataList) {
                reportFiles.value = datatemp.data
                setStatusIdle()
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                setStatusIdle()
            }
        })
    }

    fun unbindWeChat() {
        setStatusLoading()
        // On success a toast confirms the unbinding and the profile is fetched again, so any
        // binding state it carries is refreshed.
        API.instance.createService(ILoginApiService::class.java).loginUserWxUnBinding().enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }

            override fun onSuccess(data: Any) {
                ToastUtils.showMessage(BaseApplication.instance.getString(R.string.un_bind_wx_yes))
                fetchUserInfo()
            }
        })
    }

}
