/*
 * Bottom-sheet screen for editing one position, driven by an injected presenter. In onCreateView
 * it injects the presenter, binds views, attaches the presenter, then passes the position id and
 * allowed combinations from the arguments. Once set up, the presenter gets onViewInitialized and
 * fills the screen through the view methods: texts, discount badge, tab pages, tab switching and
 * button state. Button and menu clicks beep and then go to the presenter, start and stop are
 * forwarded, and the presenter is detached in onDestroyView.
 */
package ru.evvitra.pos.ui.check.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class EditPositionFragment extends BaseBottomSheetFragment implements EditPositionMvpView {

    /**
     * Argument key for the id of the position being edited.
     */
    public static final String POSITION_ID_EXTRA = "POSITION_ID_EXTRA";
    /**
     * Argument key for a Serializable set of string sets, read with an unchecked cast in
     * onCreateView.
     */
    public static final String ALLOWED_COMBINATIONS = "ALLOWED_COMBINATIONS_EXTRA";

    @BindView(R.id.view_pager)
    ViewPager pager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.position_name)
    TextView positionName;

    @BindView(R.id.position_quantity)
    TextView positionQuantity;

    @BindView(R.id.position_discount_percent)
    TextView positionDiscountPercent;

    @BindView(R.id.position_total_price)
    TextView positionTotalPrice;

    @BindView(R.id.position_quantity_uom)
    TextView positionQuantityUom;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

    @BindView(R.id.button_accept)
    Button buttonAccept;

    /**
     * Assigned by the fragment component in onCreateView; every later presenter call depends on
     * that injection having happened.
     */
    @Inject
    EditPositionMvpPresenter<EditPositionMvpView> mPresenter;

    /**
     * The bundle may lack either key; onCreateView then passes null for that value.
     */
    public static EditPositionFragment newInstance(Bundle extras) {
        EditPositionFragment fragment = new EditPositionFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        // The beep plays before the presenter decides what the click does.
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        mPresenter.onButtonAcceptClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_position, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection has to come before onAttach below, because mPresenter is only set here.
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Views are bound before the presenter is attached, so anything it shows can reach the
        // bound fields.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        // No arguments, or no id under the key, both give a null id.
        final String positionId = getArguments() != null ? getArguments().getString(POSITION_ID_EXTRA) : null;
        mPresenter.setPositionId(positionId);

        // Without arguments an empty set is used; with arguments but no value under the key,
        // getSerializable returns null and null is passed on.
        final Set<Set<String>> allowedCombinations = getArguments() != null ? (Set<Set<String>>) getArguments().getSerializable(ALLOWED_COMBINATIONS) : new HashSet<>();
        mPresenter.setAllowedCombinations(allowedCombinations);
        return view;
    }

    @Override
    protected void setUp(View view) {
        toolbar.inflateMenu(R.menu.check_edit_menu);

        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            // Returning false reports the menu click as not consumed.
            return false;
        });

        // The tabs are tied to the pager before the presenter is told the view is ready, so an
        // adapter set later in initPages gets its titles from getPageTitle.
        tabLayout.setupWithViewPager(pager);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown, so the presenter stops addressing this view first.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showPositionName(String name) {
        positionName.setText(name);
    }

    @Override
    public void showCount(double count) {
        positionQuantity.setText(String.format("%s", NumbersUtils.printCount(count)));
    }

    @Override
    public void showTotalPrice(double totalPrice) {
        positionTotalPrice.setText(NumbersUtils.printPrice(totalPrice));
    }

    @Override
    public void showUom(String uomName) {
        positionQuantityUom.setText(uomName);
    }

    @Override
    public void initPages(List<EditPageAdapter.Tab> tabs, int defaultTab) {
        // A limit equal to the tab count keeps every page alive; with three tabs, switching never
        // destroys any of the three fragments.
        pager.setOffscreenPageLimit(tabs.size());
        pager.setAdapter(new EditPageAdapter(getChildFragmentManager(), tabs));
        // Passing false jumps straight to the default tab without a scroll animation.
        pager.setCurrentItem(defaultTab, false);
    }

    @Override
    public void showDiscountInfo(BigDecimal discountPercents) {
        // Only a strictly positive percent is shown, followed by a percent sign; zero or a
        // negative value hides the view and leaves its old text in place.
        if (discountPercents.compareTo(BigDecimal.ZERO) > 0) {
            positionDiscountPercent.setText(String.format("%s%%", NumbersUtils.printPercent(discountPercents)));
            positionDiscountPercent.setVisibility(View.VISIBLE);
        } else {
            positionDiscountPercent.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToTabByIndex(int index) {
        // Indices past the last page are ignored: with 3 pages, index 3 gives 4 > 3 and returns.
        // This needs initPages to have set the adapter first.
        if (index + 1 > pager.getAdapter().getCount()) {
            return;
        }
        pager.setCurrentItem(index, false);
    }

    @Override
    public void setButtonsEnabled(boolean isEnabled) {
        // Both buttons always share one enabled state.
        buttonCancel.setEnabled(isEnabled);
        buttonAccept.setEnabled(isEnabled);
    }
}
