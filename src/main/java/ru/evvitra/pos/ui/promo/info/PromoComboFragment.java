/*
 * Shows one combo promotion as a wizard page: a description, the products already in the check,
 * the products still to add, a gift list and a count of required items. Dagger injection and view
 * binding happen in onCreateView, which also hands the promo from the arguments to the presenter
 * before onAttach. setUp then builds the three RecyclerView adapters and calls onViewInitialized,
 * after which the presenter pushes lists, counts and button states back through the show methods.
 * Taps on items, gifts and the OK and clear buttons go to the presenter, and the presenter's
 * onStart and onStop follow the fragment's own lifecycle.
 */
package ru.evvitra.pos.ui.promo.info;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.GiftItem;
import ru.evvitra.pos.service.promo.PromoComboProductItem;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPage;
import ru.evvitra.pos.utils.SoundUtils;

public class PromoComboFragment extends PromoWizardPage implements PromoComboMvpView {

    public static final String TAG = "PromoComboFragment";
    /**
     * Bundle key under which newInstance callers put the serialized Promo; onCreateView reads it
     * back with getSerializable and casts it to Promo.
     */
    public static final String PROMO_EXTRA = "PROMO_EXTRA";

    @Inject
    PromoComboMvpPresenter<PromoComboMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    KassaService kassaService;
    @BindView(R.id.count_info)
    TextView countInfo;
    @BindView(R.id.for_adding_list_bound)
    View forAddingListBound;
    @BindView(R.id.in_cart_list_bound)
    View inCartListBound;
    @BindView(R.id.promo_desc_bound)
    View promoDescBound;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.more_desc_button)
    MaterialButton moreDescButton;
    // ингредиенты, которые уже добавлены в чек
    @BindView(R.id.in_cart_list)
    RecyclerView inCartList;
    // ингредиенты, которые нужно добавить
    @BindView(R.id.for_adding_list)
    RecyclerView forAddingList;
    // список подарков
    @BindView(R.id.gift_list)
    RecyclerView giftList;

    private PromoComboProductAdapter promoProductInCartAdapter;
    private PromoComboProductAdapter promoProductForAddingAdapter;
    private ComboGiftAdapter comboGiftAdapter;
    /**
     * True while desc may show up to 40 lines, false while it is limited to one; it starts
     * collapsed and only onMoreDescButtonClick changes it.
     */
    private boolean descExpanded = false;
    /**
     * Assigned only in setButtons; showClearPromoButton and setApplyButtonEnabled act on these
     * references.
     */
    private View buttonClear;
    private View buttonOk;

    @OnClick(R.id.more_desc_button)
    public void onMoreDescButtonClick() {
        // Animates the TextView's maxLines property over 200 ms, to 40 when expanding and back to
        // 1 when collapsing, and swaps the button caption to match.
        if (!descExpanded) {
            descExpanded = true;
            ObjectAnimator.ofInt(desc, "maxLines", 40).setDuration(200).start();
            moreDescButton.setText(R.string.promo_hide_button_title);
        } else {
            descExpanded = false;
            ObjectAnimator.ofInt(desc, "maxLines", 1).setDuration(200).start();
            moreDescButton.setText(R.string.promo_more_button_title);
        }
    }

    public PromoComboFragment() {
    }

    /**
     * The args become the fragment arguments, so onCreateView can read PROMO_EXTRA from them.
     */
    public static PromoComboFragment newInstance(Bundle args) {
        final PromoComboFragment fragment = new PromoComboFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_info, container, false);

        // Fills mPresenter, preferencesHelper and kassaService through a fragment subcomponent;
        // this has to come before the mPresenter calls below.
        final ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binds the @BindView fields and the more-description click, and hands the unbinder to the
        // base page through setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // The promo is set before onAttach so it is already present when the presenter reads
            // promo.property in onViewInitialized.
            mPresenter.setPromo((Promo) bundle.getSerializable(PROMO_EXTRA));
        }

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity context = getActivity();

        // In-cart products scroll horizontally, and nested scrolling is turned off for this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        inCartList.setLayoutManager(layoutManager);
        inCartList.setNestedScrollingEnabled(false);
        // DiffUtil treats items with the same nomenclature id as one row and redraws a row only
        // when its count changes; no click listener is passed for this list.
        promoProductInCartAdapter = new PromoComboProductAdapter(context, kassaService, new DiffUtil.ItemCallback<PromoComboProductItem>() {

            @Override
            public boolean areItemsTheSame(@NonNull PromoComboProductItem oldItem, @NonNull PromoComboProductItem newItem) {
                return oldItem.nomenclativeItem.id.equals(newItem.nomenclativeItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PromoComboProductItem oldItem, @NonNull PromoComboProductItem newItem) {
                return oldItem.count == newItem.count;
            }
        }, null);
        inCartList.setAdapter(promoProductInCartAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        forAddingList.setLayoutManager(layoutManager2);
        forAddingList.setNestedScrollingEnabled(false);
        // Same diff rules as the in-cart list, but taps beep and go to the presenter: a click adds
        // the item to the check, and a long click adds it with editing.
        promoProductForAddingAdapter = new PromoComboProductAdapter(context, kassaService, new DiffUtil.ItemCallback<PromoComboProductItem>() {

            @Override
            public boolean areItemsTheSame(@NonNull PromoComboProductItem oldItem, @NonNull PromoComboProductItem newItem) {
                return oldItem.nomenclativeItem.id.equals(newItem.nomenclativeItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PromoComboProductItem oldItem, @NonNull PromoComboProductItem newItem) {
                return oldItem.count == newItem.count;
            }
        }, new PromoComboProductAdapter.OnItemClickListener() {
            @Override
            public void onClick(PromoComboProductItem item) {
                SoundUtils.beep();
                mPresenter.onForAddingItemClick(item);
            }

            @Override
            public void onLongClick(PromoComboProductItem item) {
                SoundUtils.beep();
                mPresenter.onForAddingItemLongClick(item);
            }
        });
        forAddingList.setAdapter(promoProductForAddingAdapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        giftList.setLayoutManager(layoutManager3);
        giftList.setNestedScrollingEnabled(false);
        // Gifts are matched by id, and areContentsTheSame always returns true, so submitList alone
        // does not redraw a gift row; selection changes reach the rows through setGiftItem and
        // notifyDataSetChanged instead.
        comboGiftAdapter = new ComboGiftAdapter(context, new DiffUtil.ItemCallback<GiftItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull GiftItem oldItem, @NonNull GiftItem newItem) {
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull GiftItem oldItem, @NonNull GiftItem newItem) {
                return true;
            }
        }, giftItem -> {
            SoundUtils.beep();
            mPresenter.onGiftItemClick(giftItem);
        });
        giftList.setAdapter(comboGiftAdapter);

        // Called last because the presenter starts pushing lists into all three adapters from
        // here.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter listens for check-change events only between onStart and onStop.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume points the parent fragment's button_ok at the presenter's OK handler, in
        // addition to the listener set in setButtons.
        getParentFragment().getView().findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onButtonOkClick();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears down the views.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        getWizardCallback().exit();
    }

    @Override
    public void showProductsInCartList(List<PromoComboProductItem> data) {
        // A null or empty list hides the whole section and does not change what the adapter holds.
        if (data != null && !data.isEmpty()) {
            inCartListBound.setVisibility(View.VISIBLE);
            promoProductInCartAdapter.submitList(data);
        } else {
            inCartListBound.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProductsForAddingList(List<PromoComboProductItem> data) {
        if (data != null && !data.isEmpty()) {
            forAddingListBound.setVisibility(View.VISIBLE);
            promoProductForAddingAdapter.submitList(data);
        } else {
            forAddingListBound.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGiftList(List<GiftItem> data) {
        comboGiftAdapter.submitList(data);
    }

    @Override
    public void setGiftItem(GiftItem item) {
        // A null gift clears the selection; a full rebind is needed because the gift diff callback
        // never reports a content change.
        comboGiftAdapter.setSelectedId(item == null ? null : item.id);
        comboGiftAdapter.notifyDataSetChanged();
    }

    @Override
    public String getName() {
        return mPresenter.getTitle();
    }

    @Override
    public void setButtons(Button buttonOk, Button buttonClear) {
        this.buttonClear = buttonClear;
        this.buttonClear.setOnClickListener(view -> {
            mPresenter.onButtonClearClick();
        });
        this.buttonOk = buttonOk;
        this.buttonOk.setOnClickListener(view -> {
            mPresenter.onButtonOkClick();
        });

        mPresenter.onButtonsSet();
    }

    @Override
    public void showClearPromoButton(boolean isVisible) {
        // The clear and OK buttons are shown in turn: true shows clear and hides OK, false does
        // the reverse.
        buttonClear.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        buttonOk.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setApplyButtonEnabled(boolean isEnabled) {
        buttonOk.setEnabled(isEnabled);
    }

    @Override
    public void showDescription(String comment) {
        if (!TextUtils.isEmpty(comment)) {
            desc.setText(comment);
            promoDescBound.setVisibility(View.VISIBLE);
        } else {
            promoDescBound.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCountInfo(double amount, double requiredAmount) {
        // The warning background is used while fewer items are present than required. Example:
        // amount 1 and required 3 give the warning style and a text made of printCount(1), a slash
        // and printCount(3).
        if (amount < requiredAmount) {
            countInfo.setBackgroundResource(R.drawable.grid_count_bg_warning);
        } else {
            countInfo.setBackgroundResource(R.drawable.grid_count_bg_not_accent);
        }
        countInfo.setText(String.format("%s/%s", NumbersUtils.printCount(amount), NumbersUtils.printCount(requiredAmount)));
    }

}
