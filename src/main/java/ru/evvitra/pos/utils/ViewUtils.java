package ru.evvitra.pos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import ru.evvitra.pos.ui.tv.board.TvBoardPresentation;

import timber.log.Timber;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Colours come from the server as "#RRGGBB" or "#AARRGGBB", the "#" may be missing. An empty
     * or unreadable value gives white.
     */
    public static int convertColor(Context context, String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                Timber.w("Bad color: %s", color);
            }
        }
        return ContextCompat.getColor(context, android.R.color.white);
    }

    /**
     * Kiosk mode pins the app to the screen (lock task) and keeps the screen on.
     */
    public static void enableKioskMode(boolean enable, Activity activity) {
        if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.startLockTask();
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.stopLockTask();
        }
    }

    /**
     * A device with a second (customer) display shows the TV board there for as long as the app
     * runs.
     */
    public static void showPresentationScreenIfExists(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        if (displays.length == 0) {
            return;
        }
        TvBoardPresentation presentation = new TvBoardPresentation(context, displays[0]);
        // Shown from the application context, so it needs a window type of its own.
        presentation.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        try {
            presentation.show();
        } catch (WindowManager.InvalidDisplayException | WindowManager.BadTokenException e) {
            Timber.e(e);
        }
    }

    /**
     * A left-to-right gradient through the given colours with rounded corners.
     */
    public static class DrawableGradient extends GradientDrawable {

        public DrawableGradient(int[] colors, int cornerRadius) {
            super(Orientation.LEFT_RIGHT, colors);
            setShape(RECTANGLE);
            setCornerRadius(cornerRadius);
        }
    }
}
