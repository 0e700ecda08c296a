/*
 * Runs the production-plan screen as a passive MVP view: every click beeps and is forwarded to the
 * injected presenter, and the presenter pushes back what to draw, which includes plan steps in a
 * horizontal list, plan elements or resources in one shared grid, a dashboard grid, category tabs,
 * a filter badge, a sold-out counter and dialogs. The call order is as follows: onCreateView
 * injects the dependencies and attaches the presenter, setUp builds the adapters and listeners and
 * then calls onViewInitialized, onStart and onStop are forwarded, and onDestroyView cancels the
 * pending tab-title task before detaching. The main-thread handler and lastCategoryTabTitle work
 * as a pair to set the first tab's title after a delay.
 */
package ru.evvitra.pos.ui.plan;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification;
import ru.evvitra.pos.ui.custom.NpaGridLayoutManager;
import ru.evvitra.pos.ui.plan.adapter.DashboardAdapter;
import ru.evvitra.pos.ui.plan.adapter.PlanStepAdapter;
import ru.evvitra.pos.ui.plan.adapter.ProduceListAdapter;
import ru.evvitra.pos.ui.plan.adapter.ResourceListAdapter;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class ProductionPlanFragment extends BaseFragmentWithNotification implements ProductionPlanMvpView {

    /**
     * Filled by the fragment component in onCreateView, so it stays null until injection has run.
     */
    @Inject
    ProductionPlanMvpPresenter<ProductionPlanMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plan_steps_list)
    RecyclerView planStepsList;
    @BindView(R.id.produce_list)
    RecyclerView produceList;
    @BindView(R.id.dashboard_list)
    RecyclerView dashboardList;
    @BindView(R.id.dashboard_error_text)
    TextView dashboardErrorTextView;
    @BindView(R.id.nothing_to_produce_label)
    View nothingToProduceLabel;
    @BindView(R.id.start_step_bound)
    View startStepBound;
    @BindView(R.id.step_content_bound)
    View stepContentBound;
    @BindView(R.id.produce_all_button)
    FloatingActionButton produceAllButton;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.sync_badge)
    ImageView syncBadge;
    @BindView(R.id.start_step_desc)
    TextView startStepDesc;
    @BindView(R.id.start_step_button)
    Button startStepButton;
    @BindView(R.id.category_tab_layout)
    TabLayout categoryTabLayout;
    @BindView(R.id.sold_out_bound)
    View soldOutBound;
    @BindView(R.id.sold_out_count)
    TextView soldOutCount;
    /**
     * Created lazily on the first animateSync call and reused afterwards, so the colour range is
     * fixed when it is first created.
     */
    private ValueAnimator colorAnimation;

    private ViewTooltip.TooltipView qualityRemarksTooltip = null;
    private PlanStepAdapter planStepsAdapter;
    private ProduceListAdapter produceListAdapter;
    private ResourceListAdapter resourceListAdapter;
    /**
     * Kept so that showCloseShiftDialog can tell whether its dialog is still on screen and not
     * stack a second one.
     */
    private AlertDialog closeShiftDialog;
    private DashboardAdapter dashboardAdapter;
    /**
     * Kept so that only one network error dialog is shown at a time. Text passed while one is
     * showing is dropped.
     */
    private AlertDialog errorDialog;
    /**
     * Non-null only while a positive category count is shown. It is reset to null after being
     * detached, so the next positive count builds a fresh badge.
     */
    private BadgeDrawable filterBadge;

    /**
     * Bound to the main looper, so the tab-title task runs on the UI thread whichever thread posts
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest title. Several posts made before the delay runs out all apply this
     * same value.
     */
    private String lastCategoryTabTitle = "";

    private final Runnable setCategoryTabTitleTask = new Runnable() {
        @Override
        public void run() {

            // Only the first tab is renamed. This replaces any " (n)" count that showCategoryTabs
            // put in its text.
            TabLayout.Tab tab = categoryTabLayout.getTabAt(0);
            // The tabs may have been removed or not yet built when the delayed task runs, so the
            // task does nothing then.
            if (tab == null) return;
            tab.setText(lastCategoryTabTitle);
        }
    };

    /**
     * Callers pass the arguments bundle; nothing else is configured here.
     */
    public static ProductionPlanFragment newInstance(Bundle args) {
        ProductionPlanFragment fragment = new ProductionPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUpdatingBoundClick() {
        SoundUtils.beep();
        mPresenter.onUpdatingBoundClick();
    }

    @Override
    public void onQualityRemarkBadgeClick() {
        SoundUtils.beep();
        mPresenter.onQualityRemarkBadgeClick();
    }

    @Override
    public void onOrdersNotifyBadgeClick() {
        SoundUtils.beep();
        mPresenter.onOrdersNotifyBadgeClick();
    }

    @Override
    public void onRatingBadgeClick() {
        SoundUtils.beep();
        mPresenter.onRatingBadgeClick();
    }

    @Override
    public void onPrintErrorBadgeClick() {
        SoundUtils.beep();
        mPresenter.onPrintErrorBadgeClick();
    }

    /**
     * The order matters here: injection has to come before ButterKnife binding and presenter
     * attachment, because mPresenter is an injected field. If no activity component is returned,
     * injection is skipped and mPresenter keeps whatever value it had.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Timber.d("onCreateView()");

        View view = inflater.inflate(R.layout.fragment_production_plan, container, false);


        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed so that onCreateOptionsMenu is called for this fragment at all.
        setHasOptionsMenu(true);
    }

    @OnClick(R.id.produce_all_button)
    public void onProduceAllButtonClick() {
        SoundUtils.beep();
        mPresenter.onProduceAllButtonClick();
    }

    @OnClick(R.id.sold_out_bound)
    public void onSoldOutBoundClick() {
        SoundUtils.beep();
        mPresenter.onSoldOutBoundClick();
    }

    @OnClick(R.id.start_step_button)
    public void onStartStepButtonClick() {
        mPresenter.onStartStepButtonClick();
    }

    /**
     * Builds the menu for the current planning mode. List planning drops the sync toggle;
     * otherwise the stop-list item is removed. The checkable items then show the presenter's
     * stored flags.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.plan_menu, menu);

        if (!mPresenter.isListPlanning()) {
            menu.removeItem(R.id.stop_list);
        } else {
            menu.removeItem(R.id.enable_sync);
        }

        // Applied to the toolbar's own menu, not the inflated one, so visibility follows whatever
        // menu the toolbar shows.
        toolbar.getMenu().setGroupVisible(R.id.stop_list_group, mPresenter.isShowStopList());

        MenuItem doneItem = menu.findItem(R.id.enable_remove_done_items);
        if (doneItem != null) {
            doneItem.setChecked(mPresenter.isEnableHideDoneItems());
        }

        MenuItem syncItem = menu.findItem(R.id.enable_sync);
        // Null whenever list planning removed the sync item above, so the lookup has to be
        // checked.
        if (syncItem != null) {
            syncItem.setChecked(mPresenter.isEnablePlanSync());
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void setUp(View view) {

        Timber.d("setUp(View view)");

        final Context context = getActivity().getApplicationContext();

        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_production_plan);

        // The two checkable items flip their own check mark before the presenter hears the new
        // state. Every item, toggles included, then also goes to onMenuItemClick. Returning false
        // leaves the click unconsumed.
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();

            if (item.getItemId() == R.id.enable_remove_done_items) {
                item.setChecked(!item.isChecked());
                mPresenter.onEnableRemoveDoneItemsClick(item.isChecked());
            } else if (item.getItemId() == R.id.enable_sync) {
                item.setChecked(!item.isChecked());
                mPresenter.onEnablePlanSync(item.isChecked());
            }

            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        stepsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        planStepsList.setLayoutManager(stepsLayoutManager);
        planStepsList.setNestedScrollingEnabled(false);

        // Plan steps match by id, but contents are never considered equal. So every step that
        // stays in the list is rebound on each submit, for example to redraw the selection.
        planStepsAdapter = new PlanStepAdapter(context, new DiffUtil.ItemCallback<PlanStep>() {
            @Override
            public boolean areItemsTheSame(@NonNull PlanStep oldItem, @NonNull PlanStep newItem) {
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PlanStep oldItem, @NonNull PlanStep newItem) {
                return false;
            }
        }, step -> {
            Timber.d("PLan step click callback stepName:" + step.name);
            SoundUtils.beep();
            mPresenter.onPlanStepClick(step);
        });

        planStepsList.setAdapter(planStepsAdapter);

        // Read once here and captured by the grid layout manager below. A later change in the
        // presenter does not resize the cells.
        int gridElementHeight = mPresenter.getGridElementHeight();

        // Resources count as unchanged when their quantity is equal. For example, quantity moving
        // from 2 to 3 rebinds that row and nothing else.
        resourceListAdapter = new ResourceListAdapter(context, new DiffUtil.ItemCallback<TtkPosition>() {
            @Override
            public boolean areItemsTheSame(@NonNull TtkPosition oldItem, @NonNull TtkPosition newItem) {
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TtkPosition oldItem, @NonNull TtkPosition newItem) {
                return oldItem.quantity == newItem.quantity;
            }
        }, item -> {
            SoundUtils.beep();
            mPresenter.onResourceItemClick(item);
        });

        // every grid cell gets the fixed height supplied by the presenter
        GridLayoutManager produceLayoutManager = new GridLayoutManager(context, mPresenter.getGridSpanCount()) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // Every child's params are overwritten during the check. Returning true accepts
                // them as they are, so the layout manager never generates replacement params.
                lp.height = gridElementHeight;
                return true;
            }
        };
        produceList.setLayoutManager(produceLayoutManager);
        produceList.setNestedScrollingEnabled(false);

        // Like plan steps, elements are compared only by id and always rebound. The last argument
        // tells the adapter whether list planning is active.
        produceListAdapter = new ProduceListAdapter(context, new DiffUtil.ItemCallback<PlanElement>() {

            @Override
            public boolean areItemsTheSame(@NonNull PlanElement oldItem, @NonNull PlanElement newItem) {
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PlanElement oldItem, @NonNull PlanElement newItem) {
                return false;
            }
        }, new ProduceListAdapter.OnClickListener() {
            @Override
            public void onClick(PlanElement item) {

                Timber.d("PLan item click callback itemId:" + item.productExtId);
                SoundUtils.beep();

                mPresenter.onProduceItemClick(item);
            }

            @Override
            public void onLongClick(PlanElement item) {

                SoundUtils.beep();

                mPresenter.onProduceItemLongClick(item);

            }

            @Override
            public void onAddButtonClick() {
                mPresenter.onAddButtonClick();
            }
        }, mPresenter.isListPlanning());

        // Goes through changeAdapter because produceList is shared with resourceListAdapter, which
        // showResourceList swaps in.
        changeAdapter(produceListAdapter);

        //disable item blink
        produceList.setItemAnimator(null);

        // The dashboard is a fixed three-column grid.
        NpaGridLayoutManager dashboardLayoutManager = new NpaGridLayoutManager(context, 3);
        dashboardList.setLayoutManager(dashboardLayoutManager);

        dashboardAdapter = new DashboardAdapter(new DashboardAdapter.OnCheckItemClickListener() {

            @Override
            public void onClick(BakeDashboardRes.Item item, int position) {
                SoundUtils.beep();
                mPresenter.onBakeDashboardClick(item);
            }
        });
        dashboardList.setAdapter(dashboardAdapter);
        //disable redraw on refresh
        dashboardList.setItemAnimator(null);

        // A reselected tab is reported just like a newly selected one, so tapping the current
        // category triggers the presenter again. The tag is the CategoryTabItem set in
        // showCategoryTabs.
        onCategoryTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.onCategoryTabSelected((CategoryTabItem) tab.getTag(), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mPresenter.onCategoryTabSelected((CategoryTabItem) tab.getTag(), tab.getPosition());
            }

        };

        // Called last, once every adapter and listener exists, so the presenter can push data
        // straight away.
        mPresenter.onViewInitialized();
    }

    /**
     * Detached and reattached around every tab rebuild in showCategoryTabs.
     */
    TabLayout.OnTabSelectedListener onCategoryTabSelectedListener;

    @Override
    public void onDestroy() {

        Timber.d("onDestroy()");

        // Closed at once so that the tooltip's window does not outlive the fragment.
        if (qualityRemarksTooltip != null) {
            qualityRemarksTooltip.closeNow();
            qualityRemarksTooltip = null;
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onStop() {

        Timber.d("onStop()");
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * The delayed tab-title task is cancelled before detaching, so it cannot reach
     * categoryTabLayout after the views are unbound.
     */
    @Override
    public void onDestroyView() {

        Timber.d("onDestroyView()");

        handler.removeCallbacks(setCategoryTabTitleTask);
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showPlanSteps(List<PlanStep> planSteps) {

        // submitList hands the list to the differ. notifyDataSetChanged then forces all visible
        // step views to rebind as well.
        planStepsAdapter.submitList(planSteps);

        planStepsAdapter.notifyDataSetChanged();
        container.setVisibility(View.VISIBLE);

        // The "nothing to produce" label appears only for an empty step list. A null list would
        // throw here.
        nothingToProduceLabel.setVisibility(planSteps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void animateSync() {

        if (colorAnimation == null) {
            // Assumes the toolbar background is a ColorDrawable, because its colour is the start
            // of the animated tint.
            Integer colorFrom = ((ColorDrawable) toolbar.getBackground()).getColor();
            Integer colorTo = getResources().getColor(R.color.accent);

            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.addUpdateListener(valueAnimator -> {
                if (syncBadge != null) {
                    syncBadge.setColorFilter((Integer) valueAnimator.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
                }
            });

            // With REVERSE mode and three repeats the tint runs four passes of 800 ms, about 3.2 s
            // in total, and ends back on the starting colour.
            colorAnimation.setDuration(800); // milliseconds
            colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
            colorAnimation.setRepeatCount(3);
            syncBadge.setVisibility(View.VISIBLE);
        }

        // A call made while the animation is running is ignored instead of restarting it. A
        // finished animator is started again from the beginning.
        if (!colorAnimation.isRunning()) {
            colorAnimation.start();
        }
    }

    @Override
    public void showMaxOpenStepsError() {
        CommonUtils.showOkDialog(getActivity(),
                "Слишком много начатых шагов в плане.",
                "Закройте открытые шаги (проставьте количество у всех позиций) и повторите действие.", () -> {
                });
    }

    @Override
    public void showProduceAllDialog() {

        // Only OK continues, through onProduceAllDialogOkClick. Cancel does nothing.
        CommonUtils.showOkCancelDialog(getActivity(),
                "Выпустить весь шаг",
                "Вы уверены?",
                getString(R.string.action_ok),
                getString(R.string.action_cancel),
                () -> {
                    mPresenter.onProduceAllDialogOkClick();
                }, () -> {
                });
    }

    @Override
    public void showProduceAllButton(boolean isShow) {
        produceAllButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCurrentTabBadStatus(boolean isBadStatus) {

        // Returns early when the fragment is not attached to a context, because colour lookup
        // needs one.
        Context context = getContext();
        if (context == null) return;

        if (isBadStatus) {
            categoryTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.red));
        } else {
            categoryTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }

    @Override
    public void onDetach() {

        // Cancelled here as well as in onDestroyView, so nothing is left posted if the fragment
        // detaches along another path.
        handler.removeCallbacks(setCategoryTabTitleTask);

        super.onDetach();
    }

    @Override
    public void showMainCategoryTabTitle(String title) {
        lastCategoryTabTitle = title;
        // The title is applied 250 ms later by setCategoryTabTitleTask. Each call adds a new post;
        // earlier ones are not cancelled.
        handler.postDelayed(setCategoryTabTitleTask, 250);
    }

    /**
     * Waits 250 ms, then walks only the currently visible step holders. Each holder whose step
     * name equals "2" gets a pressed state that is set and cleared at once.
     */
    public void blink() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Both positions are NO_POSITION (-1) when nothing is laid out, so the loop body never
            // runs.
            int first = stepsLayoutManager.findFirstVisibleItemPosition();
            int last = stepsLayoutManager.findLastVisibleItemPosition();

            for(int i = first; i <= last; i++) {
                PlanStepAdapter.CheckViewHolder vh = (PlanStepAdapter.CheckViewHolder) planStepsList.findViewHolderForAdapterPosition(i);

                if (vh != null && vh.planStep.name.equals("2")) {
                    vh.itemView.setPressed(true);
                    vh.itemView.setPressed(false);
                }
            }

        }, 250);
    }

    @Override
    public void showResourceList(List<TtkPosition> resources) {
        changeAdapter(resourceListAdapter);
        resourceListAdapter.submitList(resources);
    }

    /**
     * The adapter is replaced only when it is absent or of a different class. Calling it with the
     * same adapter type keeps the current adapter and its views and does not reset the list.
     */
    private void changeAdapter(RecyclerView.Adapter newAdapter) {

        RecyclerView.Adapter prevAdapter = produceList.getAdapter();

        if (prevAdapter == null || !prevAdapter.getClass().isInstance(newAdapter)) {
            produceList.setAdapter(newAdapter);
        }
    }
    /**
     * Shared between setUp, which creates it, and blink, which asks it for the visible range.
     */
    private LinearLayoutManager stepsLayoutManager;

    @Override
    public void showProduceList(List<PlanElement> planElements, PlanStepInfo selectedPlanStep) {

        // The adapter is swapped first so that the list and step info go to the adapter actually
        // on screen.
        changeAdapter(produceListAdapter);
        produceListAdapter.submitList(planElements);
        produceListAdapter.setPlanStep(selectedPlanStep);
    }

    @Override
    public void setStepChecked(String stepId) {
        planStepsAdapter.setSelectedStepId(stepId);
    }

    @Override
    public void showPlanName(String name) {
        // An empty or null name leaves the title set in setUp unchanged.
        if (TextUtils.isEmpty(name)) return;

        toolbar.setTitle(String.format("%s \"%s\"", getString(R.string.item_title_production_plan), name));
    }

    /**
     * Switches between the start-step panel and the step content. isEmpty is checked before
     * isBlocked. The empty branch disables the button but keeps its previous visibility, while a
     * blocked step also hides it.
     */
    @Override
    public void showStartStepScreen(boolean isEmpty, boolean isShow,
                                    boolean isBlocked,
                                    String blockReason) {

        startStepBound.setVisibility(isShow ? View.VISIBLE : View.GONE);
        stepContentBound.setVisibility(isShow ? View.GONE : View.VISIBLE);

        if (isEmpty) {
            startStepButton.setEnabled(false);
            startStepDesc.setText(R.string.empty_plan_desc);
        } else if (isBlocked) {
            startStepButton.setEnabled(false);
            startStepButton.setVisibility(View.GONE);
            startStepDesc.setText(blockReason);
        } else {
            startStepButton.setEnabled(true);
            startStepButton.setVisibility(View.VISIBLE);
            startStepDesc.setText(R.string.open_plan_step_desc);
        }

        // The produce-all button is hidden in every branch, and the presenter is told afterwards.
        produceAllButton.setVisibility(View.GONE);

        mPresenter.onShowStartStepScreen();
    }

    @Override
    public void showCamerasButton(boolean show) {
        toolbar.getMenu().setGroupVisible(R.id.plan_cameras_group, show);
    }

    @Override
    public void navigateToSplash() {

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Closes this activity and those below it in the same task. The flags then start the
        // splash screen in a fresh, cleared task.
        activity.finishAffinity();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showCloseShiftDialog() {

        // A second request while the dialog is showing is ignored. Only the OK action reaches the
        // presenter; the defer button does nothing.
        if (closeShiftDialog != null && closeShiftDialog.isShowing()) return;

        closeShiftDialog = CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.shift_confirm_title),
                getString(R.string.prod_plan_close_shift_dialog_text),
                getString(R.string.close_shift_action),
                getString(R.string.defer_button_label),
                () -> mPresenter.onCloseShiftDialogOkClick(),
                () -> {
                });
    }

    @Override
    public void showNetworkErrorDialog(String text) {

        if (errorDialog != null && errorDialog.isShowing()) return;

        errorDialog = CommonUtils.showOkDialog(getActivity(),
                getString(R.string.some_error),
                text,
                () -> {
                });
    }

    @Override
    public void showDashboardList(List<BakeDashboardRes.Item> list, boolean successLoad) {

        dashboardAdapter.submitList(list);

        if (successLoad) {
            dashboardList.setVisibility(View.VISIBLE);
            dashboardErrorTextView.setVisibility(View.GONE);
        } else {
            dashboardErrorTextView.setVisibility(View.VISIBLE);
            if (list != null && list.size() > 0) {
                dashboardList.setVisibility(View.VISIBLE);
                dashboardErrorTextView.setText("Нет связи с сервером.\nДанные могут быть неактуальны.");
            } else {
                dashboardList.setVisibility(View.GONE);
                dashboardErrorTextView.setText("Нет связи с сервером.\nДашборд недоступен.");
            }
        }
    }

    /**
     * reason and planElements are handed back through both buttons, so the presenter can continue
     * or abort with the same data.
     */
    @Override
    public void showOnRemaindersErrorDialog(String reason, List<PlanElement> planElements) {
        CommonUtils.showOkCancelDialog(getActivity(),
                "",
                "Нет связи с сервером. Автосписание может пройти некорректно.",
                getString(R.string.forward_action),
                getString(R.string.cancel_action),
                () -> {
                    mPresenter.onRemaindersErrorDialogOkClick(reason, planElements);
                }, () -> {
                    mPresenter.onRemaindersErrorDialogCancelClick(reason, planElements);
                });
    }

    @Override
    public void showStartStepErrorDialog(boolean showCancelButton) {

        // Without the cancel option only an OK dialog is shown, and it does nothing. With it, the
        // second button calls onStartStepErrorDialogCancelClick.
        if (!showCancelButton) {
            CommonUtils.showOkDialog(getActivity(),
                    "",
                    "Сервер недоступен. Проверьте подключение к сети и повторите попытку.", () -> {

                    });
        } else {
            CommonUtils.showOkCancelDialog(getActivity(),
                    "",
                    "Сервер недоступен. Проверьте подключение к сети и повторите попытку.",
                    getString(R.string.action_ok),
                    "Без авторасчета", () -> {

                    }, () -> {
                        mPresenter.onStartStepErrorDialogCancelClick();

                    });
        }
    }

    @Override
    public void showCategoryTabs(List<CategoryTabItem> tabItems) {

        // The listener is removed during the rebuild so that tabs added as selected do not send
        // selection events to the presenter.
        categoryTabLayout.removeOnTabSelectedListener(onCategoryTabSelectedListener);
        categoryTabLayout.removeAllTabs();

        TabLayout.Tab tab;

        for (CategoryTabItem item : tabItems) {

            tab = categoryTabLayout.newTab();
            tab.setTag(item);
            // A positive count is appended in brackets: title "Bread" with count 3 becomes "Bread
            // (3)". A count of zero or less shows the bare title.
            tab.setText(item.title + (item.count > 0 ? String.format(" (%s)", item.count) : ""));

            categoryTabLayout.addTab(tab, item.isSelected);

        }

        categoryTabLayout.addOnTabSelectedListener(onCategoryTabSelectedListener);
    }

    @Override
    public void showFilterBadge(int numberOfCategory) {

        // Zero or a negative count detaches the badge. A positive count creates it on first use,
        // attaches it to the filter menu item and sets the number. requireContext throws if the
        // fragment is not attached.
        if (numberOfCategory > 0) {
            if (filterBadge == null) {
                filterBadge = BadgeDrawable.create(requireContext());
                filterBadge.setBackgroundColor(requireContext().getColor(R.color.accent));
                BadgeUtils.attachBadgeDrawable(filterBadge, toolbar, R.id.plan_filter);
            }
            filterBadge.setNumber(numberOfCategory);
        } else {
            if (filterBadge != null) {
                BadgeUtils.detachBadgeDrawable(filterBadge, toolbar, R.id.plan_filter);
                filterBadge = null;
            }
        }
    }

    @Override
    public void showSoldOut(double soldOut) {

        // Any positive sold-out amount switches to the warning background; zero or less uses the
        // normal one. The block is shown either way, with the amount formatted by NumbersUtils.
        if (soldOut > 0) {
            soldOutBound.setBackgroundResource(R.drawable.sold_out_bad_bg);
        } else {
            soldOutBound.setBackgroundResource(R.drawable.check_positions_count_bg);
        }
        soldOutBound.setVisibility(View.VISIBLE);
        soldOutCount.setText(NumbersUtils.printCount(soldOut));
    }
}
