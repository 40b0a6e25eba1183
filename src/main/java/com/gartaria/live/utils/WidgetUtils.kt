/*
 * Reports whether any instance of WidgetProvider is currently placed by asking AppWidgetManager
 * for that provider's widget ids.
 */
package com.gartaria.live.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.gartaria.live.widget.WidgetProvider

object WidgetUtils {
    fun hasActiveWidgets(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val myWidgetComponent = ComponentName(context, WidgetProvider::class.java)
        val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(myWidgetComponent)
        // An empty id array means no widget is placed.
        return appWidgetIds.isNotEmpty()
    }
}
