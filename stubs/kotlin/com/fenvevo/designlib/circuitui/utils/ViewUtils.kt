// Stand-in for a piece of the card-reader design library (com.fenvevo), which is not served: only what SumUpButtonBase.kt and its siblings use.
package com.fenvevo.designlib.circuitui.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object ViewUtils {

    /**
     * The theme's dimension attribute in pixels; 0 when the theme does not set it.
     */
    fun obtainDimenAttributeValueInPx(context: Context, @AttrRes attr: Int): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0f
        return value.getDimension(context.resources.displayMetrics)
    }

    fun pxToSp(resources: Resources, px: Float): Float = px / resources.displayMetrics.scaledDensity

    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
