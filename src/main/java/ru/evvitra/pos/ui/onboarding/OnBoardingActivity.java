/*
 * Shows a four-page onboarding pager with a dot indicator, a next button and a close button, and
 * hands the end and close events to an injected presenter. onCreate sets the layout, injects,
 * binds views and builds the slides in setUp, and only then attaches the presenter; onDestroy
 * detaches it. currentItem mirrors the pager position and is updated both by swipes and by the
 * next button.
 */
package ru.evvitra.pos.ui.onboarding;

import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;

public class OnBoardingActivity extends BaseActivity implements OnBoardingActivityMvpView {

    @Inject
    OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView> mPresenter;

    @BindView(R.id.indicator)
    public CircleIndicator indicator;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.nextStepButton)
    Button nextStepButton;

    int currentItem = 0;

    private OnBoardingAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        // Injection must precede onAttach below, and views must be bound before setUp touches
        // pager and indicator.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setUp();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {

        List<SlideData> slides = new ArrayList<>();

        slides.add(new SlideData(R.drawable.ic_mk_onboarding_mobile_img1,getString(R.string.onboarding_page1_title),getString(R.string.onboarding_page1_desc)));
        slides.add(new SlideData(R.drawable.ic_mk_onboarding_mobile_img2,getString(R.string.onboarding_page2_title),getString(R.string.onboarding_page2_desc)));
        slides.add(new SlideData(R.drawable.ic_mk_onboarding_mobile_img3,getString(R.string.onboarding_page3_title),getString(R.string.onboarding_page3_desc)));
        slides.add(new SlideData(R.drawable.ic_mk_onboarding_mobile_img4,getString(R.string.onboarding_page4_title),getString(R.string.onboarding_page4_desc)));

        adapter = new OnBoardingAdapter(getSupportFragmentManager(), slides);

        // The limit equals the slide count (4), so the views of all pages are kept rather than
        // destroyed when off-screen.
        pager.setOffscreenPageLimit(slides.size());
        pager.setAdapter(adapter);

        indicator.setViewPager(pager);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentItem in step with swipes so the next button advances from the page
                // actually shown.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pager.setCurrentItem(0);
    }

    private void goToPage(int index) {
        // Out-of-range indexes are ignored; with four slides only 0 to 3 move the pager.
        if (index >= 0 && index <= adapter.getCount()-1) {
            pager.setCurrentItem(index);
            currentItem = index;
        }
    }

    @OnClick(R.id.nextStepButton)
    public void onNextStepButtonClick(){
        // On the last page (index 3 of 4) the button ends onboarding through the presenter;
        // otherwise it moves one page forward, e.g. from 1 to 2.
        if (currentItem >= adapter.getCount() - 1) {
            mPresenter.onOnBoardingEnd();
        }else{
            goToPage(currentItem+1);
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClick(){
        mPresenter.onCloseButtonClick();
    }


    @Override
    protected void onDestroy() {
        // Detaching before the base teardown stops the presenter from calling into a dying view.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {

    }

    @Override
    public void navigateToCrossroadActivity() {
        // Leaving toward the crossroad only finishes this activity; no screen is started here.
        finish();
    }

    /**
     * One slide's drawable id, title and description, copied into fragment arguments by the
     * adapter.
     */
    public static class SlideData {
        public int resId;
        public String title;
        public String text;

        public SlideData(int resId, String title, String text){
            this.resId = resId;
            this.title = title;
            this.text = text;
        }
    }
}
