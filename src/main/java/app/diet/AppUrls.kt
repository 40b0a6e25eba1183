/*
 * Builds the web addresses the app opens or calls: the API root, shared-ECG pages, the upload
 * store and the agreement pages, with English variants chosen per call from the context's
 * language. Most values are computed once, when the object is first touched, so the system
 * properties and the SDK version are read at that moment and later changes do not reach them. The
 * getters return or extend those cached strings; isTestEnvironment differs, because it re-reads
 * the API root on every call.
 */
package app.diet

import android.content.Context
import app.language.LanguageUtils
import app.storage2.SharedPrefs
import com.gartaria.live.utils.FileLogger
import com.gartaria.live.utils.SdkVersionUtil

/**
 * @ Function desc : URL 配置
 *
 */
object AppUrls {

    /**
     * Properties initialise in declaration order, and later ones build on earlier ones. Moving a
     * derived value above its source would make it read null and produce text starting with
     * "null".
     */
    private val apiBaseUrl = getApiBaseUrl()

    /**
     * shareEcgBase has no trailing slash and shareEcgH5Base has one. That is why doctorDetailsUrl
     * adds "/#/doctorDetails" while credentialUrl adds "credential/#/..." with no leading slash;
     * both end up with a single slash.
     */
    private val shareEcgBase = getShareEcgBaseUrl()
    /**
     * With oss.endpoint set to some endpoint E, the result is E/jahr-test/ when isTestEnvironment
     * holds and E/jahr/ otherwise; without the property the fixed upload host is used. Every form
     * ends in "/", so callers append object keys directly.
     */
    private val uploadUrl = getUploadServerUrl()
    private val shareEcgH5Base = getShareEcgH5BaseUrl()
    private val apiSlashUrl = apiBaseUrl + "/"
    private val doctorDetailsUrl = shareEcgBase + "/#/doctorDetails"
    private val credentialUrl = shareEcgH5Base + "credential/#/credential"

    /**
     * The SDK version query is filled in once at load, so all four agreement links carry the same
     * version.
     */
    private val privacyAgreementUrl = "https://health.example/agreement/portal/health/app/privacy/agreement.html?version=${SdkVersionUtil.getSdkVersion()}"
    private val privacyAgreementEnUrl = "https://health.example/agreement/portal/health/app/privacy/agreementEn.html?version=${SdkVersionUtil.getSdkVersion()}"
    private val serviceAgreementUrl = "https://health.example/agreement/portal/health/app/privacy/service_agreement.html?version=${SdkVersionUtil.getSdkVersion()}"
    private val serviceAgreementEnUrl = "https://health.example/agreement/portal/health/app/privacy/service_agreementEn.html?version=${SdkVersionUtil.getSdkVersion()}"

    /**
     * 获取API基础URL
     */
    private fun getApiBaseUrl(): String {
        // Each call, including the calls from isTestEnvironment, also sets FileLogger.saveToFile
        // to false as a side effect.
        FileLogger.saveToFile = false
        // The system property api.base.url (no trailing '/') points the app at another back end,
        // such as the stand-in on this machine; else the app's own host.
        return System.getProperty("api.base.url") ?: "https://app.health.example"
    }

    /**
     * 获取心电分享基础URL
     */
    private fun getShareEcgH5BaseUrl(): String {
        return "https://dis.health.example/share/ecg/h5/"
    }

    /**
     * 获取心电分享基础URL
     */
    private fun getShareEcgBaseUrl(): String {
        return "https://dis.health.example/share/ecg/h5"
    }

    /**
     * 获取上传服务URL
     */
    private fun getUploadServerUrl(): String {
        // The uploaded objects are read back from the store that "oss.endpoint" points uploads at,
        // in the bucket OssUploadUtils puts them in, when it is set.
        return System.getProperty("oss.endpoint")?.let { "$it/${if (isTestEnvironment()) "jahr-test" else "jahr"}/" } ?: "https://upload.health.example/"
    }

    fun getApiBaseUrlWithSlash() = apiSlashUrl
    /**
     * For English only, the string that LanguageUtils.buildLanguageKey returns for "?" is appended
     * to the cached page; every other language gets the plain page.
     */
    fun getDoctorDetailsUrl(context:Context):String{
        return if (LanguageUtils.isEnglish(context)) {
            doctorDetailsUrl+LanguageUtils.buildLanguageKey(context, "?")
        } else {
            doctorDetailsUrl
        }
    }
    /**
     * brand is inserted as given, with no URL encoding.
     */
    fun getExplanationUrl(brand:String):String{
        return shareEcgH5Base+"#/explanation?brand=$brand"
    }
    fun getLocalizedPrivacyAgreementUrl(context: Context):String{
        return if (LanguageUtils.isEnglish(context)) {
            privacyAgreementEnUrl
        } else {
            privacyAgreementUrl
        }
    }


    /**
     * Unlike the doctor page, this page gets the language key appended for every language, not
     * only English.
     */
    fun getCredentialUrl(context: Context): String {
        return credentialUrl + LanguageUtils.buildLanguageKey(context, "?")
    }


    fun getPrivacyAgreementUrl(): String {
        return privacyAgreementUrl
    }

    fun getServiceAgreementUrl(): String {
        return serviceAgreementUrl
    }

    fun getLocalizedServiceAgreementUrl(context: Context):String{
        return if (LanguageUtils.isEnglish(context)) {
            serviceAgreementEnUrl
        } else {
            serviceAgreementUrl
        }
    }
    

    
    /**
     * 检查是否为测试环境
     */
    fun isTestEnvironment():Boolean{
       // Calls getApiBaseUrl again instead of using the cached apiBaseUrl, so it compares the
       // current api.base.url property, or the fixed production host, against the test host.
       return getApiBaseUrl() == "https://app.test.health.example"
    }
    
    /**
     * 设置测试环境
     */
    fun setTestEnvironment(isTest: Boolean) {
        val envUrl = if (isTest) {
            "https://app.test.health.example"
        } else {
            "https://app.health.example"
        }
        // Stores the chosen host in SharedPrefs under the key "api_environment".
        SharedPrefs.putString("api_environment", envUrl);
    }

    fun getUploadUrl() = uploadUrl

    fun getShareEcgBase(): String = shareEcgBase

    /** The H5 page of a shared ECG AI analysis; the caller appends the ECG id. */
    fun shareAiUrl(): String = "$shareEcgBase/#/aiAnalysis?ecgId="
    /**
     * Unlike the other agreement links, these two carry no version query.
     */
    fun getReliefAgreementUrl(context:Context):String{
        return if(LanguageUtils.isEnglish(context)){
            "https://health.example/agreement/portal/health/app/relief/agreementEn.html"// 英文版 免责声明
        }else{
            "https://health.example/agreement/portal/health/app/relief/agreement.html" // 中文版 免责声明
        }
    }
}
