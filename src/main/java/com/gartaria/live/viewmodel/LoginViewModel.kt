/*
 * Runs the login and account flows: each public method reads form state from the LiveData fields
 * or its arguments, shows a toast for the first check that fails, and otherwise sends an
 * asynchronous request through API.instance. The login routes (one-key, SMS, account, WeChat and
 * WeChat binding) all end in dispatchPreLogin. It either calls confirmLogin for a single
 * organization or publishes preLoginLive so the user can choose one. confirmLogin then hands the
 * user to UserSession and sets stateCode. smsRequest is shared by SMS login, phone change, code
 * sending and password reset, so its phone, countryCode and code must be filled in before those
 * calls.
 */
package com.gartaria.live.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.ex.Json
import com.gartaria.live.bean.entity.AppUpdateRequest
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.bean.entity.ConfirmLoginRequest
import com.gartaria.live.bean.entity.LoginOneKeyRequest
import com.gartaria.live.bean.entity.LoginRequest
import com.gartaria.live.bean.entity.PasswordModifyRequest
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.OriModel
import com.gartaria.live.bean.model.PreLoginModel
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.bean.model.WXUserInfo
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.PhoneValidator
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.UserSession
import com.whoyx.health.app.device.R
import dao.impl.DatabaseHolder
import java.util.HashMap
import java.util.regex.Pattern
import okhttp3.RequestBody
import wechat.WxLoginResponse

/**
 * Each network method creates its service from API.instance on every call, and loading and idle
 * status changes go through the inherited setStatus methods.
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Receives a value only when checkUpdate succeeds; a failed check leaves the previous value
     * untouched.
     */
    val appUpdate = MutableLiveData<AppUpdateResponse>()

    /**
     * 版本更新
     */
    fun checkUpdate(data: AppUpdateRequest) {
        // Loading is set before the request, and idle is restored only in onRequestFinished, not
        // in onSuccess or onFailed.
        setStatusLoading()
        // The request's fields are flattened into a query map and copied into a mutable map for
        // the service call.
        API.instance.createService(AppSettingApiService::class.java)
            .checkUpdate(data.toQueryMap().toMutableMap())
            .enqueue(object : API.BaseResponseCallback<AppUpdateResponse>() {
                override fun onSuccess(data: AppUpdateResponse) {
                    appUpdate.value = data
                }

                override fun onFailed(errorCode: Int, message: String) {
                    super.onFailed(errorCode, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    /**
     * 是否同意协议
     */
    val protocolAgreed = MutableLiveData(false)

    /**
     * 错误内容
     */
    val errorTip = MutableLiveData("")

    /**
     * 用户输入的账号
     */
    val accountInput = MutableLiveData("")

    /**
     * 登录状态，登录成功时为1
     */
    val stateCode = MutableLiveData<Int>()

    /**
     * 全局用户信息
     */
    val userInfoLive = MutableLiveData<UserInfo>()

    /**
     * 账号登录时的账号密码模型
     */
    val loginRequest = MutableLiveData(LoginRequest())

    /**
     * 短信验证码相关请求的数据模型
     * */
    val smsRequest = MutableLiveData(SmsCodeRequest())

    /**
     * 修改密码的请求数据
     */
    val passwordRequest = MutableLiveData(PasswordModifyRequest())

    /**
     * 记住密码标识
     */
    val rememberFlag = MutableLiveData(false)

    /**
     * 登录返回多个医院时的数据
     */
    val preLoginLive = MutableLiveData<PreLoginModel>()

    /**
     * 微信用户信息
     */
    val wxUserInfoLive = MutableLiveData<WXUserInfo>()

    /**
     * 用户信息持久化管理
     */
    val userDataDao = DatabaseHolder.getDatabase().getUserInfoDao()

    /**
     * 记录用户是否同意协议
     */
    val agreeLive = MutableLiveData(false)

    /**
     * 一键登录：使用App自带的手机登录返回TOKEN登录
     */
    fun loginByOneKey(
        token: String,
        error: () -> Unit
    ) {
        // No loading status is set on this route; on failure the base handling runs first and then
        // the caller's error lambda.
        val data = LoginOneKeyRequest()
        data.loginToken = token
        API.instance.createService(ILoginApiService::class.java)
            .oneKeyLogin(data.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<PreLoginModel>() {
                override fun onSuccess(data: PreLoginModel) {
                    dispatchPreLogin(data)
                }

                override fun onFailed(errorCode: Int, message: String) {
                    super.onFailed(errorCode, message)
                    error()
                }
            })
    }

    /**
     * 验证码登录
     */
    fun loginBySms() {
        // Checks run in order (empty phone, mainland format, empty code), and only the first
        // failure is toasted; this route uses isMainlandPhone without a country code, unlike
        // modifyPhone and sendSmsCode.
        if (smsRequest.value?.phone.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_phone_number))
        } else if (!PhoneValidator.isMainlandPhone(smsRequest.value?.phone.toString())) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.phone_number_format_is_incorrect))
        } else if (smsRequest.value?.code.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_sms_code))
        } else {
            // The block sets loading and returns the call; success goes through dispatchPreLogin,
            // and the complete lambda resets the status to idle.
            launchRequest(
                block = {
                    setStatusLoading()
                    API.instance.createService(ILoginApiService::class.java)
                        .loginWithSmsCode(smsRequest.value!!.toRequestBody())
                },
                success = { dispatchPreLogin(it) },
                error = { _, message -> ToastUtils.showMessage(message) },
                complete = { setStatusIdle() }
            )
        }
    }

    /**
     * 登录查询
     */
    fun loginByAccount() {
        // There is no onRequestFinished override, so success relies on dispatchPreLogin to reset
        // idle, and failure resets it explicitly before the toast.
        setStatusLoading()
        API.instance.createService(ILoginApiService::class.java)
            .loginWithAccount(Json.toRequestBody(loginRequest.value))
            .enqueue(object : API.BaseResponseCallback<PreLoginModel>() {
                override fun onSuccess(data: PreLoginModel) {
                    dispatchPreLogin(data)
                }

                override fun onFailed(errorCode: Int, message: String) {
                    setStatusIdle()
                    ToastUtils.showMessage(message)
                }
            })
    }

    /**
     * Takes the view model explicitly because, as a nested class, it has no outer instance of its
     * own from which to reset the status once the request finishes.
     */
    class PasswordModifyCallback(
        private val success: () -> Unit,
        private val vm: LoginViewModel
    ) : API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) { success() }
        override fun onFailed(errorCode: Int, message: String) { super.onFailed(errorCode, message); ToastUtils.showMessage(message) }
        override fun onRequestFinished() { super.onRequestFinished(); vm.setStatusIdle() }
    }

    /**
     * No input is validated here; passwordRequest.value is expected to be non-null (it starts as
     * an empty PasswordModifyRequest), and isPasswordInvalid checks newPwd separately.
     */
    fun modifyPassword(success: () -> Unit) {
        setStatusLoading()
        API.instance.createService(ILoginApiService::class.java)
            .modifyPassword(passwordRequest.value!!.toRequestBody())
            .enqueue(PasswordModifyCallback(success, this))
    }

    /**
     * 更换手机号码
     */
    fun modifyPhone() {
        // Once a phone is present, countryCode must be non-null, because the `!!` in the format
        // check would otherwise throw a NullPointerException.
        if (smsRequest.value?.phone.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_phone_number))
        } else if (!PhoneValidator.isValidPhoneNumber(
                smsRequest.value?.phone!!,
                smsRequest.value?.countryCode!!
            )
        ) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.phone_number_format_is_incorrect))
        } else if (smsRequest.value?.code.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_sms_code))
        } else {
            setStatusLoading()
            API.instance.createService(ILoginApiService::class.java)
                .modifyPhoneNumber(smsRequest.value!!.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        setStatusError()
                    }
                    override fun onFailed(errorCode: Int, message: String) {
                        ToastUtils.showMessage(resolveMessage(message))
                    }
                    override fun onRequestFinished() { super.onRequestFinished(); setStatusIdle() }
                })
        }
    }

    /**
     * 发送短信
     * @param type
     * 1 登录， 2 修改手机号码 3 忘记密码
     * @param startSend 发送成功
     * @param cancelSend 取消
     */
    fun sendSmsCode(
        type: Int,
        startSend: () -> Unit,
        cancelSend: () -> Unit
    ): Boolean {
        // Each validation failure shows a toast, calls cancelSend and returns false; a true return
        // only means a request was enqueued, while startSend waits for server success.
        if (smsRequest.value?.phone.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_phone_number))
            cancelSend()
            return false
        } else if (!PhoneValidator.isValidPhoneNumber(
                smsRequest.value?.phone!!,
                smsRequest.value?.countryCode!!
            )
        ) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.phone_number_format_is_incorrect))
            cancelSend()
            return false
        } else {
            setStatusLoading()
            // The body is built once and shared by whichever endpoint the type selects.
            val requestBody = smsRequest.value!!.toRequestBody()
            val callback = SmsCodeCallback(startSend, this)
            // A type of 1 uses the login code endpoint, 2 the phone-change endpoint and 3 the
            // forgot-password endpoint, and all three share one SmsCodeCallback.
            when (type) {
                1 -> {
                    API.instance.createService(ILoginApiService::class.java)
                        .fetchSmsCode(requestBody).enqueue(callback)
                }
                2 -> {
                    API.instance.createService(ILoginApiService::class.java)
                        .fetchModifySmsCode(requestBody).enqueue(callback)
                }
                3 -> {
                    API.instance.createService(ILoginApiService::class.java)
                        .fetchForgetPasswordCode(requestBody).enqueue(callback)
                }
            }
            return true
        }
    }

    /**
     * Holds the view model so it can reach the private resolveMessage and reset the status to idle
     * after every request.
     */
    class SmsCodeCallback(
        private val startSend: () -> Unit,
        private val vm: LoginViewModel
    ) : API.BaseResponseCallback<Any>() {
        /**
         * startSend runs only after the server accepts the request, following the success toast.
         */
        override fun onSuccess(data: Any) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.get_code_yes))
            startSend()
        }
        override fun onFailed(errorCode: Int, message: String) {
            ToastUtils.showMessage(vm.resolveMessage(message))
        }

        override fun onRequestFinished() { super.onRequestFinished(); vm.setStatusIdle() }
    }

    /**
     * 切换医院
     */
    fun switchOri(type: Int, success: () -> Unit) {
        // No loading status is set here; the organization is sent as an OriModel with the given
        // type and a null second field.
        API.instance.createService(ILoginApiService::class.java)
            .switchOri(OriModel(type, null).toRequestBody())
            .enqueue(
                object : API.BaseResponseCallback<UserInfo>() {
                    override fun onSuccess(data: UserInfo) {
                        // The session token is replaced only when the response carries one;
                        // otherwise the previous token stays.
                        if (data.token != null) {
                            UserSession.token = data.token!!
                        }
                        // Any persisted user record is deleted before UserSession.login receives
                        // the new user.
                        userDataDao.queryUserInfo()?.let { userDataDao.deleteUserInfo(it) }
                        UserSession.login(data)
                        success()
                    }
                }
            )
    }

    /**
     * 获取全局用户信息
     */
    fun refreshUserInfo() {
        // queryUserInfo can return null, as its use in switchOri shows, so userInfoLive may be set
        // to null.
        userInfoLive.value = userDataDao.queryUserInfo()
    }

    /**
     * 绑定医院
     */
    fun confirmLogin(token: String, uid: String, ori: OriModel) {
        // The body combines the uid, the organization id as a string, the login token,
        // UserSession.extraToken and the device id from ClipboardHelper.
        API.instance.createService(ILoginApiService::class.java).confirmLogin(
            ConfirmLoginRequest(
                uid,
                ori.orgId.toString(),
                token,
                UserSession.extraToken,
                ClipboardHelper.getDeviceId()
            ).toRequestBody()
        ).enqueue(object : API.BaseResponseCallback<UserInfo>() {
            override fun onSuccess(data: UserInfo) {
                // refreshUserInfo runs before UserSession.login, so userInfoLive gets whatever the
                // DAO holds at that moment; stateCode is set last, after the session is updated.
                refreshUserInfo()
                UserSession.loggingIn = false
                UserSession.login(data)
                stateCode.value = 1
            }

            override fun onRequestFinished() {
                setStatusIdle()
            }
        })
    }

    /**
     * 微信登录
     */
    fun loginByWx(wxLoginResponseBean: WxLoginResponse) {
        // The throwaway LiveData only wraps a fresh SmsCodeRequest to carry the WeChat code, and
        // its value is set at construction, so the safe call always assigns.
        val data = MutableLiveData(SmsCodeRequest())
        data.value?.code = wxLoginResponseBean.code
        API.instance.createService(ILoginApiService::class.java)
            .loginUserWxCode(Json.toRequestBody(data.value))
            .enqueue(object : API.BaseResponseCallback<PreLoginModel>() {
                override fun onSuccess(data: PreLoginModel) {
                    // A null or "0" wxBindStatus publishes the WeChat user info instead of logging
                    // in, and bindWx takes that WXUserInfo with a phone; any other status goes
                    // through dispatchPreLogin.
                    if (data.wxBindStatus == null || TextUtils.equals("0", data.wxBindStatus)) {
                        wxUserInfoLive.value = data.wxUserInfo
                    } else {
                        dispatchPreLogin(data)
                    }
                }

                override fun onFailed(errorCode: Int, message: String) {
                    ToastUtils.showMessage(message)
                }
            })
    }

    /**
     * 取TOKEN时返回只有一个医院信息，可以登录，否者需要加载医院列表
     */
    private fun dispatchPreLogin(data: PreLoginModel) {
        // Idle is set before any branch so that every exit, including the early return below,
        // leaves the status idle. With a single organization, confirmLogin then runs without a
        // loading state.
        setStatusIdle()
        // A null orgList returns after idle without publishing anything, and an empty list
        // likewise ends with no login and no preLoginLive update.
        val orgList = data.orgList ?: return
        if (orgList.size != 0) {
            // Exactly one organization logs in directly with it. Two or more are published through
            // preLoginLive so the user can choose, and confirmLogin is then called with the
            // chosen OriModel.
            if (orgList.size == 1) {
                confirmLogin(data.token, data.uid, orgList[0])
            } else {
                preLoginLive.value = data
            }
        }
    }

    /**
     * 去掉首尾空白后的错误信息，为空时返回网络错误提示
     */
    private fun resolveMessage(message: String): String =
        message.trim().ifEmpty {
            // For example, "  Timeout " becomes "Timeout", while a blank or whitespace-only
            // message becomes the network_error string.
            BaseApplication.instance.getString(R.string.network_error)
        }

    /**
     * 正则表达式验证
     */
    private val passwordPattern =
        Pattern.compile("^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9_]{6,20}$")

    /**
     * 验证密码是否必须包含数字和字母
     */
    fun isPasswordInvalid(value: PasswordModifyRequest?) =
        !passwordPattern.matcher(value!!.newPwd.toString()).matches()

    /**
     * 使用手机号绑定微信
     */
    fun bindWx(wxLoginResponseBean: WXUserInfo, phone: String) {
        setStatusLoading()
        // The body is a two-entry map of phone and openId, and the string concatenation makes
        // wxOpenId a String for the map.
        val requestBody: RequestBody = HashMap<String, String>()
            .apply { this["phone"] = phone }
            .apply { this["openId"] = "" + wxLoginResponseBean.wxOpenId }
            .toRequestBody()
        API.instance.createService(ILoginApiService::class.java)
            .loginUserWxBinding(requestBody)
            .enqueue(object : API.BaseResponseCallback<PreLoginModel>() {
                override fun onSuccess(data: PreLoginModel) {
                    // A successful binding follows the same organization dispatch as the other
                    // login routes.
                    dispatchPreLogin(data)
                }

                override fun onFailed(errorCode: Int, message: String) {
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    /**
     * 重置密码
     */
    fun resetPassword() {
        // Returns silently when smsRequest holds no value; the checks then run in order: phone,
        // phone format with countryCode, code, password presence, and password strength through
        // PhoneValidator.isStrongPassword rather than passwordPattern.
        val request = smsRequest.value ?: return
        if (request.phone.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_phone_number))
        } else if (!PhoneValidator.isValidPhoneNumber(
                request.phone!!,
                request.countryCode!!
            )
        ) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.phone_number_format_is_incorrect))
        } else if (request.code.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.input_sms_code))
        } else if (request.password.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.enter_a_new_password))
        } else if (!PhoneValidator.isStrongPassword(smsRequest.value?.password)) {
            ToastUtils.showMessage(BaseApplication.instance.getString(R.string.enter_a_new_password_no))
        } else {
            // No loading status is set before this request, so nothing resets it to idle afterward
            // either.
            API.instance.createService(ILoginApiService::class.java)
                .modifyPasswordByForget(request.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        ToastUtils.showMessage(
                            BaseApplication.instance.getString(R.string.successfully)
                        )
                        setStatusError()
                    }

                    override fun onFailed(errorCode: Int, message: String) {
                        // The base failure handling runs first, and then the raw server message is
                        // toasted without resolveMessage.
                        super.onFailed(errorCode, message)
                        ToastUtils.showMessage(message)
                    }
                })
        }
    }

    companion object
}
