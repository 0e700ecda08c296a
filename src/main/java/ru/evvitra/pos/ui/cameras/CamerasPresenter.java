/*
 * Loads camera screenshots for the current user when the view is initialized or refresh is chosen,
 * and groups them into time-ordered pages for the view. The request runs on the IO scheduler,
 * results arrive on the main thread, and the subscription joins the shared CompositeDisposable.
 * Loading is shown on subscribe and hidden when the stream terminates; on error the view shows a
 * retry message and closes. Grouping uses the camera with the most screenshots as the timeline,
 * making one page per distinct timestamp. Each other screenshot joins the page with the nearest
 * timestamp, and pages are sorted newest first.
 */
package ru.evvitra.pos.ui.cameras;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.GetCameraScreenshotsRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class CamerasPresenter<V extends CamerasMvpView> extends BasePresenter<V>
        implements CamerasMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    ApiHelper apiHelper;

    @Inject
    AuthService authService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public CamerasPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        loadCameras();
    }

    private void loadCameras() {
        User user = authService.getCurrentUser();
        getCompositeDisposable().add(apiHelper.getCameraScreenshots(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(res -> {
                    showCameras(res);
                }, e -> {
                    Timber.e(e);
                    getMvpView().hideLoading();
                    getMvpView().showMessage(R.string.server_error_retry_please_desc);
                    getMvpView().exit();
                })
        );
    }

    private void showCameras(GetCameraScreenshotsRes res) {
        // A null or empty response leaves the view unchanged; doAfterTerminate still hides the
        // loading indicator.
        if (res.items == null || res.items.isEmpty()) return;

        List<CameraPage> cameraPages = new ArrayList<>();

        // the camera with the most screenshots defines the page timestamps
        Map<Long, List<CameraPage.Camera>> ts2Cams = new HashMap<>();
        String maxItemsKey = null;
        int maxItemsSize = 0;
        for (Map.Entry<String, List<GetCameraScreenshotsRes.ImgInfo>> listEntry : res.items.entrySet()) {
            // Picks the longest list; on a tie the earlier entry in map iteration order stays,
            // since the comparison is strict. For example, A:3, B:5, C:5 picks B if B comes before
            // C.
            if (maxItemsKey == null || listEntry.getValue().size() > maxItemsSize) {
                maxItemsKey = listEntry.getKey();
                maxItemsSize = listEntry.getValue().size();
            }
        }

        // Screenshots of the main camera that share a timestamp land on the same page.
        for (GetCameraScreenshotsRes.ImgInfo imgInfo : res.items.get(maxItemsKey)) {
            CameraPage.Camera camera = imgInfoToCamera(imgInfo);
            List<CameraPage.Camera> cams = ts2Cams.get(imgInfo.ts);
            if (cams == null) {
                cams = new ArrayList<>();
                ts2Cams.put(imgInfo.ts, cams);
            }
            cams.add(camera);
        }

        // other cameras' screenshots go to the page with the nearest timestamp
        for (Map.Entry<String, List<GetCameraScreenshotsRes.ImgInfo>> listEntry : res.items.entrySet()) {
            if (listEntry.getKey().equals(maxItemsKey)) continue;

            for (GetCameraScreenshotsRes.ImgInfo imgInfo : listEntry.getValue()) {
                CameraPage.Camera camera = imgInfoToCamera(imgInfo);
                // Linear nearest-timestamp search. For example, main timestamps 1000, 2000 and
                // 3000 and a screenshot at 2400 give deltas 1400, 400 and 600, so it joins page
                // 2000. Equal deltas keep the first key in HashMap iteration order.
                long deltaMin = 0L;
                Long deltaMinKey = null;
                for (Long mainTs : ts2Cams.keySet()) {
                    if (deltaMinKey == null || Math.abs(imgInfo.ts - mainTs) < deltaMin) {
                        deltaMin = Math.abs(imgInfo.ts - mainTs);
                        deltaMinKey = mainTs;
                    }
                }
                // deltaMinKey stays null only when the main camera's list is empty; then other
                // cameras' screenshots are dropped.
                if (deltaMinKey != null) {
                    List<CameraPage.Camera> cams = ts2Cams.get(deltaMinKey);
                    if (cams == null) {
                        cams = new ArrayList<>();
                        ts2Cams.put(deltaMinKey, cams);
                    }
                    cams.add(camera);
                }
            }
        }

        for (Map.Entry<Long, List<CameraPage.Camera>> listEntry : ts2Cams.entrySet()) {

            CameraPage cameraPage = new CameraPage();
            cameraPage.urls = new ArrayList<>(listEntry.getValue());
            cameraPage.tsMillis = listEntry.getKey();
            cameraPages.add(cameraPage);
        }

        // Descending by timestamp, so pages come out as 3000, 2000, 1000 and the pager opens on
        // the newest.
        cameraPages.sort(new Comparator<CameraPage>() {
            @Override
            public int compare(CameraPage o1, CameraPage o2) {
                return Long.compare(o2.tsMillis, o1.tsMillis);
            }
        });

        getMvpView().showCameras(cameraPages);
    }

    /**
     * Both URLs come from the same field, so the thumbnail and the full-size view load the same
     * image.
     */
    private CameraPage.Camera imgInfoToCamera(GetCameraScreenshotsRes.ImgInfo imgInfo) {
        CameraPage.Camera camera = new CameraPage.Camera();
        camera.imgUrlThumbnail = imgInfo.url;
        camera.imgUrlBig = imgInfo.url;
        camera.name = imgInfo.cameraName;
        return camera;
    }

    @Override
    public void onDetach() {
        // A request still in flight has not reached doAfterTerminate, so the spinner is hidden
        // here while the view is still attached.
        if (isViewAttached()) getMvpView().hideLoading();
        super.onDetach();
    }

    @Override
    public void onMenuItemClick(int itemId) {
        if (itemId == R.id.close_button) {
            getMvpView().exit();
        } else if (itemId == R.id.refresh_button) {
            // Refresh repeats the whole load, and the result replaces the pager contents through
            // showCameras.
            loadCameras();
        }
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }
}
