/*
 * Shows the transfers report screen: a toolbar with a menu, a row of column headers and a paged
 * list of transfer rows. The fragment passes work to its injected presenter. It hands over a
 * filter from its arguments and forwards header clicks, menu clicks, filter results and retry
 * requests. The presenter sends back the paged list and the LiveData of request errors. Outside
 * landscape mode five header columns are hidden, matching the adapter's short mode. The presenter
 * is attached in onCreateView and detached in onDestroyView.
 */
package ru.evvitra.pos.ui.transfers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.TransfersItem;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.transfers.filter.TransferFilterObserver;
import ru.evvitra.pos.ui.transfers.filter.TransfersFilter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class TransfersReportFragment extends BaseFragment implements TransfersReportMvpView, TransferFilterObserver {

    /**
     * Argument key under which the bundle given to newInstance should hold a serialized
     * TransfersFilter.
     */
    public static final String FILTER_EXTRA = "FILTER";

    @Inject
    PreferencesHelper preferencesHelper;

    private TransfersAdapter adapter;
    private AlertDialog alertDialog;

    @Inject
    TransfersReportMvpPresenter<TransfersReportMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.name_header)
    public TextView nameHeader;

    @BindView(R.id.produced_header)
    public TextView producedHeader;

    @BindView(R.id.input_header)
    public TextView inputHeader;

    @BindView(R.id.output_header)
    public TextView outputHeader;

    @BindView(R.id.sale_header)
    public TextView saleHeader;

    @BindView(R.id.total_reject_header)
    public TextView totalRejectHeader;

    @Inject
    SyncService syncService;

    private LiveData<PagedList<TransfersItem>> pagedListLiveData;

    /**
     * The bundle becomes the fragment's arguments and is read in onCreateView.
     */
    public static TransfersReportFragment newInstance(Bundle filter) {
        TransfersReportFragment fragment = new TransfersReportFragment();
        fragment.setArguments(filter);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first means only the items of this screen's menu resource remain in the menu.
        menu.clear();
        inflater.inflate(R.menu.transfer_report_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View view = inflater.inflate(R.layout.fragment_transfers_report, container, false);

        final ActivityComponent activityComponent = getActivityComponent();

        if (activityComponent != null) {
            // Injection has to happen before the argument handling below, because that code calls
            // the injected presenter.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);

        }

        final Bundle args = getArguments();
        if (args != null) {
            TransfersFilter filter = (TransfersFilter) args.getSerializable(FILTER_EXTRA);
            if (filter != null) {
                // The filter from the arguments reaches the presenter before onAttach, ahead of
                // any list being requested.
                mPresenter.applyFilter(filter);
            }
        }

        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_transfers_report);

        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        // This is the same preference that puts the adapter into short mode, so the headers and
        // the row cells hide the same five columns.
        if (!preferencesHelper.isLandscapeMode()) {
            producedHeader.setVisibility(View.GONE);
            inputHeader.setVisibility(View.GONE);
            outputHeader.setVisibility(View.GONE);
            saleHeader.setVisibility(View.GONE);
            totalRejectHeader.setVisibility(View.GONE);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);

        adapter = new TransfersAdapter(item -> {

        }, !preferencesHelper.isLandscapeMode(), syncService);

        list.setAdapter(adapter);

        final DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getActivity(),
                layoutManager.getOrientation()
        );
        list.addItemDecoration(mDividerItemDecoration);


        // Called last, after the adapter is set on the list, so a list the presenter sends through
        // setList has an adapter to receive it.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super cuts the presenter's link to this view before the view hierarchy
        // is torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void setList(PagedList<TransfersItem> list) {
        // submitList lets the adapter diff against the previous list and then follow new pages as
        // they load.
        adapter.submitList(list);
    }

    @Override
    public void setRequestFailureLiveData(MutableLiveData<Throwable> requestFailureLiveData) {
        // Removing this fragment's earlier observers first stops a LiveData that is passed in
        // again from showing each error twice.
        requestFailureLiveData.removeObservers(this);
        requestFailureLiveData.observe(this, this::showError);
    }

    private void showError(Throwable error) {
        // While an error dialog is still on screen, further errors are dropped, so only one dialog
        // shows at a time.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        // The retry button hands control back to the presenter; the cancel button has no action.
        alertDialog = CommonUtils.showOkCancelDialog(
                getActivity(),
                getString(R.string.some_error), getString(R.string.server_error_text),
                getString(R.string.repeat_action), getString(R.string.cancel_action),
                () -> mPresenter.onRetryButtonClick(),
                null);
    }

    /**
     * All nine header ids go to one handler, and the presenter tells the columns apart by view id.
     */
    @OnClick({R.id.name_header, R.id.produced_header, R.id.input_header, R.id.output_header, R.id.sale_header, R.id.total_reject_header, R.id.start_count_header, R.id.end_count_header, R.id.uom_header})
    public void onHeaderClick(View view) {
        mPresenter.onHeaderClick(view.getId());
    }

    @Override
    public void onFilterResult(TransfersFilter transfersFilter) {
        mPresenter.onFilterResult(transfersFilter);
    }
}
