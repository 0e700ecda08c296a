/*
 * Draws a horizontal bar split into equal segments. draw maps the Drawable level (0 to 10000) to
 * an x position, paints the filled part left of it and the empty part right of it, and then paints
 * parts - 1 thin separators across both. A level change requests a redraw; alpha and colour
 * filters have no effect on the drawing.
 */
package ru.evvitra.pos.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.utils.ViewUtils;

public class SeparetedProgressBar extends Drawable {
    private int fillColor = Color.parseColor("#2D6EB9");
    private int emptyColor = Color.parseColor("#233952");
    private int separatorColor = Color.parseColor("#FFFFFF");

    private RectF rectFill = null;
    private RectF rectEmpty = null;

    private List<RectF> separators = null;
    private Paint paint = null;
    private int parts = 10;


    public SeparetedProgressBar(int parts, int fillColor, int emptyColor, int separatorColor) {
        this.parts = parts;
        this.fillColor = fillColor;
        this.emptyColor = emptyColor;
        this.separatorColor = separatorColor;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        separators = new ArrayList<RectF>();
    }

    public void setParts(int parts) {
        invalidateSelf();
        this.parts = parts;
    }


    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells the framework that the drawable's appearance changed with the
        // level.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect full = getBounds();
        float iWidth = full.width();
        float iHeight = full.height();
        // The level is scaled to the bounds width: with level 5000 and a width of 300 px, the
        // boundary falls at x = 150.
        int point = (int) ((getLevel() * iWidth) / 10000);

        rectFill = new RectF(0, 0, point, iHeight);
        rectEmpty = new RectF(point, 0, iWidth, iHeight);

        int separatorWidth = ViewUtils.dpToPx(1.0F);
        // Each gap is the segment width minus 90% of the separator width, truncated. Example: if
        // dpToPx returns 3, then width 300 and 10 parts give 30 - 2 = 28, and the separators start
        // at 28, 59, 90 and so on.
        int step = (int) (iWidth / parts - (int)(separatorWidth*0.9));
        int start = step;

        separators.clear();
        // When parts is 1 or less, the loop draws no separators.
        for (int i = 0; i < parts - 1; i++) {
            RectF r = new RectF(start, 0, start + separatorWidth, iHeight);
            separators.add(r);
            start += (separatorWidth + step);
        }

        paint.setColor(fillColor);
        canvas.drawRect(rectFill, paint);
        paint.setColor(emptyColor);
        canvas.drawRect(rectEmpty, paint);
        paint.setColor(separatorColor);
        for (RectF item: separators) {
            canvas.drawRect(item, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, so views behind this drawable are still drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
