package appstart

import android.app.Application
import android.content.Context

/**
 * Keeps the application as the process-wide context from attachBaseContext on, in every process,
 * before onCreate (which sets up the rest only in the main process).
 */
object BaseContextInstaller {
    lateinit var context: Context
        private set

    fun install(app: Application) {
        context = app
    }
}
