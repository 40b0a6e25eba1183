/*
 * Declares four scope constants with no fields or methods.
 */
package app.ui.model

enum class ActivityScope {
    CURRENT_ACTIVITY,

    FOREGROUND,

    BACKGROUND,

    ALL_TIME
    ;

}
