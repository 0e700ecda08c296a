/*
 * Connects the fragment's annotated fields and click methods to views in the inflated layout. The
 * constructor looks up each required view, throwing if one is missing or has the wrong type. It
 * assigns each view to the target and installs click listeners on OK and Cancel. unbind undoes all
 * of it and may run only once.
 */
package ru.evvitra.pos.ui.check.pending;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class PendingReceiptsFragment_ViewBinding implements Unbinder {

    private PendingReceiptsFragment target;
    /**
     * Kept only so unbind can remove the click listeners installed here.
     */
    private View buttonOkView;
    private View buttonCancelView;

    public PendingReceiptsFragment_ViewBinding(final PendingReceiptsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.discountReason = Utils.findRequiredViewAsType(source, R.id.discount_reason, "field 'discountReason'", TextView.class);
        // Kept as a plain View, so no cast is made.
        target.emptyStubBound = Utils.findRequiredView(source, R.id.empty_stub_bound, "field 'emptyStubBound'");

        // One lookup serves both the buttonOk field and its click handler; the same view is then
        // cast to MaterialButton.
        View view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
        target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
        buttonOkView = view;
        // The debouncing listener ignores a tap that follows too soon after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonOkClick();
            }
        });

        // Cancel has a handler but no field, so it is looked up but never stored on the target.
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
        buttonCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelClick();
            }
        });

    }

    @Override
    public void unbind() {
        PendingReceiptsFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.discountReason = null;
        target.emptyStubBound = null;
        target.buttonOk = null;

        buttonOkView.setOnClickListener(null);
        buttonOkView = null;

        buttonCancelView.setOnClickListener(null);
        buttonCancelView = null;
    }
}
