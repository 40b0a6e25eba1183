/*
 * Reports whether at least one home-screen widget of WidgetProvider is placed, by asking
 * AppWidgetManager for the ids bound to that provider component.
 */
package com.gartaria.live.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.gartaria.live.widget.WidgetProvider

object AppWidgetUtils {

    fun hasAppWidgets(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val clsName = ComponentName(context, WidgetProvider::class.java)
        return appWidgetManager.getAppWidgetIds(clsName).isNotEmpty()
    }
}
