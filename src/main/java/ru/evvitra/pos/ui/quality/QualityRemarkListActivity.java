package ru.evvitra.pos.ui.quality;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * The current quality remarks and errands over the main screen, opened from the toolbar badge or
 * when a new errand arrives. Screens it opens go to the main screen's router, and it closes.
 */
public class QualityRemarkListActivity extends BaseActivity implements QualityRemarkListMvpView {

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    MyNavigator appNavigator;

    @Inject
    QualityRemarkListMvpPresenter<QualityRemarkListMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.empty_stub_bound)
    View emptyStubBound;

    private QualityRemarkListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_remark_list);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        toolbar.setTitle(R.string.quality_remarks_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QualityRemarkListAdapter(new QualityRemarkListAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(QualityRemarkDto item) {
            }

            @Override
            public void onAcceptButtonClick(QualityRemarkDto item) {
                SoundUtils.beep();
                mPresenter.onAcceptButtonClick(item);
            }

            @Override
            public void onDeclineButtonClick(QualityRemarkDto item) {
                SoundUtils.beep();
                mPresenter.onDeclineButtonClick(item);
            }

            @Override
            public void onImageClick(QualityRemarkDto item) {
            }
        }, preferencesHelper);
        list.setAdapter(adapter);

        mPresenter.onViewInitialized();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showList(List<QualityRemarkDto> data) {
        emptyStubBound.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.submitList(data);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
        appNavigator.navigateTo(screen, isRoot, params);
    }
}
