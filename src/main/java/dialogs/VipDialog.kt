package dialogs

/** The app's name for DialogX's notification pop (VipDialog.build(), the push and VIP expiry notice). */
typealias VipDialog = com.kongzue.dialogx.dialogs.PopNotification
