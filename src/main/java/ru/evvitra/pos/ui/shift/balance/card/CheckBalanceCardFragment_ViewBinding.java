/*
 * Connects CheckBalanceCardFragment's annotated fields and click handlers to views in the inflated
 * layout, and undoes all of it in unbind. The constructor looks up each view by ID and installs
 * click listeners that forward to the fragment. unbind clears those fields and listeners so the
 * binding no longer refers to the fragment or its views.
 */
package ru.evvitra.pos.ui.shift.balance.card;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class CheckBalanceCardFragment_ViewBinding implements Unbinder {
    private CheckBalanceCardFragment target;

    private View buttonCancelView;
    private View buttonAcceptView;

    public CheckBalanceCardFragment_ViewBinding(final CheckBalanceCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
        buttonCancelView = view;

        // The debouncing listener drops extra taps that arrive in quick succession, so one tap
        // leads to one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
        buttonAcceptView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonAcceptClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckBalanceCardFragment target = this.target;
        // A second unbind call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.calculatorView = null;
            target.toolbar = null;
            target.money = null;
            buttonCancelView.setOnClickListener(null);
            buttonCancelView = null;
            buttonAcceptView.setOnClickListener(null);
            buttonAcceptView = null;
        }
    }
}
