// Stand-in for the ATOL driver 10 SDK (ru.atol.drivers10.fptr), which is not served.
package ru.atol.drivers10.fptr.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The driver's connection settings screen. Takes the settings JSON in "DEVICE_SETTINGS" and
 * returns it (edited) the same way; the stand-in returns it unchanged.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("DEVICE_SETTINGS", getIntent().getStringExtra("DEVICE_SETTINGS"));
        setResult(RESULT_OK, result);
        finish();
    }
}
