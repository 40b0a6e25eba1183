package dialog

/** The app's name for DialogX's custom dialog: ContextHolder.build().show(), OnBindView<ContextHolder>. */
typealias ContextHolder = com.kongzue.dialogx.dialogs.CustomDialog
