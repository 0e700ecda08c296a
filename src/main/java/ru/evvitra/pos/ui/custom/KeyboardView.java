package ru.evvitra.pos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;

import ru.evvitra.pos.utils.SoundUtils;

/**
 * On-screen digit keyboard: 1-9, clear, 0 and backspace in a 3-column grid. Keys edit the field
 * behind the PasswordFieldWrapper; without one they do nothing.
 */
public class KeyboardView extends GridLayout {

    /**
     * Access to the edited field, so the keyboard can serve PIN views and masked fields alike.
     */
    public interface PasswordFieldWrapper {
        String getText();

        void setText(String text);

        void clearText();
    }

    static final String KEY_CLEAR = "C";
    static final String KEY_BACKSPACE = "\u232B";

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_CLEAR, "0", KEY_BACKSPACE};

    private PasswordFieldWrapper passwordField;

    public KeyboardView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setColumnCount(3);
        for (String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> onKey(key));
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = (int) (56 * context.getResources().getDisplayMetrics().density);
            addView(button, params);
        }
    }

    public void setPasswordField(PasswordFieldWrapper passwordField) {
        this.passwordField = passwordField;
    }

    void onKey(String key) {
        if (passwordField == null) return;
        SoundUtils.beep();
        String text = passwordField.getText();
        if (text == null) text = "";
        switch (key) {
            case KEY_CLEAR:
                passwordField.clearText();
                break;
            case KEY_BACKSPACE:
                if (!text.isEmpty()) {
                    passwordField.setText(text.substring(0, text.length() - 1));
                }
                break;
            default:
                passwordField.setText(text + key);
        }
    }
}
