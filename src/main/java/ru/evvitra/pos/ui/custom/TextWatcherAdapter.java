package ru.evvitra.pos.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * TextWatcher that reports only the finished text of one view. The view reference is passed back
 * as given, and may be null when the watcher was built before the view was bound.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextWatcherListener {
        void onTextChanged(TextView view, String text);
    }

    private final TextView view;
    private final TextWatcherListener listener;

    public TextWatcherAdapter(TextView view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(view, s.toString());
    }
}
