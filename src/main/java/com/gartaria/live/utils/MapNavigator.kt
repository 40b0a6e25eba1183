/*
 * Lets the user open a location in an external map app. showMapChooser parses the coordinate
 * strings and lists two map apps with their install state. On a choice it launches that app with a
 * marker, or falls back to the app's website. Install checks run once, when the list is built, and
 * their results are passed on to the launch step. Other helpers validate coordinates and decide
 * which risk types carry a location.
 */
package com.gartaria.live.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R

object MapNavigator {

    fun showMapChooser(context: Context, latitude: String?, longitude: String?) {
        val lat = parseCoordinate(latitude)
        val lng = parseCoordinate(longitude)
        // A missing, blank or non-numeric coordinate shows a toast and no list.
        if (lat == null || lng == null) {
            ToastUtils.showMessage(context.getString(R.string.sos_map_location_missing))
            return
        }

        val amapInstalled = isAmapInstalled(context)
        val baiduInstalled = isBaiduMapInstalled(context)
        DialogUtil.instance.showListDialog(
            context.getString(R.string.sos_map_choose_title),
            listOf(
                buildChoiceLabel(context, R.string.sos_map_amap, amapInstalled),
                buildChoiceLabel(context, R.string.sos_map_baidu, baiduInstalled),
            ),
            { position: Int ->
                when (position) {
                    0 -> launchAmap(context, lat, lng, amapInstalled)
                    1 -> launchBaiduMap(context, lat, lng, baiduInstalled)
                }
            },
            NoopAction,
        )
    }

    private fun buildChoiceLabel(context: Context, nameRes: Int, installed: Boolean): String {
        val name = context.getString(nameRes)
        val statusRes = if (installed) {
            R.string.sos_map_installed
        } else {
            R.string.sos_map_not_installed
        }
        // Joins the name and status with full-width parentheses, giving name（status）.
        return "$name（${context.getString(statusRes)}）"
    }

    private fun isAmapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.autonavi.minimap")
    }

    private fun isBaiduMapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.baidu.BaiduMap")
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that is read
     * as not installed.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun launchAmap(context: Context, lat: Double, lng: Double, installed: Boolean) {
        if (!installed) {
            openUrl(context, "https://mobile.amap.com/")
            return
        }

        // Coordinates are inserted in Double's default text form, for example lat=31.2&lon=121.5.
        val uri = Uri.parse("androidamap://viewReGeo?sourceApplication=${context.packageName}&lat=$lat&lon=$lng&dev=0")
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.autonavi.minimap")
        // Even when the app is installed, if no activity in that package handles the URI, the
        // website opens instead of startActivity throwing.
        if (intent.resolveActivity(context.packageManager) == null) {
            openUrl(context, "https://mobile.amap.com/")
            return
        }
        context.startActivity(intent)
    }

    private fun launchBaiduMap(context: Context, lat: Double, lng: Double, installed: Boolean) {
        if (!installed) {
            openUrl(context, "https://map.baidu.com/zt/client/index/")
            return
        }

        // The location is given as latitude,longitude, and coord_type=gcj02 names the coordinate
        // system the app should read it in.
        val uri = Uri.parse("baidumap://map/marker?location=$lat,$lng&title=SOS&coord_type=gcj02&src=${context.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.baidu.BaiduMap")
        if (intent.resolveActivity(context.packageManager) == null) {
            openUrl(context, "https://map.baidu.com/zt/client/index/")
            return
        }
        context.startActivity(intent)
    }


    private fun openUrl(context: Context, url: String) {
        try {
            // Any failure to start, such as no app for the link, is caught and ignored.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }

    private fun parseCoordinate(raw: String?): Double? {
        if (raw.isNullOrBlank()) return null
        // " 31.2 " gives 31.2; null, blank or text like "abc" gives null.
        return raw.trim().toDoubleOrNull()
    }

    fun hasValidCoordinates(latitude: String?, longitude: String?): Boolean {
        return parseCoordinate(latitude) != null && parseCoordinate(longitude) != null
    }


    fun isLocationRiskType(riskType: Int?): Boolean {
        // Only these four codes count; null and every other value give false.
        return riskType == 5 || riskType == 6 || riskType == 11 || riskType == 12
    }

    fun navigateToRiskLocation(context: Context, item: UserRiskEntity) {
        // Uses the entry's own latitude and longitude strings, so the same missing-location toast
        // applies.
        showMapChooser(context, item.latitude, item.longitude)
    }
}
