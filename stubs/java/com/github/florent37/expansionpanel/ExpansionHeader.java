// Stand-in for com.github.florent37:expansionpanel's ExpansionHeader (the library is not served):
// a header row that expands or collapses the ExpansionLayout placed after it in the same parent.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpansionHeader extends LinearLayout {

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            ExpansionLayout layout = findExpansionLayout();
            if (layout != null) {
                layout.toggle(true);
            }
        });
    }

    private ExpansionLayout findExpansionLayout() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ExpansionLayout) {
                return (ExpansionLayout) parent.getChildAt(i);
            }
        }
        return null;
    }
}
