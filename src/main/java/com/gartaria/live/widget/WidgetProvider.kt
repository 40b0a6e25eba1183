package com.gartaria.live.widget

import android.appwidget.AppWidgetProvider

/**
 * The app's home-screen widget provider; AppWidgetUtils/WidgetUtils ask the AppWidgetManager
 * whether any instance of it is placed.
 */
class WidgetProvider : AppWidgetProvider()
