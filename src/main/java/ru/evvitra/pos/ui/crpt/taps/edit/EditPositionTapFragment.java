/*
 * Shows the taps that can be linked to one receipt position, lets the user pick one, and displays
 * the result of checking that tap's mark. The fragment only renders and forwards clicks, while the
 * injected presenter loads the position, fetches the taps, runs the mark check and saves the
 * chosen tap. onCreateView must inject the presenter and pass it the position id before setUp
 * calls onViewInitialized, because the presenter starts loading there and needs that id.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class EditPositionTapFragment extends BaseFragment implements EditPositionTapMvpView {
    /**
     * Bundle key under which the caller passes the position id to newInstance.
     */
    public static final String POSITION_ID_EXTRA = "POSITION_ID_EXTRA";
    @Inject
    EditPositionTapMvpPresenter<EditPositionTapMvpView> mPresenter;
    @BindView(R.id.taps_list)
    RecyclerView tapsRecyclerView;
    @BindView(R.id.print_status_text)
    TextView printStatusText;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.empty_taps_list_stub)
    View emptyTapsListStub;
    private PositionEditTapAdapter adapter;

    /**
     * The args Bundle must not be null, because onCreateView throws when the fragment has no
     * arguments. If the Bundle has no id string, the presenter gets null and shows an error
     * message.
     */
    public static EditPositionTapFragment newInstance(Bundle args) {
        EditPositionTapFragment fragment = new EditPositionTapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_connect_tap)
    void onButtonConnectTapClick() {
        mPresenter.onButtonConnectTapClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_position_taps, container, false);
        // Builds a fragment subcomponent from the activity's component and uses it to fill
        // mPresenter, which every later presenter call relies on.
        final ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent
                    .plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }
        // Binds the @BindView fields and the connect-button click, and hands the Unbinder to the
        // base class.
        setUnBinder(ButterKnife.bind(this, view));
        if (getArguments() == null) {
            throw new IllegalStateException("arguments == null");
        }
        mPresenter.setPositionId((getArguments() != null) ? getArguments().getString(POSITION_ID_EXTRA) : null);
        // Attaching after setPositionId means the presenter already knows its position when the
        // view reports that it is initialized.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        tapsRecyclerView.setLayoutManager(mLayoutManager);
        // Each row click beeps before the presenter starts the mark check, so the user hears
        // feedback even while the check is still loading.
        adapter = new PositionEditTapAdapter(getContext(), item -> {
            SoundUtils.beep();
            mPresenter.onItemClick(item);
        });
        tapsRecyclerView.setAdapter(adapter);
        // With no item animator, the full refresh done by setSelectedItem redraws the rows without
        // change animations.
        tapsRecyclerView.setItemAnimator(null);
        // Must come after the adapter is set, because the presenter may call showList and
        // setSelectedItem as soon as the position loads.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the views are torn down stops presenter callbacks from reaching views
        // that are no longer bound.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showList(List<Tap> taps) {
        // An empty list swaps the RecyclerView for the placeholder stub, and the adapter receives
        // the list in both cases.
        if (taps.isEmpty()) {
            emptyTapsListStub.setVisibility(View.VISIBLE);
            tapsRecyclerView.setVisibility(View.GONE);
        } else {
            emptyTapsListStub.setVisibility(View.GONE);
            tapsRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.submitList(taps);
    }

    @Override
    public void setSelectedItem(String id) {
        adapter.setSelectedId(id);
        // Refreshing every row lets both the previously highlighted row and the new one redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void exit() {
        Fragment parent = getParentFragment();
        // Only an EditPositionFragment parent is closed, through its cancel handler; with any
        // other parent, or none, nothing happens.
        if (parent != null && parent instanceof EditPositionFragment) {
            ((EditPositionFragment) parent).onButtonCancelClick();
        }
    }

    @Override
    public void showTapMarkCheckResult(CheckMarkCodeResult res) {
        // There are three outcomes: an invalid mark shows its reason with an untinted bolt icon, a
        // valid mark checked online shows fixed text with a green check, and a valid offline
        // result hides both views.
        if (!res.valid) {
            printStatusText.setVisibility(View.VISIBLE);
            // Color 0 is transparent, so this filter keeps the green tint from the online branch
            // from carrying over to the bolt icon.
            statusImg.setColorFilter(0);
            statusImg.setVisibility(View.VISIBLE);
            printStatusText.setText(res.reason);
            statusImg.setImageResource(R.drawable.ic_offline_bolt);
        } else if (res.isOnline) {
            printStatusText.setVisibility(View.VISIBLE);
            printStatusText.setText("Проверено в ЧЗ");
            statusImg.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_IN);
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.ic_check_circle_black_24dp);
        } else {
            printStatusText.setVisibility(View.GONE);
            statusImg.setVisibility(View.GONE);
        }
    }
}
