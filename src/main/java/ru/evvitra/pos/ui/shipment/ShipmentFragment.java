/*
 * Runs the bottom-sheet screen where the user picks the counterparty for a shipment by typing into
 * an autocomplete field. onCreateView injects the presenter, binds the views and attaches the
 * presenter, and setUp wires the dropdown adapter and the debounced text stream into it. The
 * presenter drives everything else back through the ShipmentMvpView methods: it fills the
 * suggestion list, toggles the OK button, shows the chosen provider card, and opens the create or
 * error dialogs. OK and Cancel beep and then delegate to the presenter, and onDestroyView detaches
 * it.
 */
package ru.evvitra.pos.ui.shipment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.waybill.ProviderAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class ShipmentFragment extends BaseBottomSheetFragment implements ShipmentMvpView {

    /**
     * Set by the injection in onCreateView. Every click, item pick and text change on this screen
     * is forwarded to it.
     */
    @Inject
    ShipmentMvpPresenter<ShipmentMvpView> mPresenter;

    @BindView(R.id.button_ok) View buttonOk;

    @BindView(R.id.provider_view) AutoCompleteTextView providerView;
    /**
     * Created in setUp. setProviders clears and refills it, so setUp has to run before the
     * presenter pushes any list.
     */
    ProviderAdapter providersAdapter;

    /**
     * Container for the selected provider's name and address. showProvider hides it when there is
     * no selection.
     */
    @BindView(R.id.provider_bound) View providerBound;
    @BindView(R.id.name) TextView nameTextView;
    @BindView(R.id.desc) TextView descTextView;

    public static ShipmentFragment newInstance(Bundle args) {
        ShipmentFragment fragment = new ShipmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        mPresenter.onButtonOkClick();
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipment, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection must come before onAttach below, because mPresenter is only assigned here.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Binding happens before the presenter is attached, so the view fields already exist when
        // the presenter calls back into them.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        providersAdapter = new ProviderAdapter(getActivity(), R.layout.dropdown_menu_popup_item);
        providerView.setAdapter(providersAdapter);
        providerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's data is passed on as the chosen Provider. The presenter then enables
                // OK and shows the provider card.
                mPresenter.onProviderClick(providersAdapter.getItem(position).data);
            }
        });

        // Text changes reach the presenter only after the field has been quiet for 250 ms. The
        // presenter applies its own 250 ms debounce on top of that.
        mPresenter.setProvidersTextChangesObservable(RxTextView.textChanges(providerView)
                .debounce(250, TimeUnit.MILLISECONDS));

        mPresenter.onViewInitialized();
        // Focus is given to the search field and the keyboard opened, so the user can type an INN
        // or a name right away.
        providerView.requestFocus();
        showKeyboard();
    }

    @Override public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, so it stops calling
        // into views that are about to go.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void setProviders(List<Provider> localData) {
        providersAdapter.clear();
        List<ProviderAdapter.Item> items = new ArrayList<>();
        // An empty result becomes one header carrying the "nothing found" subtitle. For example,
        // two providers give a header, two items and the trailing header, four rows in all.
        if (localData.isEmpty()) {
            items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_HEADER, getString(R.string.operating_organizations_label), getString(R.string.nothing_found_label)));
        } else {
            items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_HEADER, getString(R.string.operating_organizations_label), null));
            for (Provider data : localData) {
                items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_ITEM, data));
            }
        }
        // The "add new organization" hint header is appended at the end in both branches.
        items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_HEADER, getString(R.string.add_new_organization_label), getString(R.string.enter_company_number_to_search_label)));
        providersAdapter.addAll(items);
        providersAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCreateProviderDialog(Provider provider) {
        // The dialog text is the format string filled with the provider's name. OK and Cancel each
        // report the same provider object back to the presenter.
        String message = String.format(getString(R.string.add_organization_dialog_text), provider.getName());
        CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.add_new_organization_label), message,
                getString(R.string.create_action), getString(R.string.cancel_action),
                () -> mPresenter.onCreateProviderDialogOkClick(provider),
                () -> mPresenter.onCreateProviderDialogCancelClick(provider));
    }

    @Override
    public void setPartnerInn(String inn) {
        providerView.setText(inn);
    }

    @Override
    public void showNetworkErrorDialog() {
        // The error dialog has an empty title, and its OK action does nothing beyond closing it.
        CommonUtils.showOkDialog(getActivity(), "",  getString(R.string.add_organization_error_text), () -> {});
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setAcceptButtonEnabled(boolean isEnabled) {
        buttonOk.setEnabled(isEnabled);
    }

    /**
     * Hides the soft keyboard for the window that v is attached to, using v's context to look up
     * the input method service.
     */
    public static void hideKeyboardInAndroidFragment(View v){
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void showProvider(Provider provider) {
        // A null provider hides the card. Otherwise the card shows the name and legal address and
        // the keyboard is closed.
        if (provider == null) {
            providerBound.setVisibility(View.GONE);
        } else {
            providerBound.setVisibility(View.VISIBLE);
            nameTextView.setText(provider.name);
            descTextView.setText(provider.legalAddress);
            hideKeyboardInAndroidFragment(providerView);
        }
    }
}
