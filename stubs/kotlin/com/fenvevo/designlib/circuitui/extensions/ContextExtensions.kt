// Stand-in for a piece of the card-reader design library (com.fenvevo), which is not served: only what SumUpButtonBase.kt and its siblings use.
package com.fenvevo.designlib.circuitui.extensions

import android.content.Context
import androidx.annotation.DimenRes

/**
 * The dimension in whole pixels, rounded as for a size.
 */
fun Context.getDimensionAsInt(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
