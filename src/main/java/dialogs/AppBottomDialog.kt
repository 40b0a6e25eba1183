package dialogs

/** The app's name for DialogX's free-placed custom dialog (AppBottomDialog.build()). */
typealias AppBottomDialog = com.kongzue.dialogx.dialogs.CustomDialog
