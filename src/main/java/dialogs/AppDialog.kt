package dialogs

/** The app's name for DialogX's custom-view bottom dialog (AppDialog("", ""), AppDialog.show(OnBindView)). */
typealias AppDialog = com.kongzue.dialogx.dialogs.BottomDialog
