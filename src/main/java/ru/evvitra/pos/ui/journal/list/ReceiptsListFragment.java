/*
 * Shows the receipts journal as a paged list with an empty-state stub and an error banner, with an
 * injected ReceiptsListMvpPresenter driving it. onCreateView injects dependencies, binds views and
 * attaches the presenter. setUp then builds the adapter and ends by calling onViewInitialized.
 * From there the presenter supplies data through showList and toggles the banner through
 * showErrorNotification. Receipt and banner-button taps beep and go to the presenter, and
 * showLandscapeCheck hands a receipt to the parent LandscapeJournalFragment. The presenter's
 * onStart and onStop mirror the fragment's, and onDetach runs in onDestroyView.
 */
package ru.evvitra.pos.ui.journal.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.journal.LandscapeJournalFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class ReceiptsListFragment extends BaseFragment implements ReceiptsListMvpView {
    /**
     * Set by the fragment component in onCreateView and null before that, so no presenter call may
     * come earlier.
     */
    @Inject
    ReceiptsListMvpPresenter<ReceiptsListMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.printing_error_bound)
    View printingErrorBound;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.empty_journal_list_stub)
    View emptyStub;
    @BindView(R.id.solve_the_problem_button)
    MaterialButton solveTheProblemButton;
    @BindView(R.id.repeat_print_button)
    MaterialButton repeatPrintButton;
    private ReceiptsAdapter adapter;
    /**
     * Replaced by each showList call.
     */
    private LiveData<PagedList<Receipt>> pagedListLiveData;

    @Override
    public void onStart() {
        super.onStart();
        // super runs first, so the fragment is already started when the presenter reacts.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ReceiptsListFragment newInstance() {
        Bundle bundle = new Bundle();

        ReceiptsListFragment fragment = new ReceiptsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.solve_the_problem_button)
    public void onSolveTheProblemButtonClick() {
        // The beep is the tap feedback; the presenter decides what the button does.
        SoundUtils.beep();
        mPresenter.onSolveTheProblemButtonClick();
    }

    @OnClick(R.id.repeat_print_button)
    public void onRepeatPrintButtonClick() {
        SoundUtils.beep();
        mPresenter.onRepeatPrintButtonClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipts_list, container, false);
        // Injection runs only when an activity component exists, and mPresenter is used a few
        // lines below, so it has to be set by then.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Views are bound before onAttach, so the fields exist by the time the presenter holds
        // this view.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An options menu is requested, but onCreateOptionsMenu adds no items of its own.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_journal);
        // Every toolbar menu click is reported as not handled.
        toolbar.setOnMenuItemClickListener(menuItem -> false);

        FragmentActivity activity = getActivity();
        // The layout manager turns off predictive item animations for this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        list.setLayoutManager(layoutManager);
        // Two receipts are the same row when their ids are equal. A row is redrawn only when its
        // state or returned flag changes, so other changes under the same id do not rebind it.
        adapter = new ReceiptsAdapter(new DiffUtil.ItemCallback<Receipt>() {
            @Override
            public boolean areItemsTheSame(Receipt oldItem, Receipt newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(Receipt oldItem, Receipt newItem) {
                return Objects.equals(oldItem.getState(), newItem.getState())
                        && oldItem.isReturned() == newItem.isReturned();
            }
        }, receipt -> {
            // Row tap: beep, then let the presenter open the receipt.
            SoundUtils.beep();
            mPresenter.onReceiptClick(receipt);
        }, preferencesHelper);
        list.setAdapter(adapter);

        // Keep the top of the list visible when new receipts arrive at the start
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Only inserts at position 0 scroll. If a new receipt lands first while the user
                // is scrolled down, the list jumps to the top; pages appended at the end leave the
                // scroll position alone.
                if (positionStart == 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        });

        // Called last, once the list and adapter exist, so the presenter can call showList.
        mPresenter.onViewInitialized();
    }

    @Override
    public void showList(DataSource.Factory<Integer, Receipt> dataSource, int pageSize) {
        // Placeholders are off, so the list holds only loaded rows. With pageSize 20, the first
        // load asks for 60 items, and the next page is fetched once the user is within 40 items of
        // the loaded end.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 3)
                .setPrefetchDistance(pageSize * 2)
                .build();

        // Each call builds a new LiveData from the given factory and config.
        pagedListLiveData = new LivePagedListBuilder<>(dataSource, config).build();

        // The observer is tied to the view's lifecycle, not the fragment's.
        pagedListLiveData.observe(getViewLifecycleOwner(), list -> {
            // A null or empty result swaps the RecyclerView for the empty stub without calling
            // submitList, so the adapter keeps its previous list while hidden.
            if (list == null || list.isEmpty()) {
                this.list.setVisibility(View.GONE);
                emptyStub.setVisibility(View.VISIBLE);
            } else {
                this.list.setVisibility(View.VISIBLE);
                emptyStub.setVisibility(View.GONE);
                // submitList diffs the new list against the current one using the callback from
                // setUp.
                adapter.submitList(list);
            }
        });
    }

    @Override
    public void showLandscapeCheck(Bundle params) {
        // Works only when nested in a LandscapeJournalFragment; any other parent, or none, throws
        // IllegalStateException.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof LandscapeJournalFragment)) {
            throw new IllegalStateException("!(parentFragment instanceof LandscapeJournalFragment)");

        }
        ((LandscapeJournalFragment) parentFragment).showCheck(params);
    }

    @Override
    public void showErrorNotification(boolean isShow, boolean isConnectionError, String title, String message, String buttonText) {
        // When isShow is false, the banner and repeat button are hidden; the texts and
        // solveTheProblemButton's visibility stay as they were.
        if (isShow) {
            printingErrorBound.setVisibility(View.VISIBLE);

            errorTitle.setText(title);
            errorMessage.setText(message);

            // A null or empty buttonText means no actions, so both buttons are hidden.
            if (TextUtils.isEmpty(buttonText)) {
                solveTheProblemButton.setVisibility(View.GONE);
                repeatPrintButton.setVisibility(View.GONE);
            } else {
                // Repeat print is offered only for non-connection errors. For example,
                // isConnectionError true with buttonText "Retry" shows only the solve button,
                // labelled "Retry".
                if (!isConnectionError) {
                    repeatPrintButton.setVisibility(View.VISIBLE);
                } else {
                    repeatPrintButton.setVisibility(View.GONE);
                }

                solveTheProblemButton.setVisibility(View.VISIBLE);
                solveTheProblemButton.setText(buttonText);
            }
        } else {
            printingErrorBound.setVisibility(View.GONE);
            repeatPrintButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView runs, pairing with the onAttach in
        // onCreateView.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
