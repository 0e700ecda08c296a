package ru.evvitra.pos.ui.waybill;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.ClearableEditText;
import ru.evvitra.pos.ui.custom.NpaLinearLayoutManager;
import ru.evvitra.pos.ui.custom.TextWatcherAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Goods receipt from a provider: date, number and provider (by INN) of the waybill, products found
 * by search or offered from the provider's last prices or EDO document, and their quantities,
 * prices, units and taxes. Every decision is the presenter's.
 */
public class WaybillFragment extends BaseFragment implements WaybillMvpView {

    @Inject
    WaybillMvpPresenter<WaybillMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.waybill_date)
    EditText waybillDateField;
    @BindView(R.id.waybill_number)
    EditText waybillNumberField;
    @BindView(R.id.provider_view)
    AutoCompleteTextView providerView;
    @BindView(R.id.search_field)
    ClearableEditText searchField;
    @BindView(R.id.list)
    RecyclerView cartList;
    @BindView(R.id.nomenclative_list)
    RecyclerView nomenclativeList;
    @BindView(R.id.empty_stub_bound)
    View emptyStubBound;
    @BindView(R.id.total)
    TextView totalView;
    @BindView(R.id.waybill_pay_checkbox)
    CheckBox waybillPayCheckbox;
    @BindView(R.id.has_diff_checkbox)
    CheckBox hasDiffCheckbox;
    @BindView(R.id.button_accept)
    View buttonAccept;

    private ProviderAdapter providersAdapter;
    private WaybillCartAdapter cartAdapter;
    private ProductsAdapter productsAdapter;
    private LiveData<PagedList<NomenclativeItem>> pagedListLiveData;
    private boolean isWaybillEnabled = false;
    private boolean isFormEnabled = true;

    public static WaybillFragment newInstance(Bundle args) {
        WaybillFragment fragment = new WaybillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.waybill_date)
    public void onWaybillDateClick() {
        SoundUtils.beep();
        hideKeyboard();
        mPresenter.onWaybillDateClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        mPresenter.onButtonAcceptClick(providerView.getText().toString().trim(),
                hasDiffCheckbox.isChecked(),
                waybillPayCheckbox.getVisibility() == View.VISIBLE && waybillPayCheckbox.isChecked());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waybill, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.waybill_title);
        toolbar.inflateMenu(R.menu.waybill_menu);
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return true;
        });

        FragmentActivity activity = getActivity();
        providersAdapter = new ProviderAdapter(activity, R.layout.dropdown_menu_popup_item);
        providerView.setAdapter(providersAdapter);
        providerView.setOnItemClickListener((parent, v, position, id) -> {
            Provider provider = providersAdapter.getItem(position).data;
            if (provider != null) providerView.setText(provider.inn);
        });
        mPresenter.setProvidersTextChangesObservable(RxTextView.textChanges(providerView));

        waybillNumberField.addTextChangedListener(new TextWatcherAdapter(waybillNumberField,
                (v, text) -> mPresenter.onWaybillNumberTextChanged(text)));

        cartList.setLayoutManager(new LinearLayoutManager(activity));
        cartAdapter = new WaybillCartAdapter(new WaybillCartAdapter.WaybillCartCallback() {
            @Override
            public void onChange(ReceiptPosition position) {
                mPresenter.onPositionChange(position);
            }

            @Override
            public void onClick(ReceiptPosition position) {
            }

            @Override
            public void onDelete(ReceiptPosition position) {
                SoundUtils.beep();
                mPresenter.onPositionDelete(position);
            }
        });
        cartList.setAdapter(cartAdapter);

        nomenclativeList.setLayoutManager(new NpaLinearLayoutManager(activity));
        productsAdapter = new ProductsAdapter(item -> {
            SoundUtils.beep();
            mPresenter.onProductItemClick(item);
        });
        nomenclativeList.setAdapter(productsAdapter);
        nomenclativeList.setItemAnimator(null);

        enableWaybill(false);
        mPresenter.initSearchObservable(searchField);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void enableForm(boolean enable) {
        isFormEnabled = enable;
        waybillDateField.setEnabled(enable);
        waybillNumberField.setEnabled(enable);
        applyEnabled();
    }

    @Override
    public void enableWaybill(boolean enable) {
        isWaybillEnabled = enable;
        applyEnabled();
    }

    private void applyEnabled() {
        boolean enabled = isWaybillEnabled && isFormEnabled;
        searchField.setEnabled(enabled);
        buttonAccept.setEnabled(isWaybillEnabled);
        cartAdapter.setFormEnabled(enabled);
    }

    @Override
    public void showCart() {
        nomenclativeList.setVisibility(View.GONE);
        cartList.setVisibility(cartAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        emptyStubBound.setVisibility(cartAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTotals(Totals totals) {
        totalView.setText(NumbersUtils.printPrice(totals.checkTotalPrice));
    }

    @Override
    public void showNetworkErrorDialog() {
        CommonUtils.showOkDialog(getActivity(), "", getString(R.string.add_organization_error_text), () -> {});
    }

    @Override
    public void closeSearch() {
        searchField.setText("");
        searchField.clearFocus();
        hideKeyboard();
    }

    @Override
    public void showWaybillPayCheckbox(boolean visible) {
        waybillPayCheckbox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProductsList(DataSource.Factory<Integer, NomenclativeItem> data) {
        if (pagedListLiveData != null) {
            pagedListLiveData.removeObservers(getViewLifecycleOwner());
        }
        cartList.setVisibility(View.GONE);
        emptyStubBound.setVisibility(View.GONE);
        nomenclativeList.setVisibility(View.VISIBLE);
        pagedListLiveData = new LivePagedListBuilder<>(data, 10).build();
        pagedListLiveData.observe(getViewLifecycleOwner(), items -> productsAdapter.submitList(items));
    }

    @Override
    public void showWaybillNumber(String number) {
        waybillNumberField.setText(number);
    }

    @Override
    public void showWaybillName(String name) {
        toolbar.setSubtitle(name);
    }

    @Override
    public void showWaybillDate(Calendar date) {
        waybillDateField.setText(TimeUtils.dateToString(new DateTime(date.getTimeInMillis())));
    }

    @Override
    public void showWaybillDatePicker(Calendar date) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        new DatePickerDialog(activity,
                (view, year, month, day) -> mPresenter.onWaybillDateUpdate(year, month, day),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void setProviders(List<Provider> providers) {
        providersAdapter.clear();
        List<ProviderAdapter.Item> items = new ArrayList<>();
        if (providers.isEmpty()) {
            items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_HEADER, getString(R.string.operating_organizations_label), getString(R.string.nothing_found_label)));
        } else {
            items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_HEADER, getString(R.string.operating_organizations_label), null));
            for (Provider provider : providers) {
                items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_ITEM, provider));
            }
        }
        items.add(new ProviderAdapter.Item(ProviderAdapter.TYPE_HEADER, getString(R.string.add_new_organization_label), getString(R.string.enter_company_number_to_search_label)));
        providersAdapter.addAll(items);
        providersAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProviderInn(String inn) {
        providerView.setText(inn);
    }

    @Override
    public void setPartnerInn(String inn) {
        providerView.setText(inn);
    }

    @Override
    public void setTaxNumbers(List<TaxNumberType> numbers) {
        cartAdapter.setTaxAdapter(new ArrayAdapter<>(getActivity(), R.layout.dropdown_menu_popup_item, numbers));
    }

    @Override
    public void setUoms(List<Uom> uoms) {
        cartAdapter.setUoms(uoms);
    }

    @Override
    public void showCheck(boolean isEmpty, List<ReceiptPosition> receiptPositions) {
        nomenclativeList.setVisibility(View.GONE);
        emptyStubBound.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        cartList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        cartAdapter.submitList(new ArrayList<>(receiptPositions));
    }

    @Override
    public void showCreateProviderDialog(Provider provider) {
        String message = String.format(getString(R.string.add_organization_dialog_text), provider.getName());
        CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.add_new_organization_label), message,
                getString(R.string.create_action), getString(R.string.cancel_action),
                () -> mPresenter.onCreateProviderDialogOkClick(provider),
                () -> mPresenter.onCreateProviderDialogCancelClick(provider));
    }
}
