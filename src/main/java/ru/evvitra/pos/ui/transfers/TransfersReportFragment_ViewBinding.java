/*
 * Connects a TransfersReportFragment to its inflated layout. The constructor looks up each
 * required view in source and stores eight of them in the fragment's fields. It also attaches a
 * debouncing click listener to nine column headers, and every one of them forwards to the same
 * onHeaderClick. The nine clickable views are kept in fields of this class so unbind can later
 * detach their listeners. unbind may run only once after construction; it clears the fragment
 * fields and the listeners so the fragment stops holding the views.
 */
package ru.evvitra.pos.ui.transfers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TransfersReportFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value here marks the bindings as already cleared.
     */
    private TransfersReportFragment target;

    /**
     * Header views that were given click listeners, remembered only so unbind can detach those
     * listeners again.
     */
    private View view7f0a0439;
    private View view7f0a04ed;
    private View view7f0a0310;
    private View view7f0a048c;
    private View view7f0a054a;
    private View view7f0a069c;
    private View view7f0a06e8;
    private View view7f0a05f5;
    private View view7f0a0260;

    public TransfersReportFragment_ViewBinding(final TransfersReportFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, the lookup fails with an exception that names the field
        // and method in this description, so a layout missing a header fails at bind time.
        view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'onHeaderClick'");
        // The cast checks that the found view really is a TextView before it is stored in the
        // fragment.
        target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
        view7f0a0439 = view;
        // The debouncing listener ignores rapid repeat taps, and it passes the tapped View on so
        // the fragment can tell which column was chosen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.produced_header, "field 'producedHeader' and method 'onHeaderClick'");
        target.producedHeader = Utils.castView(view, R.id.produced_header, "field 'producedHeader'", TextView.class);
        view7f0a04ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_header, "field 'inputHeader' and method 'onHeaderClick'");
        target.inputHeader = Utils.castView(view, R.id.input_header, "field 'inputHeader'", TextView.class);
        view7f0a0310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.output_header, "field 'outputHeader' and method 'onHeaderClick'");
        target.outputHeader = Utils.castView(view, R.id.output_header, "field 'outputHeader'", TextView.class);
        view7f0a048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_header, "field 'saleHeader' and method 'onHeaderClick'");
        target.saleHeader = Utils.castView(view, R.id.sale_header, "field 'saleHeader'", TextView.class);
        view7f0a054a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.total_reject_header, "field 'totalRejectHeader' and method 'onHeaderClick'");
        target.totalRejectHeader = Utils.castView(view, R.id.total_reject_header, "field 'totalRejectHeader'", TextView.class);
        view7f0a069c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        // The toolbar and the list get no click handler, so no view field is saved for them and
        // unbind only nulls them in the fragment.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // These last three headers are clickable but have no field in the fragment; only the
        // listener is wired.
        view = Utils.findRequiredView(source, R.id.uom_header, "method 'onHeaderClick'");
        view7f0a06e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_count_header, "method 'onHeaderClick'");
        view7f0a05f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_count_header, "method 'onHeaderClick'");
        view7f0a0260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransfersReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameHeader = null;
        target.producedHeader = null;
        target.inputHeader = null;
        target.outputHeader = null;
        target.saleHeader = null;
        target.totalRejectHeader = null;
        target.toolbar = null;
        target.list = null;

        // Each listener's anonymous class captures target, so detaching it drops that reference
        // from the view; the saved view field is then nulled too.
        view7f0a0439.setOnClickListener(null);
        view7f0a0439 = null;
        view7f0a04ed.setOnClickListener(null);
        view7f0a04ed = null;
        view7f0a0310.setOnClickListener(null);
        view7f0a0310 = null;
        view7f0a048c.setOnClickListener(null);
        view7f0a048c = null;
        view7f0a054a.setOnClickListener(null);
        view7f0a054a = null;
        view7f0a069c.setOnClickListener(null);
        view7f0a069c = null;
        view7f0a06e8.setOnClickListener(null);
        view7f0a06e8 = null;
        view7f0a05f5.setOnClickListener(null);
        view7f0a05f5 = null;
        view7f0a0260.setOnClickListener(null);
        view7f0a0260 = null;
    }
}
