package ru.evvitra.pos.ui.custom;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that, when asked to, shortens a text that does not fit its height or line count: the
 * text becomes its head, the ellipsis text and its last tailLength characters. For example, with
 * ("..", 15) a long product name keeps its ending (weight, volume) visible.
 */
public class EllipsizeTextView extends AppCompatTextView {

    private boolean needEllipsize = false;
    private String ellipsizeText = "..";
    private int tailLength = 0;

    private CharSequence fullText;
    private boolean settingShortText = false;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedEllipsize(boolean needEllipsize) {
        this.needEllipsize = needEllipsize;
        requestLayout();
    }

    public void setEllipsizeText(String ellipsizeText, int tailLength) {
        this.ellipsizeText = ellipsizeText;
        this.tailLength = tailLength;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingShortText) {
            fullText = text != null ? text : "";
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        String shown = needEllipsize ? shorten(fullText.toString()) : fullText.toString();
        if (!shown.contentEquals(getText())) {
            settingShortText = true;
            setText(shown);
            settingShortText = false;
        }
    }

    private String shorten(String text) {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || fits(text, width, height)) {
            return text;
        }
        String tail = text.length() > 2 * tailLength ? text.substring(text.length() - tailLength) : "";
        // Longest head that still fits together with the ellipsis and the tail.
        int low = 0;
        int high = text.length() - tail.length();
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (fits(text.substring(0, mid) + ellipsizeText + tail, width, height)) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return text.substring(0, low) + ellipsizeText + tail;
    }

    private boolean fits(String text, int width, int height) {
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        int maxLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        return layout.getHeight() <= height && layout.getLineCount() <= maxLines;
    }
}
