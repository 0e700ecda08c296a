/*
 * Links the activity's @BindView fields to views in its layout and clears them again on unbind.
 * The constructor looks up every view by id under a root view and stores it in the matching field.
 * unbind sets all the same fields to null and refuses to run twice.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EscPosPrintSettingsActivity_ViewBinding implements Unbinder {
    private EscPosPrintSettingsActivity target;

    public EscPosPrintSettingsActivity_ViewBinding(EscPosPrintSettingsActivity target) {
        // Uses the window's decor view as root, so any view in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public EscPosPrintSettingsActivity_ViewBinding(EscPosPrintSettingsActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and of that type; the quoted field name appears
        // in the error raised when it is missing or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
        target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
        target.codePageField = Utils.findRequiredViewAsType(source, R.id.code_page_field, "field 'codePageField'", TextView.class);
        target.connectionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.connection_type_complete_text_view,
                "field 'connectionTypeCompleteTextView'", AutoCompleteTextView.class);
        target.charsetTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.charset_type_complete_text_view,
                "field 'charsetTypeCompleteTextView'", AutoCompleteTextView.class);
        target.bluetoothDeviceCompleteTextView = Utils.findRequiredViewAsType(source, R.id.bluetooth_device_complete_text_view,
                "field 'bluetoothDeviceCompleteTextView'", AutoCompleteTextView.class);
        // The container views are fetched as plain View, since the activity only changes their
        // visibility.
        target.bluetoothDeviceCompleteBound = Utils.findRequiredView(source, R.id.bluetooth_device_complete_bound,
                "field 'bluetoothDeviceCompleteBound'");
        target.useBlankLinesForPaperFeed = Utils.findRequiredViewAsType(source, R.id.use_blank_lines_for_paper_feed,
                "field 'useBlankLinesForPaperFeed'", CheckBox.class);
        target.usbDeviceCompleteTextView = Utils.findRequiredViewAsType(source, R.id.usb_device_complete_text_view,
                "field 'usbDeviceCompleteTextView'", AutoCompleteTextView.class);
        target.usbDeviceCompleteBound = Utils.findRequiredView(source, R.id.usb_device_complete_bound,
                "field 'usbDeviceCompleteBound'");
        target.ipBound = Utils.findRequiredView(source, R.id.ip_bound, "field 'ipBound'");
        target.portBound = Utils.findRequiredView(source, R.id.port_bound, "field 'portBound'");
    }

    @Override
    public void unbind() {
        EscPosPrintSettingsActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of quietly
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field is null, so any activity code that reaches a view after
        // unbind gets a NullPointerException.
        target.toolbar = null;
        target.ipField = null;
        target.portField = null;
        target.codePageField = null;
        target.connectionTypeCompleteTextView = null;
        target.charsetTypeCompleteTextView = null;
        target.bluetoothDeviceCompleteTextView = null;
        target.bluetoothDeviceCompleteBound = null;
        target.useBlankLinesForPaperFeed = null;
        target.usbDeviceCompleteTextView = null;
        target.usbDeviceCompleteBound = null;
        target.ipBound = null;
        target.portBound = null;
    }
}
