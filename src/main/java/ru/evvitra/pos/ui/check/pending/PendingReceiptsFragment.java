/*
 * Bottom sheet that lists held carts and lets the user pick one to restore or delete one.
 * onCreateView injects the presenter, binds the views and attaches the presenter. setUp builds the
 * list and adapter and then asks the presenter to load data, which returns through
 * showPendingReceiptsList. Row and delete taps go to the presenter, which answers with
 * setSelectedItem, and OK or Cancel end in exit, which dismisses the sheet.
 */
package ru.evvitra.pos.ui.check.pending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class PendingReceiptsFragment extends BaseBottomSheetFragment implements PendingReceiptsMvpView {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.empty_stub_bound)
    View emptyStubBound;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    PendingReceiptsMvpPresenter<PendingReceiptsMvpView> mPresenter;

    @BindView(R.id.discount_reason)
    TextView discountReason;
    @BindView(R.id.button_ok)
    MaterialButton buttonOk;

    /**
     * Created in setUp, so showPendingReceiptsList and setSelectedItem must not be called before
     * setUp has run.
     */
    private PendingReceiptsAdapter adapter;

    public static PendingReceiptsFragment newInstance(Bundle args) {
        PendingReceiptsFragment fragment = new PendingReceiptsFragment();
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
        View view = inflater.inflate(R.layout.fragment_pending_receipts, container, false);

        // Injection has to happen before onAttach below, because mPresenter is only assigned here.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        // Views are bound before onAttach, so every bound field is set by the time the presenter
        // holds this view.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PendingReceiptsAdapter(getContext(), new DiffUtil.ItemCallback<PendingReceiptItem>() {
            @Override
            public boolean areItemsTheSame(PendingReceiptItem oldItem, PendingReceiptItem newItem) {
                // Two items count as the same row when their carts share an id; the old item's id
                // must not be null, since equals is called on it.
                return oldItem.cart.getId().equals(newItem.cart.getId());
            }

            @Override
            public boolean areContentsTheSame(PendingReceiptItem oldItem, PendingReceiptItem newItem) {
                // Contents are never reported equal, so each row kept across a submitList is
                // rebound and picks up a changed name or total.
                return false;
            }
        }, new PendingReceiptsAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(PendingReceiptItem item) {
                SoundUtils.beep();
                // Selection toggling is decided by the presenter, which calls back setSelectedItem
                // with the new state.
                PendingReceiptsFragment.this.mPresenter.onItemClick(item);
            }

            @Override
            public void onDeleteClick(PendingReceiptItem item) {
                SoundUtils.beep();
                // The presenter removes the cart and reloads the whole list itself; the adapter is
                // not touched here.
                PendingReceiptsFragment.this.mPresenter.onDeleteClick(item);
            }
        });
        recyclerView.setAdapter(adapter);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(activity, linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecor);
        // This runs last so that loaded results cannot reach showPendingReceiptsList before the
        // adapter exists.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView, while the bound views still exist.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showPendingReceiptsList(List<PendingReceiptItem> pendingReceipts) {
        // An empty result only swaps visibility; the adapter keeps its previous items, hidden
        // behind the empty stub.
        if (pendingReceipts.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyStubBound.setVisibility(View.VISIBLE);
        } else {
            emptyStubBound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.submitList(pendingReceipts);
        }
    }

    @Override
    public void setSelectedItem(PendingReceiptItem item) {
        // A null item clears the highlight; otherwise the cart id marks the row.
        // notifyDataSetChanged redraws every row, so the previously highlighted one is cleared
        // too.
        adapter.setSelectedId(item == null? null : item.cart.getId());
        adapter.notifyDataSetChanged();
        // OK is enabled only while a row is selected.
        buttonOk.setEnabled(item != null);
    }
}
