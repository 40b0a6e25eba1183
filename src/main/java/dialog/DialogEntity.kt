package dialog

/** The app's name for DialogX's message dialog: DialogEntity(title, message, okText). */
typealias DialogEntity = com.kongzue.dialogx.dialogs.MessageDialog
