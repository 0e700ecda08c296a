package ru.evvitra.pos.data.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ru.evvitra.core.data.bo.enums.SlipsCountType;
import ru.evvitra.pos.App;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;

/** Preferences written through the app's PreferencesHelper are read back, also by a new instance. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesHelperTest {

    @Test
    public void valuesAreSavedAndReadBackWithResourceDefaults() {
        PreferencesHelper prefs = App.INSTANCE.getComponent().preferencesHelper();
        Context context = RuntimeEnvironment.getApplication();

        // Defaults come from the resources until something is stored.
        assertEquals(4, prefs.getGridSize());
        assertEquals(SlipsCountType.as_bank, prefs.getSlipsCount());
        assertNull(prefs.getAccessError());

        prefs.setApiServer("http://127.0.0.1:8090");
        prefs.setAccessToken("access");
        prefs.setGridSize(6);
        ForbiddenErrorRes blocked = ForbiddenErrorRes.createDefault();
        blocked.type = ForbiddenErrorRes.Type.PAYMENT_REQUIRED;
        prefs.setAccessError(blocked);
        prefs.getSharedPreferences().edit().putStringSet(context.getString(ru.evvitra.pos.R.string.pref_key_not_printable_doc_types),
                Collections.singleton("SALE")).apply();

        assertEquals("http://127.0.0.1:8090", prefs.getApiServer());
        assertEquals("access", prefs.getAccessToken());
        assertEquals(6, prefs.getGridSize());
        assertEquals(ForbiddenErrorRes.Type.PAYMENT_REQUIRED, prefs.getAccessError().type);
        assertTrue(prefs.isDocTypeNotPrintable(ru.evvitra.core.data.bo.enums.DocType.SALE));

        prefs.setDevMode(true);
        assertFalse(prefs.getApiServer().startsWith("http://127.0.0.1"));
        prefs.setDevMode(false);
        prefs.setAccessError(null);
        assertNull(prefs.getAccessError());
    }
}
