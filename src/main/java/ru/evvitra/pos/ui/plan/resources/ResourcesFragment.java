/*
 * Bottom sheet that shows the positions nested under one position passed in its arguments.
 * onCreateView injects the presenter, binds the views, hands the position to the presenter and
 * attaches the view. setUp prepares the toolbar and list and then asks the presenter to fill them;
 * the presenter answers through showTitle, showList and exit. onStart and onStop are forwarded to
 * the presenter, and onDestroyView detaches it.
 */
package ru.evvitra.pos.ui.plan.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class ResourcesFragment extends BaseBottomSheetFragment implements ResourcesMvpView {

    /**
     * Argument key for a Serializable TtkPosition; if the bundle lacks it, setData receives null
     * and the list stays empty.
     */
    public static final String TTK_POSITION_EXTRA = "TTK_POSITION";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @Inject
    ResourcesMvpPresenter<ResourcesMvpView> mPresenter;

    private IngredientsRootAdapter adapter;

    public static ResourcesFragment newInstance(Bundle bundle) {
        ResourcesFragment fragment = new ResourcesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources_list, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection needs the activity component; without it mPresenter stays unset and the
        // presenter calls below fail.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // The data is set before onAttach so the presenter already holds the position when the
        // view is initialized.
        mPresenter.setData((TtkPosition) getArguments().getSerializable(TTK_POSITION_EXTRA));
        mPresenter.onAttach(this);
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
    protected void setUp(View view) {
        toolbar.inflateMenu(R.menu.close_button_menu);
        toolbar.setOnMenuItemClickListener(i -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(i.getItemId());
            // Returning false reports the menu item as not handled here.
            return false;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new IngredientsRootAdapter(getContext(), (value) -> {
                });

        recyclerView.setAdapter(adapter);


        // This call comes last, after the adapter exists, because the presenter answers it
        // straight away with showList.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the onAttach call made in onCreateView.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showList(List<TtkPosition> ttkPositions) {
        // submitList diffs the new list against the current one by id and updates the rows
        // asynchronously.
        adapter.submitList(ttkPositions);
    }

    @Override
    public boolean isOnFullScreen() {
        return false;
    }
}
