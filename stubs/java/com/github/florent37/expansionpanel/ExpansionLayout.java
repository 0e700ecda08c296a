// Stand-in for com.github.florent37:expansionpanel's ExpansionLayout (the library is not served):
// a container whose content is hidden until it is expanded.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpansionLayout extends FrameLayout {

    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyState();
    }

    /**
     * Shows the content; there is no animation here, so both forms act at once.
     */
    public void expand(boolean animated) {
        expanded = true;
        applyState();
    }

    public void collapse(boolean animated) {
        expanded = false;
        applyState();
    }

    public void toggle(boolean animated) {
        if (expanded) {
            collapse(animated);
        } else {
            expand(animated);
        }
    }

    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
