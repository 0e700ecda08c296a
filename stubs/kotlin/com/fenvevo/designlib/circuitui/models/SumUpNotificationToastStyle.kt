// Stand-in for a piece of the card-reader design library (com.fenvevo), which is not served: only what SumUpButtonBase.kt and its siblings use.
package com.fenvevo.designlib.circuitui.models

/**
 * Colour style of a notification toast.
 */
enum class SumUpNotificationToastStyle {
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
