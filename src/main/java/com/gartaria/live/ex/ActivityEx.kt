/*
 * Extension functions that start another activity from an Activity. Most build an explicit Intent
 * for the target class and may copy a Bundle of extras into it. They then start the activity
 * either plainly or for a result under a request code. The variants whose names end in Finish or
 * Finnish call finish() right after the start is requested.
 */
package com.gartaria.live.ex

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * 启动新的activity后并且finish
 */
fun Activity.startActivityWithFinish(cls: Class<*>) {
    startActivityForClass(cls)
    finish()
}

fun Activity.startActivityForClass(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

fun Activity.startActivityForClass(intent: Intent?) {
    startActivity(intent)
}

fun Activity.startActivityForResultWithIntent(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
}

fun Activity.startActivityForResultWithParams(cls: Class<*>, requestCode: Int, extras: Bundle? = null) {
    val intent = Intent(this, cls)
    // A null Bundle leaves the Intent without extras.
    extras?.let {
        intent.putExtras(extras)
    }
    startActivityForResult(intent, requestCode)
}

fun Activity.startActivityWithParams(cls: Class<*>, extras: Bundle? = null) {
    val intent = Intent(this, cls)
    extras?.let {
        intent.putExtras(extras)
    }
    startActivity(intent)
}

fun Activity.startActivityWithParamsFinnish(cls: Class<*>, extras: Bundle? = null) {
    val intent = Intent(this, cls)
    extras?.let {
        intent.putExtras(extras)
    }
    startActivity(intent)
    finish()
}

/**
 * The call inside resolves to the platform member that takes an Intent, not back to this Class
 * overload.
 */
fun Activity.startActivityForResult(cls: Class<*>, requestCode: Int) {
    startActivityForResult(Intent(this, cls), requestCode)
}
