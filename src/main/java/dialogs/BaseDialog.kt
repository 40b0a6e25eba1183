package dialogs

/** The app's name for DialogX's custom-view bottom dialog (BaseDialog("", "").show().setCustomView(..)). */
typealias BaseDialog = com.kongzue.dialogx.dialogs.BottomDialog
