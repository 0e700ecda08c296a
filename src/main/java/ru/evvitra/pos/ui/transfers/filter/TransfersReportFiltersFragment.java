/*
 * Bottom-sheet screen that lets the user edit a TransfersFilter and hands the result back to
 * sibling fragments. The filter arrives serialized in the arguments under FILTER_EXTRA and is
 * passed to the presenter. The presenter then pushes current values and choice lists into the view
 * through the set methods and initGoodsTypes. Dropdown picks go straight to the presenter, which
 * writes them into the same filter object, while the name and sold-out state are read only when OK
 * is pressed. OK and reset both end in exitWithResult, which notifies every TransferFilterObserver
 * in the same fragment manager and then dismisses the sheet.
 */
package ru.evvitra.pos.ui.transfers.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.base.NomenclativeItemToString;
import ru.evvitra.pos.ui.promo.list.PromoAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class TransfersReportFiltersFragment extends BaseBottomSheetFragment implements TransfersReportFiltersMvpView {

    /**
     * Argument key under which the caller stores the Serializable TransfersFilter; onCreateView
     * requires a non-null value there.
     */
    public static final String FILTER_EXTRA = "FILTER";

    @Inject
    TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView> mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_autocomplete)
    AutoCompleteTextView addressAutocomplete;
    @BindView(R.id.tags_autocomplete)
    AutoCompleteTextView tagsAutocomplete;
    @BindView(R.id.category_autocomplete)
    AutoCompleteTextView categoryAutocomplete;
    @BindView(R.id.goods_type_autocomplete)
    AutoCompleteTextView goodsTypeAutocomplete;
    @BindView(R.id.goods_type_input_layout)
    TextInputLayout goodsTypeInputLayout;
    @BindView(R.id.name_filter_field)
    EditText nameFilterField;
    @BindView(R.id.sold_out_only_checkbox)
    CheckBox soldOutOnlyCheckbox;

    private PromoAdapter adapter;

    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

    /**
     * Callers must put a TransfersFilter into args under FILTER_EXTRA, otherwise onCreateView
     * throws.
     */
    public static TransfersReportFiltersFragment newInstance(Bundle args) {
        TransfersReportFiltersFragment fragment = new TransfersReportFiltersFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        // The name and sold-out flag are read from the widgets only here, unlike dropdown choices,
        // which reach the presenter as soon as they are picked.
        mPresenter.onButtonOkClick(nameFilterField.getText().toString(), soldOutOnlyCheckbox.isChecked());
    }

    @OnClick(R.id.button_reset)
    public void onButtonResetClick() {
        SoundUtils.beep();
        // Reset produces a null result rather than an emptied filter.
        mPresenter.onButtonResetClick();
    }




    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transfers_report_filters, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // mPresenter is injected through a fragment-scoped subcomponent built on the activity
            // component.
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Fills the @BindView fields and hands the unbinder to the base class for release.
        setUnBinder(ButterKnife.bind(this, view));


        // getArguments() must be non-null, as newInstance arranges.
        TransfersFilter transfersFilter = (TransfersFilter) getArguments().getSerializable(FILTER_EXTRA);

        if (transfersFilter == null) throw new IllegalStateException("transfersFilter == null");


        // The filter must be set before the presenter reads it in onViewInitialized, which setUp
        // calls.
        mPresenter.setFilter(transfersFilter);

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Makes the presenter fill every field and start loading tags, stores and categories.
        mPresenter.onViewInitialized();

    }

    @Override
    public void initGoodsTypes(NomenclativeType[] goodsTypes, NomenclativeType goodsType) {

        // The field shows the current type's localized name, or stays empty when no type is
        // chosen.
        goodsTypeAutocomplete.setText(goodsType != null ? goodsType.getName(getContext()) : "");
        goodsTypeAutocomplete.setAdapter(
                new ArrayAdapter<>(getActivity(), R.layout.dropdown_menu_popup_item,
                        NomenclativeType.ViewWrapper.createFromList(getContext(), Arrays.asList(goodsTypes))));
        goodsTypeAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            // A negative position is ignored before any adapter item is fetched.
            if (position < 0) {
                return;
            }

            // The adapter holds ViewWrapper objects built by createFromList, so this cast matches
            // its contents, and item is the underlying enum value.
            NomenclativeType.ViewWrapper nomenclativeType = (NomenclativeType.ViewWrapper) parent.getItemAtPosition(position);
            mPresenter.onGoodsTypeSelected(nomenclativeType.item);
        });
    }

    @Override
    public void setAddresses(List<StoreToString> addresses, StoreToString currentStore) {
        // StoreToString items let ArrayAdapter render store names through toString.
        addressAutocomplete.setText(currentStore != null ? currentStore.store.name : "");
        addressAutocomplete.setAdapter(
                new ArrayAdapter<>(getActivity(), R.layout.dropdown_menu_popup_item,
                        addresses));
        addressAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) {
                return;
            }

            StoreToString store = (StoreToString) parent.getItemAtPosition(position);
            // The presenter receives the unwrapped Store and keeps only its id in the filter.
            mPresenter.onAddressSelected(store.store);
        });

    }

    @Override
    public void setCategories(
          List<NomenclativeItemToString> items,
          NomenclativeItemToString currentItem) {

        // Empty text means no category matched the filter's catId.
        categoryAutocomplete.setText(currentItem != null ? currentItem.nomenclativeItem.name : "");
        categoryAutocomplete.setAdapter(
                new ArrayAdapter<>(getActivity(), R.layout.dropdown_menu_popup_item,
                        items));
        categoryAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) {
                return;
            }

            NomenclativeItemToString category = (NomenclativeItemToString) parent.getItemAtPosition(position);
            // The presenter keeps the category's extId, not the object itself.
            mPresenter.onCategorySelected(category.nomenclativeItem);
        });

    }

    @Override
    public void setName(String name) {
        nameFilterField.setText(name);
    }

    @Override
    public void setTags(List<Tag> tags, Tag tag) {
        // Tag objects serve directly as adapter items, so their own toString supplies the dropdown
        // text.
        tagsAutocomplete.setText(tag != null ? tag.name : "");
        tagsAutocomplete.setAdapter(
                new ArrayAdapter<>(getActivity(), R.layout.dropdown_menu_popup_item,
                        tags));
        tagsAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) {
                return;
            }

            Tag selectedTag = (Tag) parent.getItemAtPosition(position);
            mPresenter.onTagSelected(selectedTag);
        });
    }

    @Override
    public void setSoldOutOnly(boolean soldOutOnly) {
        soldOutOnlyCheckbox.setChecked(soldOutOnly);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView releases the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exitWithResult(TransfersFilter transfersFilter) {
        // Results travel through the fragment manager, so the sheet must still be attached when
        // this runs.
        if (getFragmentManager() == null) {
            throw new IllegalStateException("getFragmentManager() == null");
        }
        List<Fragment> fragments = getFragmentManager().getFragments();
        // Every fragment in that manager that implements TransferFilterObserver gets the result;
        // with no observers the result is simply dropped.
        for (Fragment f : fragments) {
            if (f instanceof TransferFilterObserver) {
                ((TransferFilterObserver) f).onFilterResult(transfersFilter);
            }
        }
        // Dismisses only after all observers have been notified.
        dismiss();
    }
}
