/*
 * Returns a context whose configuration is a copy of the given one, with fontScale replaced by the
 * float stored under "font_scale" (1 if none is stored).
 */
package com.gartaria.live.utils

import android.content.Context
import android.content.res.Configuration
import com.gartaria.live.utils.hawk.HawkUtils

object FontScaleUtils {
    fun wrapContext(context: Context): Context {
        val fontScale = HawkUtils.getFloat("font_scale",1f)

        val config = Configuration(context.resources.configuration)
        config.fontScale = fontScale

        return context.createConfigurationContext(config)
    }
}
