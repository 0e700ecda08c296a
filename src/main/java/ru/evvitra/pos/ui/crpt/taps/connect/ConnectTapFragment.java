/*
 * Bottom sheet form for connecting a tap, acting as the passive view of an MVP pair. onCreateView
 * injects the presenter, binds the views and passes it the tap, product id and marking info from
 * the arguments before attaching. Clicks, menu items, dropdown picks and product picks are all
 * forwarded to the presenter. The presenter drives the screen back through the view methods. The
 * screen switches between the connect form, a product picker with a search field, and a paged
 * product list. Search results arrive as a paging data source, and only the latest search is
 * observed.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.ClearableEditText;
import ru.evvitra.pos.ui.custom.NpaLinearLayoutManager;
import ru.evvitra.pos.ui.waybill.ProductsAdapter;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class ConnectTapFragment extends BaseBottomSheetFragment implements ConnectTapMvpView {

    /**
     * Created in setUp; receives each page list from the current search and reports product taps
     * to the presenter.
     */
    private ProductsAdapter nomenclativeAdapter;
    /**
     * Created in onCreateView, before the presenter is attached; used only to delay showing the
     * keyboard.
     */
    private Handler handler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tap_complete_text_view)
    AutoCompleteTextView tapComplete;
    @BindView(R.id.expire_date_complete_text_view)
    EditText expireDate;
    @BindView(R.id.volume)
    EditText volumeView;
    @BindView(R.id.product_select_bound)
    View productSelectBound;
    @BindView(R.id.fields_bound)
    View fieldsBound;
    @BindView(R.id.nomenclative_list)
    RecyclerView nomenclativeList;
    @BindView(R.id.nomenclative_list_bound)
    View nomenclativeListBound;
    @BindView(R.id.search_field)
    ClearableEditText searchField;
    @BindView(R.id.selected_product)
    TextInputEditText selectedProduct;
    @BindView(R.id.mark)
    TextInputEditText markEditText;
    @BindView(R.id.selected_product_bound)
    TextInputLayout selectedProductBound;
    @BindView(R.id.not_send_doc)
    CheckBox notSendDoc;

    /**
     * Live paged list of the latest search; replaced, with its old observer removed, on each new
     * search.
     */
    private LiveData<PagedList<NomenclativeItem>> pagedListLiveData;

    /**
     * Argument keys read in onCreateView: the tap and marking info as Serializable values, the
     * product id as a String.
     */
    public final static String TAP_EXTRA = "TAP";
    public final static String PRODUCT_ID_EXTRA = "PRODUCT_ID";
    public final static String MARKING_INFO_EXTRA = "MARKING_INFO";

    /**
     * Filled in onCreateView through the activity component, and only when that component is
     * available.
     */
    @Inject
    ConnectTapMvpPresenter<ConnectTapMvpView> mPresenter;

    /**
     * The bundle should carry the extras above; onCreateView reads them from getArguments()
     * without checking for null.
     */
    public static ConnectTapFragment newInstance(Bundle args) {
        ConnectTapFragment fragment = new ConnectTapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_connect_tap)
    public void onButtonConnectClick() {
        SoundUtils.beep();
        // Volume is passed as the raw text of the field, unparsed; the checkbox state goes in as
        // the disableDoc flag.
        mPresenter.onButtonConnectTapClick(volumeView.getText().toString(), notSendDoc.isChecked());
    }

    @OnClick(R.id.expire_date_complete_text_view)
    public void onExpireDateCompleteTextViewClick() {
        SoundUtils.beep();
        mPresenter.onExpireDateCompleteTextViewClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_tap, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.setTap((Tap) getArguments().getSerializable(TAP_EXTRA));
        mPresenter.setProductId(getArguments().getString(PRODUCT_ID_EXTRA));
        mPresenter.setMarkingInfo((MarkingInfo) getArguments().getSerializable(MARKING_INFO_EXTRA));
        handler = new Handler();
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Clearing the search field closes the search: text emptied, keyboard hidden, focus
        // dropped.
        searchField.setListener(() -> closeSearch());
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            // Returning false marks the menu click as not consumed here.
            return false;
        });

        tapComplete.setOnItemClickListener((parent, view1, position, id) -> {
            SoundUtils.beep();
            // Dropdown entries are Tap.Wrapper objects because showTapsList builds the adapter
            // from wrappers.
            Tap.Wrapper tap = (Tap.Wrapper) parent.getItemAtPosition(position);
            mPresenter.setTap(tap.tap);
        });

        selectedProductBound.setEndIconOnClickListener((v) -> {
            mPresenter.removeProductClick();
        });

        LinearLayoutManager layoutManager = new NpaLinearLayoutManager(getActivity());
        nomenclativeList.setLayoutManager(layoutManager);
        nomenclativeAdapter = new ProductsAdapter(nomenclativeItem -> mPresenter.onProductItemClick(nomenclativeItem));
        nomenclativeList.setAdapter(nomenclativeAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        nomenclativeList.addItemDecoration(dividerItemDecoration);
        // No item animator, so rows swap in place without animation when a new page list is
        // submitted.
        nomenclativeList.setItemAnimator(null);

        // The presenter gets the search field to watch its text before it is told the view is
        // ready.
        mPresenter.initSearchObservable(searchField);
        mPresenter.onViewInitialized();
    }

    @Override
    public void closeSearch() {
        searchField.setText("");
        hideSearchKeyboard();
        searchField.clearFocus();
    }

    @Override
    public void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchField.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    @Override
    public void showTapsList(List<Tap> res) {
        // Each call replaces the dropdown adapter with wrappers of the given taps.
        tapComplete.setAdapter(new ArrayAdapter<Tap.Wrapper>(getActivity(), R.layout.dropdown_menu_popup_item, Tap.Wrapper.fromList(res)));
    }

    @Override
    public void showMark(MarkingInfo markingInfo) {
        // The raw mark shows its group separators (ASCII 29) as '|'.
        markEditText.setText(markingInfo.getRaw().replace((char) 29, '|'));
    }

    public void showSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // No input service means no keyboard to show, so the request is dropped.
        if (imm == null)
            return;
        imm.showSoftInput(searchField, 0);
    }

    @Override
    public void hideResults() {
        nomenclativeListBound.setVisibility(View.GONE);
    }

    @Override
    public void setFormVisible(boolean visible) {
        if (visible) {
            fieldsBound.setVisibility(View.VISIBLE);
            nomenclativeListBound.setVisibility(View.GONE);
            productSelectBound.setVisibility(View.GONE);
            searchField.clearFocus();
            hideSearchKeyboard();
        } else {
            fieldsBound.setVisibility(View.GONE);
            nomenclativeListBound.setVisibility(View.GONE);
            productSelectBound.setVisibility(View.VISIBLE);
            searchField.setText("");
            searchField.requestFocus();
            handler.postDelayed(this::showSearchKeyboard, 100);
        }
    }

    @Override
    public void showProduct(String productName) {
        selectedProduct.setText(productName);
    }

    @Override
    public void showProductsList(DataSource.Factory<Integer, NomenclativeItem> search) {
        if (pagedListLiveData != null) {
            pagedListLiveData.removeObservers(this);
            pagedListLiveData = null;
        }

        fieldsBound.setVisibility(View.GONE);
        nomenclativeListBound.setVisibility(View.VISIBLE);
        pagedListLiveData = new LivePagedListBuilder<>(search, 10).build();
        pagedListLiveData.observe(this, nomenclativeItems -> nomenclativeAdapter.submitList(nomenclativeItems));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showSelectedTap(Tap tap) {
        // Uses the wrapper's text so the field shows the same text as the matching dropdown entry.
        tapComplete.setText(new Tap.Wrapper(tap).toString());
    }

    @Override
    public void showDatePicker(Calendar curDate) {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        DatePickerDialog.OnDateSetListener datePickerListner = (view, year, monthOfYear, dayOfMonth) -> mPresenter.onExpireDateUpdate(year, monthOfYear, dayOfMonth);
        new DatePickerDialog(activity, datePickerListner, curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    @Override
    public void showDate(Calendar date) {
        // The Calendar's instant becomes a Joda DateTime so the shared formatter can print it.
        DateTime dateTime = new DateTime(date.getTime());
        expireDate.setText(TimeUtils.dateToString(dateTime));
    }
}
