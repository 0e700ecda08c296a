/*
 * A check box with three states: unchecked, checked and unknown. Every constructor starts it
 * unchecked. An internal checked-change listener moves the state from unchecked to checked, or
 * from checked or unknown to unchecked, then redraws the tinted icon and forwards the event to the
 * listener given to setChangeListener. Calling setOnCheckedChangeListener directly would replace
 * that internal listener. setState changes the state and icon without notifying anyone.
 */
package ru.evvitra.pos.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ru.evvitra.pos.R;

public class ThreeStateCheckBox extends AppCompatCheckBox {

    public static final int UNCHECKED = 0;
    public static final int CHECKED = 1;
    public static final int UNKNOW = -1;

    private int state;

    CompoundButton.OnCheckedChangeListener listener;

    public ThreeStateCheckBox(Context context) {
        super(context);
        init();
    }

    public ThreeStateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeStateCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void init() {
        state = UNCHECKED;
        updateBtn();

        // This runs whenever the inherited checked flag changes, so the b passed on reflects that
        // flag and not state.
        setOnCheckedChangeListener((v, b) ->  {
            switch (state) {
                case ThreeStateCheckBox.UNCHECKED:
                    state = ThreeStateCheckBox.CHECKED;
                    break;
                case ThreeStateCheckBox.CHECKED:
                    state = ThreeStateCheckBox.UNCHECKED;
                    break;
                case ThreeStateCheckBox.UNKNOW:
                    state = ThreeStateCheckBox.UNCHECKED;
                    break;
            }

            updateBtn();
            if (listener != null) {
                listener.onCheckedChanged(v, b);
            }
        });
    }

    private void updateBtn() {
        // Any state value other than the three constants keeps this default indeterminate icon
        // with the accent colour.
        int btnId = R.drawable.ic_baseline_indeterminate_check_box;
        int colorId = R.color.accent;

        switch (state) {
            case ThreeStateCheckBox.UNCHECKED:
                btnId = R.drawable.ic_baseline_check_box_outline;
                colorId = R.color.primary;
                break;
            case ThreeStateCheckBox.CHECKED:
                btnId = R.drawable.ic_baseline_check_box;
                break;
            case ThreeStateCheckBox.UNKNOW:
                btnId = R.drawable.ic_baseline_indeterminate_check_box;
                break;
        }

        Drawable res = getContext().getResources().getDrawable(btnId);


        // Wrapping through DrawableCompat lets the tint apply on older Android versions too.
        res = DrawableCompat.wrap(res);
        DrawableCompat.setTint(res, ContextCompat.getColor(getContext(), colorId));

        setButtonDrawable(res);
    }

    public int getState() {
        return state;
    }

    /**
     * Does not touch the inherited checked flag and does not call the listener, so the next user
     * toggle starts from the state set here.
     */
    public void setState(int state) {
        this.state = state;
        updateBtn();
    }
}
