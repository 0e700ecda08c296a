// Stand-in for the ViewTooltip library (com.github.florent37:viewtooltip), which is not served.
package com.github.florent37.viewtooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A text tooltip (HTML allowed) in a popup window next to a view, closed by a tap or after a
 * delay.
 */
public class ViewTooltip {

    public enum Position {
        BOTTOM
    }

    private final View anchor;
    private final TooltipView tooltipView;
    private boolean clickToHide;
    private boolean autoHide;
    private long autoHideDelay;
    private Position position = Position.BOTTOM;

    private ViewTooltip(Context context, View anchor) {
        this.anchor = anchor;
        this.tooltipView = new TooltipView(context);
    }

    public static ViewTooltip on(Fragment fragment, View view) {
        return new ViewTooltip(fragment.requireContext(), view);
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.autoHideDelay = duration;
        return this;
    }

    public ViewTooltip corner(int corner) {
        tooltipView.background.setCornerRadius(corner);
        return this;
    }

    public ViewTooltip color(int color) {
        tooltipView.background.setColor(color);
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip setTextGravity(int gravity) {
        tooltipView.textView.setGravity(gravity);
        return this;
    }

    public ViewTooltip text(String text) {
        tooltipView.textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }

    /**
     * Shows the tooltip below the anchor (the only position used).
     */
    public TooltipView show() {
        PopupWindow popup = new PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tooltipView.popup = popup;
        if (clickToHide) {
            tooltipView.setOnClickListener(v -> tooltipView.closeNow());
        }
        if (anchor.getWindowToken() != null && position == Position.BOTTOM) {
            popup.showAsDropDown(anchor);
        }
        if (autoHide) {
            tooltipView.handler.postDelayed(tooltipView::closeNow, autoHideDelay);
        }
        return tooltipView;
    }

    public static class TooltipView extends FrameLayout {
        final GradientDrawable background = new GradientDrawable();
        final TextView textView;
        final Handler handler = new Handler(Looper.getMainLooper());
        PopupWindow popup;

        TooltipView(Context context) {
            super(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setTextColor(0xFFFFFFFF);
            textView.setPadding(padding, padding, padding, padding);
            setBackground(background);
            addView(textView);
        }

        public void closeNow() {
            handler.removeCallbacksAndMessages(null);
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
