/*
 * Base Material button that applies fixed styling at construction and keeps its text, height and
 * icon within set rules. Each constructor runs the same setup: no all-caps, clickable, one line,
 * bold text, size and width limits from theme attributes, and no press animator. The size property
 * sets horizontal padding when assigned and the exact height in onMeasure. onMeasure then
 * reapplies icon padding and tint from the subclass's getTextColorRes. Turning on
 * isWithExtraOptions installs a trailing chevron, and setIconGravity refuses end gravities unless
 * that flag is on and refuses any gravity for KILO.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.button.MaterialButton
import com.fenvevo.android.logging.Log
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.extensions.getDimensionAsInt
import com.fenvevo.designlib.circuitui.utils.ViewUtils

abstract class SumUpButtonBase : MaterialButton {

    /**
     * Defaults to GIGA, but only assignments go through the setter, so the default's margin is not
     * applied as padding until size is set.
     */
    protected open var size: ButtonSize = ButtonSize.GIGA
        set(size) {
            field = size
            setPadding(context.getDimensionAsInt(size.margin))
        }

    protected var isWithExtraOptions: Boolean = false
        set(value) {
            field = value
            // Only turning the flag on installs the chevron; setting it false returns early and
            // leaves the current icon in place.
            if (!value) return

            updateExtraOptionIcon()
        }

    constructor(context: Context) : super(context) {
        setAllCaps(false)
        isClickable = true
        isFocusable = true
        maxLines = MAX_LINES
        // Over-long text is only logged, not cut; the check sees whatever text exists while the
        // constructor runs.
        if (text.length > MAX_TEXT_LENGTH) Log.e("Button text cannot exceed $MAX_TEXT_LENGTH characters")

        textSize = ViewUtils.pxToSp(resources, ViewUtils.obtainDimenAttributeValueInPx(context, R.attr.sumupButtonTextSize))
        typeface = Typeface.DEFAULT_BOLD
        maxWidth = ViewUtils.obtainDimenAttributeValueInPx(context, R.attr.sumupButtonMaxWidth).toInt()
        setButtonMinWidth(context.getDimensionAsInt(R.dimen.button_min_width))
        // Clearing the state list animator removes the press elevation animation that Material
        // buttons otherwise run.
        stateListAnimator = null
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAllCaps(false)
        isClickable = true
        isFocusable = true
        maxLines = MAX_LINES
        if (text.length > MAX_TEXT_LENGTH) Log.e("Button text cannot exceed $MAX_TEXT_LENGTH characters")

        textSize = ViewUtils.pxToSp(resources, ViewUtils.obtainDimenAttributeValueInPx(context, R.attr.sumupButtonTextSize))
        typeface = Typeface.DEFAULT_BOLD
        maxWidth = ViewUtils.obtainDimenAttributeValueInPx(context, R.attr.sumupButtonMaxWidth).toInt()
        setButtonMinWidth(context.getDimensionAsInt(R.dimen.button_min_width))
        stateListAnimator = null
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setAllCaps(false)
        isClickable = true
        isFocusable = true
        maxLines = MAX_LINES
        if (text.length > MAX_TEXT_LENGTH) Log.e("Button text cannot exceed $MAX_TEXT_LENGTH characters")

        textSize = ViewUtils.pxToSp(resources, ViewUtils.obtainDimenAttributeValueInPx(context, R.attr.sumupButtonTextSize))
        typeface = Typeface.DEFAULT_BOLD
        maxWidth = ViewUtils.obtainDimenAttributeValueInPx(context, R.attr.sumupButtonMaxWidth).toInt()
        setButtonMinWidth(context.getDimensionAsInt(R.dimen.button_min_width))
        stateListAnimator = null
        gravity = Gravity.CENTER
    }

    /**
     * Colour resource for the chevron tint and, through onMeasure, for the icon tint; each
     * subclass chooses it.
     */
    @ColorRes
    abstract fun getTextColorRes(): Int

    companion object {
        private const val MAX_TEXT_LENGTH = 20
        private const val MAX_LINES = 1
    }

    // All-caps text is lowered first, then only the first letter is capitalized
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Example: "PAY NOW" equals its upper case, so it becomes "pay now" and then "Pay now";
        // "pay Now" is not all caps and only becomes "Pay Now". Null becomes an empty string.
        val buttonText = when (val original = text?.toString().orEmpty()) {
            original.toUpperCase() -> original.toLowerCase()
            else -> original
        }.capitalize()
        super.setText(buttonText, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to the theme value for the current size with EXACTLY, ignoring the
        // parent's height spec; the width spec passes through unchanged.
        val buttonHeight = ViewUtils.obtainDimenAttributeValueInPx(
            context,
            when (size) {
                ButtonSize.GIGA -> R.attr.sumupButtonHeightGiga
                ButtonSize.KILO -> R.attr.sumupButtonHeightKilo
            }
        ).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                buttonHeight,
                MeasureSpec.EXACTLY
            )
        )

        // Runs on every measure, so icon padding and tint follow the current text colour resource
        // after any change.
        updateIconConfiguration(getTextColorRes())
    }

    override fun setIconGravity(iconGravity: Int) {
        if (size == ButtonSize.KILO) {
            Log.e("Cannot use icon for buttons with Kilo size")
            return
        }

        // The ICON_GRAVITY_END set by updateExtraOptionIcon passes here because the flag's field
        // is stored before that call; for KILO size even the chevron's gravity is refused.
        if ((iconGravity == ICON_GRAVITY_TEXT_END || iconGravity == ICON_GRAVITY_END) && !isWithExtraOptions) {
            Log.e("Cannot use an icon at the right of a button. If you want to show a chevron for more options use the `sumupButtonWithExtraOptions` attribute.")
            return
        }

        super.setIconGravity(iconGravity)
    }

    /**
     * Applies the value to left and right only, with zero top and bottom padding.
     */
    protected fun setPadding(padding: Int) = setPadding(padding, 0, padding, 0)

    protected fun setButtonMinWidth(width: Int) {
        // Both the TextView minimum width and the View minimum width are set, so the same floor
        // holds on both.
        minWidth = width
        minimumWidth = width
    }

    protected fun updateTextColor(@ColorRes colorRes: Int) {
        setTextColor(AppCompatResources.getColorStateList(context, colorRes))
    }

    protected fun updateIconConfiguration(@ColorRes colorRes: Int) {
        iconPadding = context.getDimensionAsInt(R.dimen.button_icon_text_margin_giga)
        updateIconColor(colorRes)
    }

    protected fun updateIconColor(@ColorRes colorRes: Int) {
        // With extra options on, the tint comes from getTextColorRes through the chevron setup,
        // not from colorRes.
        if (isWithExtraOptions) {
            updateExtraOptionIcon()
            return
        }

        iconTint = AppCompatResources.getColorStateList(context, colorRes)
    }

    protected fun updateBackground(@DrawableRes drawableRes: Int) {
        background = ViewUtils.getDrawable(context, drawableRes)
    }

    private fun updateExtraOptionIcon() {
        icon = ViewUtils.getDrawable(context, R.drawable.sumup_ic_chevron_down_24)
        iconTint = AppCompatResources.getColorStateList(context, getTextColorRes())
        // Assigning iconGravity goes through the overridden setIconGravity, so its size and flag
        // checks apply.
        iconGravity = ICON_GRAVITY_END
    }

    /**
     * margin becomes horizontal padding when size is set; the height for each size is picked in
     * onMeasure.
     */
    enum class ButtonSize(@DimenRes val margin: Int) {
        GIGA(R.dimen.button_margin_giga),
        KILO(R.dimen.button_margin_kilo)
    }
}
