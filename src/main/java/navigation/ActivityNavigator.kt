package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * Starts the app's pages. A context that is not an Activity starts the page in a new task; a null
 * context starts nothing.
 */
object ActivityNavigator {

    @JvmStatic
    @JvmOverloads
    fun start(context: Context?, target: Class<*>, extras: Bundle? = null) {
        context ?: return
        start(context, Intent(context, target).apply { extras?.let { putExtras(it) } })
    }

    @JvmStatic
    fun start(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context?, target: Class<*>, extras: Bundle? = null) = start(context, target, extras)

    @JvmStatic
    fun startActivity(context: Context?, intent: Intent?) = start(context, intent)

    @JvmStatic
    fun launch(context: Context?, target: Class<*>) = start(context, target)

    @JvmStatic
    fun launch(context: Context?, intent: Intent?) = start(context, intent)

    @JvmStatic
    fun navigateTo(context: Context?, target: Class<*>) = start(context, target)

    @JvmStatic
    fun navigateTo(context: Context?, intent: Intent?) = start(context, intent)

    @JvmStatic
    fun startWithBundle(context: Context?, target: Class<*>, extras: Bundle?) = start(context, target, extras)

    @JvmStatic
    fun navigateToWithBundle(context: Context?, target: Class<*>, extras: Bundle?) = start(context, target, extras)

    @JvmStatic
    @JvmOverloads
    fun navigate(activity: Activity?, clazz: Class<*>, bundle: Bundle? = null) = start(activity, clazz, bundle)

    /** Opens the page and closes the current one, so back does not return to it. */
    @JvmStatic
    fun startAndFinish(activity: Activity?, target: Class<*>) {
        start(activity, target)
        activity?.finish()
    }

    /** A routing page hands over to the page chosen and closes itself. */
    @JvmStatic
    fun route(activity: Activity?, target: Class<*>) = startAndFinish(activity, target)

    @JvmStatic
    @JvmOverloads
    fun startForResult(activity: Activity?, target: Class<*>, requestCode: Int, extras: Bundle? = null) {
        activity ?: return
        val intent = Intent(activity, target)
        extras?.let { intent.putExtras(it) }
        activity.startActivityForResult(intent, requestCode)
    }

    /** Shows the references a warning rests on, one a line. */
    @JvmStatic
    fun openFrom(context: Context?, references: List<String>) {
        if (context == null || references.isEmpty()) return
        MessageDialog.show("参考依据", references.joinToString("\n"), "知道了")
    }
}
