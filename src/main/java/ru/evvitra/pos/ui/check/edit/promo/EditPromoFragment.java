/*
 * Shows the manual percent-discount promotions for one receipt position as a list and lets the
 * cashier pick one. The position id comes from the arguments under POSITION_ID_EXTRA and is handed
 * to the injected presenter before it is attached. The presenter pushes the list and the current
 * choice back through showPromoList and setSelectedItem. Taps on list rows beep and are forwarded
 * to the presenter.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.promo.PromoType;
import ru.evvitra.pos.ui.promo.list.PromoAdapter;
import ru.evvitra.pos.ui.promo.list.PromoListItem;
import ru.evvitra.pos.utils.SoundUtils;

public class EditPromoFragment extends BaseFragment implements EditPromoMvpView {
    public static final String POSITION_ID_EXTRA = "POSITION_ID_EXTRA";

    @Inject
    EditPromoMvpPresenter<EditPromoMvpView> mPresenter;

    @BindView(R.id.discounts_list)
    RecyclerView discountsRecyclerView;

    private PromoAdapter adapter;

    /**
     * Arguments must be non-null, or onCreateView throws. A missing id is passed on as null, and
     * the presenter then shows an error message instead of loading.
     */
    public static EditPromoFragment newInstance(Bundle args) {
        EditPromoFragment fragment = new EditPromoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_discounts, container, false);

        // mPresenter is set only by this injection, so it has to succeed before the presenter
        // calls below.
        ActivityComponent c = getActivityComponent();
        if (c != null) {
            c.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        if (getArguments() == null) { throw new IllegalStateException("arguments == null");}
        // The id is set before attaching, so it is in place before any later onViewInitialized
        // call reads it.
        mPresenter.setPositionId(getArguments() != null ? getArguments().getString(POSITION_ID_EXTRA) : null);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        discountsRecyclerView.setLayoutManager(linearLayoutManager);

        // Each tap beeps first and then passes the item to the presenter, which applies that
        // promotion or removes it.
        adapter = new PromoAdapter(getContext(), item -> {
            SoundUtils.beep();
            mPresenter.onItemClick(item);
        }, null);
        discountsRecyclerView.setAdapter(adapter);
        // With no item animator, rows redraw after notifyDataSetChanged without change animations.
        discountsRecyclerView.setItemAnimator(null);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the onAttach call in onCreateView, so the presenter drops this view when the
        // view is destroyed.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showPromoList(List<Promo> promos) {

        List<PromoListItem> list = new ArrayList<>();

        for (Promo p : promos) {
            // Every promotion becomes a DISCOUNT-type row, in the order the presenter sent, which
            // is already filtered and sorted by name.
            list.add(PromoListItem.createItem(p, PromoType.DISCOUNT));
        }

        adapter.submitList(list);
    }

    @Override
    public void setSelectedItem(Promo selectedItem) {
        // Selection is matched by id, so null clears the highlight. A full redraw is needed
        // because only the adapter's selected id changed, not its list.
        adapter.setSelectedId(selectedItem == null ? null : selectedItem.id);
        adapter.notifyDataSetChanged();
    }
}
