package com.fenvevo.designlib.circuitui.components

import com.fenvevo.designlib.circuitui.models.SumUpNotificationToastStyle

/**
 * Configuration model for showing toasts.
 * */
data class SumUpToastConfig(
    /**
     * The colour style to be used on the toast
     * */
    val style: SumUpNotificationToastStyle,

    /**
     * The first line in the toast
     * */
    val title: CharSequence,

    /**
     * The second line in the toast
     * */
    val description: CharSequence,

    /**
     * If true, the user will be able to dismiss the toast at will.
     * */
    val dismissibleByUser: Boolean
)
