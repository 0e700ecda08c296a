/*
 * Shows a paged, scrolling list of CrptDocument records with a toolbar and an error banner, and
 * forwards user actions to its injected presenter. onCreateView injects dependencies, binds views
 * and attaches the presenter; setUp configures the toolbar, the list and its adapter, then calls
 * the presenter's onViewInitialized, which answers by passing a DataSource.Factory to showList.
 * showList turns that factory into LiveData of paged lists and switches between the list and an
 * empty-state stub as pages arrive. onStart and onStop forward to the presenter, and onDestroyView
 * detaches it, so the presenter only reaches the view while it exists.
 */
package ru.evvitra.pos.ui.crpt.documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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

import java.util.Objects;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class CrptDocumentsFragment extends BaseFragment implements CrptDocumentsMvpView {
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.list_bound)
    View listBound;
    @BindView(R.id.empty_journal_list_stub)
    View emptyStub;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.error_bound)
    View errorBound;
    @BindView(R.id.error_message)
    TextView errorMessage;

    /**
     * Set during onCreateView's injection; it is used right after in the same method, so injection
     * must happen before onAttach.
     */
    @Inject
    CrptDocumentsMvpPresenter<CrptDocumentsMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;

    private CrptDocumentsAdapter adapter;

    /**
     * Rebuilt on each showList call; the observer is bound to the view lifecycle, so it stops
     * delivering once the view is destroyed.
     */
    private LiveData<PagedList<CrptDocument>> pagedListLiveData;

    @Override
    public void onStart() {
        super.onStart();
        // Forwarded so the presenter can start listening for status events only while the fragment
        // is visible, paired with onStop below.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        mPresenter.onStop();
    }

    public static CrptDocumentsFragment newInstance(Bundle args) {
        CrptDocumentsFragment fragment = new CrptDocumentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crpt_documents, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection runs only when an activity component is available; otherwise mPresenter
            // and preferencesHelper keep their previous values.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding must precede onAttach so that any view call the presenter makes already finds
        // the bound widgets.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle("Документы ЧЗ");
        toolbar.setOnMenuItemClickListener(item -> {
            mPresenter.onMenuItemClick(item.getItemId());
            // Returning false reports the click as unhandled, leaving other handlers free to act
            // on the same item.
            return false;
        });

        FragmentActivity activity = getActivity();

        LinearLayoutManager llm = new LinearLayoutManager(activity);

        list.setLayoutManager(llm);

        adapter = new CrptDocumentsAdapter(new DiffUtil.ItemCallback<CrptDocument>() {
            @Override
            public boolean areItemsTheSame(CrptDocument oldItem, CrptDocument newItem) {
                // Items count as the same document when their ids are equal, so reordering or
                // paging keeps rows matched by id rather than by position.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(CrptDocument oldItem,
                                              CrptDocument newItem) {
                // Only state, externalId and errorBody decide whether a row is redrawn; a change
                // in any other field of a document with the same id does not rebind its row.
                return Objects.equals(oldItem.state, newItem.state)
                        && Objects.equals(oldItem.externalId, newItem.externalId)
                        && Objects.equals(oldItem.errorBody, newItem.errorBody);
            }
        }, (crptDocument, view1) -> {
            // A row click plays a beep and then hands the tapped document to the presenter, which
            // opens its card screen.
            SoundUtils.beep();

            mPresenter.onCrptDocumentClick(crptDocument);
        }, preferencesHelper);

        list.setAdapter(adapter);

        // Keep the newest documents in view when they are inserted at the top
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (positionStart == 0) {
                    llm.scrollToPosition(0);
                }
            }
        });

        // Called last, after the adapter is attached, because the presenter responds by calling
        // showList, which submits pages to that adapter.
        mPresenter.onViewInitialized();
    }

    @Override
    public void showList(DataSource.Factory<Integer, CrptDocument> factory, int defaultPageSize) {
        // Page sizes scale from the given value: with the presenter's 10, the first load asks for
        // 30 items and the next page is fetched when the user gets within 20 items of the loaded
        // end.
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder())
                        .setEnablePlaceholders(false)
                        .setPageSize(defaultPageSize)
                        .setInitialLoadSizeHint(defaultPageSize * 3)
                        .setPrefetchDistance(defaultPageSize * 2)
                        .build();

        pagedListLiveData = new LivePagedListBuilder<>(factory, pagedListConfig).build();

        pagedListLiveData.observe(getViewLifecycleOwner(), (list) -> {
            // A null or empty page list hides the list and shows the stub without submitting it,
            // so the adapter keeps whatever it held before.
            if (list != null && !list.isEmpty()) {
                listBound.setVisibility(View.VISIBLE);
                emptyStub.setVisibility(View.GONE);
                adapter.submitList(list);
            } else {
                listBound.setVisibility(View.GONE);
                emptyStub.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, so it no longer
        // points at views that are about to be released.
        mPresenter.onDetach();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError(boolean hasError, String text) {
        // The banner is shown only for errors; when hasError is false only its visibility changes
        // and the previous message text is left in place.
        if (!hasError) {
            errorBound.setVisibility(View.GONE);
        } else {
            errorBound.setVisibility(View.VISIBLE);

            errorMessage.setText(text);
        }
    }
}
