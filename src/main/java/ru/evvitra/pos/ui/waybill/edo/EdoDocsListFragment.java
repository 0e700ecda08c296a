/*
 * Bottom sheet that lists EDO document receipts passed in its arguments and lets the user choose
 * one. onCreateView injects the presenter, binds the views, gives the argument list to the
 * presenter and attaches it. setUp builds the list adapter and then calls onViewInitialized, and
 * the presenter answers by pushing the list back through showDocsList. Row taps, OK and cancel all
 * beep and delegate to the presenter, which manages the selection and calls exit() to dismiss. The
 * presenter is detached before the base class destroys the view.
 */
package ru.evvitra.pos.ui.waybill.edo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.utils.SoundUtils;

public class EdoDocsListFragment extends BaseBottomSheetFragment implements EdoDocsListMvpView {

    /**
     * Bundle key under which the caller stores a serializable ArrayList of EdoDocReceipt;
     * onCreateView reads the list back with this key.
     */
    public static final String EDO_DOCS_LIST_EXTRA = "EDO_DOCS_LIST";

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.button_ok)
    Button buttonOk;

    @Inject
    EdoDocsListMvpPresenter<EdoDocsListMvpView> mPresenter;

    private EdoDocsListAdapter adapter;

    /**
     * The bundle should carry the receipt list under EDO_DOCS_LIST_EXTRA, because onCreateView
     * casts that entry straight to an ArrayList.
     */
    public static EdoDocsListFragment newInstance(Bundle bundle) {
        EdoDocsListFragment fragment = new EdoDocsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edo_docs_list, container, false);
        // Injection only happens when the host activity supplies a component, and mPresenter is
        // set only by that injection.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        // The cast is unchecked; the element type of the list is not verified here.
        ArrayList<GetEdoDocsRes.EdoDocReceipt> receipts = (ArrayList<GetEdoDocsRes.EdoDocReceipt>) getArguments().getSerializable(EDO_DOCS_LIST_EXTRA);
        // The docs are handed over before onAttach, so the presenter already holds the list when
        // the view later asks for it.
        mPresenter.setDocs(receipts);
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EdoDocsListAdapter(getContext(), new DiffUtil.ItemCallback<GetEdoDocsRes.EdoDocReceipt>() {
            @Override
            public boolean areItemsTheSame(GetEdoDocsRes.EdoDocReceipt oldItem, GetEdoDocsRes.EdoDocReceipt newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(GetEdoDocsRes.EdoDocReceipt oldItem, GetEdoDocsRes.EdoDocReceipt newItem) {
                return false;
            }
        }, doc -> {
            // The fragment keeps no selection state; the presenter decides whether this tap
            // selects or clears the row.
            SoundUtils.beep();
            mPresenter.onDocClick(doc);
        });
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity,
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        // Must run after the adapter is assigned, because the presenter responds by calling
        // showDocsList, which uses adapter.submitList.
        mPresenter.onViewInitialized();
        // OK is wrapped in OnSingleClickListener, while cancel is bound through ButterKnife's
        // @OnClick. Both beep before delegating to the presenter.
        buttonOk.setOnClickListener(OnSingleClickListener.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.beep();
                mPresenter.onButtonOkClick();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Detaches while the views still exist, so the presenter drops its view reference before
        // the base class tears the views down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showDocsList(List<GetEdoDocsRes.EdoDocReceipt> documents) {
        adapter.submitList(documents);
    }

    @Override
    public void setSelectedItem(GetEdoDocsRes.EdoDocReceipt item) {
        // The item is null when the presenter clears the selection. notifyDataSetChanged redraws
        // every row so the highlight is updated wherever it moved.
        adapter.setSelectedItem(item);
        adapter.notifyDataSetChanged();
    }


}
