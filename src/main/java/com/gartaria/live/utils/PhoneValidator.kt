/*
 * Validates phone numbers and passwords. Any number with country code "+86" is accepted as it is;
 * other codes are checked through libphonenumber with a PhoneNumberUtil created lazily.
 * isMainlandPhone and isStrongPassword are separate regex checks.
 */
package com.gartaria.live.utils

import android.text.TextUtils
import com.gartaria.live.ui.BaseApplication
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.regex.Pattern

object PhoneValidator {

    /**
     * Built on the first validation that isn't "+86", so BaseApplication.appContext must be set by
     * then.
     */
    private val phoneNumberUtil by lazy { PhoneNumberUtil.createInstance(BaseApplication.appContext) }

    /**
     * 验证手机号码是否合法
     *
     * @param phoneNumber 不含国家代码的手机号
     * @param countryCode 国家代码，例如 "+86" 表示中国
     * @return true 如果手机号码合法，false 否则
     */
    fun isValidPhoneNumber(phoneNumber: String, countryCode: String): Boolean {
        // 特殊处理中国大陆手机号
        if (TextUtils.equals(countryCode, "+86")) {
            return true
        }
        // 其他国家的手机号使用 libphonenumber 验证
        return try {
            // A code such as "+1" becomes 1. A non-numeric code or number, including spaces or
            // dashes, throws and yields false.
            val countryCodeInt = countryCode.replace("+", "").toInt()
            val nationalNumber = phoneNumber.toLong()
            val numberProto = Phonenumber.PhoneNumber().apply {
                setCountryCode(countryCodeInt)
                setNationalNumber(nationalNumber)
            }

            phoneNumberUtil.isValidNumber(numberProto)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断是否为中国大陆手机号格式（11位）
     */
    fun isMainlandPhone(phoneNumber: String): Boolean {
        // Requires exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more
        // digits.
        return phoneNumber.matches("^1[3-9]\\d{9}$".toRegex())
    }

    /**
     * 判断是否为强密码（8-20 位，同时包含英文字母和阿拉伯数字）
     */
    fun isStrongPassword(password: String?): Boolean {
        if (password == null) {
            return false
        }
        // The lookaheads reject all-digit and all-letter strings, and any other character fails
        // the class: "abc12345" passes, while "12345678" and "abc_1234" fail.
        val pattern = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,20}\$")
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }
}
