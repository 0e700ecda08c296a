/*
 * Builds the settings screen as a preference fragment backed by the "pos_pref" shared preferences
 * file. On view creation it injects the presenter and PreferencesHelper, binds the toolbar and
 * attaches the presenter, and onDestroyView detaches it. onCreatePreferences inflates
 * app_preferences and fills the not-printable document types list with the listed DocType values.
 */
package ru.evvitra.pos.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.MultiSelectListPreference;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BasePrefFragment;

public class SettingsFragment extends BasePrefFragment implements SettingsMvpView {

    public static final String TAG = "SettingsFragment";

    @Inject
    SettingsMvpPresenter<SettingsMvpView> mPresenter;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Inject
    PreferencesHelper preferencesHelper;

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ActivityComponent activityComponent = getActivityComponent();

        // Injection only runs when the base class returns an activity component, and mPresenter is
        // used just below, so it must be set by then.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        // The base onViewCreated runs last, so the toolbar and presenter fields are already set
        // before the base class works with the view.
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_settings);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter close the printer factory and reset payment and
        // scales before the view is torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must come before addPreferencesFromResource so the inflated preferences read and
        // write "pos_pref" instead of the default file.
        getPreferenceManager().setSharedPreferencesName("pos_pref");
        addPreferencesFromResource(R.xml.app_preferences);

        // The order of this array sets the order of the options in the list.
        DocType[] types = {
                DocType.PRODUCED,
                DocType.INVENTORY_GOODS,
                DocType.PART_INVENTORY_GOODS,
                DocType.MOVE_GOODS,
                DocType.SHIPMENT,
                DocType.CHECK_BALANCE,
                DocType.ENTER,
                DocType.EXPIRES,
                DocType.REJECT,
                DocType.GRADING,
                DocType.REQUEST
        };
        String[] entries = new String[types.length];
        String[] values = new String[types.length];
        // entries and values share an index: entries[i] is the localized label from getName and
        // values[i] is the enum constant name, so choosing SHIPMENT stores the string "SHIPMENT"
        // in the saved set.
        for (int i = 0; i<types.length; i++){
            entries[i] = types[i].getName(getContext());
            values[i] = types[i].name();
        }

        // The key must exist in app_preferences, because findPreference returns null otherwise and
        // the calls below would throw.
        MultiSelectListPreference select = findPreference(getString(R.string.pref_key_not_printable_doc_types));
        select.setEntries(entries);
        select.setEntryValues(values);

    }


}
