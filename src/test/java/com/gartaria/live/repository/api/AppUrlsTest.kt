package com.gartaria.live.repository.api

import app.diet.AppUrls
import app.language.LanguageUtils
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** APP-URLS: the web pages the app opens name the language the user chose. */
@RunWith(RobolectricTestRunner::class)
class AppUrlsTest {

    @Test
    fun sharePagesCarryTheChosenLanguage() {
        val app = RuntimeEnvironment.getApplication()
        if (!Hawk.isBuilt()) Hawk.init(app).build()
        LanguageUtils.setLanguage(app, LanguageUtils.CHINESE)
        assertEquals("https://dis.health.example/share/ecg/h5/credential/#/credential?language=zh", AppUrls.getCredentialUrl(app))
        assertEquals("https://dis.health.example/share/ecg/h5/#/doctorDetails", AppUrls.getDoctorDetailsUrl(app))
        LanguageUtils.setLanguage(app, LanguageUtils.ENGLISH)
        assertEquals("https://dis.health.example/share/ecg/h5/#/doctorDetails?language=en", AppUrls.getDoctorDetailsUrl(app))
    }
}
