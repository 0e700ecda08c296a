/*
 * Shows a bottom sheet where one plan element's quantity is split across addresses, with a
 * calculator, totals and an HTML page that is shown only when its content is non-empty.
 * onCreateView injects dependencies, binds views, attaches the presenter and hands it the
 * PlanElement and PlanStep from the arguments. setUp wires the toolbar, calculator, list and
 * buttons, then calls onViewInitialized, after which the presenter pushes state through the view
 * methods. Input flows back the other way: tapping a row loads its amount into the calculator, and
 * each calculator result is written into the selected row before onUpdateCount asks the presenter
 * to recompute.
 */
package ru.evvitra.pos.ui.plan.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.CalculatorView;
import ru.evvitra.pos.ui.custom.DebouncedOnClickListener;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class EditPlanQuantityFragment extends BaseBottomSheetFragment
        implements EditPlanQuantityMvpView {

    /**
     * Argument keys read in onCreateView; their values must be a Serializable PlanElement and
     * PlanStep, because they are cast to those types there.
     */
    public static final String ELEMENT_EXTRA = "ELEMENT_EXTRA";
    public static final String STEP_EXTRA = "STEP_EXTRA";

    /**
     * Attached in onCreateView and detached in onDestroyView, so presenter calls into this view
     * are valid only between those two points.
     */
    @Inject
    EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView> mPresenter;
    /**
     * Handed to PlanAddressAdapter when the list is built in setUp.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.is_autoreduce_checkbox)
    CheckBox isAutoreduceCheckbox;
    /**
     * Mirrors the calculator's formatted text, which arrives through the setResultText callback.
     */
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.total_remainders)
    TextView totalRemainders;
    @BindView(R.id.total_sale_average)
    TextView totalSaleAverage;
    @BindView(R.id.total_w_minus_1)
    TextView totalWMinus1;
    @BindView(R.id.total_w_minus_2)
    TextView totalWMinus2;
    @BindView(R.id.total_w_minus_3)
    TextView totalWMinus3;
    @BindView(R.id.total_sale_today)
    TextView totalSaleToday;
    @BindView(R.id.w_minus_1_title)
    TextView wMinus1Title;
    @BindView(R.id.w_minus_2_title)
    TextView wMinus2Title;
    @BindView(R.id.w_minus_3_title)
    TextView wMinus3Title;
    @BindView(R.id.total_recommendation)
    TextView totalRecommendation;

    /**
     * Wraps every totals view, so showTotals hides all of them with one visibility change.
     */
    @BindView(R.id.totals_bound)
    View totalsBound;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.button_revert)
    Button buttonRevert;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

    /**
     * Visible only when the element is produced and reverting is allowed, the same condition that
     * shows buttonRevert.
     */
    @BindView(R.id.revert_text_bound)
    View revertTextBound;

    @BindView(R.id.button_accept)
    Button buttonAccept;

    /**
     * Set to INVISIBLE rather than GONE for produced elements, so the calculator's space stays
     * reserved in the layout.
     */
    @BindView(R.id.calculator_bound)
    View calculatorBound;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.calculator)
    CalculatorView calculatorView;

    /**
     * Stays null until setUp creates it; the calculator callback checks for null, while showList
     * assumes setUp has already run.
     */
    private PlanAddressAdapter adapter;

    /**
     * The bundle should carry ELEMENT_EXTRA and STEP_EXTRA; if either is missing, the presenter
     * receives null for it.
     */
    public static EditPlanQuantityFragment newInstance(Bundle b) {
        EditPlanQuantityFragment fragment = new EditPlanQuantityFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this);
        View view = inflater.inflate(R.layout.fragment_edit_plan_quantity, container, false);

        // Injection has to run before mPresenter.onAttach below, because this injection is the
        // only place mPresenter is set.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        // With no arguments, both setters receive null. If an extra holds another type, the cast
        // throws ClassCastException.
        mPresenter.setPlanElement(getArguments() != null ?
                (PlanElement) getArguments().getSerializable(ELEMENT_EXTRA) : null);
        mPresenter.setPlanStep(getArguments() != null ?
                (PlanStep) getArguments().getSerializable(STEP_EXTRA) : null);

        return view;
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

    @Override
    public void showTechnologyWebView(String html) {
        if (TextUtils.isEmpty(html)) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * The listener is attached after setChecked, so the initial state is not echoed back to the
     * presenter as a user change. Each call replaces the previous listener.
     */
    @Override
    public void initAutoreduceCheckbox(boolean isShow, boolean isToggled) {
        isAutoreduceCheckbox.setVisibility(isShow ? View.VISIBLE : View.GONE);

        isAutoreduceCheckbox.setChecked(isToggled);
        isAutoreduceCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mPresenter.setAutoreduceState(isChecked);
        });
    }

    @Override
    public void showWeeksTitles(String week_minus1, String week_minus2, String week_minus3, String oldest) {
        wMinus1Title.setText(week_minus1);
        wMinus2Title.setText(week_minus2);
        wMinus3Title.setText(week_minus3);
    }

    /**
     * The adapter is created before onViewInitialized, because the presenter may call showList
     * from that call and showList dereferences the adapter.
     */
    @Override
    protected void setUp(View view) {
        toolbar.inflateMenu(R.menu.close_button_menu);
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        calculatorView.setCalculatorMode(true);
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            @Override
            public void onResultUpdate(double resValue) {
                if (adapter == null) return;

                AmountToAddress amountToAddress = adapter.getSelected();
                if (amountToAddress == null) return;

                amountToAddress.currentAmount = resValue;

                adapter.notifyDataSetChanged();

                mPresenter.onUpdateCount();
            }

            @Override
            public void setResultText(String formatCount) {
                count.setText(formatCount);
            }

        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Selecting a row reloads the calculator with that row's amount, so later calculator
        // results overwrite that row. The beep is skipped when the second argument is true, which
        // is how showList's automatic first-row selection calls this listener.
        adapter = new PlanAddressAdapter(getContext(),
                preferencesHelper,
                (amountToAddress, isChecked1) -> {
                    if (!isChecked1) SoundUtils.beep();
                    adapter.setSelected(amountToAddress);
                    adapter.notifyDataSetChanged();
                    calculatorView.resetCalculator(amountToAddress.currentAmount);
                });
        recyclerView.setAdapter(adapter);

        mPresenter.onViewInitialized();

        // Each button's click goes through DebouncedOnClickListener.wrap before reaching the
        // presenter.
        buttonRevert.setOnClickListener(DebouncedOnClickListener.wrap(view1 -> {
            Timber.d("onButtonRevertClick " + this);
            SoundUtils.beep();
            mPresenter.onButtonRevertClick();
        }));
        buttonCancel.setOnClickListener(DebouncedOnClickListener.wrap(view1 -> {
            Timber.d("onButtonCancelClick " + this);
            SoundUtils.beep();
            mPresenter.onButtonCancelClick();
        }));
        buttonAccept.setOnClickListener(DebouncedOnClickListener.wrap(view1 -> {
            Timber.d("onButtonAcceptClick " + this);
            SoundUtils.beep();
            // The calculator is evaluated before the presenter handles acceptance, so a pending
            // entry is resolved before the accept action runs.
            calculatorView.calculate();
            mPresenter.onButtonAcceptClick();
        }));
    }

    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView " + this);
        // Detaches the presenter before the superclass tears the view down, so the presenter stops
        // using this view first.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void initCalculator(double currentCount) {
        // Sets the calculator's limitation field before resetCalculator loads the starting count.
        calculatorView.limitation = 3;
        calculatorView.resetCalculator(currentCount);
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Hands the adapter a new ArrayList, so later changes to the caller's list object do not alter
     * what was submitted, although the AmountToAddress items themselves are shared. The
     * hide-remainders flag is set before submitting so rows bind with it. When selectFirst is
     * true, row 0 is selected through the same listener a tap uses; an empty list selects nothing.
     */
    @Override
    public void showList(List<AmountToAddress> amountsToAddress,
                         boolean selectFirst,
                         boolean isHideRemainders) {
        adapter.setHideRemainders(isHideRemainders);
        adapter.submitList(new ArrayList<>(amountsToAddress));

        if (selectFirst && !amountsToAddress.isEmpty()) {
            adapter.getOnCheckItemClickListener().onClick(amountsToAddress.get(0), true);
        }
    }

    @Override
    public void showTotals(boolean showTotals, Totals totalsObj) {
        // When totals are off, the method returns early and the totals texts keep their previous
        // values.
        if (!showTotals) {
            totalsBound.setVisibility(View.GONE);
            return;
        } else {
            totalsBound.setVisibility(View.VISIBLE);
        }

        totalCount.setText(NumbersUtils.printCount(totalsObj.totalCount));

        totalSaleAverage.setText(NumbersUtils.printCount(totalsObj.totalSaleAverage));

        totalRemainders.setText(NumbersUtils.printCount(totalsObj.totalRemainders));

        totalRecommendation.setText(NumbersUtils.printCount(totalsObj.totalRecommendation));

        totalWMinus1.setText(NumbersUtils.printCount(totalsObj.totalWeekMinus1));
        totalWMinus2.setText(NumbersUtils.printCount(totalsObj.totalWeekMinus2));
        totalWMinus3.setText(NumbersUtils.printCount(totalsObj.totalWeekMinus3));

        totalSaleToday.setText(NumbersUtils.printCount(totalsObj.totalCurrentSale));

        // GOOD, ERROR and WARNING colour the total count green, red or yellow. A null status
        // clears the background with resource 0, and any status outside these three cases leaves
        // the previous background in place.
        if (totalsObj.goodnessStatus != null)
            switch (totalsObj.goodnessStatus) {
                case GOOD:
                    totalCount.setBackgroundColor(getResources().getColor(R.color.green));
                    break;
                case ERROR:
                    totalCount.setBackgroundColor(getResources().getColor(R.color.red));
                    break;
                case WARNING:
                    totalCount.setBackgroundColor(getResources().getColor(R.color.yellow));
                    break;
            }
        else
            totalCount.setBackgroundResource(0);

    }

    /**
     * For a produced element, the calculator becomes invisible, cancel and accept are hidden, and
     * revert plus its text appear only if isShowRevertBtn is true. For an element that is not
     * produced, the calculator, cancel and accept are shown, and revert and its text are hidden.
     */
    @Override
    public void showButtonsState(boolean isProduced, boolean isShowRevertBtn) {
        calculatorBound.setVisibility(isProduced ? View.INVISIBLE : View.VISIBLE);

        buttonRevert.setVisibility(isProduced && isShowRevertBtn ? View.VISIBLE : View.GONE);

        buttonCancel.setVisibility(isProduced ? View.GONE : View.VISIBLE);

        buttonAccept.setVisibility(isProduced ? View.GONE : View.VISIBLE);

        // By De Morgan's law this is the same condition as the revert button's visibility
        // (produced and revert allowed), written in negated form.
        revertTextBound.setVisibility(!isProduced || !isShowRevertBtn ? View.GONE : View.VISIBLE);

    }

    @Override
    public void showRejectDialog(PlanElement planElement) {
        // The count is cast to int, which truncates, so a currentCount of 2.7 shows as 2.
        String message = String.format("Вы действительно хотите отменить выпуск \"%s\" %s шт?",
                planElement.name, (int) planElement.currentCount);
        // Only the confirm button triggers onRejectDialogOkClick; the cancel action is null.
        CommonUtils.showOkCancelDialog(getActivity(),
                "Отмена выпуска",
                message,
                "Да",
                "Назад",
                () -> mPresenter.onRejectDialogOkClick(),
                null);
    }

    /**
     * Always reports true to the base class.
     */
    @Override
    public boolean isOnFullScreen() {
        return true;
    }
}
