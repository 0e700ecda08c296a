package ru.evvitra.pos.ui.quality.rating;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.rating.RatingRes;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;

/**
 * Staff rating from the server: one tab per page, each page a set of tables.
 */
public class RatingActivity extends BaseActivity implements RatingMvpView {

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    RatingMvpPresenter<RatingMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        toolbar.setTitle(R.string.rating_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
        tabs.setupWithViewPager(pager);
        mPresenter.onViewInitialized();
    }

    @Override
    public void showList(List<RatingRes.PageData> pageDataList) {
        pager.setAdapter(new RatingPageAdapter(getSupportFragmentManager(), pageDataList));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Nothing opens from the rating; it has no router of its own.
     */
    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
    }
}
