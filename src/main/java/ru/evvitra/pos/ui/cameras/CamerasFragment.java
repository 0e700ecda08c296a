/*
 * Full-screen bottom sheet that shows camera screenshot pages. onCreateView injects dependencies,
 * binds views and attaches the presenter; setUp installs the toolbar menu and tells the presenter
 * to start. The presenter answers with showCameras, which installs a CamerasAdapter on the
 * ViewPager and ties the indicator, the back and forward buttons and the toolbar title to the
 * selected page. A tap on a thumbnail in a child page calls onImgClick, which swaps the pager area
 * for a zoomable BigImageView until cancel is pressed or new data arrives.
 */
package ru.evvitra.pos.ui.cameras;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.piasy.biv.view.BigImageView;

import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class CamerasFragment extends BaseBottomSheetFragment
        implements CamerasMvpView {

    @Inject
    CamerasMvpPresenter<CamerasMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.indicator)
    public CircleIndicator indicator;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mBigImage)
    BigImageView mBigImage;

    @BindView(R.id.mBigImageBound)
    ViewGroup mBigImageBound;

    @BindView(R.id.bound)
    View bound;

    /**
     * Set by showCameras; goToPage reads its page count for bounds.
     */
    private CamerasAdapter adapter = null;

    public static CamerasFragment newInstance(Bundle args) {
        CamerasFragment fragment = new CamerasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Кнока в окне полноэкранного режима показа изображения
     */
    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        hideBigImage();
    }

    /**
     * Returns early when the viewer is already hidden, so showCameras can call this on every load.
     * Otherwise it restores the pager area, cancels any pending big-image load and shows an empty
     * Uri in place of the last image.
     */
    private void hideBigImage() {
        if (mBigImageBound.getVisibility() != View.VISIBLE) return;
        mBigImageBound.setVisibility(View.GONE);
        bound.setVisibility(View.VISIBLE);
        mBigImage.cancel();
        mBigImage.showImage(Uri.EMPTY);
    }

    @BindView(R.id.nextStepButton)
    View nextStepButton;

    /**
     * Кнопка "вперед"
     */
    @OnClick(R.id.nextStepButton)
    public void onNextStepButtonClick() {
        SoundUtils.beep();
        // goToPage ignores out-of-range indexes, so pressing forward on the last page does
        // nothing.
        goToPage(currentItem + 1);
    }

    @BindView(R.id.backStepButton)
    View backStepButton;

    /**
     * Кнопка "назад"
     */
    @OnClick(R.id.backStepButton)
    public void onBackStepButtonClick() {
        SoundUtils.beep();
        if (currentItem > 0) {
            goToPage(currentItem - 1);
        }
    }

    /**
     * Index of the selected page, starting at 0. It is updated both by goToPage and by the pager's
     * onPageSelected.
     */
    int currentItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cameras, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection has to happen before mPresenter.onAttach below, which reads the injected
            // field.
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    /**
     * Окончательная инициализация после присоединения к активити
     *
     * @param view
     */
    @Override
    protected void setUp(View view) {
        toolbar.inflateMenu(R.menu.cameras_menu);
        toolbar.setOnMenuItemClickListener(menuItem -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(menuItem.getItemId());
            return false;
        });
        // Keeps one page on each side of the current one alive, so neighbouring grids and their
        // thumbnails are ready before a swipe.
        pager.setOffscreenPageLimit(1);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter while the views are still bound, since its onDetach calls back
        // into the view.
        mPresenter.onDetach();

        super.onDestroyView();
    }

    /**
     * Переходим на страницу номер pageIndex
     *
     * @param pageIndex
     */
    private void goToPage(int pageIndex) {
        // Valid range is 0 to count - 1; with 3 pages, both -1 and 3 are ignored.
        if (pageIndex < 0 || pageIndex > adapter.getCount() - 1) {
            return;
        }

        pager.setCurrentItem(pageIndex);
        currentItem = pageIndex;
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showCameras(final List<CameraPage> data) {

        // New data always returns to the grid, for example after a refresh while a big image is
        // open.
        hideBigImage();

        // The title comes from the first page; an empty list keeps the previous title.
        if (data.size() > 0) {
            CameraPage page = data.get(0);
            setTitleByCameraPage(page);
        }

        adapter = new CamerasAdapter(getChildFragmentManager(), data);
        pager.setAdapter(adapter);

        // Listeners from an earlier showCameras are dropped so a refresh does not stack them. The
        // indicator is bound afterwards, so anything it registers on the pager survives the clear.
        pager.clearOnPageChangeListeners();
        indicator.setViewPager(pager);

        // Button state for page 0; onPageSelected adjusts it on each later selection.
        backStepButton.setVisibility(View.INVISIBLE);
        nextStepButton.setVisibility(View.VISIBLE);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentItem = i;
                backStepButton.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
                // Forward stays visible only while another page follows. With 3 pages, page 2
                // gives 3 < 3, which is false, so the button is hidden.
                nextStepButton.setVisibility(i + 1 < data.size() ? View.VISIBLE : View.INVISIBLE);

                CameraPage page = data.get(i);
                setTitleByCameraPage(page);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        pager.setCurrentItem(0);

    }

    private void setTitleByCameraPage(CameraPage page) {
        // The device context's timezone is an hour offset. The page timestamp is shown as
        // wall-clock time in that offset, prefixed by the label and "~".
        DateTimeZone dateTimeZone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);
        toolbar.setTitle(getString(R.string.cameras_label) + " ~" + TimeUtils.timeToString(new DateTime(page.tsMillis).withZone(dateTimeZone)));
    }

    public void onImgClick(CameraPage.Camera camera) {
        // Cameras without a big-image URL ignore taps. Otherwise the pager area is hidden and the
        // full-size image is loaded into the viewer.
        if (TextUtils.isEmpty(camera.imgUrlBig)) return;
        bound.setVisibility(View.GONE);
        mBigImageBound.setVisibility(View.VISIBLE);
        mBigImage.showImage(Uri.parse(camera.imgUrlBig));
    }

    @Override
    public boolean isOnFullScreen() {
        return true;
    }
}
