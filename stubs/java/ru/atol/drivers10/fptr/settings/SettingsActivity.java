// Stand-in for the ATOL driver 10 SDK (ru.atol.drivers10.fptr), which is not served.
package ru.atol.drivers10.fptr.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The driver's connection settings screen. Takes the settings JSON in "DEVICE_SETTINGS", shows each
 * of its fields as a label and an editable field (tagged with the field's name), and on save
 * (android.R.id.button1) returns
 * the edited JSON the same way; numbers and flags stay numbers and flags. Back returns nothing.
 */
public class SettingsActivity extends Activity {
    private JSONObject settings;
    private LinearLayout fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            settings = new JSONObject(getIntent().getStringExtra("DEVICE_SETTINGS"));
        } catch (JSONException e) {
            settings = new JSONObject();
        }
        fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            TextView label = new TextView(this);
            label.setText(key);
            EditText field = new EditText(this);
            field.setTag(key);
            field.setText(String.valueOf(settings.opt(key)));
            fields.addView(label);
            fields.addView(field);
        }
        Button save = new Button(this);
        save.setId(android.R.id.button1);
        save.setText("Сохранить");
        save.setOnClickListener(v -> save());
        fields.addView(save);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(fields);
        setContentView(scroll);
    }

    private void save() {
        JSONObject edited = new JSONObject();
        try {
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String text = ((EditText) fields.findViewWithTag(key)).getText().toString();
                edited.put(key, settings.opt(key) instanceof String || text.isEmpty() ? text : new JSONTokener(text).nextValue());
            }
        } catch (JSONException e) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("DEVICE_SETTINGS", edited.toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
