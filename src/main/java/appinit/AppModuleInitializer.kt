package appinit

import android.app.Application
import com.kongzue.dialogx.DialogX

/**
 * Sets up the app's modules once the main process has started (BaseApplication.onCreate): the
 * dialog library tracks the top activity from here on, so DialogX dialogs can show.
 */
object AppModuleInitializer {
    fun init(app: Application) {
        DialogX.init(app)
    }
}
